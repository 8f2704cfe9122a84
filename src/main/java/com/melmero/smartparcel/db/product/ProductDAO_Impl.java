/*
 * Implements ProductDAO on a RoomDatabase by turning each method into parameterised SQL against
 * the Product table. The constructor builds insert, delete and update adapters plus one shared
 * DELETE statement. Each write method runs its adapter or statement inside a transaction that
 * commits only after the work succeeds. Both reads bind their arguments into a pooled
 * RoomSQLiteQuery, look up column positions once, and copy each cursor row into a ProductEntity
 * through its eleven-argument constructor. The reads and deleteALL close or release their cursors
 * and pooled statements in finally blocks, so these are freed even when a call throws.
 */
package com.melmero.smartparcel.db.product;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDAO_Impl implements ProductDAO {
  // Database passed in at construction; every adapter, statement and query in this class runs
  // against it.
  private final RoomDatabase __db;

  // Binds a ProductEntity into the INSERT OR REPLACE statement; insertProduct uses it.
  private final EntityInsertionAdapter<ProductEntity> __insertionAdapterOfProductEntity;

  // Binds only the `index` key; deleteProduct uses it to remove rows one entity at a time.
  private final EntityDeletionOrUpdateAdapter<ProductEntity> __deletionAdapterOfProductEntity;

  // Binds all columns plus the key for the WHERE clause; updateProduct uses it.
  private final EntityDeletionOrUpdateAdapter<ProductEntity> __updateAdapterOfProductEntity;

  // Reusable statement for deleteALL; callers must acquire it before use and release it
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteALL;

  // Only builds the adapters and statements here; no SQL runs until a DAO method is called.
  public ProductDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductEntity = new EntityInsertionAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        // The eleven placeholders follow this column list, so the bind positions below must stay
        // in the same order, with `index` at 1 and parcelIndex at 11.
        return "INSERT OR REPLACE INTO `Product` (`index`,`parcelCompany`,`invoice`,`shoppingCompany`,`productNo`,`name`,`imageUrl`,`infoUrl`,`price`,`memo`,`parcelIndex`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        // Each nullable field is bound as SQL NULL when missing; binding a null String directly is
        // not allowed, so each field needs this check.
        if (value.getIndex() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getIndex());
        }
        if (value.getParcelCompany() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParcelCompany());
        }
        if (value.getInvoice() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInvoice());
        }
        if (value.getShoppingCompany() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShoppingCompany());
        }
        if (value.getProductNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductNo());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUrl());
        }
        if (value.getInfoUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInfoUrl());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPrice());
        }
        if (value.getMemo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMemo());
        }
        // parcelIndex is a Long, so it is bound as an integer rather than a string, like `index`
        // at position 1.
        if (value.getParcelIndex() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getParcelIndex());
        }
      }
    };
    this.__deletionAdapterOfProductEntity = new EntityDeletionOrUpdateAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion keys only on `index`; the other entity fields are ignored.
        return "DELETE FROM `Product` WHERE `index` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        // A null index binds NULL, and `index` = NULL is never true, so such an entity deletes
        // nothing and counts zero.
        if (value.getIndex() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getIndex());
        }
      }
    };
    this.__updateAdapterOfProductEntity = new EntityDeletionOrUpdateAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement. Positions 1 to 11 set the
        // columns and position 12 fills the WHERE key, so a row can also be given a new `index`
        // only if it is bound differently from the key.
        return "UPDATE OR ABORT `Product` SET `index` = ?,`parcelCompany` = ?,`invoice` = ?,`shoppingCompany` = ?,`productNo` = ?,`name` = ?,`imageUrl` = ?,`infoUrl` = ?,`price` = ?,`memo` = ?,`parcelIndex` = ? WHERE `index` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        if (value.getIndex() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getIndex());
        }
        if (value.getParcelCompany() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParcelCompany());
        }
        if (value.getInvoice() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInvoice());
        }
        if (value.getShoppingCompany() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShoppingCompany());
        }
        if (value.getProductNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductNo());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUrl());
        }
        if (value.getInfoUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInfoUrl());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPrice());
        }
        if (value.getMemo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMemo());
        }
        if (value.getParcelIndex() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getParcelIndex());
        }
        // Binds the same key again for the WHERE clause; with a null index no row matches and the
        // update counts zero.
        if (value.getIndex() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getIndex());
        }
      }
    };
    this.__preparedStmtOfDeleteALL = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every Product row with no condition.
        final String _query = "DELETE FROM Product";
        return _query;
      }
    };
  }

  @Override
  public void deleteALL() {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement; it must be released afterwards, which the finally block does.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteALL.acquire();
    // The delete commits only if setTransactionSuccessful runs; if it throws, endTransaction rolls
    // it back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction ends before the statement goes back to the shared pool.
      __db.endTransaction();
      __preparedStmtOfDeleteALL.release(_stmt);
    }
  }

  @Override
  public int deleteProduct(ProductEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Sums the rows removed for every entity in one transaction; entities with no stored row add
      // zero, so the total can be below entity.length.
      _total += __deletionAdapterOfProductEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ProductEntity getProductEntity(String productNo) {
    // Single placeholder for productNo; no ORDER BY, so with duplicates the row picked is
    // whichever SQLite returns first.
    final String _sql = "SELECT * FROM Product WHERE productNo = ?";
    // Pooled query sized for one argument; it is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null productNo binds NULL, which matches no row, so the method then returns null.
    if (productNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productNo);
    }
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once; a missing column throws instead of reading a
      // wrong position.
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfParcelCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelCompany");
      final int _cursorIndexOfInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice");
      final int _cursorIndexOfShoppingCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingCompany");
      final int _cursorIndexOfProductNo = CursorUtil.getColumnIndexOrThrow(_cursor, "productNo");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfInfoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "infoUrl");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfParcelIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelIndex");
      final ProductEntity _result;
      // Only the first row is mapped; any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        final Long _tmpIndex;
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmpIndex = null;
        } else {
          _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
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
        final String _tmpShoppingCompany;
        if (_cursor.isNull(_cursorIndexOfShoppingCompany)) {
          _tmpShoppingCompany = null;
        } else {
          _tmpShoppingCompany = _cursor.getString(_cursorIndexOfShoppingCompany);
        }
        final String _tmpProductNo;
        if (_cursor.isNull(_cursorIndexOfProductNo)) {
          _tmpProductNo = null;
        } else {
          _tmpProductNo = _cursor.getString(_cursorIndexOfProductNo);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpInfoUrl;
        if (_cursor.isNull(_cursorIndexOfInfoUrl)) {
          _tmpInfoUrl = null;
        } else {
          _tmpInfoUrl = _cursor.getString(_cursorIndexOfInfoUrl);
        }
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        final String _tmpMemo;
        if (_cursor.isNull(_cursorIndexOfMemo)) {
          _tmpMemo = null;
        } else {
          _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
        }
        final Long _tmpParcelIndex;
        if (_cursor.isNull(_cursorIndexOfParcelIndex)) {
          _tmpParcelIndex = null;
        } else {
          _tmpParcelIndex = _cursor.getLong(_cursorIndexOfParcelIndex);
        }
        // Argument order must match the ProductEntity constructor, from `index` through
        // parcelIndex.
        _result = new ProductEntity(_tmpIndex,_tmpParcelCompany,_tmpInvoice,_tmpShoppingCompany,_tmpProductNo,_tmpName,_tmpImageUrl,_tmpInfoUrl,_tmpPrice,_tmpMemo,_tmpParcelIndex);
      } else {
        // An empty result gives null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor before returning the pooled query, on both normal and exceptional exit.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertProduct(ProductEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entity in argument order; on any failure nothing is committed.
      List<Long> _result = __insertionAdapterOfProductEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateProduct(ProductEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Totals the rows changed across all entities; an entity whose key is absent adds zero.
      _total += __updateAdapterOfProductEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProductEntity> getProductEntity(long parcelIndex, String parcelCompany, String invoice,
      String shoppingCompany) {
    // All four conditions must match; a null string argument binds NULL and so matches no row.
    final String _sql = "SELECT * FROM Product WHERE parcelIndex = ? AND parcelCompany = ? AND invoice = ? AND shoppingCompany = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // parcelIndex is a primitive long, so it is always bound as a number with no null branch.
    _statement.bindLong(_argIndex, parcelIndex);
    _argIndex = 2;
    if (parcelCompany == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parcelCompany);
    }
    _argIndex = 3;
    if (invoice == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, invoice);
    }
    _argIndex = 4;
    if (shoppingCompany == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shoppingCompany);
    }
    __db.assertNotSuspendingTransaction();
    // Same unbuffered query call as the single-row lookup, here over possibly many rows.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfParcelCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelCompany");
      final int _cursorIndexOfInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice");
      final int _cursorIndexOfShoppingCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingCompany");
      final int _cursorIndexOfProductNo = CursorUtil.getColumnIndexOrThrow(_cursor, "productNo");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfInfoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "infoUrl");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfParcelIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelIndex");
      // Capacity is taken from the row count up front; an empty cursor yields an empty list, never
      // null.
      final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so every matching row is visited once.
      while(_cursor.moveToNext()) {
        final ProductEntity _item;
        final Long _tmpIndex;
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmpIndex = null;
        } else {
          _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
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
        final String _tmpShoppingCompany;
        if (_cursor.isNull(_cursorIndexOfShoppingCompany)) {
          _tmpShoppingCompany = null;
        } else {
          _tmpShoppingCompany = _cursor.getString(_cursorIndexOfShoppingCompany);
        }
        final String _tmpProductNo;
        if (_cursor.isNull(_cursorIndexOfProductNo)) {
          _tmpProductNo = null;
        } else {
          _tmpProductNo = _cursor.getString(_cursorIndexOfProductNo);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpInfoUrl;
        if (_cursor.isNull(_cursorIndexOfInfoUrl)) {
          _tmpInfoUrl = null;
        } else {
          _tmpInfoUrl = _cursor.getString(_cursorIndexOfInfoUrl);
        }
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        final String _tmpMemo;
        if (_cursor.isNull(_cursorIndexOfMemo)) {
          _tmpMemo = null;
        } else {
          _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
        }
        final Long _tmpParcelIndex;
        if (_cursor.isNull(_cursorIndexOfParcelIndex)) {
          _tmpParcelIndex = null;
        } else {
          _tmpParcelIndex = _cursor.getLong(_cursorIndexOfParcelIndex);
        }
        // Built fresh for each row, with the same constructor order as the single-row lookup.
        _item = new ProductEntity(_tmpIndex,_tmpParcelCompany,_tmpInvoice,_tmpShoppingCompany,_tmpProductNo,_tmpName,_tmpImageUrl,_tmpInfoUrl,_tmpPrice,_tmpMemo,_tmpParcelIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every column maps to a String or a Long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
