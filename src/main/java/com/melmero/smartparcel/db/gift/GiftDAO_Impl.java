/*
 * Maps GiftEntity objects to rows of the SQLite table GiftInfo and back, implementing GiftDAO over
 * the RoomDatabase given to the constructor. The constructor prepares one insertion adapter, one
 * update adapter, one deletion adapter and three shared delete statements, all bound to that
 * database and reused by every later call. Each write method runs inside its own transaction, and
 * any exception before the success mark rolls the whole batch back. Each read method runs a query,
 * copies rows column by column into new GiftEntity objects, and closes its cursor before
 * returning. getCursorForBackup instead hands its open cursor to the caller.
 */
package com.melmero.smartparcel.db.gift;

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
public final class GiftDAO_Impl implements GiftDAO {
  // Database that every adapter, shared statement and query below runs against; transactions are
  // begun and ended on it.
  private final RoomDatabase __db;

  // Supplies and binds the INSERT OR REPLACE statement used by insertGiftInfo.
  private final EntityInsertionAdapter<GiftEntity> __insertionAdapterOfGiftEntity;

  // Deletes one row per entity, matching on the entity's idx alone; no other field is read.
  private final EntityDeletionOrUpdateAdapter<GiftEntity> __deletionAdapterOfGiftEntity;

  // Rewrites all eleven columns of the row whose idx equals the entity's idx.
  private final EntityDeletionOrUpdateAdapter<GiftEntity> __updateAdapterOfGiftEntity;

  // Compiled once and shared by deleteGiftInfo(int); each use must acquire it and release it
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGiftInfo;

  // Shared statement for deleteGiftInfoWithPurchaseIndex, used with the same acquire and release
  // pairing.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGiftInfoWithPurchaseIndex;

