package com.melmero.smartparcel.db.parcel;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room-backed implementation of ParcelDAO for the `Parcel` table. Every adapter and shared
 * statement is bound to the same RoomDatabase given to the constructor. The `index` column is the
 * only key used to match rows for delete and update.
 */
@SuppressWarnings("unchecked")
public final class ParcelDAO_Impl implements ParcelDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ParcelEntity> __insertionAdapterOfParcelEntity;

  private final EntityDeletionOrUpdateAdapter<ParcelEntity> __deletionAdapterOfParcelEntity;

  private final EntityDeletionOrUpdateAdapter<ParcelEntity> __updateAdapterOfParcelEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteParcel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteALL;

  /**
   * Only builds the adapters and statement holders here. SQL text is supplied through
   * createQuery() on each one.
   */
  public ParcelDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParcelEntity = new EntityInsertionAdapter<ParcelEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row whose key matches an existing row overwrites it instead of
        // failing. The 28 placeholders follow the column list in order, so adding, removing or
        // reordering a column means renumbering every bind call below to match.
        return "INSERT OR REPLACE INTO `Parcel` (`index`,`parcelDate`,`parcelName`,`parcelCompany`,`invoice`,`isNew`,`parcelStatus`,`estimateDate`,`parcelCompleted`,`parcelCompletedDate`,`shoppingCompany`,`product`,`orderNo`,`productNo`,`option`,`statusChangeDate`,`level`,`isTracking`,`msgBody`,`isReceive`,`successAddInvoice`,`isUnipass`,`memo`,`pegDate`,`isAddGoods`,`deleteDate`,`isChangedName`,`isDirectTracking`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParcelEntity value) {
        // Parameter numbers are 1-based and must equal the column's position in the INSERT list.
        // For example, `invoice` is the fifth column, so it is bound to 5.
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
        final int _tmp;
        // isNew is a primitive boolean, so it is never NULL and is always stored as 1 or 0.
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
          // level is written as an integer, not as text. This differs from the date and name
          // fields, which are bound as strings.
          stmt.bindLong(17, value.getLevel());
        }
        final Integer _tmp_1;
        // Nullable Booleans keep three states in the column: NULL when unset, 1 for true, 0 for
        // false. The same mapping is used for parameters 20, 21, 22, 25, 27 and 28.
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
      }
    };
    this.__deletionAdapterOfParcelEntity = new EntityDeletionOrUpdateAdapter<ParcelEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the key is compared, so the other fields of the entity passed in do not affect
        // which row is removed. A null index binds SQL NULL, and `index` = NULL is never true, so
        // nothing is deleted in that case.
        return "DELETE FROM `Parcel` WHERE `index` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParcelEntity value) {
        if (value.getIndex() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getIndex());
        }
      }
    };
    this.__updateAdapterOfParcelEntity = new EntityDeletionOrUpdateAdapter<ParcelEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement instead of replacing or
        // ignoring rows. This statement has 29 placeholders: 1 to 28 are the SET values in column
        // order, and 29 is the WHERE key.
        return "UPDATE OR ABORT `Parcel` SET `index` = ?,`parcelDate` = ?,`parcelName` = ?,`parcelCompany` = ?,`invoice` = ?,`isNew` = ?,`parcelStatus` = ?,`estimateDate` = ?,`parcelCompleted` = ?,`parcelCompletedDate` = ?,`shoppingCompany` = ?,`product` = ?,`orderNo` = ?,`productNo` = ?,`option` = ?,`statusChangeDate` = ?,`level` = ?,`isTracking` = ?,`msgBody` = ?,`isReceive` = ?,`successAddInvoice` = ?,`isUnipass` = ?,`memo` = ?,`pegDate` = ?,`isAddGoods` = ?,`deleteDate` = ?,`isChangedName` = ?,`isDirectTracking` = ? WHERE `index` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParcelEntity value) {
        // Parameter 1 writes the key back with the same value that parameter 29 uses to find the
        // row, so the key itself never changes through this update.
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
        // The WHERE key is taken from the entity's own index. With a null index no row matches, so
        // the update changes nothing.
        if (value.getIndex() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getIndex());
        }
      }
    };
    // Shared statements are compiled once and reused across calls. The caller must bind the single
    // key parameter before executing it.
    this.__preparedStmtOfDeleteParcel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // `index` is an SQL keyword, so it stays quoted here even though the table name is not.
        final String _query = "DELETE FROM Parcel WHERE `index` = ?";
        return _query;
      }
    };
    // Has no WHERE clause and no parameters, so running it removes every row in Parcel.
    this.__preparedStmtOfDeleteALL = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Parcel";
        return _query;
      }
    };
  }

}
