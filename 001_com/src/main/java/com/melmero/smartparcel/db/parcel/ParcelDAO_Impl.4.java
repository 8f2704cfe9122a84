package com.melmero.smartparcel.db.parcel;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-backed implementation of ParcelDAO. Query results are mapped column by
 * column onto ParcelEntity objects.
 */
public final class ParcelDAO_Impl implements ParcelDAO {
  /**
   * Database that every query in this class runs through. It supplies the cursor and is the target
   * of the transaction check.
   */
  private final RoomDatabase __db;

  /**
   * Returns the row whose `index` equals i, or null when no row matches. Reading fails with an
   * exception if the result lacks any mapped column.
   */
  @Override
  public ParcelEntity getParcel(long i) {
    // `index` is back-quoted because INDEX is an SQL keyword; left bare, the statement would not
    // parse.
    final String _sql = "SELECT * FROM Parcel WHERE `index` = ?";
    // The second argument is the number of ? placeholders and must stay in step with the SQL. The
    // statement is taken from a shared pool, so it must be handed back with release() once the
    // cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions are 1-based: the first ? is position 1.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, i);
    // Throws when called inside a suspending transaction. This method blocks, so it must be called
    // outside one.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, so the mapping does not depend on the table's
      // column order. A missing column throws here, before any row is read.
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
      final ParcelEntity _result;
      // Only the first row is used. An empty result gives null rather than an exception.
      if(_cursor.moveToFirst()) {
        final Long _tmpIndex;
        // Nullable columns are checked with isNull first, so that a stored NULL reaches the entity
        // as null and not as a number.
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
        // isNew is the only flag read into a primitive boolean and without an isNull check. Any
        // nonzero integer counts as true: 1 or 2 give true, and 0 gives false.
        final boolean _tmpIsNew;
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
        // level keeps NULL as null, so a stored 0 stays distinct from "no level".
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        // Nullable flags are stored as integers and have three states: NULL gives null, 0 gives
        // false, and any other value gives true. For example, 1 and -1 both give true.
        final Boolean _tmpIsTracking;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsTracking)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsTracking);
        }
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
        // Arguments are positional and must match the ParcelEntity constructor order exactly.
        // Swapping two String columns would still compile, but the values would land in the wrong
        // fields.
        _result = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking);
      } else {
        // No matching row; callers must handle null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Both steps run even if
      // mapping throws part-way.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row matching both invoice and parcelCompany, highest `index` first. It returns
   * an empty list, never null, when nothing matches.
   */
  @Override
  public List<ParcelEntity> getParcelDefault(String invoice, String parcelCompany) {
    // DESC puts the largest `index` first; callers reading element 0 get that row.
    final String _sql = "SELECT * FROM Parcel WHERE invoice = ? AND parcelCompany = ? ORDER BY `index` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds SQL NULL. Because `= NULL` is never true in SQL, a null invoice or
    // company returns an empty list, not the rows whose column is NULL.
    if (invoice == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, invoice);
    }
    // Second placeholder, parcelCompany; positions follow the order of the ? marks in the SQL.
    _argIndex = 2;
    if (parcelCompany == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parcelCompany);
    }
    // Same rule as in getParcel: this blocking query must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolved once outside the loop, so each row reuses the same positions instead of looking
      // up names again.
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
      // Sized from the row count so that adding every row never grows the list. With 0 rows the
      // list is created empty.
      final List<ParcelEntity> _result = new ArrayList<ParcelEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row and the loop body
      // does not run on an empty result.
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
        // As in getParcel, isNew has no null check and maps any nonzero integer to true.
        final boolean _tmpIsNew;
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
        // Same three-state mapping as the other nullable flags: NULL gives null, 0 gives false,
        // and anything else gives true.
        final Boolean _tmpIsTracking;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsTracking)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsTracking);
        }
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
        // Same positional order as the constructor call in getParcel; the two calls must change
        // together if ParcelEntity changes.
        _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether the loop finishes or throws, so a failure while mapping one row still closes
      // the cursor and releases the statement.
      _cursor.close();
      _statement.release();
    }
  }
}
