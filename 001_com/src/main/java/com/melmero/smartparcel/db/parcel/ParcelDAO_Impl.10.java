package com.melmero.smartparcel.db.parcel;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ParcelDAO_Impl implements ParcelDAO {
  // All queries and transactions run against this one database instance.
  private final RoomDatabase __db;

  // Shared by all three insert methods, so they follow one insert statement and one conflict
  // policy.
  private final EntityInsertionAdapter<ParcelEntity> __insertionAdapterOfParcelEntity;

  @Override
  public List<ParcelEntity> getPegParcelList() {
    // A NULL pegDate is excluded as well as an empty one, because NULL != '' is not true in SQL. A
    // row counts as not deleted when deleteDate is NULL or empty, so both forms of "no date" must
    // be kept. pegDate is compared as text, so DESC gives the newest first only if every stored
    // date uses one fixed-width format.
    final String _sql = "SELECT * FROM Parcel WHERE pegDate != '' AND (deleteDate is null or deleteDate = '') ORDER BY `pegDate` DESC";
    // The statement comes from a shared pool sized for 0 bind arguments. It must be released
    // exactly once, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if this thread is inside a suspending transaction, where a blocking query could
    // deadlock.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly rather than copied first. null means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop. A missing column throws
      // IllegalArgumentException here, before any row is read.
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
      // An empty result gives an empty list, never null. getCount only sizes the list up front.
      final List<ParcelEntity> _result = new ArrayList<ParcelEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ParcelEntity _item;
        final Long _tmpIndex;
        // getLong on a NULL column returns 0, so the isNull check is what keeps a missing key
        // distinct from a real key of 0.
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
        // isNew is a non-null boolean, so it is read without an isNull check. A NULL stored here
        // reads as 0 and becomes false instead of failing.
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
        // level is nullable, so NULL maps to null rather than 0.
        final Integer _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        }
        // The nullable Boolean columns keep three states. NULL stays null, 0 becomes false, and
        // any other value becomes true, so a stored 2 also reads as true. The same pattern repeats
        // for each Boolean? field below.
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
        // Arguments are positional and must follow ParcelEntity's constructor order exactly.
        // Several neighbours share a type (String, Boolean), so a swap here still compiles but
        // silently puts values into the wrong fields.
        _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Both run even when
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ParcelEntity> getRequestParcel(final String orderNo) {
    // `index` needs backticks because INDEX is an SQL keyword, and the query would not parse
    // without them. A null orderNo is bound as NULL, and "orderNo = NULL" is never true, so a null
    // argument always yields an empty list rather than the rows with no order number. Rows come
    // back with the largest index first.
    final String _sql = "SELECT * FROM Parcel WHERE orderNo = ? ORDER BY `index` DESC";
    // One bind slot, matching the single ? in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions start at 1, not 0.
    int _argIndex = 1;
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column lookup as getPegParcelList. This method's reading loop repeats that method's
      // per-column rules.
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
        _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on every path, including exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertOneParcel(final ParcelEntity parcels) {
    __db.assertNotSuspendingTransaction();
    // All work happens inside one transaction. If the insert throws, setTransactionSuccessful is
    // skipped and endTransaction in the finally block rolls back.
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted entity.
      long _result = __insertionAdapterOfParcelEntity.insertAndReturnId(parcels);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always paired with beginTransaction above. Leaving this call out would keep the
      // transaction open on this connection.
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertParcel(final ParcelEntity... parcel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in the varargs array is written in one transaction, so either all of them are
      // kept or none are. The returned ids are in the same order as the input, and an empty array
      // writes nothing and returns an empty list.
      List<Long> _result = __insertionAdapterOfParcelEntity.insertAndReturnIdsList(parcel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ends the transaction whether or not the batch succeeded, so a partial batch is never
      // committed.
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertParcelArray(final List<ParcelEntity> parcel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing rule as insertParcel. One id per list element, in list order.
      List<Long> _result = __insertionAdapterOfParcelEntity.insertAndReturnIdsList(parcel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
