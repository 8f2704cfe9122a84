/*
 * Maps ParcelEntity objects to and from rows of the SQLite table Parcel through one RoomDatabase.
 * The constructor prepares reusable statement holders for insert, update, delete by `index` and
 * delete-all, and the write methods hand entities to them inside a transaction. Each list or
 * single-row read binds its arguments into a pooled RoomSQLiteQuery, opens a cursor, finds the 28
 * column positions by name and converts every row field by field into a ParcelEntity. It then
 * closes the cursor before giving the query back. Nullable Booleans are stored as NULL, 0 or 1,
 * while isNew is always written as 0 or 1. Two methods hand back raw cursors that the caller must
 * close.
 */
package com.melmero.smartparcel.db.parcel;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The "unchecked" entry covers the generic cast `(T) thrown` in rethrow$, which the compiler
 * cannot verify because T is erased at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ParcelDAO_Impl implements ParcelDAO {
  // Every statement, cursor and transaction in this class goes through this one database object,
  // which is passed in once and never replaced. All begin/endTransaction pairs below act on it, so
  // a caller's own open transaction on the same database nests with them.
  private final RoomDatabase __db;

  // Shared by insertOneParcel, insertParcel and insertParcelArray. Its bind method writes all 28
  // columns, so any field added to ParcelEntity must be added here, in the column list and in
  // every reader, in the same position.
  private final EntityInsertionAdapter<ParcelEntity> __insertionAdapterOfParcelEntity;

  // Used only by deleteParcel(ParcelEntity...). It reads nothing from the entity but its index, so
  // two entities that differ in every other field but share an index delete the same rows.
  private final EntityDeletionOrUpdateAdapter<ParcelEntity> __deletionAdapterOfParcelEntity;

  // Used by updateParcel and updateParcelArray. It rewrites every column of the matching row, so
  // fields left null in the entity become NULL in the table rather than keeping their old values.
  private final EntityDeletionOrUpdateAdapter<ParcelEntity> __updateAdapterOfParcelEntity;

  // Holds the single-parameter delete used by deleteParcel(long). The holder hands out one
  // compiled statement at a time and must get it back through release after each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteParcel;

  // Holds the parameterless delete used by deleteALL; like the other shared statement it is
  // acquired and released around each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteALL;

  // No SQL runs here. Each anonymous subclass only supplies its SQL text through createQuery and,
  // for the adapters, a bind method; Room compiles the text when the statement is first needed and
  // reuses the compiled form on later calls.
  public ParcelDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter: createQuery gives the INSERT text and bind fills its 28 placeholders from
    // one entity. The insert methods call it once per entity inside their own transaction.
    this.__insertionAdapterOfParcelEntity = new EntityInsertionAdapter<ParcelEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that clashes with a uniqueness constraint makes SQLite delete
        // the clashing row and insert the new one, so inserting an entity whose key already exists
        // overwrites every column instead of failing. The order of this column list fixes the
        // placeholder numbers used in bind: `index` is 1, isNew is 6, level is 17,
        // isDirectTracking is 28.
        return "INSERT OR REPLACE INTO `Parcel` (`index`,`parcelDate`,`parcelName`,`parcelCompany`,`invoice`,`isNew`,`parcelStatus`,`estimateDate`,`parcelCompleted`,`parcelCompletedDate`,`shoppingCompany`,`product`,`orderNo`,`productNo`,`option`,`statusChangeDate`,`level`,`isTracking`,`msgBody`,`isReceive`,`successAddInvoice`,`isUnipass`,`memo`,`pegDate`,`isAddGoods`,`deleteDate`,`isChangedName`,`isDirectTracking`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParcelEntity value) {
        // A null index is bound as SQL NULL; which value the stored row then gets depends on the
        // table definition, which this class does not set.
        if (value.getIndex() == null) {
          stmt.bindNull(1);
        } else {
          // getIndex returns a Long, which is unboxed here only after the null check above, so no
          // NullPointerException can come from this call.
          stmt.bindLong(1, value.getIndex());
        }
        // Every String field follows the same rule: null becomes SQL NULL and anything else,
        // including an empty string, is stored as text. Several queries below treat '' and NULL
        // alike, but this adapter keeps the difference.
        if (value.getParcelDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParcelDate());
        }
        if (value.getParcelName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParcelName());
        }
        if (value.getParcelCompany() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParcelCompany());
        }
        if (value.getInvoice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInvoice());
        }
        // isNew is a primitive boolean, so there is no null branch: true is stored as 1 and false
        // as 0, and this adapter never leaves the column NULL.
        final int _tmp;
        _tmp = value.isNew() ? 1 : 0;
        // Position 6 matches `isNew`, the sixth name in the column list.
        stmt.bindLong(6, _tmp);
        if (value.getParcelStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getParcelStatus());
        }
        if (value.getEstimateDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEstimateDate());
        }
        if (value.getParcelCompleted() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getParcelCompleted());
        }
        if (value.getParcelCompletedDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getParcelCompletedDate());
        }
        if (value.getShoppingCompany() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getShoppingCompany());
        }
        if (value.getProduct() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProduct());
        }
        if (value.getOrderNo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOrderNo());
        }
        if (value.getProductNo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getProductNo());
        }
        if (value.getOption() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOption());
        }
        if (value.getStatusChangeDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStatusChangeDate());
        }
        // level is a nullable Integer; when present it is widened to long for bindLong, so a level
        // of 3 is stored as the integer 3.
        if (value.getLevel() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getLevel());
        }
        // Nullable Booleans go through a nullable Integer first: null becomes NULL, true becomes 1
        // and false becomes 0. This keeps three states in the table, which the readers turn back
        // into null, true or false.
        final Integer _tmp_1;
        if (value.isTracking() == null) {
          _tmp_1 = null;
        } else {
          // isTracking is read a second time here and unboxed; the null check two lines up is what
          // keeps this unboxing from throwing.
          _tmp_1 = value.isTracking() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_1);
        }
        // msgBody is bound at 19, between the Boolean columns isTracking (18) and isReceive (20),
        // following the column list exactly.
        if (value.getMsgBody() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMsgBody());
        }
        // Same three-state pattern as isTracking, for isReceive at position 20.
        final Integer _tmp_2;
        if (value.isReceive() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isReceive() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_2);
        }
        // successAddInvoice uses a get- rather than is- getter, but the conversion is the same:
        // null, 1 or 0 at position 21.
        final Integer _tmp_3;
        if (value.getSuccessAddInvoice() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getSuccessAddInvoice() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_3);
        }
        // isUnipass at position 22 follows the same null, 1 or 0 rule.
        final Integer _tmp_4;
        if (value.isUnipass() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isUnipass() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_4);
        }
        // memo is free text at 23; null stays NULL.
        if (value.getMemo() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMemo());
        }
        // pegDate is stored as given. getPegParcelList matches rows with `pegDate != ''`, and
        // getNewOrderParcelList matches rows whose pegDate is '' or NULL, so whichever of these
        // the entity holds decides which of those lists the row appears in.
        if (value.getPegDate() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPegDate());
        }
        // isAddGoods at 25, null, 1 or 0.
        final Integer _tmp_5;
        if (value.isAddGoods() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isAddGoods() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_5);
        }
        // deleteDate at 26 is stored as given. The readers below treat a row with non-empty
        // deleteDate as set aside: getParcelWithTemporaryDeletion and
        // getOldParcelWithTemporaryDeletion select such rows, while getNewOrderParcelList,
        // getParcelForReserve and getPegParcelList leave them out.
        if (value.getDeleteDate() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDeleteDate());
        }
        // isChangedName at 27, null, 1 or 0.
        final Integer _tmp_6;
        if (value.isChangedName() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isChangedName() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, _tmp_6);
        }
        // isDirectTracking is the last of the 28 placeholders; the count of question marks in
        // createQuery must stay equal to the highest position bound here.
        final Integer _tmp_7;
        if (value.isDirectTracking() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.isDirectTracking() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_7);
        }
      }
    };
    // Deletion adapter: its statement is keyed only on `index`, and bind copies that one field.
    this.__deletionAdapterOfParcelEntity = new EntityDeletionOrUpdateAdapter<ParcelEntity>(__db) {
      @Override
      public String createQuery() {
        // `index` is backtick-quoted because INDEX is an SQL keyword; without the quotes SQLite
        // would fail to parse the statement. Every row with this index value is removed.
        return "DELETE FROM `Parcel` WHERE `index` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParcelEntity value) {
        // A null index binds NULL, and `index = NULL` is never true in SQL, so such an entity
        // deletes nothing and adds 0 to the count that deleteParcel returns.
        if (value.getIndex() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getIndex());
        }
      }
    };
    // Update adapter: rewrites every column of the row whose `index` equals the entity's index.
    this.__updateAdapterOfParcelEntity = new EntityDeletionOrUpdateAdapter<ParcelEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement, undo its own change and
        // throw. In updateParcel the exception skips setTransactionSuccessful, so endTransaction
        // then rolls back the rows already updated in the same batch. The SET list also writes
        // `index`, with the same value that the WHERE clause matches, so the key of an updated row
        // does not change.
        return "UPDATE OR ABORT `Parcel` SET `index` = ?,`parcelDate` = ?,`parcelName` = ?,`parcelCompany` = ?,`invoice` = ?,`isNew` = ?,`parcelStatus` = ?,`estimateDate` = ?,`parcelCompleted` = ?,`parcelCompletedDate` = ?,`shoppingCompany` = ?,`product` = ?,`orderNo` = ?,`productNo` = ?,`option` = ?,`statusChangeDate` = ?,`level` = ?,`isTracking` = ?,`msgBody` = ?,`isReceive` = ?,`successAddInvoice` = ?,`isUnipass` = ?,`memo` = ?,`pegDate` = ?,`isAddGoods` = ?,`deleteDate` = ?,`isChangedName` = ?,`isDirectTracking` = ? WHERE `index` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParcelEntity value) {
        // Position 1 sets `index` to its own current value; the real match is done with position
        // 29 at the end of this method.
        if (value.getIndex() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getIndex());
        }
        if (value.getParcelDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParcelDate());
        }
        if (value.getParcelName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParcelName());
        }
        if (value.getParcelCompany() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParcelCompany());
        }
        if (value.getInvoice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInvoice());
        }
        // isNew again has no null case, so an update always leaves 0 or 1 in that column.
        final int _tmp;
        _tmp = value.isNew() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getParcelStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getParcelStatus());
        }
        if (value.getEstimateDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEstimateDate());
        }
        if (value.getParcelCompleted() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getParcelCompleted());
        }
        if (value.getParcelCompletedDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getParcelCompletedDate());
        }
        if (value.getShoppingCompany() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getShoppingCompany());
        }
        if (value.getProduct() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProduct());
        }
        if (value.getOrderNo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOrderNo());
        }
        if (value.getProductNo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getProductNo());
        }
        if (value.getOption() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOption());
        }
        if (value.getStatusChangeDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStatusChangeDate());
        }
        if (value.getLevel() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getLevel());
        }
        // From here on the Boolean and String positions mirror the insert adapter one for one,
        // which keeps the SET list and the column list in step.
        final Integer _tmp_1;
        if (value.isTracking() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isTracking() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_1);
        }
        if (value.getMsgBody() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMsgBody());
        }
        final Integer _tmp_2;
        if (value.isReceive() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isReceive() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getSuccessAddInvoice() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getSuccessAddInvoice() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.isUnipass() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isUnipass() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_4);
        }
        if (value.getMemo() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMemo());
        }
        if (value.getPegDate() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPegDate());
        }
        final Integer _tmp_5;
        if (value.isAddGoods() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isAddGoods() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_5);
        }
        if (value.getDeleteDate() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDeleteDate());
        }
        final Integer _tmp_6;
        if (value.isChangedName() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isChangedName() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.isDirectTracking() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.isDirectTracking() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp_7);
        }
        // Position 29 is the WHERE key. A null index binds NULL, matches no row and adds 0 to the
        // count that updateParcel returns.
        if (value.getIndex() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getIndex());
        }
      }
    };
    // Shared statement for deleteParcel(long). Parcel is left unquoted because it is not a
    // keyword, while `index` keeps its backticks.
    this.__preparedStmtOfDeleteParcel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound with bindLong in deleteParcel(long) before each
        // execution.
        final String _query = "DELETE FROM Parcel WHERE `index` = ?";
        return _query;
      }
    };
    // Shared statement for deleteALL; it takes no arguments.
    this.__preparedStmtOfDeleteALL = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this removes every row in Parcel, including rows with a non-empty
        // deleteDate.
        final String _query = "DELETE FROM Parcel";
        return _query;
      }
    };
  }


  // Builds a ParcelEntity from the current cursor row; a missing column yields null (false for isNew).
  private ParcelEntity __entityCursorConverter_comMelmeroSmartparcelDbParcelParcelEntity(final Cursor cursor) {
    // CursorUtil.getColumnIndex returns -1 for a column the cursor lacks instead of throwing,
    // unlike getColumnIndexOrThrow in the fixed queries. This lets getParcel(SupportSQLiteQuery)
    // accept queries that select only some columns; for example "SELECT `index`, invoice FROM
    // Parcel" gives entities with index and invoice filled and every other object field null.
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
    // The -1 test comes first so that isNull is never asked about a position the cursor does not
    // have.
    if (indexColumn == -1 || cursor.isNull(indexColumn)) {
      _tmpIndex = null;
    } else {
      // Read as long to match the Long index field; a stored 42 comes back as 42L.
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
    // isNew is the one field with a non-null fallback: a missing column gives false because the
    // field is a primitive boolean and cannot hold null.
    if (isNewColumn == -1) {
      _tmpIsNew = false;
    } else {
      final int _tmp;
      // When the column exists there is no isNull check, so a NULL in isNew is read directly
      // through getInt.
      _tmp = cursor.getInt(isNewColumn);
      // Any non-zero value counts as true: 1 gives true, 0 gives false and 5 also gives true.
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
      // level is read as int into a nullable Integer, so a stored 3 becomes 3 and a NULL becomes
      // null.
      _tmpLevel = cursor.getInt(levelColumn);
    }
    final Boolean _tmpIsTracking;
    // Unlike isNew, a missing isTracking column gives null rather than false, keeping the
    // three-state meaning of the nullable Boolean.
    if (isTrackingColumn == -1) {
      _tmpIsTracking = null;
    } else {
      final Integer _tmp_1;
      if (cursor.isNull(isTrackingColumn)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getInt(isTrackingColumn);
      }
      // A NULL gives null, 0 gives false and 1 gives true; the same rule repeats for every
      // nullable Boolean below.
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
    // ParcelEntity is built positionally with 28 arguments in column order. Swapping two arguments
    // of the same type, such as two Strings, still compiles but puts each value in the other's
    // field.
    _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking);
    return _item;
  }

  @Override
  public void deleteALL() {
    // Room's check that this blocking call is not made from inside a suspending transaction; if it
    // is, the call throws before any statement is acquired.
    this.__db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins, and the finally block gives
    // it back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteALL.acquire();
    this.__db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, but this method discards it and
      // returns nothing.
      _stmt.executeUpdateDelete();
      // Marking the transaction successful is what makes endTransaction commit; if the delete
      // throws, this line is skipped and endTransaction rolls the change back.
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // The statement is released only after the transaction ends, so no other caller gets it
      // while this delete is still in progress.
      __preparedStmtOfDeleteALL.release(_stmt);
    }
  }

  @Override
  public int deleteParcel(final ParcelEntity... parcel) {
    this.__db.assertNotSuspendingTransaction();
    // The count starts at 0, so an empty argument array returns 0 without touching the table.
    int _total = 0;
    this.__db.beginTransaction();
    try {
      // handleMultiple binds each entity in turn, runs the delete and adds up the affected rows.
      // For three entities where only two indexes exist in the table the result is 2.
      _total += __deletionAdapterOfParcelEntity.handleMultiple(parcel);
      // All deletes of one call share a single transaction: either every one of them is committed,
      // or an exception rolls them all back.
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public List<ParcelEntity> getALL() {
    // The whole body sits in a try whose catch hands any throwable to rethrow$, which throws it on
    // unchanged, so callers see the original exception type.
    try {
      // No WHERE and no ORDER BY: every row, in whatever order SQLite returns them.
      final String _sql = "SELECT * FROM Parcel";
      // Takes a query object from Room's shared pool, declared with 0 bound arguments; it goes
      // back to the pool in the inner finally.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      // The read runs inside a transaction, so all rows come from one consistent state of the
      // table even while the cursor is walked.
      this.__db.beginTransaction();
      try {
        // false asks Room not to copy the cursor into memory first, and null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Unlike the converter method, a missing column here throws IllegalArgumentException;
          // the finally blocks still close the cursor, release the query and end the transaction
          // before the outer catch rethrows.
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
          // getCount gives the row total up front, so the list is allocated once with the exact
          // size.
          final List<ParcelEntity> _result = new ArrayList<ParcelEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Same per-field rules as the longer blocks in other methods, written as ternaries:
            // NULL becomes null, anything else is read with the getter that matches the field's
            // type.
            final Long _tmpIndex = _cursor.isNull(indexColumn) ? null : _cursor.getLong(indexColumn);
            final String _tmpParcelDate = _cursor.isNull(parcelDateColumn) ? null : _cursor.getString(parcelDateColumn);
            final String _tmpParcelName = _cursor.isNull(parcelNameColumn) ? null : _cursor.getString(parcelNameColumn);
            final String _tmpParcelCompany = _cursor.isNull(parcelCompanyColumn) ? null : _cursor.getString(parcelCompanyColumn);
            final String _tmpInvoice = _cursor.isNull(invoiceColumn) ? null : _cursor.getString(invoiceColumn);
            // As elsewhere, isNew is read without an isNull check and any non-zero value counts as
            // true.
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
            // Boolean columns pass through a nullable Integer: NULL stays null, 0 becomes false,
            // any other value becomes true.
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
            // Arguments are passed in column order; the ParcelEntity constructor takes them by
            // position.
            _result.add(new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking));
          }
          // Success is marked before returning; the finally blocks below still run, so
          // endTransaction then commits the empty read and ends the transaction.
          this.__db.setTransactionSuccessful();
          return _result;
        } finally {
          // The cursor is closed before the query is released, because the query object goes back
          // to the shared pool and may be reused.
          _cursor.close();
          _statement.release();
        }
      } finally {
        // Runs whether the read succeeded or threw, so the transaction is never left open.
        this.__db.endTransaction();
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Override
  public Cursor getCursorForBackup() {
    // Same ordering as getParcelListForBackup: newest parcelDate first, with ties broken by the
    // larger `index`.
    final String _sql = "SELECT * FROM Parcel ORDER BY parcelDate DESC, `index` DESC";
    // Pooled query with 0 arguments, as in getALL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This method opens its transaction without the assertNotSuspendingTransaction check that the
    // other reads make first.
    this.__db.beginTransaction();
    try {
      // The cursor is handed straight to the caller, who owns it and must close it; rows are read
      // by the caller after this method's transaction has ended.
      final Cursor _result = this.__db.query(_statement);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }


  @Override
  @NonNull
  public Cursor getDistinctList(@NonNull final SupportSQLiteQuery query) {
    // Runs a query built entirely by the caller, so which columns, rows and order come back is
    // decided there; the name of this method does not add a DISTINCT of its own.
    __db.beginTransaction();
    try {
      // The raw cursor is returned unconverted; the caller must close it, and any column layout is
      // allowed because nothing here reads by name.
      final Cursor _result = __db.query(query);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The transaction ends before the caller reads from the cursor.
      __db.endTransaction();
    }
  }

  @Override
  @NonNull
  public List<ParcelEntity> getNewOrderParcelList(@Nullable final String date) {
    // Selects rows that have no pegDate (empty or NULL), no invoice, no parcelCompany, a
    // parcelCompleted that is NULL or one of the listed codes, and no deleteDate, with parcelDate
    // at or after the argument. `1=1` is always true and changes nothing. `==` is the same test as
    // `=` in SQLite. The date test compares text, so stored values and the argument need matching
    // fixed-width formats: as text '9' sorts after '10'.
    final String _sql = "SELECT * FROM Parcel WHERE (pegDate = '' OR pegDate is null) AND 1=1 AND (invoice is null OR invoice == '') AND (parcelCompany is null OR parcelCompany = '') AND (parcelCompleted = '' OR parcelCompleted = 'O' OR parcelCompleted = 'R' OR parcelCompleted = 'RC' OR parcelCompleted = 'N' OR parcelCompleted = 'D' OR parcelCompleted is null) AND (deleteDate is null or deleteDate = '') AND parcelDate >= ? " + " ORDER BY parcelDate DESC, `index` DESC";
    // 1 declares the single placeholder, the parcelDate lower bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds NULL, and `parcelDate >= NULL` is never true in SQL, so the call then
    // returns an empty list.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // Same suspending-transaction check as the other blocking calls, done before the transaction
    // begins.
    __db.assertNotSuspendingTransaction();
    // This read, like getALL, runs inside a transaction so that all returned rows reflect one
    // state of the table.
    __db.beginTransaction();
    try {
      // Cursor over the bound query, not copied into memory and with no cancellation signal.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Each position is looked up once by name before the loop; a column missing from the
        // result throws IllegalArgumentException, and the finally blocks still clean up.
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
        // Sized to the row count so the list is filled without growing.
        final List<ParcelEntity> _result = new ArrayList<ParcelEntity>(_cursor.getCount());
        // One ParcelEntity per row, in the order ORDER BY gives: newest parcelDate first, then
        // larger `index` first.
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
          // isNew has no isNull check here either; a stored value of 0 gives false and any other
          // value gives true.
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
          // Nullable Boolean in two steps: the column becomes a nullable Integer, then null stays
          // null and non-zero becomes true. A stored 2 therefore reads as true, and rewriting the
          // entity stores it back as 1.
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
          // Positional constructor call; the order of the 28 arguments must match ParcelEntity's
          // constructor, not the local variable names.
          _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking);
          _result.add(_item);
        }
        // Marks the read transaction successful only after every row has been converted; an
        // exception during conversion skips this, and endTransaction then rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closing the cursor before releasing the query keeps the pooled query from being reused
        // while the cursor still refers to it.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Outer finally: the transaction ends after the cursor is closed and on every path out of
      // the method.
      __db.endTransaction();
    }
  }

  @Override
  @NonNull
  public List<ParcelEntity> getOldParcelWithTemporaryDeletion(@Nullable final String date) {
    // Rows whose deleteDate is set (neither '' nor NULL) and earlier than the argument as text,
    // newest deleteDate first and then larger `index`. The first test is implied by the third for
    // most arguments but keeps empty values out whatever is passed.
    final String _sql = "SELECT * FROM Parcel WHERE (deleteDate != '' AND deleteDate is not null) AND deleteDate < ?" + " ORDER BY deleteDate DESC, `index` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL; `deleteDate < NULL` is never true, so the list comes back empty.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike getNewOrderParcelList, this read runs without a transaction of its own.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are resolved by name, so the method works whatever column order the table has,
      // but throws if a column is missing.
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
      // Exact capacity from the cursor's row count; an empty result gives an empty, non-null list.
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
        // isNew is read directly; any non-zero value counts as true.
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
        // Same NULL, 0 or non-zero rule as in the other readers.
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
        // Arguments in the constructor's order, one per column.
        _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking);
        _result.add(_item);
      }
      // Returned after the loop; the finally block still closes the cursor and releases the query
      // before the caller receives the list.
      return _result;
    } finally {
      // Cleanup order is the same in every reader: cursor first, then the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  /*
   * Room-backed implementation of ParcelDAO. Query results are mapped column by
   * column onto ParcelEntity objects.
   */

  @Override
  public ParcelEntity getParcel(long i) {
    // Lookup by `index`; at most the first row is used even if several rows share the value.
    final String _sql = "SELECT * FROM Parcel WHERE `index` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is a primitive long, so there is no null branch and some row can always be
    // asked for; a missing index simply gives no row.
    _statement.bindLong(_argIndex, i);
    __db.assertNotSuspendingTransaction();
    // No transaction here: a single-row lookup reads one row and stops.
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
      final ParcelEntity _result;
      // moveToFirst reports whether any row exists; only that first row is converted and any
      // further rows are ignored.
      if(_cursor.moveToFirst()) {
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
        // isNew read directly; the other fields use the same null checks as the list readers.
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
        // Nullable Boolean: NULL gives null, otherwise non-zero gives true.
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
        // The 28 constructor arguments follow column order.
        _result = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking);
      } else {
        // No matching row gives null rather than an exception, so callers must check the result
        // before using it.
        _result = null;
      }
      // Returned after cleanup has been arranged by the finally block; the cursor is closed before
      // the caller sees the entity.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ParcelEntity> getParcelDefault(String invoice, String parcelCompany) {
    // Exact match on both invoice and parcelCompany, newest `index` first. Rows with a non-empty
    // deleteDate are included, unlike getParcelForReserve, which takes the same two values.
    final String _sql = "SELECT * FROM Parcel WHERE invoice = ? AND parcelCompany = ? ORDER BY `index` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null invoice binds NULL, and `invoice = NULL` never matches, so passing null returns an
    // empty list even for rows whose invoice is NULL.
    if (invoice == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, invoice);
    }
    // The second placeholder takes parcelCompany with the same null rule; the number must follow
    // the order of the question marks in the SQL.
    _argIndex = 2;
    if (parcelCompany == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parcelCompany);
    }
    __db.assertNotSuspendingTransaction();
    // Read without a transaction, converting rows as the cursor is walked.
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
      // The list is sized from the row count and filled in ORDER BY order.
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
        // isNew read directly; non-zero counts as true.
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
        // NULL gives null; 0 gives false; any other value gives true.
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
        // Positional constructor; argument order is the column order.
        _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking);
        _result.add(_item);
      }
      // The finally block closes the cursor and releases the query before this list reaches the
      // caller.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


    /**
     * 운송장번호와 택배사로 정렬 없이 조회한다.
     * @return List<ParcelEntity>
     */
    @Override
    public List<ParcelEntity> getParcelDefaultNonOrderBy(String invoice, String company) {

        // Same two-column match as getParcelDefault but without ORDER BY, so SQL leaves the row
        // order unspecified; callers must not rely on any order.
        final String _sql = "SELECT * FROM Parcel WHERE invoice = ? AND parcelCompany = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Null arguments bind NULL and therefore match nothing, as in getParcelDefault.
        if (invoice == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, invoice);
        }
        // Placeholder 2 is the company value; it is named `company` here and `parcelCompany` in
        // getParcelDefault, but both are compared with the parcelCompany column.
        _argIndex = 2;
        if (company == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, company);
        }
        __db.assertNotSuspendingTransaction();
        // No transaction; rows are converted as the cursor is walked.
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
            // Exact-size list, filled in whatever order SQLite returns the rows.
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
                // The helper is named _tmpIsTracking_1 here rather than _tmp_1, but the conversion
                // is the same: NULL gives null and non-zero gives true.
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
                // Positional arguments; the extra spaces inside this call change nothing.
                _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption, _tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo, _tmpPegDate, _tmpIsAddGoods, _tmpDeleteDate, _tmpIsChangedName, _tmpIsDirectTracking);
                _result.add(_item);
            }
            // Returned after the finally block has closed the cursor and released the query.
            return _result;
        } finally {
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

        // Exact match on parcelCompleted; the codes it may hold are set elsewhere. Ordered by
        // parcelDate, then `index`, both descending.
        final String _sql = "SELECT * FROM Parcel WHERE parcelCompleted = ? ORDER BY parcelDate DESC, `index` DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null status binds NULL and matches no row, including rows whose parcelCompleted is
        // NULL.
        if (parcelCompleted == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, parcelCompleted);
        }
        __db.assertNotSuspendingTransaction();
        // The transaction begins before the cursor is opened and ends in the outer finally, after
        // the cursor has been closed.
        __db.beginTransaction();
        try {
            // Cursor over the bound query, not copied and with no cancellation signal.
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
                // Exact-size list for the rows in ORDER BY order.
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
                    // isNew read directly; non-zero counts as true.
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
                    // The 28 arguments in column order.
                    _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption, _tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo, _tmpPegDate, _tmpIsAddGoods, _tmpDeleteDate, _tmpIsChangedName, _tmpIsDirectTracking);
                    _result.add(_item);
                }
                // Success is marked only after every row has been converted, so a conversion error
                // rolls back.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            // Ends the transaction on every path, after the cursor has been closed in the inner
            // finally.
            __db.endTransaction();
        }
    }


  @Override
  public List<ParcelEntity> getParcelForDirectTracking(String orderNo) {
    // Only rows whose parcelCompleted is the literal code 'T' and whose orderNo matches, newest
    // `index` first. The code is fixed in the SQL, so callers cannot ask for a different status
    // through this method.
    final String _sql = "SELECT * FROM Parcel WHERE parcelCompleted = 'T' AND orderNo = ? ORDER BY `index` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null orderNo binds NULL and returns an empty list.
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    __db.assertNotSuspendingTransaction();
    // Read without a transaction.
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
      // Exact capacity from the row count.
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
        // isNew read directly.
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
        // NULL gives null; 0 gives false; other values give true.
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
        // Arguments follow column order.
        _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking);
        _result.add(_item);
      }
      // The finally block still runs before the caller gets the list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ParcelEntity> getParcelForReserve(String invoiceNo, String companyCode) {
    // Exact match on invoice and parcelCompany like getParcelDefault, but rows with a non-empty
    // deleteDate are left out. The two string pieces are joined with a leading space so " ORDER
    // BY" does not run into the closing parenthesis.
    final String _sql = "SELECT * FROM Parcel WHERE invoice = ? AND parcelCompany = ?  AND (deleteDate is null or deleteDate = '') " +
            " ORDER BY `index` DESC";
    // 2 matches the two question marks; the literal '' in the SQL is not a placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Null arguments bind NULL and match nothing.
    if (invoiceNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, invoiceNo);
    }
    // The second placeholder takes companyCode, which is compared with the parcelCompany column.
    _argIndex = 2;
    if (companyCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, companyCode);
    }
    __db.assertNotSuspendingTransaction();
    // No transaction of its own.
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
      // Exact-size list, newest `index` first.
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
        // isNew read directly.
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
        // Positional constructor in column order.
        _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking);
        _result.add(_item);
      }
      // Returned once the loop has converted every row; cleanup follows in the finally block.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Parcel queries that read ParcelEntity rows from the Parcel table via a Cursor.

  @Override
  public List<ParcelEntity> getParcelListForBackup() {
    // Every row, newest parcelDate first and then larger `index`: the same query as
    // getCursorForBackup, but converted here into a list.
    final String _sql = "SELECT * FROM Parcel ORDER BY parcelDate DESC, `index` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // A transaction keeps the rows consistent while the whole table is read; it is ended in the
    // outer finally.
    __db.beginTransaction();
    try {
      // Cursor opened inside the transaction, not copied and with no cancellation signal.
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
        // Exact-size list for the whole table; for a large table this holds every row in memory at
        // once.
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
          // isNew read directly; non-zero counts as true.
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
          // Positional constructor in column order.
          _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking);
          _result.add(_item);
        }
        // Marked successful after the last row has been converted.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ends the transaction after the cursor has been closed.
      __db.endTransaction();
    }
  }

  @Override
  public List<ParcelEntity> getParcelWithOrderNo(final String orderNo) {
    // Exact match on orderNo with no ORDER BY, so the row order is unspecified;
    // getRequestParcel(String) runs the same match ordered by `index`.
    final String _sql = "SELECT * FROM Parcel WHERE orderNo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null orderNo binds NULL and returns an empty list.
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    __db.assertNotSuspendingTransaction();
    // Read without a transaction.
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
      // Exact-size list.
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
        // isNew read directly.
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
        // The 28 arguments in column order.
        _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking);
        _result.add(_item);
      }
      // Cleanup in the finally block runs before the caller receives the list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


    @Override
    public List<ParcelEntity> getParcelWithProduct(String productNo, String shoppingCompany,
            String orderNo, String option) {
        // All four columns must match exactly, newest `index` first. `option` is left unquoted;
        // SQLite accepts it as a plain name in this position.
        final String _sql = "SELECT * FROM Parcel WHERE productNo = ? AND shoppingCompany = ? AND orderNo = ? AND option = ? ORDER BY `index` DESC";
        // 4 declares the four placeholders, bound in the order productNo, shoppingCompany,
        // orderNo, option.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // Any null argument binds NULL, and that condition can then never be true, so the whole
        // result is empty.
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
        // Placeholder 4 is option; the numbers must stay in the order of the question marks in the
        // SQL.
        _argIndex = 4;
        if (option == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, option);
        }
        __db.assertNotSuspendingTransaction();
        // No transaction.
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
                // isNew read directly; non-zero counts as true.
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
                // Positional constructor in column order.
                _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking);
                _result.add(_item);
            }
            // The finally block closes the cursor and releases the query before returning.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ParcelEntity> getParcelWithProductName(String shoppingCompany, String productNo,
            String product) {
        // Matches shoppingCompany, productNo and product exactly, newest `index` first. Note the
        // parameter order: shoppingCompany comes first here, while getParcelWithProduct takes
        // productNo first.
        final String _sql = "SELECT * FROM Parcel WHERE shoppingCompany = ? AND productNo = ?  AND product =? ORDER BY `index` DESC";
        // Three placeholders, bound in the order of the parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // Null arguments bind NULL and match nothing.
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
        // Placeholder 3 is the product name, compared with the product column.
        _argIndex = 3;
        if (product == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, product);
        }
        __db.assertNotSuspendingTransaction();
        // Read without a transaction.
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
                // isNew read directly.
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
                // Arguments follow column order.
                _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

  /*
   * Room DAO implementation for parcels. The query methods below run parcel lookups and turn
   * each cursor row into a ParcelEntity.
   */

  @Override
  public List<ParcelEntity> getParcelWithShop(final String invoice, final String parcelCompany,
      final String shoppingCompany) {
    // Matches invoice, parcelCompany and shoppingCompany exactly, newest `index` first. An
    // overload with the same name but different parameters matches orderNo and `index` instead.
    final String _sql = "SELECT * FROM Parcel WHERE invoice = ? AND parcelCompany = ?  AND shoppingCompany =? ORDER BY `index` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null in any of the three arguments makes its condition unmatchable and the result empty.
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
    // The third placeholder is shoppingCompany.
    _argIndex = 3;
    if (shoppingCompany == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shoppingCompany);
    }
    __db.assertNotSuspendingTransaction();
    // No transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      // Local names in this method differ from the column names (this one holds parcelDate), but
      // every position is still looked up by the real column name.
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelDate");
      final int _cursorIndexOfParcelName = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelName");
      final int _cursorIndexOfParcelCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelCompany");
      final int _cursorIndexOfInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfParcelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelStatus");
      // _cursorIndexOfExcepted holds the position of estimateDate; its value goes into the eighth
      // constructor argument, the same slot the other readers fill with estimateDate.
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
      // _cursorIndexOfIsInvoice refers to successAddInvoice and _cursorIndexOfIsCustomsScrape, on
      // the next line, to isUnipass; only the quoted column name decides what is read.
      final int _cursorIndexOfIsInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "successAddInvoice");
      final int _cursorIndexOfIsCustomsScrape = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnipass");
      final int _cursorIndexOfParcelMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfPegDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pegDate");
      final int _cursorIndexOfIsAddGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddGoods");
      final int _cursorIndexOfDeleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteDate");
      final int _cursorIndexOfIsChangedName = CursorUtil.getColumnIndexOrThrow(_cursor, "isChangedName");
      final int _cursorIndexOfDirectTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirectTracking");
      // Exact-size list, filled in ORDER BY order.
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
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        // isNew read directly; non-zero counts as true.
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
        // Built and added in one step. The arguments are positional, so each differently named
        // local must stay in the slot of the column it was read from.
        _result.add(new ParcelEntity(_tmpIndex,_tmpDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpExcepted,_tmpParcelCompleted,_tmpCompletedTime,_tmpBuyingPlace,_tmpProduct,_tmpOrderNumber,_tmpProductCode,_tmpOption,_tmpRecentStatus,_tmpLevel,_tmpIsTracking,_tmpContents,_tmpIsReceive,_tmpIsInvoice,_tmpIsCustomsScrape,_tmpParcelMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpDirectTracking));
      }
      // The finally block still closes the cursor and releases the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ParcelEntity> getParcelWithTemporaryDeletion(String afterDeleteDate) {
    // Rows whose deleteDate is set and later than the argument as text, newest deleteDate first.
    // This is the mirror of getOldParcelWithTemporaryDeletion, which uses `<`; a row whose
    // deleteDate equals the argument appears in neither.
    final String _sql = "SELECT * FROM Parcel WHERE (deleteDate != '' AND deleteDate is not null) AND deleteDate > ? ORDER BY deleteDate DESC, `index` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL and gives an empty list.
    if (afterDeleteDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, afterDeleteDate);
    }
    __db.assertNotSuspendingTransaction();
    // Read without a transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelDate");
      final int _cursorIndexOfParcelName = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelName");
      final int _cursorIndexOfParcelCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelCompany");
      final int _cursorIndexOfInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfParcelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelStatus");
      // Same local names as getParcelWithShop: _cursorIndexOfExcepted is the estimateDate
      // position.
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
      // Exact-size list, newest deleteDate first.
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
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        // isNew read directly.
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
        // Arguments are positional; the locals keep the column each was read from.
        _result.add(new ParcelEntity(_tmpIndex,_tmpDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpExcepted,_tmpParcelCompleted,_tmpCompletedTime,_tmpBuyingPlace,_tmpProduct,_tmpOrderNumber,_tmpProductCode,_tmpOption,_tmpRecentStatus,_tmpLevel,_tmpIsTracking,_tmpContents,_tmpIsReceive,_tmpIsInvoice,_tmpIsCustomsScrape,_tmpParcelMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpDirectTracking));
      }
      // Returned after the loop; cleanup follows in the finally block.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ParcelEntity> getPegParcelList() {
    // Rows whose pegDate is neither '' nor NULL (`NULL != ''` is not true, so NULL rows drop out
    // too) and whose deleteDate is empty or NULL, newest pegDate first. There is no second sort
    // key, so rows with equal pegDate come back in an unspecified order.
    final String _sql = "SELECT * FROM Parcel WHERE pegDate != '' AND (deleteDate is null or deleteDate = '') ORDER BY `pegDate` DESC";
    // No placeholders, so no arguments are declared and none are bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Read without a transaction.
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
      // Exact-size list.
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
        // isNew read directly; non-zero counts as true.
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
        // Positional constructor in column order.
        _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking);
        _result.add(_item);
      }
      // The finally block closes the cursor and releases the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ParcelEntity> getRequestParcel(final String orderNo) {
    // Same orderNo match as getParcelWithOrderNo, but ordered by `index` descending; the
    // no-argument overload getRequestParcel() filters on parcelCompleted instead.
    final String _sql = "SELECT * FROM Parcel WHERE orderNo = ? ORDER BY `index` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null orderNo binds NULL and returns an empty list.
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    __db.assertNotSuspendingTransaction();
    // No transaction.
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
      // Exact-size list, newest `index` first.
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
        // isNew read directly.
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
        // The 28 arguments in column order.
        _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking);
        _result.add(_item);
      }
      // Returned after the loop; cleanup runs in the finally block.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertOneParcel(final ParcelEntity parcels) {
    // Checked before the transaction is opened, like every blocking write in this class.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the entity through the insertion adapter and returns the row id
      // that SQLite reports for the inserted row. Because of OR REPLACE, an entity with an
      // existing key replaces that row instead of failing.
      long _result = __insertionAdapterOfParcelEntity.insertAndReturnId(parcels);
      // Without this line endTransaction would roll the insert back even though it succeeded.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits or rolls back; the id has already been taken, so on rollback the returned value
      // refers to a row that was not kept, although an exception normally leaves this method
      // first.
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertParcel(final ParcelEntity... parcel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts each entity in turn and returns the ids in the same order as the arguments. All of
      // them share one transaction, so an exception partway through leaves none of them stored.
      List<Long> _result = __insertionAdapterOfParcelEntity.insertAndReturnIdsList(parcel);
      // Commit happens only after every entity has been inserted.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertParcelArray(final List<ParcelEntity> parcel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as insertParcel but for a List; an empty list inserts nothing and returns an empty id
      // list.
      List<Long> _result = __insertionAdapterOfParcelEntity.insertAndReturnIdsList(parcel);
      // Marked successful after all inserts, so the batch is committed as a whole.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /*
   * Room DAO implementation for parcels: updates, deletes and queries that read parcel rows into
   * entities.
   */

  @Override
  public List<ParcelEntity> selectItemEmptyOrder(final String mall, final String name,
      final String option, final String odNo) {
    // Matches shoppingCompany, product, option and productNo exactly against mall, name, option
    // and odNo, in that order. There is no condition on orderNo and no ORDER BY, so rows with any
    // orderNo come back in unspecified order.
    final String _sql = "SELECT * FROM Parcel WHERE shoppingCompany = ? AND product = ? AND option = ? AND productNo = ?";
    // Four placeholders, bound in the order of the parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null in any argument binds NULL and makes the result empty.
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
    // Placeholder 4 takes odNo and compares it with the productNo column.
    _argIndex = 4;
    if (odNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, odNo);
    }
    __db.assertNotSuspendingTransaction();
    // Read without a transaction.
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
        // isNew read directly; non-zero counts as true.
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
        // Positional constructor in column order.
        _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking);
        _result.add(_item);
      }
      // The finally block closes the cursor and releases the query before the caller gets the
      // list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateParcel(final ParcelEntity... rows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count starts at 0, so an empty argument array returns 0.
      int _total = 0;
      // handleMultiple runs the update once per entity and sums the affected rows; an entity whose
      // index matches no row adds 0, so three entities with one unknown index give 2.
      _total +=__updateAdapterOfParcelEntity.handleMultiple(rows);
      // Committed only when every update ran without an exception; an OR ABORT failure skips this
      // and rolls back the whole batch.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      // Ends the transaction whether the updates succeeded or not.
      __db.endTransaction();
    }
  }

  @Override
  public int updateParcelArray(final List<ParcelEntity> fromSliverRows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Same as updateParcel for a List; fromSliverRows is just the list of entities to update,
      // and an empty list returns 0.
      _total +=__updateAdapterOfParcelEntity.handleMultiple(fromSliverRows);
      // The whole list commits together or not at all.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteParcel(final long packageIdx) {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared delete statement; it is released in the finally block after the
    // transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteParcel.acquire();
    int _argIndex = 1;
    // The key is bound before the transaction starts; there is no null case because the parameter
    // is a primitive long.
    _stmt.bindLong(_argIndex, packageIdx);
    __db.beginTransaction();
    try {
      // Returns the number of removed rows: 0 when no row has this index, otherwise the count of
      // rows that had it.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released last so the statement is not handed to another caller while this transaction is
      // still open.
      __preparedStmtOfDeleteParcel.release(_stmt);
    }
  }

  @Override
  public List<Integer> deleteParcel(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Runs whatever query the caller built, with no transaction and no statement to release;
    // whether rows change depends entirely on that query.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // One list entry per result row.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Only the first column is read, by position 0 rather than by name; a NULL there gives a
        // null entry, so the list may contain nulls.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          // The value is read as int, so the first column of each row should hold an integer; for
          // example a row whose first column is 7 gives 7.
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed here; the query object belongs to the caller.
      _cursor.close();
    }
  }

  @Override
  public List<ParcelEntity> getParcel(final SupportSQLiteQuery parcelEntity) {
    __db.assertNotSuspendingTransaction();
    // Caller-built queries also run inside a transaction here, so the rows come from one
    // consistent state.
    __db.beginTransaction();
    try {
      // The query may select any subset of columns, which is why conversion goes through the
      // tolerant converter instead of getColumnIndexOrThrow.
      final Cursor _cursor = DBUtil.query(__db, parcelEntity, false, null);
      try {
        final List<ParcelEntity> _result = new ArrayList<ParcelEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ParcelEntity _item;
          // The converter looks the column positions up again for each row, then fills absent
          // columns with null, or with false for isNew.
          _item = __entityCursorConverter_comMelmeroSmartparcelDbParcelParcelEntity(_cursor);
          _result.add(_item);
        }
        // Marked successful after every row has been converted.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed here; the query belongs to the caller and is not released by this
        // method.
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }


  @Override
  public List<ParcelEntity> getRequestParcel() {
    // Rows whose parcelCompleted is one of the four literal codes, newest parcelDate first and
    // then larger `index`. NULL and every other value are left out. Unlike getNewOrderParcelList,
    // deleteDate is not checked here.
    final String _sql = "SELECT * FROM Parcel WHERE (parcelCompleted = 'R' or parcelCompleted = 'RC' or parcelCompleted = 'O' or parcelCompleted = 'I') ORDER BY parcelDate DESC, `index` DESC";
    // No placeholders, so no arguments are bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Read without a transaction.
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
      // Exact-size list.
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
        // isNew read directly; non-zero counts as true.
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
        // Positional constructor in column order.
        _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking);
        _result.add(_item);
      }
      // Returned after the loop; the finally block closes the cursor and releases the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ParcelEntity> getParcelDefault(final String _invoice) {
    // Matches invoice alone, newest `index` first. The two-argument getParcelDefault also requires
    // parcelCompany to match.
    final String _sql = "SELECT * FROM Parcel WHERE invoice = ? ORDER BY `index` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null invoice binds NULL and returns an empty list.
    if (_invoice == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _invoice);
    }
    __db.assertNotSuspendingTransaction();
    // Read without a transaction.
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
        // isNew read directly.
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
        // The 28 arguments in column order.
        _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking);
        _result.add(_item);
      }
      // Cleanup in the finally block runs before the list is returned.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  @Override
  public List<ParcelEntity> getParcelWithShop(String orderNo, Long idxRewardSum) {
    // Requires both orderNo and `index` to match, so at most the rows sharing that one index come
    // back. The ORDER BY on `index` has no effect because every returned row has the same index.
    final String _sql = "SELECT * FROM Parcel WHERE orderNo = ? AND `index` = ? ORDER BY `index` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    _argIndex = 2;
    // idxRewardSum is the value compared with the `index` column; a null binds NULL and gives an
    // empty list.
    if (idxRewardSum == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The Long is unboxed by bindLong after the null check.
      _statement.bindLong(_argIndex, idxRewardSum);
    }
    __db.assertNotSuspendingTransaction();
    // Read without a transaction.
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
        // isNew read directly; non-zero counts as true.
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
        // Positional constructor in column order.
        _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking);
        _result.add(_item);
      }
      // Returned after the loop; the finally block closes the cursor and releases the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ParcelEntity> getParcelWithProduct(String productNo, String shoppingCompany,
      String orderNo) {
    // Matches productNo, shoppingCompany and orderNo exactly, newest `index` first; it is the
    // four-argument getParcelWithProduct without the option condition, so rows with any option
    // come back.
    final String _sql = "SELECT * FROM Parcel WHERE productNo = ? AND shoppingCompany = ? AND orderNo = ? ORDER BY `index` DESC";
    // Three placeholders, bound in parameter order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
    // The third placeholder is orderNo; a null here, as in the others, makes the result empty.
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    __db.assertNotSuspendingTransaction();
    // No transaction.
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
        // isNew read directly.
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
        // Arguments follow column order.
        _item = new ParcelEntity(_tmpIndex,_tmpParcelDate,_tmpParcelName,_tmpParcelCompany,_tmpInvoice,_tmpIsNew,_tmpParcelStatus,_tmpEstimateDate,_tmpParcelCompleted,_tmpParcelCompletedDate,_tmpShoppingCompany,_tmpProduct,_tmpOrderNo,_tmpProductNo,_tmpOption,_tmpStatusChangeDate,_tmpLevel,_tmpIsTracking,_tmpMsgBody,_tmpIsReceive,_tmpSuccessAddInvoice,_tmpIsUnipass,_tmpMemo,_tmpPegDate,_tmpIsAddGoods,_tmpDeleteDate,_tmpIsChangedName,_tmpIsDirectTracking);
        _result.add(_item);
      }
      // The finally block closes the cursor and releases the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every column maps directly to an SQLite integer or text value, so no type converters are
  // needed and the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList returns a shared immutable list, so callers cannot add to it.
    return Collections.emptyList();
  }

  // Rethrows any throwable without declaring it as checked.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast to T is unchecked and erased at run time, so the original throwable is thrown
    // unchanged even when it is a checked exception. Declaring RuntimeException as the return type
    // lets callers write `throw rethrow$(x)`, which tells the compiler that control ends there.
    throw (T) thrown;
  }
}
