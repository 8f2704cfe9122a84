package com.melmero.smartparcel.db.parcel;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data access for the Parcel table. Each method runs its statement inside a transaction on
 * __db. The transaction is ended in a finally block, so a thrown exception rolls the work back
 * instead of leaving the transaction open.
 */
public final class ParcelDAO_Impl implements ParcelDAO {

  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<ParcelEntity> __deletionAdapterOfParcelEntity;

  /**
   * A single compiled statement that deleteALL reuses. Each acquire must be matched by a release
   * so the next call can take the same statement again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteALL;

  // Builds a ParcelEntity from the current cursor row; a missing column yields null (false for isNew).
  private ParcelEntity __entityCursorConverter_comMelmeroSmartparcelDbParcelParcelEntity(final Cursor cursor) {
    // getColumnIndex returns -1 for a column the cursor lacks, so this converter accepts a cursor
    // with any subset of the Parcel columns. Each field below checks for -1 before reading.
    final int indexColumn = CursorUtil.getColumnIndex(cursor, "index");
    final int parcelDateColumn = CursorUtil.getColumnIndex(cursor, "parcelDate");
    final int parcelNameColumn = CursorUtil.getColumnIndex(cursor, "parcelName");
    final int parcelCompanyColumn = CursorUtil.getColumnIndex(cursor, "parcelCompany");
    final int invoiceColumn = CursorUtil.getColumnIndex(cursor, "invoice");
    final int isNewColumn = CursorUtil.getColumnIndex(cursor, "isNew");
    final int parcelStatusColumn = CursorUtil.getColumnIndex(cursor, "parcelStatus");
    final int estimateDateColumn = CursorUtil.getColumnIndex(cursor, "estimateDate");
    final int parcelCompletedColumn = CursorUtil.getColumnIndex(cursor, "parcelCompleted");
    final int parcelCompletedDateColumn = CursorUtil.getColumnIndex(cursor, "parcelCompletedDate");
    final int shoppingCompanyColumn = CursorUtil.getColumnIndex(cursor, "shoppingCompany");
    final int productColumn = CursorUtil.getColumnIndex(cursor, "product");
    final int orderNoColumn = CursorUtil.getColumnIndex(cursor, "orderNo");
    final int productNoColumn = CursorUtil.getColumnIndex(cursor, "productNo");
    final int optionColumn = CursorUtil.getColumnIndex(cursor, "option");
    final int statusChangeDateColumn = CursorUtil.getColumnIndex(cursor, "statusChangeDate");
    final int levelColumn = CursorUtil.getColumnIndex(cursor, "level");
    final int isTrackingColumn = CursorUtil.getColumnIndex(cursor, "isTracking");
    final int msgBodyColumn = CursorUtil.getColumnIndex(cursor, "msgBody");
    final int isReceiveColumn = CursorUtil.getColumnIndex(cursor, "isReceive");
    final int successAddInvoiceColumn = CursorUtil.getColumnIndex(cursor, "successAddInvoice");
    final int isUnipassColumn = CursorUtil.getColumnIndex(cursor, "isUnipass");
    final int memoColumn = CursorUtil.getColumnIndex(cursor, "memo");
    final int pegDateColumn = CursorUtil.getColumnIndex(cursor, "pegDate");
    final int isAddGoodsColumn = CursorUtil.getColumnIndex(cursor, "isAddGoods");
    final int deleteDateColumn = CursorUtil.getColumnIndex(cursor, "deleteDate");
    final int isChangedNameColumn = CursorUtil.getColumnIndex(cursor, "isChangedName");
    final int isDirectTrackingColumn = CursorUtil.getColumnIndex(cursor, "isDirectTracking");
    final ParcelEntity _item;
    final Long _tmpIndex;
    if (indexColumn == -1 || cursor.isNull(indexColumn)) {
      _tmpIndex = null;
    } else {
      _tmpIndex = cursor.getLong(indexColumn);
    }
    final String _tmpParcelDate;
    if (parcelDateColumn == -1 || cursor.isNull(parcelDateColumn)) {
      _tmpParcelDate = null;
    } else {
      _tmpParcelDate = cursor.getString(parcelDateColumn);
    }
    final String _tmpParcelName;
    if (parcelNameColumn == -1 || cursor.isNull(parcelNameColumn)) {
      _tmpParcelName = null;
    } else {
      _tmpParcelName = cursor.getString(parcelNameColumn);
    }
    final String _tmpParcelCompany;
    if (parcelCompanyColumn == -1 || cursor.isNull(parcelCompanyColumn)) {
      _tmpParcelCompany = null;
    } else {
      _tmpParcelCompany = cursor.getString(parcelCompanyColumn);
    }
    final String _tmpInvoice;
    if (invoiceColumn == -1 || cursor.isNull(invoiceColumn)) {
      _tmpInvoice = null;
    } else {
      _tmpInvoice = cursor.getString(invoiceColumn);
    }
    final boolean _tmpIsNew;
    // isNew is a primitive boolean, so a missing column maps to false and there is no SQL NULL
    // check. Every other flag is a nullable Boolean that stays null when absent or NULL.
    if (isNewColumn == -1) {
      _tmpIsNew = false;
    } else {
      final int _tmp;
      _tmp = cursor.getInt(isNewColumn);
      _tmpIsNew = _tmp != 0;
    }
    final String _tmpParcelStatus;
    if (parcelStatusColumn == -1 || cursor.isNull(parcelStatusColumn)) {
      _tmpParcelStatus = null;
    } else {
      _tmpParcelStatus = cursor.getString(parcelStatusColumn);
    }
    final String _tmpEstimateDate;
    if (estimateDateColumn == -1 || cursor.isNull(estimateDateColumn)) {
      _tmpEstimateDate = null;
    } else {
      _tmpEstimateDate = cursor.getString(estimateDateColumn);
    }
    final String _tmpParcelCompleted;
    if (parcelCompletedColumn == -1 || cursor.isNull(parcelCompletedColumn)) {
      _tmpParcelCompleted = null;
    } else {
      _tmpParcelCompleted = cursor.getString(parcelCompletedColumn);
    }
    final String _tmpParcelCompletedDate;
    if (parcelCompletedDateColumn == -1 || cursor.isNull(parcelCompletedDateColumn)) {
      _tmpParcelCompletedDate = null;
    } else {
      _tmpParcelCompletedDate = cursor.getString(parcelCompletedDateColumn);
    }
    final String _tmpShoppingCompany;
    if (shoppingCompanyColumn == -1 || cursor.isNull(shoppingCompanyColumn)) {
      _tmpShoppingCompany = null;
    } else {
      _tmpShoppingCompany = cursor.getString(shoppingCompanyColumn);
    }
    final String _tmpProduct;
    if (productColumn == -1 || cursor.isNull(productColumn)) {
      _tmpProduct = null;
    } else {
      _tmpProduct = cursor.getString(productColumn);
    }
    final String _tmpOrderNo;
    if (orderNoColumn == -1 || cursor.isNull(orderNoColumn)) {
      _tmpOrderNo = null;
    } else {
      _tmpOrderNo = cursor.getString(orderNoColumn);
    }
    final String _tmpProductNo;
    if (productNoColumn == -1 || cursor.isNull(productNoColumn)) {
      _tmpProductNo = null;
    } else {
      _tmpProductNo = cursor.getString(productNoColumn);
    }
    final String _tmpOption;
    if (optionColumn == -1 || cursor.isNull(optionColumn)) {
      _tmpOption = null;
    } else {
      _tmpOption = cursor.getString(optionColumn);
    }
    final String _tmpStatusChangeDate;
    if (statusChangeDateColumn == -1 || cursor.isNull(statusChangeDateColumn)) {
      _tmpStatusChangeDate = null;
    } else {
      _tmpStatusChangeDate = cursor.getString(statusChangeDateColumn);
    }
    final Integer _tmpLevel;
    if (levelColumn == -1 || cursor.isNull(levelColumn)) {
      _tmpLevel = null;
    } else {
      _tmpLevel = cursor.getInt(levelColumn);
    }
    final Boolean _tmpIsTracking;
    if (isTrackingColumn == -1) {
      _tmpIsTracking = null;
    } else {
      final Integer _tmp_1;
      if (cursor.isNull(isTrackingColumn)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getInt(isTrackingColumn);
      }
      // Flags are stored as integers. 0 maps to false and any other value (1, 2 or -1) maps to
      // true. NULL stays null, which keeps "unknown" apart from false.
      _tmpIsTracking = _tmp_1 == null ? null : _tmp_1 != 0;
    }
    final String _tmpMsgBody;
    if (msgBodyColumn == -1 || cursor.isNull(msgBodyColumn)) {
      _tmpMsgBody = null;
    } else {
      _tmpMsgBody = cursor.getString(msgBodyColumn);
    }
    final Boolean _tmpIsReceive;
    if (isReceiveColumn == -1) {
      _tmpIsReceive = null;
    } else {
      final Integer _tmp_2;
      if (cursor.isNull(isReceiveColumn)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getInt(isReceiveColumn);
      }
      _tmpIsReceive = _tmp_2 == null ? null : _tmp_2 != 0;
    }
    final Boolean _tmpSuccessAddInvoice;
    if (successAddInvoiceColumn == -1) {
      _tmpSuccessAddInvoice = null;
    } else {
      final Integer _tmp_3;
      if (cursor.isNull(successAddInvoiceColumn)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = cursor.getInt(successAddInvoiceColumn);
      }
      _tmpSuccessAddInvoice = _tmp_3 == null ? null : _tmp_3 != 0;
    }
    final Boolean _tmpIsUnipass;
    if (isUnipassColumn == -1) {
      _tmpIsUnipass = null;
    } else {
      final Integer _tmp_4;
      if (cursor.isNull(isUnipassColumn)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = cursor.getInt(isUnipassColumn);
      }
      _tmpIsUnipass = _tmp_4 == null ? null : _tmp_4 != 0;
    }
    final String _tmpMemo;
    if (memoColumn == -1 || cursor.isNull(memoColumn)) {
      _tmpMemo = null;
    } else {
      _tmpMemo = cursor.getString(memoColumn);
    }
    final String _tmpPegDate;
    if (pegDateColumn == -1 || cursor.isNull(pegDateColumn)) {
      _tmpPegDate = null;
    } else {
      _tmpPegDate = cursor.getString(pegDateColumn);
    }
    final Boolean _tmpIsAddGoods;
    if (isAddGoodsColumn == -1) {
      _tmpIsAddGoods = null;
    } else {
      final Integer _tmp_5;
      if (cursor.isNull(isAddGoodsColumn)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = cursor.getInt(isAddGoodsColumn);
      }
      _tmpIsAddGoods = _tmp_5 == null ? null : _tmp_5 != 0;
    }
    final String _tmpDeleteDate;
    if (deleteDateColumn == -1 || cursor.isNull(deleteDateColumn)) {
      _tmpDeleteDate = null;
    } else {
      _tmpDeleteDate = cursor.getString(deleteDateColumn);
    }
    final Boolean _tmpIsChangedName;
    if (isChangedNameColumn == -1) {
      _tmpIsChangedName = null;
    } else {
      final Integer _tmp_6;
      if (cursor.isNull(isChangedNameColumn)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = cursor.getInt(isChangedNameColumn);
      }
      _tmpIsChangedName = _tmp_6 == null ? null : _tmp_6 != 0;
    }
    final Boolean _tmpIsDirectTracking;
    if (isDirectTrackingColumn == -1) {
      _tmpIsDirectTracking = null;
    } else {
      final Integer _tmp_7;
      if (cursor.isNull(isDirectTrackingColumn)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = cursor.getInt(isDirectTrackingColumn);
      }
      _tmpIsDirectTracking = _tmp_7 == null ? null : _tmp_7 != 0;
    }
    // Arguments are positional and must follow the ParcelEntity constructor's parameter order
    // exactly. Swapping two String fields here would still compile and would put values in the
    // wrong fields.
    _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking);
    return _item;
  }

  @Override
  public void deleteALL() {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteALL.acquire();
    this.__db.beginTransaction();
    try {
      // The count returned by executeUpdateDelete is discarded, so callers cannot tell how many
      // rows were removed.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // The statement is released after the transaction ends, even on failure, so it is always
      // handed back.
      __preparedStmtOfDeleteALL.release(_stmt);
    }
  }

  @Override
  public int deleteParcel(final ParcelEntity... parcel) {
    this.__db.assertNotSuspendingTransaction();
    int _total = 0;
    this.__db.beginTransaction();
    try {
      _total += __deletionAdapterOfParcelEntity.handleMultiple(parcel);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public List<ParcelEntity> getALL() {
    try {
      final String _sql = "SELECT * FROM Parcel";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      try {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int indexColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int parcelDateColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelDate");
          final int parcelNameColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelName");
          final int parcelCompanyColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelCompany");
          final int invoiceColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice");
          final int isNewColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int parcelStatusColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelStatus");
          final int estimateDateColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateDate");
          final int parcelCompletedColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelCompleted");
          final int parcelCompletedDateColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelCompletedDate");
          final int shoppingCompanyColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingCompany");
          final int productColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
          final int orderNoColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
          final int productNoColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "productNo");
          final int optionColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "option");
          final int statusChangeDateColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "statusChangeDate");
          final int levelColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int isTrackingColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "isTracking");
          final int msgBodyColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "msgBody");
          final int isReceiveColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "isReceive");
          final int successAddInvoiceColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "successAddInvoice");
          final int isUnipassColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnipass");
          final int memoColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
          final int pegDateColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "pegDate");
          final int isAddGoodsColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddGoods");
          final int deleteDateColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteDate");
          final int isChangedNameColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "isChangedName");
          final int isDirectTrackingColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectTracking");
          // The list is sized to the row count up front, so it does not regrow while rows are
          // copied.
          final List<ParcelEntity> _result = new ArrayList<ParcelEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _tmpIndex = _cursor.isNull(indexColumn) ? null : _cursor.getLong(indexColumn);
            final String _tmpParcelDate = _cursor.isNull(parcelDateColumn) ? null : _cursor.getString(parcelDateColumn);
            final String _tmpParcelName = _cursor.isNull(parcelNameColumn) ? null : _cursor.getString(parcelNameColumn);
            final String _tmpParcelCompany = _cursor.isNull(parcelCompanyColumn) ? null : _cursor.getString(parcelCompanyColumn);
            final String _tmpInvoice = _cursor.isNull(invoiceColumn) ? null : _cursor.getString(invoiceColumn);
            // This follows the same rule as the converter: isNew has no NULL check, unlike the
            // Boolean flags.
            final boolean _tmpIsNew = _cursor.getInt(isNewColumn) != 0;
            final String _tmpParcelStatus = _cursor.isNull(parcelStatusColumn) ? null : _cursor.getString(parcelStatusColumn);
            final String _tmpEstimateDate = _cursor.isNull(estimateDateColumn) ? null : _cursor.getString(estimateDateColumn);
            final String _tmpParcelCompleted = _cursor.isNull(parcelCompletedColumn) ? null : _cursor.getString(parcelCompletedColumn);
            final String _tmpParcelCompletedDate = _cursor.isNull(parcelCompletedDateColumn) ? null : _cursor.getString(parcelCompletedDateColumn);
            final String _tmpShoppingCompany = _cursor.isNull(shoppingCompanyColumn) ? null : _cursor.getString(shoppingCompanyColumn);
            final String _tmpProduct = _cursor.isNull(productColumn) ? null : _cursor.getString(productColumn);
            final String _tmpOrderNo = _cursor.isNull(orderNoColumn) ? null : _cursor.getString(orderNoColumn);
            final String _tmpProductNo = _cursor.isNull(productNoColumn) ? null : _cursor.getString(productNoColumn);
            final String _tmpOption = _cursor.isNull(optionColumn) ? null : _cursor.getString(optionColumn);
            final String _tmpStatusChangeDate = _cursor.isNull(statusChangeDateColumn) ? null : _cursor.getString(statusChangeDateColumn);
            final Integer _tmpLevel = _cursor.isNull(levelColumn) ? null : _cursor.getInt(levelColumn);
            final Integer _tmp_1 = _cursor.isNull(isTrackingColumn) ? null : _cursor.getInt(isTrackingColumn);
            final Boolean _tmpIsTracking = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpMsgBody = _cursor.isNull(msgBodyColumn) ? null : _cursor.getString(msgBodyColumn);
            final Integer _tmp_2 = _cursor.isNull(isReceiveColumn) ? null : _cursor.getInt(isReceiveColumn);
            final Boolean _tmpIsReceive = _tmp_2 == null ? null : _tmp_2 != 0;
            final Integer _tmp_3 = _cursor.isNull(successAddInvoiceColumn) ? null : _cursor.getInt(successAddInvoiceColumn);
            final Boolean _tmpSuccessAddInvoice = _tmp_3 == null ? null : _tmp_3 != 0;
            final Integer _tmp_4 = _cursor.isNull(isUnipassColumn) ? null : _cursor.getInt(isUnipassColumn);
            final Boolean _tmpIsUnipass = _tmp_4 == null ? null : _tmp_4 != 0;
            final String _tmpMemo = _cursor.isNull(memoColumn) ? null : _cursor.getString(memoColumn);
            final String _tmpPegDate = _cursor.isNull(pegDateColumn) ? null : _cursor.getString(pegDateColumn);
            final Integer _tmp_5 = _cursor.isNull(isAddGoodsColumn) ? null : _cursor.getInt(isAddGoodsColumn);
            final Boolean _tmpIsAddGoods = _tmp_5 == null ? null : _tmp_5 != 0;
            final String _tmpDeleteDate = _cursor.isNull(deleteDateColumn) ? null : _cursor.getString(deleteDateColumn);
            final Integer _tmp_6 = _cursor.isNull(isChangedNameColumn) ? null : _cursor.getInt(isChangedNameColumn);
            final Boolean _tmpIsChangedName = _tmp_6 == null ? null : _tmp_6 != 0;
            final Integer _tmp_7 = _cursor.isNull(isDirectTrackingColumn) ? null : _cursor.getInt(isDirectTrackingColumn);
            final Boolean _tmpIsDirectTracking = _tmp_7 == null ? null : _tmp_7 != 0;
            _result.add(new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking));
          }
          this.__db.setTransactionSuccessful();
          return _result;
        } finally {
          // The cursor and statement are freed in this inner finally, before the outer finally
          // ends the transaction.
          _cursor.close();
          _statement.release();
        }
      } finally {
        this.__db.endTransaction();
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Override
  public Cursor getCursorForBackup() {
    // `index` is backquoted because INDEX is an SQL keyword. parcelDate is a String field, so rows
    // are ordered as text, and under DESC "9" comes before "10". Rows with equal parcelDate put
    // the highest index first.
    final String _sql = "SELECT * FROM Parcel ORDER BY parcelDate DESC, `index` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.beginTransaction();
    try {
      // The cursor is returned open, after the transaction below has ended. The caller owns it and
      // must close it.
      final Cursor _result = this.__db.query(_statement);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }
}
