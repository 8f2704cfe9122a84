package com.melmero.smartparcel.db.parcel;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads rows of the Parcel table into ParcelEntity objects, converting SQLite integers to Booleans
 * and keeping SQL NULL as Java null wherever the field type allows it.
 */
public final class ParcelDAO_Impl implements ParcelDAO {
  private final RoomDatabase __db;

  @Override
  @NonNull
  public Cursor getDistinctList(@NonNull final SupportSQLiteQuery query) {
    // The returned cursor is never closed here. The caller owns it and must close it. The
    // transaction is ended before return, so the rows are read by the caller after it has
    // finished.
    __db.beginTransaction();
    try {
      final Cursor _result = __db.query(query);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  @NonNull
  public List<ParcelEntity> getNewOrderParcelList(@Nullable final String date) {
    // If date is null, the bound parameter is NULL and parcelDate >= NULL is never true. The
    // result is then an empty list, not every row. The 1=1 term is always true and does not change
    // which rows match.
    final String _sql = "SELECT * FROM Parcel WHERE (pegDate = '' OR pegDate is null) AND 1=1 AND (invoice is null OR invoice == '') AND (parcelCompany is null OR parcelCompany = '') AND (parcelCompleted = '' OR parcelCompleted = 'O' OR parcelCompleted = 'R' OR parcelCompleted = 'RC' OR parcelCompleted = 'N' OR parcelCompleted = 'D' OR parcelCompleted is null) AND (deleteDate is null or deleteDate = '') AND parcelDate >= ? " + " ORDER BY parcelDate DESC, `index` DESC";
    // The statement comes from a shared pool with one argument slot. It must be released exactly
    // once, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite parameter positions start at 1, not 0.
    int _argIndex = 1;
    // A null date binds SQL NULL rather than throwing, so callers can pass null. The query then
    // matches no rows.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The date is bound as text. If the stored dates are text too, the comparison follows string
      // order, so the stored values and the bound value need a shared format whose text order
      // matches time order.
      _statement.bindString(_argIndex, date);
    }
    // This refuses to run a blocking query while a suspending transaction is active on this
    // thread.
    __db.assertNotSuspendingTransaction();
    // All rows are read inside one transaction, so the list reflects a single state of the table.
    // The transaction is marked successful only after the whole cursor has been turned into
    // entities. If any step throws, endTransaction closes it without that mark.
    __db.beginTransaction();
    try {
      // The false argument reads the cursor in place instead of copying it first, and null means
      // the query cannot be cancelled.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // SELECT * ties these lookups to the current Parcel table. If a column is renamed or
        // dropped, getColumnIndexOrThrow throws here instead of returning wrong data. A column is
        // found by name, so the order of columns in the table does not matter.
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
        // The list is sized from the cursor's row count up front, so adding rows never triggers a
        // resize.
        final List<ParcelEntity> _result = new ArrayList<ParcelEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ParcelEntity _item;
          final Long _tmpIndex;
          // The key is kept as a nullable Long, so a row without an index passes null to the
          // entity instead of 0.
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
          // isNew is read as a primitive with no null check. A NULL in that column reads as 0 and
          // becomes false, unlike the Boolean columns below, which keep null.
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
          // level is read as a nullable Integer, so a missing value stays null rather than
          // becoming 0.
          final Integer _tmpLevel;
          if (_cursor.isNull(_cursorIndexOfLevel)) {
            _tmpLevel = null;
          } else {
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
          }
          // The nullable flags keep three states: NULL stays null, and any non-zero integer counts
          // as true. For example, a stored 2 maps to true and a stored 0 maps to false.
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
          // The arguments must follow the ParcelEntity constructor's parameter order exactly.
          // Several neighbours share a type, such as the many Strings and the nullable Booleans,
          // so a swap still compiles and only shows up as mismatched data.
          _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed before the statement is released. After release, the statement goes
        // back to the shared pool and must not be touched again.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // This runs after the inner finally, so the cursor is already closed and the statement
      // released before the transaction ends.
      __db.endTransaction();
    }
  }

  @Override
  @NonNull
  public List<ParcelEntity> getOldParcelWithTemporaryDeletion(@Nullable final String date) {
    // The deleteDate != '' test is what keeps rows with an empty deleteDate out. The empty string
    // sorts before any non-empty text, so without it those rows would always pass deleteDate < ?.
    // A NULL deleteDate is already excluded, because NULL < ? is never true.
    final String _sql = "SELECT * FROM Parcel WHERE (deleteDate != '' AND deleteDate is not null) AND deleteDate < ?" + " ORDER BY deleteDate DESC, `index` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds NULL, and deleteDate < NULL is never true, so the result is an empty list.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike getNewOrderParcelList, this read is not wrapped in a transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // An empty result gives an empty list, never null.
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
      _cursor.close();
      _statement.release();
    }
  }
}
