package com.melmero.smartparcel.db.message;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the Message table, kept by hand in the form Room generates. Column lists,
 * bind positions and the constructor call follow MessageEntity's field order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDAO_Impl implements MessageDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MessageEntity> __insertionAdapterOfMessageEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteALL;

  public MessageDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageEntity = new EntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Message` (`index`,`parcelCompany`,`invoice`,`shoppingCompany`,`message`,`messageDate`,`messageType`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        if (value.getIndex() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getIndex());
        }
        if (value.getParcelCompany() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParcelCompany());
        }
        if (value.getInvoice() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInvoice());
        }
        if (value.getShoppingCompany() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShoppingCompany());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage());
        }
        if (value.getMessageDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMessageDate());
        }
        if (value.getMessageType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMessageType());
        }
      }
    };
    this.__preparedStmtOfDeleteALL = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Message";
        return _query;
      }
    };
  }

  @Override
  public long insertOneMessageEntity(final MessageEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfMessageEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteALL() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteALL.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteALL.release(_stmt);
    }
  }

  @Override
  public List<MessageEntity> getMessageEntity(final String parcelCompany, final String invoice) {
    final String _sql = "SELECT * FROM Message WHERE parcelCompany = ? AND invoice = ? ORDER BY `index` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (parcelCompany == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parcelCompany);
    }
    _argIndex = 2;
    if (invoice == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, invoice);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfParcelCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelCompany");
      final int _cursorIndexOfInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice");
      final int _cursorIndexOfShoppingCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingCompany");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDate");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageEntity _item;
        final Long _tmpIndex;
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmpIndex = null;
        } else {
          _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
        }
        final String _tmpParcelCompany;
        if (_cursor.isNull(_cursorIndexOfParcelCompany)) {
          _tmpParcelCompany = null;
        } else {
          _tmpParcelCompany = _cursor.getString(_cursorIndexOfParcelCompany);
        }
        final String _tmpInvoice;
        if (_cursor.isNull(_cursorIndexOfInvoice)) {
          _tmpInvoice = null;
        } else {
          _tmpInvoice = _cursor.getString(_cursorIndexOfInvoice);
        }
        final String _tmpShoppingCompany;
        if (_cursor.isNull(_cursorIndexOfShoppingCompany)) {
          _tmpShoppingCompany = null;
        } else {
          _tmpShoppingCompany = _cursor.getString(_cursorIndexOfShoppingCompany);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpMessageDate;
        if (_cursor.isNull(_cursorIndexOfMessageDate)) {
          _tmpMessageDate = null;
        } else {
          _tmpMessageDate = _cursor.getString(_cursorIndexOfMessageDate);
        }
        final String _tmpMessageType;
        if (_cursor.isNull(_cursorIndexOfMessageType)) {
          _tmpMessageType = null;
        } else {
          _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
        }
        _item = new MessageEntity(_tmpIndex,_tmpParcelCompany,_tmpInvoice,_tmpShoppingCompany,_tmpMessage,_tmpMessageDate,_tmpMessageType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
