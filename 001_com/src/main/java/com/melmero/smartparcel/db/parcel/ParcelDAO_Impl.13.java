package com.melmero.smartparcel.db.parcel;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Maps rows of the Parcel table to ParcelEntity objects. Each query borrows a pooled statement,
 * runs on the calling thread, reads all 28 columns by name, and always closes the cursor and
 * releases the statement. The unchecked cast in rethrow$ is why warnings are suppressed.
 */
@SuppressWarnings("unchecked")
public final class ParcelDAO_Impl implements ParcelDAO {
  /**
   * Every query in this class runs against this database.
   */
  private final RoomDatabase __db;

  /**
   * Returns rows matching both the order number and the index, highest index first. The result is
   * empty when nothing matches, and is never null.
   */
  @Override
  public List<ParcelEntity> getParcelWithShop(String orderNo, Long idxRewardSum) {
    // Index is back-quoted because INDEX is an SQL keyword. A null argument is bound as NULL, and
    // "column = NULL" is never true in SQL, so a null orderNo or idxRewardSum always yields an
    // empty list.
    final String _sql = "SELECT * FROM Parcel WHERE orderNo = ? AND `index` = ? ORDER BY `index` DESC";
    // The argument count, 2, must equal the number of ? placeholders. The statement comes from a
    // shared pool and must be handed back by release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind positions are 1-based and follow the order of the ? marks in the SQL: 1 is orderNo, 2
    // is the index.
    int _argIndex = 1;
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    _argIndex = 2;
    if (idxRewardSum == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Unboxing idxRewardSum is safe here only because the null case was handled above.
      _statement.bindLong(_argIndex, idxRewardSum);
    }
    // A blocking query must not run inside a suspending transaction; Room throws here instead of
    // risking a deadlock on the transaction thread.
    __db.assertNotSuspendingTransaction();
    // False means the cursor is not copied into memory first, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so the column order of SELECT
      // * does not matter. If a column is renamed or dropped, getColumnIndexOrThrow throws before
      // any row is read.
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
      // The list is pre-sized to the row count, so a zero-row result gives an empty list.
      final List<ParcelEntity> _result = new ArrayList<ParcelEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ParcelEntity _item;
        final Long _tmpIndex;
        // The NULL check comes first because getLong reads NULL as 0, and this would turn a
        // missing index into a real-looking 0.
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
        // isNew is a primitive boolean and is read without a NULL check. SQLite's cursor reads
        // NULL as 0, so a stored 1 gives true while 0 or NULL both give false.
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
        // Level stays nullable, so a NULL cell maps to null and not to 0.
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        // Nullable flags keep three states: NULL gives null, 0 gives false, and any other integer,
        // for example 1 or 2, gives true. This differs from isNew, where NULL collapses to false.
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
        if (_tmp_2 == null) {
          _tmpIsReceive = null;
        } else {
          _tmpIsReceive = _tmp_2 != 0;
        }
        final Boolean _tmpSuccessAddInvoice;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSuccessAddInvoice)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfSuccessAddInvoice);
        }
        if (_tmp_3 == null) {
          _tmpSuccessAddInvoice = null;
        } else {
          _tmpSuccessAddInvoice = _tmp_3 != 0;
        }
        final Boolean _tmpIsUnipass;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsUnipass)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsUnipass);
        }
        if (_tmp_4 == null) {
          _tmpIsUnipass = null;
        } else {
          _tmpIsUnipass = _tmp_4 != 0;
        }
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
        final Boolean _tmpIsDirectTracking;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsDirectTracking)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsDirectTracking);
        }
        if (_tmp_7 == null) {
          _tmpIsDirectTracking = null;
        } else {
          _tmpIsDirectTracking = _tmp_7 != 0;
        }
        // Arguments are positional and must match the ParcelEntity constructor order exactly.
        // Swapping two String or two Boolean fields would still compile but would silently put
        // values in the wrong fields. Adding a column needs a new index lookup, a new read, and a
        // new argument here.
        _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This runs on success and on any exception thrown while mapping. The cursor is closed
      // first, then the statement is returned to the pool so it can be reused.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows matching product number, shopping company and order number together, newest index
   * first. Rows are mapped the same way as in getParcelWithShop.
   */
  @Override
  public List<ParcelEntity> getParcelWithProduct(String productNo, String shoppingCompany,
      String orderNo) {
    // All three conditions are combined with AND, and NULL never compares equal. A null argument
    // therefore matches no rows, even rows whose column is NULL.
    final String _sql = "SELECT * FROM Parcel WHERE productNo = ? AND shoppingCompany = ? AND orderNo = ? ORDER BY `index` DESC";
    // The argument count of 3 must match the three placeholders below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Bind positions: 1 is productNo, 2 is shoppingCompany, 3 is orderNo, in the same order as the
    // WHERE clause.
    int _argIndex = 1;
    if (productNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productNo);
    }
    _argIndex = 2;
    if (shoppingCompany == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shoppingCompany);
    }
    _argIndex = 3;
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column names are resolved before reading any row. A schema mismatch fails here with an
      // exception, and the finally block still closes the cursor.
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
      final List<ParcelEntity> _result = new ArrayList<ParcelEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        // As above, a NULL isNew reads as false.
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
        // Stored 0 gives false, nonzero gives true, and NULL gives null.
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
        if (_tmp_2 == null) {
          _tmpIsReceive = null;
        } else {
          _tmpIsReceive = _tmp_2 != 0;
        }
        final Boolean _tmpSuccessAddInvoice;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSuccessAddInvoice)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfSuccessAddInvoice);
        }
        if (_tmp_3 == null) {
          _tmpSuccessAddInvoice = null;
        } else {
          _tmpSuccessAddInvoice = _tmp_3 != 0;
        }
        final Boolean _tmpIsUnipass;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsUnipass)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsUnipass);
        }
        if (_tmp_4 == null) {
          _tmpIsUnipass = null;
        } else {
          _tmpIsUnipass = _tmp_4 != 0;
        }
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
        final Boolean _tmpIsDirectTracking;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsDirectTracking)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsDirectTracking);
        }
        if (_tmp_7 == null) {
          _tmpIsDirectTracking = null;
        } else {
          _tmpIsDirectTracking = _tmp_7 != 0;
        }
        // The constructor argument order must stay in step with the call in getParcelWithShop and
        // with ParcelEntity.
        _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * All columns map directly to Long, Integer, Boolean or String, so no type converter classes are
   * needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Rethrows any throwable without declaring it as checked.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // T is erased at run time, so this cast never fails. A checked exception passes through
    // without being wrapped or declared, and the RuntimeException return type lets callers write
    // "throw rethrow$(e)".
    throw (T) thrown;
  }
}
