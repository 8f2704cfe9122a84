package com.melmero.smartparcel.db.parcel;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-backed implementation of ParcelDAO. Each query runs blocking on the calling thread through
 * __db and maps every row of Parcel into a ParcelEntity, resolving columns by name.
 */
public final class ParcelDAO_Impl implements ParcelDAO {
    private final RoomDatabase __db;

    /**
     * Returns every Parcel row whose productNo, shoppingCompany, orderNo and option all equal the
     * arguments, highest `index` first. The result is never null; when nothing matches, the list
     * is empty.
     */
    @Override
    public List<ParcelEntity> getParcelWithProduct(String productNo, String shoppingCompany,
            String orderNo, String option) {
        // In SQL, a comparison with NULL is never true, so a null argument makes its condition
        // fail and the query returns no rows. `index` is backtick-quoted because INDEX is an SQL
        // keyword, and an unquoted column name there would not parse.
        final String _sql = "SELECT * FROM Parcel WHERE productNo = ? AND shoppingCompany = ? AND orderNo = ? AND option = ? ORDER BY `index` DESC";
        // The argument count must equal the number of ? placeholders in _sql. The statement is
        // pooled, so it is handed back in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        // Bind positions are 1-based and follow the order of the ? marks in _sql, not the order of
        // the method parameters. Reordering the WHERE clause means reordering these binds.
        int _argIndex = 1;
        // A null argument is bound as SQL NULL rather than rejected. Under the = test above, that
        // yields an empty list, not an error.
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
        _argIndex = 4;
        if (option == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, option);
        }
        // Fails fast if called from inside a suspending transaction, where this blocking read must
        // not run.
        __db.assertNotSuspendingTransaction();
        // false asks for no in-memory copy of the cursor, and null passes no cancellation signal,
        // so the query runs to completion.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // Everything that reads the cursor sits inside try, so the cursor and statement are freed
        // even when mapping throws.
        try {
            // Column positions are looked up by name once, before the loop, so the column order of
            // SELECT * does not matter. A missing column, such as a schema out of step with
            // ParcelEntity, throws here before any row is read.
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
            // The list is presized to the row count. Zero matches gives an empty list with
            // capacity 0.
            final List<ParcelEntity> _result = new ArrayList<ParcelEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ParcelEntity _item;
                final Long _tmpIndex;
                // `index` is read into a nullable Long, so a NULL in that column reaches
                // ParcelEntity as null rather than 0.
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
                // isNew is a primitive boolean with no isNull check. A NULL in that column reads
                // as 0 and becomes false, and any nonzero value becomes true.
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
                // level stays nullable. NULL becomes null instead of 0, so callers can tell "no
                // level" from level 0.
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
                // The nullable flag columns map three ways: NULL to null, 0 to false, and any
                // other integer to true. For example, 2 becomes true.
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
                // Arguments are passed by position, and many neighbours share the type String or
                // Boolean. Swapping two of them would still compile but would store values in the
                // wrong fields, so this order must track the ParcelEntity constructor exactly.
                _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to the pool. Once released,
            // _statement must not be touched again.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every Parcel row whose shoppingCompany, productNo and product equal the arguments,
     * highest `index` first. orderNo and option are not compared, so rows that differ only in
     * those are all returned. The result is never null.
     */
    @Override
    public List<ParcelEntity> getParcelWithProductName(String shoppingCompany, String productNo,
            String product) {
        // Same null rule as above: a null argument matches no rows. The extra space before AND and
        // the missing space after = do not change how SQLite parses the query.
        final String _sql = "SELECT * FROM Parcel WHERE shoppingCompany = ? AND productNo = ?  AND product =? ORDER BY `index` DESC";
        // Three placeholders, so three arguments. This count must change with any edit to the
        // WHERE clause.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // Positions 1 to 3 follow the ? order in _sql: shoppingCompany, productNo, product.
        int _argIndex = 1;
        if (shoppingCompany == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, shoppingCompany);
        }
        _argIndex = 2;
        if (productNo == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, productNo);
        }
        _argIndex = 3;
        if (product == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, product);
        }
        // Same guard as the first query: this blocking read may not run inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        // No in-memory cursor copy and no cancellation signal, as in the first query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Resolved by name once per query. A column missing from Parcel throws here, and the
            // finally block still frees the cursor and statement.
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
            // Empty result gives an empty list, never null.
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
                // As in the first query, a NULL isNew reads as 0 and becomes false.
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
                // NULL stays null, 0 becomes false, and any other integer becomes true. The same
                // rule applies to every nullable Boolean below.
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
                // The positional order must match the ParcelEntity constructor and the first
                // query's mapping. Same-typed neighbours swapped here would compile silently.
                _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed and released on every exit path, including an exception from a column lookup.
            _cursor.close();
            _statement.release();
        }
    }
}
