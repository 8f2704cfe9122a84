package com.melmero.smartparcel.db.parcel;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/*
 * Room DAO implementation for parcels. The query methods below run parcel lookups and turn
 * each cursor row into a ParcelEntity.
 */
public final class ParcelDAO_Impl implements ParcelDAO {
  private final RoomDatabase __db;

  @Override
  public List<ParcelEntity> getParcelWithShop(final String invoice, final String parcelCompany,
      final String shoppingCompany) {
    // Returns every row whose invoice, parcelCompany and shoppingCompany all equal the arguments,
    // highest `index` first, so element 0 carries the largest index when several rows share the
    // same triple. `index` is backquoted because INDEX is an SQL keyword. A null argument is bound
    // as SQL NULL, and `column = NULL` is never true, so any null argument yields an empty list
    // rather than matching rows whose column is null.
    final String _sql = "SELECT * FROM Parcel WHERE invoice = ? AND parcelCompany = ?  AND shoppingCompany =? ORDER BY `index` DESC";
    // The argument count must equal the number of ? placeholders (three here). The statement comes
    // from a shared pool and must be released exactly once, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Bind positions are 1-based and follow the placeholder order in the SQL: invoice,
    // parcelCompany, shoppingCompany.
    int _argIndex = 1;
    if (invoice == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, invoice);
    }
    _argIndex = 2;
    if (parcelCompany == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parcelCompany);
    }
    _argIndex = 3;
    if (shoppingCompany == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shoppingCompany);
    }
    // Fails fast when called inside a suspending transaction, where a blocking query on this
    // thread must not run.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query runs to completion once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, before the row loop. Any column missing from the
      // Parcel table throws here before a row is read. Several local names differ from the column
      // they read (for example _cursorIndexOfExcepted reads estimateDate), so go by the quoted
      // column name.
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelDate");
      final int _cursorIndexOfParcelName = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelName");
      final int _cursorIndexOfParcelCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelCompany");
      final int _cursorIndexOfInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfParcelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelStatus");
      final int _cursorIndexOfExcepted = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateDate");
      final int _cursorIndexOfParcelCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelCompleted");
      final int _cursorIndexOfCompletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelCompletedDate");
      final int _cursorIndexOfBuyingPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingCompany");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productNo");
      final int _cursorIndexOfOption = CursorUtil.getColumnIndexOrThrow(_cursor, "option");
      final int _cursorIndexOfRecentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "statusChangeDate");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfIsTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "isTracking");
      final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "msgBody");
      final int _cursorIndexOfIsReceive = CursorUtil.getColumnIndexOrThrow(_cursor, "isReceive");
      final int _cursorIndexOfIsInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "successAddInvoice");
      final int _cursorIndexOfIsCustomsScrape = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnipass");
      final int _cursorIndexOfParcelMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfPegDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pegDate");
      final int _cursorIndexOfIsAddGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddGoods");
      final int _cursorIndexOfDeleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteDate");
      final int _cursorIndexOfIsChangedName = CursorUtil.getColumnIndexOrThrow(_cursor, "isChangedName");
      final int _cursorIndexOfDirectTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectTracking");
      // Sized to the row count so the list does not grow during the loop. With no matching rows
      // the method returns an empty list, never null.
      final List<ParcelEntity> _result = new ArrayList<ParcelEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _tmpIndex;
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmpIndex = null;
        } else {
          _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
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
        // isNew is the only column read without a null check. A NULL stored there reads as 0 and
        // becomes false, while every other flag below keeps NULL as null.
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
        final String _tmpExcepted;
        if (_cursor.isNull(_cursorIndexOfExcepted)) {
          _tmpExcepted = null;
        } else {
          _tmpExcepted = _cursor.getString(_cursorIndexOfExcepted);
        }
        final String _tmpParcelCompleted;
        if (_cursor.isNull(_cursorIndexOfParcelCompleted)) {
          _tmpParcelCompleted = null;
        } else {
          _tmpParcelCompleted = _cursor.getString(_cursorIndexOfParcelCompleted);
        }
        final String _tmpCompletedTime;
        if (_cursor.isNull(_cursorIndexOfCompletedTime)) {
          _tmpCompletedTime = null;
        } else {
          _tmpCompletedTime = _cursor.getString(_cursorIndexOfCompletedTime);
        }
        final String _tmpBuyingPlace;
        if (_cursor.isNull(_cursorIndexOfBuyingPlace)) {
          _tmpBuyingPlace = null;
        } else {
          _tmpBuyingPlace = _cursor.getString(_cursorIndexOfBuyingPlace);
        }
        final String _tmpProduct;
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _tmpProduct = null;
        } else {
          _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        }
        final String _tmpOrderNumber;
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _tmpOrderNumber = null;
        } else {
          _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
        }
        final String _tmpProductCode;
        if (_cursor.isNull(_cursorIndexOfProductCode)) {
          _tmpProductCode = null;
        } else {
          _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        }
        final String _tmpOption;
        if (_cursor.isNull(_cursorIndexOfOption)) {
          _tmpOption = null;
        } else {
          _tmpOption = _cursor.getString(_cursorIndexOfOption);
        }
        final String _tmpRecentStatus;
        if (_cursor.isNull(_cursorIndexOfRecentStatus)) {
          _tmpRecentStatus = null;
        } else {
          _tmpRecentStatus = _cursor.getString(_cursorIndexOfRecentStatus);
        }
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        // Nullable flags are three-state: NULL stays null, 0 becomes false, and any other integer
        // becomes true (for example 2 reads as true).
        final Boolean _tmpIsTracking;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsTracking)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsTracking);
        }
        if (_tmp_1 == null) {
          _tmpIsTracking = null;
        } else {
          _tmpIsTracking = _tmp_1 != 0;
        }
        final String _tmpContents;
        if (_cursor.isNull(_cursorIndexOfContents)) {
          _tmpContents = null;
        } else {
          _tmpContents = _cursor.getString(_cursorIndexOfContents);
        }
        final Boolean _tmpIsReceive;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsReceive)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsReceive);
        }
        if (_tmp_2 == null) {
          _tmpIsReceive = null;
        } else {
          _tmpIsReceive = _tmp_2 != 0;
        }
        final Boolean _tmpIsInvoice;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsInvoice)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsInvoice);
        }
        if (_tmp_3 == null) {
          _tmpIsInvoice = null;
        } else {
          _tmpIsInvoice = _tmp_3 != 0;
        }
        final Boolean _tmpIsCustomsScrape;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsCustomsScrape)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsCustomsScrape);
        }
        if (_tmp_4 == null) {
          _tmpIsCustomsScrape = null;
        } else {
          _tmpIsCustomsScrape = _tmp_4 != 0;
        }
        final String _tmpParcelMemo;
        if (_cursor.isNull(_cursorIndexOfParcelMemo)) {
          _tmpParcelMemo = null;
        } else {
          _tmpParcelMemo = _cursor.getString(_cursorIndexOfParcelMemo);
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
        if (_tmp_5 == null) {
          _tmpIsAddGoods = null;
        } else {
          _tmpIsAddGoods = _tmp_5 != 0;
        }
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
        if (_tmp_6 == null) {
          _tmpIsChangedName = null;
        } else {
          _tmpIsChangedName = _tmp_6 != 0;
        }
        final Boolean _tmpDirectTracking;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDirectTracking)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfDirectTracking);
        }
        if (_tmp_7 == null) {
          _tmpDirectTracking = null;
        } else {
          _tmpDirectTracking = _tmp_7 != 0;
        }
        // The constructor is positional with 28 arguments. This order must match ParcelEntity's
        // constructor exactly, because adjacent String arguments would swap silently without a
        // compile error.
        _result.add(new ParcelEntity(_tmpIndex,_tmpDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpExcepted,_tmpParcelCompleted,_tmpCompletedTime,_tmpBuyingPlace,_tmpProduct,_tmpOrderNumber,_tmpProductCode,_tmpOption,_tmpRecentStatus,_tmpLevel,_tmpIsTracking,_tmpContents,_tmpIsReceive,_tmpIsInvoice,_tmpIsCustomsScrape,_tmpParcelMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpDirectTracking));
      }
      return _result;
    } finally {
      // Runs on both normal return and exception. The cursor is closed before the statement goes
      // back to the pool, and neither may be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose deleteDate is set and compares greater than the argument, latest deleteDate
   * first and then highest `index` among equal dates.
   */
  @Override
  public List<ParcelEntity> getParcelWithTemporaryDeletion(String afterDeleteDate) {
    // Rows with an empty or null deleteDate are left out. The > comparison is on text, so
    // deleteDate values and the argument must share a fixed-width format whose character order
    // matches time order; otherwise, for example, '9' sorts after '10'. A null argument makes
    // `deleteDate > NULL` never true, so the result is empty.
    final String _sql = "SELECT * FROM Parcel WHERE (deleteDate != '' AND deleteDate is not null) AND deleteDate > ? ORDER BY deleteDate DESC, `index` DESC";
    // One placeholder, so one bound argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (afterDeleteDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, afterDeleteDate);
    }
    // Same guard as in getParcelWithShop: a blocking query must not run inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookups and row mapping below must stay identical to getParcelWithShop, because
      // both feed the same ParcelEntity constructor.
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelDate");
      final int _cursorIndexOfParcelName = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelName");
      final int _cursorIndexOfParcelCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelCompany");
      final int _cursorIndexOfInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfParcelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelStatus");
      final int _cursorIndexOfExcepted = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateDate");
      final int _cursorIndexOfParcelCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelCompleted");
      final int _cursorIndexOfCompletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelCompletedDate");
      final int _cursorIndexOfBuyingPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingCompany");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "productNo");
      final int _cursorIndexOfOption = CursorUtil.getColumnIndexOrThrow(_cursor, "option");
      final int _cursorIndexOfRecentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "statusChangeDate");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfIsTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "isTracking");
      final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "msgBody");
      final int _cursorIndexOfIsReceive = CursorUtil.getColumnIndexOrThrow(_cursor, "isReceive");
      final int _cursorIndexOfIsInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "successAddInvoice");
      final int _cursorIndexOfIsCustomsScrape = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnipass");
      final int _cursorIndexOfParcelMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfPegDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pegDate");
      final int _cursorIndexOfIsAddGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddGoods");
      final int _cursorIndexOfDeleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteDate");
      final int _cursorIndexOfIsChangedName = CursorUtil.getColumnIndexOrThrow(_cursor, "isChangedName");
      final int _cursorIndexOfDirectTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectTracking");
      final List<ParcelEntity> _result = new ArrayList<ParcelEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _tmpIndex;
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmpIndex = null;
        } else {
          _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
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
        // A NULL isNew reads as false here as well.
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
        final String _tmpExcepted;
        if (_cursor.isNull(_cursorIndexOfExcepted)) {
          _tmpExcepted = null;
        } else {
          _tmpExcepted = _cursor.getString(_cursorIndexOfExcepted);
        }
        final String _tmpParcelCompleted;
        if (_cursor.isNull(_cursorIndexOfParcelCompleted)) {
          _tmpParcelCompleted = null;
        } else {
          _tmpParcelCompleted = _cursor.getString(_cursorIndexOfParcelCompleted);
        }
        final String _tmpCompletedTime;
        if (_cursor.isNull(_cursorIndexOfCompletedTime)) {
          _tmpCompletedTime = null;
        } else {
          _tmpCompletedTime = _cursor.getString(_cursorIndexOfCompletedTime);
        }
        final String _tmpBuyingPlace;
        if (_cursor.isNull(_cursorIndexOfBuyingPlace)) {
          _tmpBuyingPlace = null;
        } else {
          _tmpBuyingPlace = _cursor.getString(_cursorIndexOfBuyingPlace);
        }
        final String _tmpProduct;
        if (_cursor.isNull(_cursorIndexOfProduct)) {
          _tmpProduct = null;
        } else {
          _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        }
        final String _tmpOrderNumber;
        if (_cursor.isNull(_cursorIndexOfOrderNumber)) {
          _tmpOrderNumber = null;
        } else {
          _tmpOrderNumber = _cursor.getString(_cursorIndexOfOrderNumber);
        }
        final String _tmpProductCode;
        if (_cursor.isNull(_cursorIndexOfProductCode)) {
          _tmpProductCode = null;
        } else {
          _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        }
        final String _tmpOption;
        if (_cursor.isNull(_cursorIndexOfOption)) {
          _tmpOption = null;
        } else {
          _tmpOption = _cursor.getString(_cursorIndexOfOption);
        }
        final String _tmpRecentStatus;
        if (_cursor.isNull(_cursorIndexOfRecentStatus)) {
          _tmpRecentStatus = null;
        } else {
          _tmpRecentStatus = _cursor.getString(_cursorIndexOfRecentStatus);
        }
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        // NULL stays null, 0 becomes false, and any other integer becomes true.
        final Boolean _tmpIsTracking;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsTracking)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsTracking);
        }
        if (_tmp_1 == null) {
          _tmpIsTracking = null;
        } else {
          _tmpIsTracking = _tmp_1 != 0;
        }
        final String _tmpContents;
        if (_cursor.isNull(_cursorIndexOfContents)) {
          _tmpContents = null;
        } else {
          _tmpContents = _cursor.getString(_cursorIndexOfContents);
        }
        final Boolean _tmpIsReceive;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsReceive)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsReceive);
        }
        if (_tmp_2 == null) {
          _tmpIsReceive = null;
        } else {
          _tmpIsReceive = _tmp_2 != 0;
        }
        final Boolean _tmpIsInvoice;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsInvoice)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsInvoice);
        }
        if (_tmp_3 == null) {
          _tmpIsInvoice = null;
        } else {
          _tmpIsInvoice = _tmp_3 != 0;
        }
        final Boolean _tmpIsCustomsScrape;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsCustomsScrape)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsCustomsScrape);
        }
        if (_tmp_4 == null) {
          _tmpIsCustomsScrape = null;
        } else {
          _tmpIsCustomsScrape = _tmp_4 != 0;
        }
        final String _tmpParcelMemo;
        if (_cursor.isNull(_cursorIndexOfParcelMemo)) {
          _tmpParcelMemo = null;
        } else {
          _tmpParcelMemo = _cursor.getString(_cursorIndexOfParcelMemo);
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
        if (_tmp_5 == null) {
          _tmpIsAddGoods = null;
        } else {
          _tmpIsAddGoods = _tmp_5 != 0;
        }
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
        if (_tmp_6 == null) {
          _tmpIsChangedName = null;
        } else {
          _tmpIsChangedName = _tmp_6 != 0;
        }
        final Boolean _tmpDirectTracking;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDirectTracking)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfDirectTracking);
        }
        if (_tmp_7 == null) {
          _tmpDirectTracking = null;
        } else {
          _tmpDirectTracking = _tmp_7 != 0;
        }
        // Positional arguments in the same order as ParcelEntity's constructor.
        _result.add(new ParcelEntity(_tmpIndex,_tmpDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpExcepted,_tmpParcelCompleted,_tmpCompletedTime,_tmpBuyingPlace,_tmpProduct,_tmpOrderNumber,_tmpProductCode,_tmpOption,_tmpRecentStatus,_tmpLevel,_tmpIsTracking,_tmpContents,_tmpIsReceive,_tmpIsInvoice,_tmpIsCustomsScrape,_tmpParcelMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpDirectTracking));
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