  // Shared statement for deleteAll; it takes no arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the objects that supply SQL and bind values; no statement is executed until a DAO
  // method calls them.
  public GiftDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGiftEntity = new EntityInsertionAdapter<GiftEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that would break a uniqueness constraint, such as an existing
        // idx, is removed and the new row is stored in its place instead of the insert failing.
        return "INSERT OR REPLACE INTO `GiftInfo` (`idx`,`purchaseIndex`,`giftName`,`shopCode`,`brandName`,`giftPrice`,`giftImage`,`expirationDate`,`status`,`isGift`,`loginId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GiftEntity value) {
        // Placeholders are numbered from 1 in the column order of the INSERT text, so a new column
        // must be added to the text and bound at the matching position. The typed bind calls take
        // non-null values, so each nullable field is checked and sent as SQL NULL when absent.
        if (value.getIdx() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getIdx());
        }
        if (value.getPurchaseIndex() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPurchaseIndex());
        }
        if (value.getGiftName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGiftName());
        }
        if (value.getShopCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShopCode());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBrandName());
        }
        if (value.getGiftPrice() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGiftPrice());
        }
        if (value.getGiftImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGiftImage());
        }
        if (value.getExpirationDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExpirationDate());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatus());
        }
        // isGift is an Integer; it is widened and stored with bindLong, and the readers below read
        // it back with getInt.
        if (value.isGift() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.isGift());
        }
        if (value.getLoginId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLoginId());
        }
      }
    };
    this.__deletionAdapterOfGiftEntity = new EntityDeletionOrUpdateAdapter<GiftEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on idx only; an entity whose other fields differ from the stored row is still
        // deleted.
        return "DELETE FROM `GiftInfo` WHERE `idx` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GiftEntity value) {
        // A null idx is bound as NULL, and idx = NULL is never true in SQL, so such an entity
        // deletes nothing and adds 0 to the count.
        if (value.getIdx() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getIdx());
        }
      }
    };
    this.__updateAdapterOfGiftEntity = new EntityDeletionOrUpdateAdapter<GiftEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement with an exception; since
        // updateGiftInfo has not yet marked its transaction successful, every update in that call
        // is rolled back.
        return "UPDATE OR ABORT `GiftInfo` SET `idx` = ?,`purchaseIndex` = ?,`giftName` = ?,`shopCode` = ?,`brandName` = ?,`giftPrice` = ?,`giftImage` = ?,`expirationDate` = ?,`status` = ?,`isGift` = ?,`loginId` = ? WHERE `idx` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GiftEntity value) {
        // Positions 1 to 11 carry the new column values in the SET order.
        if (value.getIdx() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getIdx());
        }
        if (value.getPurchaseIndex() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPurchaseIndex());
        }
        if (value.getGiftName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGiftName());
        }
        if (value.getShopCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShopCode());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBrandName());
        }
        if (value.getGiftPrice() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGiftPrice());
        }
        if (value.getGiftImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGiftImage());
        }
        if (value.getExpirationDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExpirationDate());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatus());
        }
        if (value.isGift() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.isGift());
        }
        if (value.getLoginId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLoginId());
        }
        // Position 12 is the WHERE key, bound from the same idx as position 1, so a row is found
        // by its own idx and idx itself keeps its value. An entity whose idx has no row updates
        // nothing and raises no error.
        if (value.getIdx() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getIdx());
        }
      }
    };
    this.__preparedStmtOfDeleteGiftInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the adapter above, this deletes by a bare int argument, so the caller needs no
        // entity.
        final String _query = "DELETE FROM GiftInfo WHERE idx = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGiftInfoWithPurchaseIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Can remove several rows in one call, as the purchaseIndex column is not used as a unique
        // key anywhere in these queries.
        final String _query = "DELETE FROM GiftInfo WHERE purchaseIndex = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GiftInfo";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertGiftInfo(final GiftEntity... giftInfo) {
    // Room's check that this blocking call is not made from inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    // Wrapping the whole varargs batch in one transaction makes it all-or-nothing: if the third of
    // five inserts throws, the first two are undone too.
    __db.beginTransaction();
    try {
      // Returns the row id of each inserted entity, in the same order as the arguments; an empty
      // argument list gives an empty list.
      List<Long> _result = __insertionAdapterOfGiftEntity.insertAndReturnIdsList(giftInfo);
      // Must come after the insert and before endTransaction; without it endTransaction rolls back
      // instead of committing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and exception, so the transaction is always closed and the database
      // is not left inside it.
      __db.endTransaction();
    }
  }

  @Override
  public void updateGiftInfo(final GiftEntity... giftInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns nothing, so the caller cannot tell how many rows matched; entities with an unknown
      // idx are silently skipped.
      __updateAdapterOfGiftEntity.handleMultiple(giftInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteGiftInfo(final GiftEntity... giftInfo) {
    __db.assertNotSuspendingTransaction();
    int _result = 0;
    __db.beginTransaction();
    try {
      // The returned count is the sum of rows removed per entity; for three entities of which one
      // has no stored row, the result is 2.
      _result += __deletionAdapterOfGiftEntity.handleMultiple(giftInfo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteGiftInfo(final int idx) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released only in the finally block, so the shared
    // statement is never handed to another caller while this one still binds or runs it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGiftInfo.acquire();
    int _argIndex = 1;
    // Binding happens once per call because the shared statement is reused; each acquire starts it
    // afresh for the new argument.
    _stmt.bindLong(_argIndex, idx);
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which is 0 when no row has this idx.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction marks the shared statement free again; leaving it out would
      // keep it marked in use, and later calls would compile a fresh statement each time.
      __preparedStmtOfDeleteGiftInfo.release(_stmt);
    }
  }

  @Override
  public int deleteGiftInfoWithPurchaseIndex(final int purchaseIndex) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGiftInfoWithPurchaseIndex.acquire();
    int _argIndex = 1;
    // The int is widened to a long for binding; the returned count covers every row sharing this
    // purchaseIndex.
    _stmt.bindLong(_argIndex, purchaseIndex);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGiftInfoWithPurchaseIndex.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The removed-row count is discarded, so callers learn nothing about how many rows existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int getGiftCount() {
    // Counts only rows whose status is exactly 'U'; a row with a NULL status is not counted.
    final String _sql = "SELECT COUNT(*) FROM GiftInfo WHERE status = 'U'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even for an empty table, giving 0 there; the else branch only
      // guards against a cursor with no rows at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GiftEntity> getGiftInfo() {
    // Returns every row regardless of status, largest idx first; stored idx values 1, 3 and 2 come
    // back as 3, 2, 1.
    final String _sql = "SELECT * FROM GiftInfo ORDER BY idx DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop rather than per row; a missing column
      // throws here before any row is read.
      final int _cursorIndexOfIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
      final int _cursorIndexOfPurchaseIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseIndex");
      final int _cursorIndexOfGiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "giftName");
      final int _cursorIndexOfShopCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCode");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfGiftPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "giftPrice");
      final int _cursorIndexOfGiftImage = CursorUtil.getColumnIndexOrThrow(_cursor, "giftImage");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsGift = CursorUtil.getColumnIndexOrThrow(_cursor, "isGift");
      final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginId");
      // Presized to the row count so the list does not grow while rows are added; an empty table
      // yields an empty list, never null.
      final List<GiftEntity> _result = new ArrayList<GiftEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GiftEntity _item;
        final Long _tmpIdx;
        // Each column is tested with isNull first so a NULL value reaches the entity as null
        // instead of a primitive default such as 0 or 0L.
        if (_cursor.isNull(_cursorIndexOfIdx)) {
          _tmpIdx = null;
        } else {
          _tmpIdx = _cursor.getLong(_cursorIndexOfIdx);
        }
        final Long _tmpPurchaseIndex;
        if (_cursor.isNull(_cursorIndexOfPurchaseIndex)) {
          _tmpPurchaseIndex = null;
        } else {
          _tmpPurchaseIndex = _cursor.getLong(_cursorIndexOfPurchaseIndex);
        }
        final String _tmpGiftName;
        if (_cursor.isNull(_cursorIndexOfGiftName)) {
          _tmpGiftName = null;
        } else {
          _tmpGiftName = _cursor.getString(_cursorIndexOfGiftName);
        }
        final String _tmpShopCode;
        if (_cursor.isNull(_cursorIndexOfShopCode)) {
          _tmpShopCode = null;
        } else {
          _tmpShopCode = _cursor.getString(_cursorIndexOfShopCode);
        }
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        final String _tmpGiftPrice;
        if (_cursor.isNull(_cursorIndexOfGiftPrice)) {
          _tmpGiftPrice = null;
        } else {
          _tmpGiftPrice = _cursor.getString(_cursorIndexOfGiftPrice);
        }
        final String _tmpGiftImage;
        if (_cursor.isNull(_cursorIndexOfGiftImage)) {
          _tmpGiftImage = null;
        } else {
          _tmpGiftImage = _cursor.getString(_cursorIndexOfGiftImage);
        }
        final String _tmpExpirationDate;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmpExpirationDate = null;
        } else {
          _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final Integer _tmpIsGift;
        if (_cursor.isNull(_cursorIndexOfIsGift)) {
          _tmpIsGift = null;
        } else {
          _tmpIsGift = _cursor.getInt(_cursorIndexOfIsGift);
        }
        final String _tmpLoginId;
        if (_cursor.isNull(_cursorIndexOfLoginId)) {
          _tmpLoginId = null;
        } else {
          _tmpLoginId = _cursor.getString(_cursorIndexOfLoginId);
        }
        // The constructor takes the values in the same order as the table's columns, matching the
        // INSERT column list.
        _item = new GiftEntity(_tmpIdx,_tmpPurchaseIndex,_tmpGiftName,_tmpShopCode,_tmpBrandName,_tmpGiftPrice,_tmpGiftImage,_tmpExpirationDate,_tmpStatus,_tmpIsGift,_tmpLoginId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor getCursorForBackup(final long idx) {
    // The argument is compared with purchaseIndex, not with the idx column, despite its name.
    final String _sql = "SELECT * FROM GiftInfo WHERE purchaseIndex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idx);
    // No try or finally here: the cursor is returned open, so the caller must close it after
    // reading, and no rows are converted to entities.
    return __db.query(_statement);
  }

  @Override
  public GiftEntity getGiftInfoByPurchaseIdx(final long purchaseIdx) {
    // With no ORDER BY, when several rows share this purchaseIndex SQLite decides which one comes
    // first, and only that one is returned.
    final String _sql = "SELECT * FROM GiftInfo WHERE purchaseIndex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, purchaseIdx);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
      final int _cursorIndexOfPurchaseIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseIndex");
      final int _cursorIndexOfGiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "giftName");
      final int _cursorIndexOfShopCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCode");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfGiftPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "giftPrice");
      final int _cursorIndexOfGiftImage = CursorUtil.getColumnIndexOrThrow(_cursor, "giftImage");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsGift = CursorUtil.getColumnIndexOrThrow(_cursor, "isGift");
      final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginId");
      final GiftEntity _result;
      // moveToFirst is false when no row matches, which leads to the null result below; callers
      // must handle null.
      if (_cursor.moveToFirst()) {
        final Long _tmpIdx;
        if (_cursor.isNull(_cursorIndexOfIdx)) {
          _tmpIdx = null;
        } else {
          _tmpIdx = _cursor.getLong(_cursorIndexOfIdx);
        }
        final Long _tmpPurchaseIndex;
        if (_cursor.isNull(_cursorIndexOfPurchaseIndex)) {
          _tmpPurchaseIndex = null;
        } else {
          _tmpPurchaseIndex = _cursor.getLong(_cursorIndexOfPurchaseIndex);
        }
        final String _tmpGiftName;
        if (_cursor.isNull(_cursorIndexOfGiftName)) {
          _tmpGiftName = null;
        } else {
          _tmpGiftName = _cursor.getString(_cursorIndexOfGiftName);
        }
        final String _tmpShopCode;
        if (_cursor.isNull(_cursorIndexOfShopCode)) {
          _tmpShopCode = null;
        } else {
          _tmpShopCode = _cursor.getString(_cursorIndexOfShopCode);
        }
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        final String _tmpGiftPrice;
        if (_cursor.isNull(_cursorIndexOfGiftPrice)) {
          _tmpGiftPrice = null;
        } else {
          _tmpGiftPrice = _cursor.getString(_cursorIndexOfGiftPrice);
        }
        final String _tmpGiftImage;
        if (_cursor.isNull(_cursorIndexOfGiftImage)) {
          _tmpGiftImage = null;
        } else {
          _tmpGiftImage = _cursor.getString(_cursorIndexOfGiftImage);
        }
        final String _tmpExpirationDate;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmpExpirationDate = null;
        } else {
          _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final Integer _tmpIsGift;
        if (_cursor.isNull(_cursorIndexOfIsGift)) {
          _tmpIsGift = null;
        } else {
          _tmpIsGift = _cursor.getInt(_cursorIndexOfIsGift);
        }
        final String _tmpLoginId;
        if (_cursor.isNull(_cursorIndexOfLoginId)) {
          _tmpLoginId = null;
        } else {
          _tmpLoginId = _cursor.getString(_cursorIndexOfLoginId);
        }
        _result = new GiftEntity(_tmpIdx,_tmpPurchaseIndex,_tmpGiftName,_tmpShopCode,_tmpBrandName,_tmpGiftPrice,_tmpGiftImage,_tmpExpirationDate,_tmpStatus,_tmpIsGift,_tmpLoginId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GiftEntity> getUsableGiftInfo() {
    // expirationDate is stored as text, so this sort compares strings character by character: "9"
    // ranks above "10" in descending order. Rows with equal expirationDate are ordered by larger
    // idx first, and rows with a NULL expirationDate sort last because SQLite treats NULL as
    // smaller than any value.
    final String _sql = "SELECT * FROM GiftInfo WHERE status = 'U' ORDER BY expirationDate DESC, idx DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
      final int _cursorIndexOfPurchaseIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseIndex");
      final int _cursorIndexOfGiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "giftName");
      final int _cursorIndexOfShopCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCode");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfGiftPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "giftPrice");
      final int _cursorIndexOfGiftImage = CursorUtil.getColumnIndexOrThrow(_cursor, "giftImage");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsGift = CursorUtil.getColumnIndexOrThrow(_cursor, "isGift");
      final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginId");
      // Same column-by-column copy as getGiftInfo; only the filter and the order differ.
      final List<GiftEntity> _result = new ArrayList<GiftEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GiftEntity _item;
        final Long _tmpIdx;
        if (_cursor.isNull(_cursorIndexOfIdx)) {
          _tmpIdx = null;
        } else {
          _tmpIdx = _cursor.getLong(_cursorIndexOfIdx);
        }
        final Long _tmpPurchaseIndex;
        if (_cursor.isNull(_cursorIndexOfPurchaseIndex)) {
          _tmpPurchaseIndex = null;
        } else {
          _tmpPurchaseIndex = _cursor.getLong(_cursorIndexOfPurchaseIndex);
        }
        final String _tmpGiftName;
        if (_cursor.isNull(_cursorIndexOfGiftName)) {
          _tmpGiftName = null;
        } else {
          _tmpGiftName = _cursor.getString(_cursorIndexOfGiftName);
        }
        final String _tmpShopCode;
        if (_cursor.isNull(_cursorIndexOfShopCode)) {
          _tmpShopCode = null;
        } else {
          _tmpShopCode = _cursor.getString(_cursorIndexOfShopCode);
        }
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        final String _tmpGiftPrice;
        if (_cursor.isNull(_cursorIndexOfGiftPrice)) {
          _tmpGiftPrice = null;
        } else {
          _tmpGiftPrice = _cursor.getString(_cursorIndexOfGiftPrice);
        }
        final String _tmpGiftImage;
        if (_cursor.isNull(_cursorIndexOfGiftImage)) {
          _tmpGiftImage = null;
        } else {
          _tmpGiftImage = _cursor.getString(_cursorIndexOfGiftImage);
        }
        final String _tmpExpirationDate;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmpExpirationDate = null;
        } else {
          _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final Integer _tmpIsGift;
        if (_cursor.isNull(_cursorIndexOfIsGift)) {
          _tmpIsGift = null;
        } else {
          _tmpIsGift = _cursor.getInt(_cursorIndexOfIsGift);
        }
        final String _tmpLoginId;
        if (_cursor.isNull(_cursorIndexOfLoginId)) {
          _tmpLoginId = null;
        } else {
          _tmpLoginId = _cursor.getString(_cursorIndexOfLoginId);
        }
        _item = new GiftEntity(_tmpIdx,_tmpPurchaseIndex,_tmpGiftName,_tmpShopCode,_tmpBrandName,_tmpGiftPrice,_tmpGiftImage,_tmpExpirationDate,_tmpStatus,_tmpIsGift,_tmpLoginId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GiftEntity> getUsedGiftInfo() {
    // Takes rows whose status is 'Y' or 'C'; this set never overlaps the 'U' rows returned by
    // getUsableGiftInfo, and rows with any other status or NULL appear in neither list.
    final String _sql = "SELECT * FROM GiftInfo WHERE status = 'Y' or status = 'C' ORDER BY expirationDate DESC, idx DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
      final int _cursorIndexOfPurchaseIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseIndex");
      final int _cursorIndexOfGiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "giftName");
      final int _cursorIndexOfShopCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCode");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfGiftPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "giftPrice");
      final int _cursorIndexOfGiftImage = CursorUtil.getColumnIndexOrThrow(_cursor, "giftImage");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsGift = CursorUtil.getColumnIndexOrThrow(_cursor, "isGift");
      final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginId");
      // The row copy matches getUsableGiftInfo exactly, so a change to the columns must be made in
      // every reader here.
      final List<GiftEntity> _result = new ArrayList<GiftEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GiftEntity _item;
        final Long _tmpIdx;
        if (_cursor.isNull(_cursorIndexOfIdx)) {
          _tmpIdx = null;
        } else {
          _tmpIdx = _cursor.getLong(_cursorIndexOfIdx);
        }
        final Long _tmpPurchaseIndex;
        if (_cursor.isNull(_cursorIndexOfPurchaseIndex)) {
          _tmpPurchaseIndex = null;
        } else {
          _tmpPurchaseIndex = _cursor.getLong(_cursorIndexOfPurchaseIndex);
        }
        final String _tmpGiftName;
        if (_cursor.isNull(_cursorIndexOfGiftName)) {
          _tmpGiftName = null;
        } else {
          _tmpGiftName = _cursor.getString(_cursorIndexOfGiftName);
        }
        final String _tmpShopCode;
        if (_cursor.isNull(_cursorIndexOfShopCode)) {
          _tmpShopCode = null;
        } else {
          _tmpShopCode = _cursor.getString(_cursorIndexOfShopCode);
        }
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        final String _tmpGiftPrice;
        if (_cursor.isNull(_cursorIndexOfGiftPrice)) {
          _tmpGiftPrice = null;
        } else {
          _tmpGiftPrice = _cursor.getString(_cursorIndexOfGiftPrice);
        }
        final String _tmpGiftImage;
        if (_cursor.isNull(_cursorIndexOfGiftImage)) {
          _tmpGiftImage = null;
        } else {
          _tmpGiftImage = _cursor.getString(_cursorIndexOfGiftImage);
        }
        final String _tmpExpirationDate;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmpExpirationDate = null;
        } else {
          _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final Integer _tmpIsGift;
        if (_cursor.isNull(_cursorIndexOfIsGift)) {
          _tmpIsGift = null;
        } else {
          _tmpIsGift = _cursor.getInt(_cursorIndexOfIsGift);
        }
        final String _tmpLoginId;
        if (_cursor.isNull(_cursorIndexOfLoginId)) {
          _tmpLoginId = null;
        } else {
          _tmpLoginId = _cursor.getString(_cursorIndexOfLoginId);
        }
        _item = new GiftEntity(_tmpIdx,_tmpPurchaseIndex,_tmpGiftName,_tmpShopCode,_tmpBrandName,_tmpGiftPrice,_tmpGiftImage,_tmpExpirationDate,_tmpStatus,_tmpIsGift,_tmpLoginId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getPurchaseIndex(final int idx) {
    // Reads the single purchaseIndex column, so getInt(0) below addresses it by position.
    final String _sql = "SELECT purchaseIndex FROM GiftInfo WHERE idx = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idx);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // When no row has this idx the method returns 0, so a stored purchaseIndex of 0 cannot be
      // told apart from a missing row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps directly to Long, Integer or String and needs no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
