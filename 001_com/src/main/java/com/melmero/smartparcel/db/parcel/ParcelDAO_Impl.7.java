package com.melmero.smartparcel.db.parcel;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

// Parcel queries that read ParcelEntity rows from the Parcel table via a Cursor.
public final class ParcelDAO_Impl implements ParcelDAO {
  private final RoomDatabase __db;

  /**
   * Returns every Parcel row with no filter, for backup. An empty table gives an empty list, never
   * null.
   */
  @Override
  public List<ParcelEntity> getParcelListForBackup() {
    // The `index` column is quoted with backticks because INDEX is an SQL keyword. parcelDate is
    // read as a String, so DESC sorts by text, not by date; it only matches date order if every
    // stored value uses one fixed-width format. Rows with an equal parcelDate are ordered by
    // `index`, highest first.
    final String _sql = "SELECT * FROM Parcel ORDER BY parcelDate DESC, `index` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This fails fast if the blocking query is called from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction so the whole list reflects one consistent database state,
    // even if the cursor is filled in several windows while other writers are active.
    __db.beginTransaction();
    try {
      // The cursor is used in place rather than copied, and no cancellation signal is given, so
      // the query cannot be cancelled from outside.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column positions are looked up once before the loop. A renamed or missing column throws
        // IllegalArgumentException here, instead of silently reading the wrong column.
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
        // The list is presized to the row count, so adding rows never grows it.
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
          // isNew is read without a null check. Android's getInt returns 0 for SQL NULL, so a NULL
          // isNew becomes false. The nullable flags below keep NULL as null instead.
          final boolean _tmpIsNew;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsNew);
          _tmpIsNew = _tmp != 0;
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
          // level stays null when the column is NULL. It is not turned into 0.
          final Integer _tmpLevel;
          if (_cursor.isNull(_cursorIndexOfLevel)) {
            _tmpLevel = null;
          } else {
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
          }
          // Nullable flag: NULL maps to null, 0 maps to false, and any other integer maps to true
          // (for example, 2 becomes true). isReceive, successAddInvoice, isUnipass, isAddGoods,
          // isChangedName and isDirectTracking follow the same rule.
          final Boolean _tmpIsTracking;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsTracking)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTracking);
          }
          _tmpIsTracking = _tmp_1 == null ? null : _tmp_1 != 0;
          final String _tmpMsgBody;
          if (_cursor.isNull(_cursorIndexOfMsgBody)) {
            _tmpMsgBody = null;
          } else {
            _tmpMsgBody = _cursor.getString(_cursorIndexOfMsgBody);
          }
          final Boolean _tmpIsReceive;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfIsReceive)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReceive);
          }
          _tmpIsReceive = _tmp_2 == null ? null : _tmp_2 != 0;
          final Boolean _tmpSuccessAddInvoice;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfSuccessAddInvoice)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfSuccessAddInvoice);
          }
          _tmpSuccessAddInvoice = _tmp_3 == null ? null : _tmp_3 != 0;
          final Boolean _tmpIsUnipass;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfIsUnipass)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsUnipass);
          }
          _tmpIsUnipass = _tmp_4 == null ? null : _tmp_4 != 0;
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
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfIsAddGoods)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAddGoods);
          }
          _tmpIsAddGoods = _tmp_5 == null ? null : _tmp_5 != 0;
          final String _tmpDeleteDate;
          if (_cursor.isNull(_cursorIndexOfDeleteDate)) {
            _tmpDeleteDate = null;
          } else {
            _tmpDeleteDate = _cursor.getString(_cursorIndexOfDeleteDate);
          }
          final Boolean _tmpIsChangedName;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfIsChangedName)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsChangedName);
          }
          _tmpIsChangedName = _tmp_6 == null ? null : _tmp_6 != 0;
          final Boolean _tmpIsDirectTracking;
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfIsDirectTracking)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsDirectTracking);
          }
          _tmpIsDirectTracking = _tmp_7 == null ? null : _tmp_7 != 0;
          // The arguments are positional and must follow the ParcelEntity constructor order
          // exactly. Swapping two String fields would compile but store values in the wrong
          // fields.
          _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking);
          _result.add(_item);
        }
        // The transaction is marked successful only after every row has been mapped. If mapping
        // throws, endTransaction in the outer finally ends it unsuccessfully. Nothing is written
        // here either way.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement released even when mapping throws. Release
        // returns the statement to RoomSQLiteQuery's pool, so it must not be used afterwards.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // This must run after the inner finally has closed the cursor, so the cursor is never read
      // after its transaction ends.
      __db.endTransaction();
    }
  }

  /**
   * Returns every Parcel row whose orderNo equals the argument, in no guaranteed order.
   */
  @Override
  public List<ParcelEntity> getParcelWithOrderNo(final String orderNo) {
    // With a null orderNo, `orderNo = NULL` is never true in SQL. A null argument therefore always
    // gives an empty list, even when rows have a NULL orderNo.
    final String _sql = "SELECT * FROM Parcel WHERE orderNo = ?";
    // The pool entry is sized for one bind argument. Bind positions start at 1, not 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null is bound with bindNull rather than passed to bindString.
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    __db.assertNotSuspendingTransaction();
    // No transaction is opened here. This is a single query, and the rows are mapped straight from
    // its cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // As above, each missing column throws before any row is read.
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
      // No match gives an empty list, never null.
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
        // As in the backup query, a NULL isNew reads as false through getInt.
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp != 0;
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
        // Nullable flags here use the same rule: NULL stays null, 0 is false, and any other value
        // is true.
        final Boolean _tmpIsTracking;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsTracking)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsTracking);
        }
        _tmpIsTracking = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpMsgBody;
        if (_cursor.isNull(_cursorIndexOfMsgBody)) {
          _tmpMsgBody = null;
        } else {
          _tmpMsgBody = _cursor.getString(_cursorIndexOfMsgBody);
        }
        final Boolean _tmpIsReceive;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsReceive)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsReceive);
        }
        _tmpIsReceive = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpSuccessAddInvoice;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSuccessAddInvoice)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfSuccessAddInvoice);
        }
        _tmpSuccessAddInvoice = _tmp_3 == null ? null : _tmp_3 != 0;
        final Boolean _tmpIsUnipass;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsUnipass)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsUnipass);
        }
        _tmpIsUnipass = _tmp_4 == null ? null : _tmp_4 != 0;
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
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsAddGoods)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsAddGoods);
        }
        _tmpIsAddGoods = _tmp_5 == null ? null : _tmp_5 != 0;
        final String _tmpDeleteDate;
        if (_cursor.isNull(_cursorIndexOfDeleteDate)) {
          _tmpDeleteDate = null;
        } else {
          _tmpDeleteDate = _cursor.getString(_cursorIndexOfDeleteDate);
        }
        final Boolean _tmpIsChangedName;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsChangedName)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsChangedName);
        }
        _tmpIsChangedName = _tmp_6 == null ? null : _tmp_6 != 0;
        final Boolean _tmpIsDirectTracking;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsDirectTracking)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsDirectTracking);
        }
        _tmpIsDirectTracking = _tmp_7 == null ? null : _tmp_7 != 0;
        // The constructor argument order must match the one used in getParcelListForBackup and the
        // ParcelEntity constructor.
        _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every path, including a throw from getColumnIndexOrThrow, so the statement always
      // goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

}
