package com.melmero.smartparcel.db.parcel;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for parcels: updates, deletes and queries that read parcel rows into
 * entities.
 */
@SuppressWarnings("unchecked")
public final class ParcelDAO_Impl implements ParcelDAO {
  /**
   * Database that every method here checks and runs its transactions on.
   */
  private final RoomDatabase __db;

  /**
   * Writes ParcelEntity updates; handleMultiple returns the total count of rows changed.
   */
  private final EntityDeletionOrUpdateAdapter<ParcelEntity> __updateAdapterOfParcelEntity;

  /**
   * Reused delete statement; each call acquires it and must release it when done.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteParcel;

  @Override
  public List<ParcelEntity> selectItemEmptyOrder(final String mall, final String name,
      final String option, final String odNo) {
    final String _sql = "SELECT * FROM Parcel WHERE shoppingCompany = ? AND product = ? AND option = ? AND productNo = ?";
    // The 4 is the number of placeholders in _sql, and binding indexes start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, and "column = NULL" is never true in SQLite, so a null
    // for any of the four arguments makes the query return an empty list.
    if (mall == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mall);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
    if (option == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, option);
    }
    // odNo is matched against the productNo column (fourth placeholder), not orderNo.
    _argIndex = 4;
    if (odNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, odNo);
    }
    // Blocking DAO calls must not run inside a suspending Room transaction; Room throws here
    // instead.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. If the result lacks any
      // listed column, an IllegalArgumentException is thrown.
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfParcelDate = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelDate");
      final int _cursorIndexOfParcelName = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelName");
      final int _cursorIndexOfParcelCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelCompany");
      final int _cursorIndexOfInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfParcelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelStatus");
      final int _cursorIndexOfEstimateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateDate");
      final int _cursorIndexOfParcelCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelCompleted");
      final int _cursorIndexOfParcelCompletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelCompletedDate");
      final int _cursorIndexOfShoppingCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingCompany");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfProductNo = CursorUtil.getColumnIndexOrThrow(_cursor, "productNo");
      final int _cursorIndexOfOption = CursorUtil.getColumnIndexOrThrow(_cursor, "option");
      final int _cursorIndexOfStatusChangeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "statusChangeDate");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfIsTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "isTracking");
      final int _cursorIndexOfMsgBody = CursorUtil.getColumnIndexOrThrow(_cursor, "msgBody");
      final int _cursorIndexOfIsReceive = CursorUtil.getColumnIndexOrThrow(_cursor, "isReceive");
      final int _cursorIndexOfSuccessAddInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "successAddInvoice");
      final int _cursorIndexOfIsUnipass = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnipass");
      final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfPegDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pegDate");
      final int _cursorIndexOfIsAddGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddGoods");
      final int _cursorIndexOfDeleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteDate");
      final int _cursorIndexOfIsChangedName = CursorUtil.getColumnIndexOrThrow(_cursor, "isChangedName");
      final int _cursorIndexOfIsDirectTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectTracking");
      // The row count is used only as the initial list capacity; an empty result gives an empty
      // list, never null.
      final List<ParcelEntity> _result = new ArrayList<ParcelEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ParcelEntity _item;
        final Long _tmpIndex;
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmpIndex = null;
        } else {
          _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
        }
        final String _tmpParcelDate;
        if (_cursor.isNull(_cursorIndexOfParcelDate)) {
          _tmpParcelDate = null;
        } else {
          _tmpParcelDate = _cursor.getString(_cursorIndexOfParcelDate);
        }
        final String _tmpParcelName;
        if (_cursor.isNull(_cursorIndexOfParcelName)) {
          _tmpParcelName = null;
        } else {
          _tmpParcelName = _cursor.getString(_cursorIndexOfParcelName);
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
        final boolean _tmpIsNew;
        // isNew is the only boolean read here without a null check, because ParcelEntity takes it
        // as a primitive.
        _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew) != 0;
        final String _tmpParcelStatus;
        if (_cursor.isNull(_cursorIndexOfParcelStatus)) {
          _tmpParcelStatus = null;
        } else {
          _tmpParcelStatus = _cursor.getString(_cursorIndexOfParcelStatus);
        }
        final String _tmpEstimateDate;
        if (_cursor.isNull(_cursorIndexOfEstimateDate)) {
          _tmpEstimateDate = null;
        } else {
          _tmpEstimateDate = _cursor.getString(_cursorIndexOfEstimateDate);
        }
        final String _tmpParcelCompleted;
        if (_cursor.isNull(_cursorIndexOfParcelCompleted)) {
          _tmpParcelCompleted = null;
        } else {
          _tmpParcelCompleted = _cursor.getString(_cursorIndexOfParcelCompleted);
        }
        final String _tmpParcelCompletedDate;
        if (_cursor.isNull(_cursorIndexOfParcelCompletedDate)) {
          _tmpParcelCompletedDate = null;
        } else {
          _tmpParcelCompletedDate = _cursor.getString(_cursorIndexOfParcelCompletedDate);
        }
        final String _tmpShoppingCompany;
        if (_cursor.isNull(_cursorIndexOfShoppingCompany)) {
          _tmpShoppingCompany = null;
        } else {
          _tmpShoppingCompany = _cursor.getString(_cursorIndexOfShoppingCompany);
        }
        final String _tmpProduct;
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _tmpProduct = null;
        } else {
          _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        }
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        final String _tmpProductNo;
        if (_cursor.isNull(_cursorIndexOfProductNo)) {
          _tmpProductNo = null;
        } else {
          _tmpProductNo = _cursor.getString(_cursorIndexOfProductNo);
        }
        final String _tmpOption;
        if (_cursor.isNull(_cursorIndexOfOption)) {
          _tmpOption = null;
        } else {
          _tmpOption = _cursor.getString(_cursorIndexOfOption);
        }
        final String _tmpStatusChangeDate;
        if (_cursor.isNull(_cursorIndexOfStatusChangeDate)) {
          _tmpStatusChangeDate = null;
        } else {
          _tmpStatusChangeDate = _cursor.getString(_cursorIndexOfStatusChangeDate);
        }
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        final Boolean _tmpIsTracking;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsTracking)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsTracking);
        }
        // Nullable flags keep SQL NULL as null; any nonzero value counts as true, so a stored 2
        // reads as true and 0 as false.
        _tmpIsTracking = _tmp == null ? null : _tmp != 0;
        final String _tmpMsgBody;
        if (_cursor.isNull(_cursorIndexOfMsgBody)) {
          _tmpMsgBody = null;
        } else {
          _tmpMsgBody = _cursor.getString(_cursorIndexOfMsgBody);
        }
        final Boolean _tmpIsReceive;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsReceive)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsReceive);
        }
        _tmpIsReceive = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpSuccessAddInvoice;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSuccessAddInvoice)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfSuccessAddInvoice);
        }
        _tmpSuccessAddInvoice = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpIsUnipass;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsUnipass)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsUnipass);
        }
        _tmpIsUnipass = _tmp_3 == null ? null : _tmp_3 != 0;
        final String _tmpMemo;
        if (_cursor.isNull(_cursorIndexOfMemo)) {
          _tmpMemo = null;
        } else {
          _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
        }
        final String _tmpPegDate;
        if (_cursor.isNull(_cursorIndexOfPegDate)) {
          _tmpPegDate = null;
        } else {
          _tmpPegDate = _cursor.getString(_cursorIndexOfPegDate);
        }
        final Boolean _tmpIsAddGoods;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsAddGoods)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsAddGoods);
        }
        _tmpIsAddGoods = _tmp_4 == null ? null : _tmp_4 != 0;
        final String _tmpDeleteDate;
        if (_cursor.isNull(_cursorIndexOfDeleteDate)) {
          _tmpDeleteDate = null;
        } else {
          _tmpDeleteDate = _cursor.getString(_cursorIndexOfDeleteDate);
        }
        final Boolean _tmpIsChangedName;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsChangedName)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsChangedName);
        }
        _tmpIsChangedName = _tmp_5 == null ? null : _tmp_5 != 0;
        final Boolean _tmpIsDirectTracking;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsDirectTracking)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsDirectTracking);
        }
        _tmpIsDirectTracking = _tmp_6 == null ? null : _tmp_6 != 0;
        // Arguments are positional and must follow the ParcelEntity constructor's parameter order
        // exactly; swapping two String columns would still compile.
        _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to Room's shared pool after the cursor is closed and must not be
      // touched afterwards.
      _statement.release();
    }
  }

  @Override
  public int updateParcel(final ParcelEntity... rows) {
    __db.assertNotSuspendingTransaction();
    // All rows are updated in one transaction: if any row throws, endTransaction runs without the
    // success mark and none of the updates are kept.
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfParcelEntity.handleMultiple(rows);
      __db.setTransactionSuccessful();
      // Number of rows actually updated. It is 0 for an empty array or when no row matches.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateParcelArray(final List<ParcelEntity> fromSliverRows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfParcelEntity.handleMultiple(fromSliverRows);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteParcel(final long packageIdx) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteParcel.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, packageIdx);
    // The statement is bound before the transaction opens; only the execution is inside it.
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, which is 0 when no row has that index.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The shared statement is handed back after the transaction ends, on success or failure, so
      // later calls can reuse it.
      __preparedStmtOfDeleteParcel.release(_stmt);
    }
  }

  @Override
  public List<Integer> deleteParcel(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<ParcelEntity> getParcel(final SupportSQLiteQuery parcelEntity) {
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction so every row comes from one consistent database state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, parcelEntity, false, null);
      try {
        final List<ParcelEntity> _result = new ArrayList<ParcelEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ParcelEntity _item;
          _item = __entityCursorConverter_comMelmeroSmartparcelDbParcelParcelEntity(_cursor);
          _result.add(_item);
        }
        // Success is marked only after every row is converted, so a failure while converting ends
        // the transaction without it.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed before the outer finally ends the transaction.
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
