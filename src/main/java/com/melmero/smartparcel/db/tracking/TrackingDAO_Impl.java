/*
 * Reads and writes rows of the Tracking table through a RoomDatabase and maps them to and from
 * TrackingEntity. The constructor prepares one adapter or shared statement per kind of write, and
 * each write method wraps its statement in a transaction that is begun, marked successful only
 * after the statement returns, and ended in a finally block. A throw therefore rolls the work
 * back. The shared statements are acquired and then released after the transaction ends. The three
 * entity lookups bind their arguments into a pooled RoomSQLiteQuery, read only the first row of a
 * result sorted by descending index, and return null when nothing matches. getCursorForBackup
 * instead hands back the open cursor for the caller to read and close.
 */
package com.melmero.smartparcel.db.tracking;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackingDAO_Impl implements TrackingDAO {
  // Database that every adapter and shared statement here is bound to; all transactions are begun
  // and ended on it.
  private final RoomDatabase __db;

  // Writes all ten columns with INSERT OR REPLACE, so a row that collides with an existing row on
  // a uniqueness constraint replaces that row instead of failing the insert.
  private final EntityInsertionAdapter<TrackingEntity> __insertionAdapterOfTrackingEntity;

  // Deletes by the index column alone; every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<TrackingEntity> __deletionAdapterOfTrackingEntity;

  // Rewrites all ten columns of the row whose index matches; OR ABORT makes a constraint violation
  // throw instead of skipping the row.
  private final EntityDeletionOrUpdateAdapter<TrackingEntity> __updateAdapterOfTrackingEntity;

  // Reusable statement that removes every row of one parcelIndex; it must be released after each
  // use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTracking;

  // Reusable statement that empties the table; it must be released after each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteALL;

  // Only supplies SQL text and binding code to the adapters; no rows are touched until one of the
  // DAO methods runs.
  public TrackingDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackingEntity = new EntityInsertionAdapter<TrackingEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions 1 to 10 follow this column list, and the bind method below must
        // use the same order, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `Tracking` (`index`,`parcelCompany`,`invoice`,`shoppingCompany`,`item`,`address`,`startedDate`,`completedDate`,`trackingJson`,`parcelIndex`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackingEntity value) {
        // Each nullable Long is checked before binding because passing a null Long to bindLong
        // would unbox it and throw NullPointerException; null is stored as SQL NULL instead.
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
        if (value.getItem() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItem());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        if (value.getStartedDate() == null) {
          stmt.bindNull(7);
        } else {
          // Both date fields are stored as the strings the entity holds, with no parsing or format
          // check.
          stmt.bindString(7, value.getStartedDate());
        }
        if (value.getCompletedDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCompletedDate());
        }
        if (value.getTrackingJson() == null) {
          stmt.bindNull(9);
        } else {
          // The tracking JSON is stored verbatim as text; nothing here validates it.
          stmt.bindString(9, value.getTrackingJson());
        }
        if (value.getParcelIndex() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getParcelIndex());
        }
      }
    };
    this.__deletionAdapterOfTrackingEntity = new EntityDeletionOrUpdateAdapter<TrackingEntity>(__db) {
      @Override
      public String createQuery() {
        // An entity with a null index binds NULL here, and `index` = NULL is never true in SQL, so
        // such an entity deletes nothing.
        return "DELETE FROM `Tracking` WHERE `index` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackingEntity value) {
        if (value.getIndex() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getIndex());
        }
      }
    };
    this.__updateAdapterOfTrackingEntity = new EntityDeletionOrUpdateAdapter<TrackingEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list repeats the index column, and the WHERE placeholder is the eleventh; both
        // take the same value, so an update never moves a row to another index.
        return "UPDATE OR ABORT `Tracking` SET `index` = ?,`parcelCompany` = ?,`invoice` = ?,`shoppingCompany` = ?,`item` = ?,`address` = ?,`startedDate` = ?,`completedDate` = ?,`trackingJson` = ?,`parcelIndex` = ? WHERE `index` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackingEntity value) {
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
        if (value.getItem() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItem());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress());
        }
        if (value.getStartedDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStartedDate());
        }
        if (value.getCompletedDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCompletedDate());
        }
        if (value.getTrackingJson() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTrackingJson());
        }
        if (value.getParcelIndex() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getParcelIndex());
        }
        // Position 11 feeds the WHERE clause from the same getIndex() as position 1; a null index
        // matches no row, and the update then counts 0.
        if (value.getIndex() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getIndex());
        }
      }
    };
    this.__preparedStmtOfDeleteTracking = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on parcelIndex, not on the row index, so every tracking row of that parcel is
        // removed in one call.
        final String _query = "DELETE FROM Tracking WHERE parcelIndex = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteALL = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row in Tracking is removed.
        final String _query = "DELETE FROM Tracking";
        return _query;
      }
    };
  }

  // Inserts one entity and returns the row id SQLite assigns to the written row, including when it
  // replaced an older row.
  @Override
  public long insertOneTracking(final TrackingEntity tracking) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // runs before the transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfTrackingEntity.insertAndReturnId(tracking);
      // Reached only if the insert did not throw; without it, endTransaction would roll the insert
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All entities go in one transaction, so if any insert throws, none of them is kept. The ids
  // come back in argument order, and an empty call returns an empty list.
  @Override
  public List<Long> insertTracking(final TrackingEntity... tracking) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfTrackingEntity.insertAndReturnIdsList(tracking);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes each entity by its index and returns the total rows removed. For example, passing
  // three entities of which one has no matching row returns 2.
  @Override
  public int deleteTracking(final TrackingEntity... tracking) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __deletionAdapterOfTrackingEntity.handleMultiple(tracking);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows actually changed; entities whose index matches no row add 0 to the
  // total.
  @Override
  public int updateTracking(final TrackingEntity... tracking) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfTrackingEntity.handleMultiple(tracking);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Overload keyed on a primitive parcelIndex. The value is bound before the transaction opens,
  // and the result is the count of rows deleted, 0 when the parcel has none.
  @Override
  public int deleteTracking(final long parcelIndex) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTracking.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, parcelIndex);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally so the shared statement is handed back
      // for reuse even when the delete throws.
      __preparedStmtOfDeleteTracking.release(_stmt);
    }
  }

  // Same transaction and release pattern as the parcel delete, but the deleted-row count is
  // discarded.
  @Override
  public void deleteALL() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteALL.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteALL.release(_stmt);
    }
  }

  // Looks up one entry by parcel, company and invoice. When several rows match, descending index
  // plus reading only the first row returns the one with the highest index: matches at index 3 and
  // 7 give 7.
  @Override
  public TrackingEntity getTrackingEntityWithParcelInfo(final Long parcelIndex,
      final String parcelCompany, final String invoice) {
    final String _sql = "SELECT * FROM Tracking WHERE parcelIndex = ? AND parcelCompany = ? AND invoice = ? ORDER BY `index` DESC";
    // Pooled query sized for three arguments; it must be released after the cursor is closed,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument binds SQL NULL, which no row can equal, so a null key always yields a null
    // result rather than matching NULL columns.
    if (parcelIndex == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, parcelIndex);
    }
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
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and without a cancellation signal; the cursor is read
    // directly and closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, which makes the mapping independent of the column order
      // SELECT * returns, and a missing column throws IllegalArgumentException.
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfParcelCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelCompany");
      final int _cursorIndexOfInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice");
      final int _cursorIndexOfShoppingCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingCompany");
      final int _cursorIndexOfItem = CursorUtil.getColumnIndexOrThrow(_cursor, "item");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfStartedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startedDate");
      final int _cursorIndexOfCompletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "completedDate");
      final int _cursorIndexOfTrackingJson = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingJson");
      final int _cursorIndexOfParcelIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelIndex");
      final TrackingEntity _result;
      // False on an empty result, which leads to the null return below; later matching rows are
      // never read.
      if(_cursor.moveToFirst()) {
        final Long _tmpIndex;
        // Checked first because getLong on a NULL column yields 0, which would make a missing
        // index look like index 0.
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
        final String _tmpItem;
        if (_cursor.isNull(_cursorIndexOfItem)) {
          _tmpItem = null;
        } else {
          _tmpItem = _cursor.getString(_cursorIndexOfItem);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpStartedDate;
        if (_cursor.isNull(_cursorIndexOfStartedDate)) {
          _tmpStartedDate = null;
        } else {
          _tmpStartedDate = _cursor.getString(_cursorIndexOfStartedDate);
        }
        final String _tmpCompletedDate;
        if (_cursor.isNull(_cursorIndexOfCompletedDate)) {
          _tmpCompletedDate = null;
        } else {
          _tmpCompletedDate = _cursor.getString(_cursorIndexOfCompletedDate);
        }
        final String _tmpTrackingJson;
        if (_cursor.isNull(_cursorIndexOfTrackingJson)) {
          _tmpTrackingJson = null;
        } else {
          _tmpTrackingJson = _cursor.getString(_cursorIndexOfTrackingJson);
        }
        final Long _tmpParcelIndex;
        if (_cursor.isNull(_cursorIndexOfParcelIndex)) {
          _tmpParcelIndex = null;
        } else {
          _tmpParcelIndex = _cursor.getLong(_cursorIndexOfParcelIndex);
        }
        // Argument order must follow the entity constructor, which is the same column order as the
        // insert.
        _result = new TrackingEntity(_tmpIndex,_tmpParcelCompany,_tmpInvoice,_tmpShoppingCompany,_tmpItem,_tmpAddress,_tmpStartedDate,_tmpCompletedDate,_tmpTrackingJson,_tmpParcelIndex);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor is closed before the query object goes back to the pool, on both the found and
      // not-found paths.
      _cursor.close();
      _statement.release();
    }
  }

  // Same lookup and mapping as getTrackingEntityWithParcelInfo, except the first key is the
  // shopping company string instead of parcelIndex; it also returns the highest-index match or
  // null.
  @Override
  public TrackingEntity getTrackingEntityWithShop(final String shoppingCompany,
      final String parcelCompany, final String invoice) {
    final String _sql = "SELECT * FROM Tracking WHERE shoppingCompany = ? AND parcelCompany = ? AND invoice = ? ORDER BY `index` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (shoppingCompany == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shoppingCompany);
    }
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfParcelCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelCompany");
      final int _cursorIndexOfInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice");
      final int _cursorIndexOfShoppingCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingCompany");
      final int _cursorIndexOfItem = CursorUtil.getColumnIndexOrThrow(_cursor, "item");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfStartedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startedDate");
      final int _cursorIndexOfCompletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "completedDate");
      final int _cursorIndexOfTrackingJson = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingJson");
      final int _cursorIndexOfParcelIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelIndex");
      final TrackingEntity _result;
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
        final String _tmpItem;
        if (_cursor.isNull(_cursorIndexOfItem)) {
          _tmpItem = null;
        } else {
          _tmpItem = _cursor.getString(_cursorIndexOfItem);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpStartedDate;
        if (_cursor.isNull(_cursorIndexOfStartedDate)) {
          _tmpStartedDate = null;
        } else {
          _tmpStartedDate = _cursor.getString(_cursorIndexOfStartedDate);
        }
        final String _tmpCompletedDate;
        if (_cursor.isNull(_cursorIndexOfCompletedDate)) {
          _tmpCompletedDate = null;
        } else {
          _tmpCompletedDate = _cursor.getString(_cursorIndexOfCompletedDate);
        }
        final String _tmpTrackingJson;
        if (_cursor.isNull(_cursorIndexOfTrackingJson)) {
          _tmpTrackingJson = null;
        } else {
          _tmpTrackingJson = _cursor.getString(_cursorIndexOfTrackingJson);
        }
        final Long _tmpParcelIndex;
        if (_cursor.isNull(_cursorIndexOfParcelIndex)) {
          _tmpParcelIndex = null;
        } else {
          _tmpParcelIndex = _cursor.getLong(_cursorIndexOfParcelIndex);
        }
        _result = new TrackingEntity(_tmpIndex,_tmpParcelCompany,_tmpInvoice,_tmpShoppingCompany,_tmpItem,_tmpAddress,_tmpStartedDate,_tmpCompletedDate,_tmpTrackingJson,_tmpParcelIndex);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same filter and order as getTrackingEntityWithParcelInfo, but parcelIndex is
  // primitive, so it cannot be bound as NULL. Rows are not mapped to entities; the open cursor is
  // returned positioned before the first row, and the caller owns it and must close it.
  @Override
  public Cursor getCursorForBackup(final long parcelIndex, final String parcelCompany,
      final String invoice) {
    final String _sql = "SELECT * FROM Tracking WHERE parcelIndex = ? AND parcelCompany = ? AND invoice = ? ORDER BY `index` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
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
    // Unlike the entity lookups, nothing here closes or releases anything, because the cursor must
    // stay open for the caller.
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  // Returns the row with the highest index for the parcel, or null when the parcel has no rows.
  // parcelIndex 0 gets no special treatment and matches rows stored with 0.
  @Override
  public TrackingEntity getTracking(final long parcelIndex) {
    final String _sql = "SELECT * FROM Tracking WHERE parcelIndex = ? ORDER BY `index` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Only one placeholder, so argument index 1 is the whole binding.
    _statement.bindLong(_argIndex, parcelIndex);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfParcelCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelCompany");
      final int _cursorIndexOfInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice");
      final int _cursorIndexOfShoppingCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "shoppingCompany");
      final int _cursorIndexOfItem = CursorUtil.getColumnIndexOrThrow(_cursor, "item");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfStartedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startedDate");
      final int _cursorIndexOfCompletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "completedDate");
      final int _cursorIndexOfTrackingJson = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingJson");
      final int _cursorIndexOfParcelIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "parcelIndex");
      final TrackingEntity _result;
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
        final String _tmpItem;
        if (_cursor.isNull(_cursorIndexOfItem)) {
          _tmpItem = null;
        } else {
          _tmpItem = _cursor.getString(_cursorIndexOfItem);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpStartedDate;
        if (_cursor.isNull(_cursorIndexOfStartedDate)) {
          _tmpStartedDate = null;
        } else {
          _tmpStartedDate = _cursor.getString(_cursorIndexOfStartedDate);
        }
        final String _tmpCompletedDate;
        if (_cursor.isNull(_cursorIndexOfCompletedDate)) {
          _tmpCompletedDate = null;
        } else {
          _tmpCompletedDate = _cursor.getString(_cursorIndexOfCompletedDate);
        }
        final String _tmpTrackingJson;
        if (_cursor.isNull(_cursorIndexOfTrackingJson)) {
          _tmpTrackingJson = null;
        } else {
          _tmpTrackingJson = _cursor.getString(_cursorIndexOfTrackingJson);
        }
        final Long _tmpParcelIndex;
        if (_cursor.isNull(_cursorIndexOfParcelIndex)) {
          _tmpParcelIndex = null;
        } else {
          _tmpParcelIndex = _cursor.getLong(_cursorIndexOfParcelIndex);
        }
        // Built only when moveToFirst succeeded; every field may still be null if its column held
        // NULL.
        _result = new TrackingEntity(_tmpIndex,_tmpParcelCompany,_tmpInvoice,_tmpShoppingCompany,_tmpItem,_tmpAddress,_tmpStartedDate,_tmpCompletedDate,_tmpTrackingJson,_tmpParcelIndex);
      } else {
        _result = null;
      }
      // Null result means no row carried this parcelIndex.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column is read and written as a plain Long or String, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
