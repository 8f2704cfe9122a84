package com.melmero.smartparcel.db.parcel;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps rows of the Parcel table to ParcelEntity objects. Each method binds its arguments, reads
 * every column by name, and returns a fresh list that the caller owns.
 */
public final class ParcelDAO_Impl implements ParcelDAO {
    /**
     * Every query and transaction in this class runs against this database.
     */
    private final RoomDatabase __db;

    /**
     * 운송장번호와 택배사로 정렬 없이 조회한다.
     * @return List<ParcelEntity>
     */
    @Override
    public List<ParcelEntity> getParcelDefaultNonOrderBy(String invoice, String company) {

        // SQL `=` is never true against NULL, so a null invoice or company binds NULL and this
        // query returns an empty list rather than rows whose column is NULL.
        final String _sql = "SELECT * FROM Parcel WHERE invoice = ? AND parcelCompany = ?";
        // The count of 2 must equal the number of `?` placeholders. A statement acquired here is
        // pooled and must be released exactly once, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Bind positions start at 1, not 0, and follow the order of the `?` in the SQL: invoice
        // first, then company.
        int _argIndex = 1;
        if (invoice == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, invoice);
        }
        _argIndex = 2;
        if (company == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, company);
        }
        // This must run before the query, so a blocking call made inside a suspending transaction
        // fails before any database work starts.
        __db.assertNotSuspendingTransaction();
        // No cancellation signal is passed, so once started the query cannot be cancelled from
        // outside and runs until the cursor is returned.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved by name once, before the loop, because SELECT * does
            // not fix column order. getColumnIndexOrThrow throws if a column is missing, so a
            // renamed or dropped column fails here instead of reading the wrong data.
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
            // The capacity comes from the row count, so an empty result gives an empty list and
            // never null.
            final List<ParcelEntity> _result = new ArrayList<ParcelEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ParcelEntity _item;
                final Long _tmpIndex;
                // index is mapped to a nullable Long, so an entity built here may carry a null
                // index when the column holds NULL.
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
                // isNew is the only flag read without a NULL check and mapped to a primitive
                // boolean, so it never comes back null. Any nonzero integer counts as true.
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
                // level stays an Integer so NULL is kept as null rather than read as 0.
                final Integer _tmpLevel;
                if (_cursor.isNull(_cursorIndexOfLevel)) {
                    _tmpLevel = null;
                } else {
                    _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                }
                // Nullable flags are read in two steps so NULL stays null instead of collapsing to
                // false: NULL gives null, 0 gives false, and any other integer gives true (2 gives
                // true). The same pattern repeats for isReceive, successAddInvoice, isUnipass,
                // isAddGoods, isChangedName and isDirectTracking.
                final Boolean _tmpIsTracking;
                final Integer _tmpIsTracking_1;
                if (_cursor.isNull(_cursorIndexOfIsTracking)) {
                    _tmpIsTracking_1 = null;
                } else {
                    _tmpIsTracking_1 = _cursor.getInt(_cursorIndexOfIsTracking);
                }
                if (_tmpIsTracking_1 == null) {
                    _tmpIsTracking = null;
                } else {
                    _tmpIsTracking = _tmpIsTracking_1 != 0;
                }
                final String _tmpMsgBody;
                if (_cursor.isNull(_cursorIndexOfMsgBody)) {
                    _tmpMsgBody = null;
                } else {
                    _tmpMsgBody = _cursor.getString(_cursorIndexOfMsgBody);
                }
                final Boolean _tmpIsReceive;
                final Integer _tmpIsReceive_1;
                if (_cursor.isNull(_cursorIndexOfIsReceive)) {
                    _tmpIsReceive_1 = null;
                } else {
                    _tmpIsReceive_1 = _cursor.getInt(_cursorIndexOfIsReceive);
                }
                if (_tmpIsReceive_1 == null) {
                    _tmpIsReceive = null;
                } else {
                    _tmpIsReceive = _tmpIsReceive_1 != 0;
                }
                final Boolean _tmpSuccessAddInvoice;
                final Integer _tmpSuccessAddInvoice_1;
                if (_cursor.isNull(_cursorIndexOfSuccessAddInvoice)) {
                    _tmpSuccessAddInvoice_1 = null;
                } else {
                    _tmpSuccessAddInvoice_1 = _cursor.getInt(_cursorIndexOfSuccessAddInvoice);
                }
                if (_tmpSuccessAddInvoice_1 == null) {
                    _tmpSuccessAddInvoice = null;
                } else {
                    _tmpSuccessAddInvoice = _tmpSuccessAddInvoice_1 != 0;
                }
                final Boolean _tmpIsUnipass;
                final Integer _tmpIsUnipass_1;
                if (_cursor.isNull(_cursorIndexOfIsUnipass)) {
                    _tmpIsUnipass_1 = null;
                } else {
                    _tmpIsUnipass_1 = _cursor.getInt(_cursorIndexOfIsUnipass);
                }
                if (_tmpIsUnipass_1 == null) {
                    _tmpIsUnipass = null;
                } else {
                    _tmpIsUnipass = _tmpIsUnipass_1 != 0;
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
                final Integer _tmpIsAddGoods_1;
                if (_cursor.isNull(_cursorIndexOfIsAddGoods)) {
                    _tmpIsAddGoods_1 = null;
                } else {
                    _tmpIsAddGoods_1 = _cursor.getInt(_cursorIndexOfIsAddGoods);
                }
                if (_tmpIsAddGoods_1 == null) {
                    _tmpIsAddGoods = null;
                } else {
                    _tmpIsAddGoods = _tmpIsAddGoods_1 != 0;
                }
                final String _tmpDeleteDate;
                if (_cursor.isNull(_cursorIndexOfDeleteDate)) {
                    _tmpDeleteDate = null;
                } else {
                    _tmpDeleteDate = _cursor.getString(_cursorIndexOfDeleteDate);
                }
                final Boolean _tmpIsChangedName;
                final Integer _tmpIsChangedName_1;
                if (_cursor.isNull(_cursorIndexOfIsChangedName)) {
                    _tmpIsChangedName_1 = null;
                } else {
                    _tmpIsChangedName_1 = _cursor.getInt(_cursorIndexOfIsChangedName);
                }
                if (_tmpIsChangedName_1 == null) {
                    _tmpIsChangedName = null;
                } else {
                    _tmpIsChangedName = _tmpIsChangedName_1 != 0;
                }
                final Boolean _tmpIsDirectTracking;
                final Integer _tmpIsDirectTracking_1;
                if (_cursor.isNull(_cursorIndexOfIsDirectTracking)) {
                    _tmpIsDirectTracking_1 = null;
                } else {
                    _tmpIsDirectTracking_1 = _cursor.getInt(_cursorIndexOfIsDirectTracking);
                }
                if (_tmpIsDirectTracking_1 == null) {
                    _tmpIsDirectTracking = null;
                } else {
                    _tmpIsDirectTracking = _tmpIsDirectTracking_1 != 0;
                }
                // ParcelEntity is built positionally from 28 arguments. The order here must match
                // its constructor exactly, and several neighbours share a type (String, Boolean),
                // so a swap still compiles but stores values in the wrong fields. A new column
                // needs a lookup above, a read in the loop and a slot here, in both methods.
                _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption, _tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo, _tmpPegDate, _tmpIsAddGoods, _tmpDeleteDate, _tmpIsChangedName, _tmpIsDirectTracking);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before its statement is released back to the pool. The
            // statement must not be used after release. Both steps run on the error path too.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * 배송완료 여부로 조회하여 날짜, 인덱스 역순으로 트랜잭션 안에서 가져온다.
     * @return List<ParcelEntity>
     */
    @Override
    public List<ParcelEntity> getParcelForAddInvoice(String parcelCompleted) {

        // Because `=` never matches NULL, a null parcelCompleted returns an empty list. parcelDate
        // is read back as a String. If it is stored as text, DESC compares it character by
        // character, so "9" sorts above "10"; the result is newest-first only when the stored
        // format sorts that way. `index` DESC breaks ties between rows with equal parcelDate. The
        // backticks are needed because INDEX is an SQL keyword.
        final String _sql = "SELECT * FROM Parcel WHERE parcelCompleted = ? ORDER BY parcelDate DESC, `index` DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (parcelCompleted == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, parcelCompleted);
        }
        // The check comes before beginTransaction so a misuse fails before a transaction is opened
        // that would then need ending.
        __db.assertNotSuspendingTransaction();
        // The read runs inside a transaction so every row comes from one state of the table, even
        // if the cursor fills its window in several passes while other writers are active.
        __db.beginTransaction();
        try {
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
                    final Integer _tmpIsTracking_1;
                    if (_cursor.isNull(_cursorIndexOfIsTracking)) {
                        _tmpIsTracking_1 = null;
                    } else {
                        _tmpIsTracking_1 = _cursor.getInt(_cursorIndexOfIsTracking);
                    }
                    if (_tmpIsTracking_1 == null) {
                        _tmpIsTracking = null;
                    } else {
                        _tmpIsTracking = _tmpIsTracking_1 != 0;
                    }
                    final String _tmpMsgBody;
                    if (_cursor.isNull(_cursorIndexOfMsgBody)) {
                        _tmpMsgBody = null;
                    } else {
                        _tmpMsgBody = _cursor.getString(_cursorIndexOfMsgBody);
                    }
                    final Boolean _tmpIsReceive;
                    final Integer _tmpIsReceive_1;
                    if (_cursor.isNull(_cursorIndexOfIsReceive)) {
                        _tmpIsReceive_1 = null;
                    } else {
                        _tmpIsReceive_1 = _cursor.getInt(_cursorIndexOfIsReceive);
                    }
                    if (_tmpIsReceive_1 == null) {
                        _tmpIsReceive = null;
                    } else {
                        _tmpIsReceive = _tmpIsReceive_1 != 0;
                    }
                    final Boolean _tmpSuccessAddInvoice;
                    final Integer _tmpSuccessAddInvoice_1;
                    if (_cursor.isNull(_cursorIndexOfSuccessAddInvoice)) {
                        _tmpSuccessAddInvoice_1 = null;
                    } else {
                        _tmpSuccessAddInvoice_1 = _cursor.getInt(_cursorIndexOfSuccessAddInvoice);
                    }
                    if (_tmpSuccessAddInvoice_1 == null) {
                        _tmpSuccessAddInvoice = null;
                    } else {
                        _tmpSuccessAddInvoice = _tmpSuccessAddInvoice_1 != 0;
                    }
                    final Boolean _tmpIsUnipass;
                    final Integer _tmpIsUnipass_1;
                    if (_cursor.isNull(_cursorIndexOfIsUnipass)) {
                        _tmpIsUnipass_1 = null;
                    } else {
                        _tmpIsUnipass_1 = _cursor.getInt(_cursorIndexOfIsUnipass);
                    }
                    if (_tmpIsUnipass_1 == null) {
                        _tmpIsUnipass = null;
                    } else {
                        _tmpIsUnipass = _tmpIsUnipass_1 != 0;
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
                    final Integer _tmpIsAddGoods_1;
                    if (_cursor.isNull(_cursorIndexOfIsAddGoods)) {
                        _tmpIsAddGoods_1 = null;
                    } else {
                        _tmpIsAddGoods_1 = _cursor.getInt(_cursorIndexOfIsAddGoods);
                    }
                    if (_tmpIsAddGoods_1 == null) {
                        _tmpIsAddGoods = null;
                    } else {
                        _tmpIsAddGoods = _tmpIsAddGoods_1 != 0;
                    }
                    final String _tmpDeleteDate;
                    if (_cursor.isNull(_cursorIndexOfDeleteDate)) {
                        _tmpDeleteDate = null;
                    } else {
                        _tmpDeleteDate = _cursor.getString(_cursorIndexOfDeleteDate);
                    }
                    final Boolean _tmpIsChangedName;
                    final Integer _tmpIsChangedName_1;
                    if (_cursor.isNull(_cursorIndexOfIsChangedName)) {
                        _tmpIsChangedName_1 = null;
                    } else {
                        _tmpIsChangedName_1 = _cursor.getInt(_cursorIndexOfIsChangedName);
                    }
                    if (_tmpIsChangedName_1 == null) {
                        _tmpIsChangedName = null;
                    } else {
                        _tmpIsChangedName = _tmpIsChangedName_1 != 0;
                    }
                    final Boolean _tmpIsDirectTracking;
                    final Integer _tmpIsDirectTracking_1;
                    if (_cursor.isNull(_cursorIndexOfIsDirectTracking)) {
                        _tmpIsDirectTracking_1 = null;
                    } else {
                        _tmpIsDirectTracking_1 = _cursor.getInt(_cursorIndexOfIsDirectTracking);
                    }
                    if (_tmpIsDirectTracking_1 == null) {
                        _tmpIsDirectTracking = null;
                    } else {
                        _tmpIsDirectTracking = _tmpIsDirectTracking_1 != 0;
                    }
                    _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption, _tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo, _tmpPegDate, _tmpIsAddGoods, _tmpDeleteDate, _tmpIsChangedName, _tmpIsDirectTracking);
                    _result.add(_item);
                }
                // This is marked successful only after every row has been mapped. If mapping
                // throws, endTransaction still runs but the transaction is not marked successful.
                // Nothing is written here, so this only affects how the transaction ends.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            // This runs after the inner finally has closed the cursor and released the statement,
            // so the transaction always outlives the cursor that reads inside it. It also runs
            // when the query or mapping throws.
            __db.endTransaction();
        }
    }
}
