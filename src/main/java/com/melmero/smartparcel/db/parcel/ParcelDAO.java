/*
 * Declares the Room queries and writes for the Parcel table. Reads look up parcels by invoice and
 * carrier, order number, product fields, status code or row index, and many list queries sort
 * newest first by parcelDate or deleteDate, with `index` breaking ties. A non-empty deleteDate
 * marks a row as temporarily deleted, and several lookups skip such rows. Inserts replace rows on
 * a key conflict, while the entity-based update and delete match existing rows by primary key.
 */
package com.melmero.smartparcel.db.parcel;

import static androidx.room.OnConflictStrategy.REPLACE;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.RoomWarnings;
import androidx.room.Transaction;
import androidx.room.Update;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

@Dao
public interface ParcelDAO {
    /**
     * Unordered, so rows come back in whatever order SQLite yields; the read runs inside one
     * transaction.
     */
    @Query("SELECT * FROM Parcel")
    @Transaction
    List<ParcelEntity> getALL();

    /**
     * Returns a Cursor over every row, newest parcelDate first with `index` breaking ties; the
     * caller owns it and must close it.
     */
    @Query("SELECT * FROM Parcel ORDER BY parcelDate DESC, `index` DESC")
    @Transaction
    Cursor getCursorForBackup();

    /**
     * Same rows and order as getCursorForBackup, but fully loaded into entities.
     */
    @Query("SELECT * FROM Parcel ORDER BY parcelDate DESC, `index` DESC")
    @Transaction
    List<ParcelEntity> getParcelListForBackup();

    /**
     * With REPLACE, a row whose key clashes with an existing one removes that row first; the
     * returned row ids follow the argument order.
     */
    @Insert(onConflict = REPLACE)
    List<Long> insertParcel(ParcelEntity... entities);

    @Insert(onConflict = REPLACE)
    List<Long> insertParcelArray(List<ParcelEntity> entities);

    @Insert(onConflict = REPLACE)
    long insertOneParcel(ParcelEntity parcelEntity);

    /**
     * Matches rows by the entity's primary key and returns how many were removed, so an entity
     * with no stored row adds zero.
     */
    @Delete
    int deleteParcel(ParcelEntity... entity);

    /**
     * Rewrites each matching row by primary key; the returned count leaves out entities that have
     * no stored row.
     */
    @Update
    int updateParcel(ParcelEntity... entity);

    @Update
    int updateParcelArray(List<ParcelEntity> entities);

    /**
     * deleteDate is compared as text, so date must use the same format as the stored values for
     * "later than" to hold.
     */
    @Query("SELECT * FROM Parcel WHERE (deleteDate != '' AND deleteDate is not null) AND deleteDate > :date ORDER BY deleteDate DESC, `index` DESC")
    List<ParcelEntity> getParcelWithTemporaryDeletion(String date);

    /**
     * Uses a strict less-than, so a row whose deleteDate equals date is returned neither here nor
     * by getParcelWithTemporaryDeletion.
     */
    @Query("SELECT * FROM Parcel WHERE (deleteDate != '' AND deleteDate is not null) AND deleteDate < :date ORDER BY deleteDate DESC, `index` DESC")
    List<ParcelEntity> getOldParcelWithTemporaryDeletion(String date);

    /**
     * The raw query may select any columns, so the column-mismatch warning is suppressed; the
     * caller reads and closes the Cursor.
     */
    @SuppressWarnings(RoomWarnings.CURSOR_MISMATCH)
    @Transaction
    @RawQuery
    Cursor getDistinctList(SupportSQLiteQuery query);

    //송장번호만 가지고 있을때
    @Query("SELECT * FROM Parcel WHERE invoice = :invoice ORDER BY `index` DESC")
    List<ParcelEntity> getParcelDefault(String invoice);

    /**
     * Narrows the invoice lookup to one carrier, newest index first.
     */
    @Query("SELECT * FROM Parcel WHERE invoice = :invoice AND parcelCompany = :company ORDER BY `index` DESC")
    List<ParcelEntity> getParcelDefault(String invoice, String company);

    /**
     * Same filter with no ORDER BY, so callers must not depend on the row order.
     */
    @Query("SELECT * FROM Parcel WHERE invoice = :invoice AND parcelCompany = :company")
    List<ParcelEntity> getParcelDefaultNonOrderBy(String invoice, String company);

    /**
     * Returns null when no row has this index.
     */
    @Query("SELECT * FROM Parcel WHERE `index` = :index")
    ParcelEntity getParcel(long index);

    @Transaction
    @RawQuery
    List<ParcelEntity> getParcel(SupportSQLiteQuery query);

    //예약배송 최초에 송장번호로 조회
    @Query("SELECT * FROM Parcel WHERE invoice = :invoice AND parcelCompany = :company  AND (deleteDate is null or deleteDate = '')  ORDER BY `index` DESC")
    List<ParcelEntity> getParcelForReserve(String invoice, String company);

    //주문번호만 가지고 있을때
    @Query("SELECT * FROM Parcel WHERE orderNo = :orderNo")
    List<ParcelEntity> getParcelWithOrderNo(String orderNo);

    @Query("SELECT * FROM Parcel WHERE orderNo = :orderNo ORDER BY `index` DESC")
    List<ParcelEntity> getRequestParcel(String orderNo);

    /**
     * Rows whose parcelCompleted is R, RC, O or I, newest parcelDate first.
     */
    @Query("SELECT * FROM Parcel WHERE (parcelCompleted = 'R' or parcelCompleted = 'RC' or parcelCompleted = 'O' or parcelCompleted = 'I') ORDER BY parcelDate DESC, `index` DESC")
    List<ParcelEntity> getRequestParcel();

    //신규 주문 가져오기
    @Transaction
    @Query("SELECT * FROM Parcel WHERE (pegDate = '' OR pegDate is null) AND 1=1 AND (invoice is null OR invoice == '') AND (parcelCompany is null OR parcelCompany = '') AND (parcelCompleted = '' OR parcelCompleted = 'O' OR parcelCompleted = 'R' OR parcelCompleted = 'RC' OR parcelCompleted = 'N' OR parcelCompleted = 'D' OR parcelCompleted is null) AND (deleteDate is null or deleteDate = '') AND parcelDate >= :date  ORDER BY parcelDate DESC, `index` DESC")
    List<ParcelEntity> getNewOrderParcelList(String date);

    //즐겨찾기 주문 가져오기
    @Query("SELECT * FROM Parcel WHERE pegDate != '' AND (deleteDate is null or deleteDate = '') ORDER BY `pegDate` DESC")
    List<ParcelEntity> getPegParcelList();

    //직배송 송장모드에서 조회
    @Query("SELECT * FROM Parcel WHERE parcelCompleted = 'T' AND orderNo = :orderNo ORDER BY `index` DESC")
    List<ParcelEntity> getParcelForDirectTracking(String orderNo);

    @Query("SELECT * FROM Parcel WHERE invoice = :invoice AND parcelCompany = :company  AND shoppingCompany =:shop ORDER BY `index` DESC")
    List<ParcelEntity> getParcelWithShop(String invoice, String company, String shop);

    /**
     * Both conditions must hold, so an existing index paired with a different orderNo yields an
     * empty list.
     */
    @Query("SELECT * FROM Parcel WHERE orderNo = :orderNo AND `index` = :index ORDER BY `index` DESC")
    List<ParcelEntity> getParcelWithShop(String orderNo, Long index);

    /**
     * Pure equality on four columns, so a null argument matches no row, because NULL = NULL is not
     * true in SQL.
     */
    @Query("SELECT * FROM Parcel WHERE shoppingCompany = :shop AND product = :item AND option = :option AND productNo = :productNo")
    List<ParcelEntity> selectItemEmptyOrder(String shop, String item, String option, String productNo);

    //RawQuery가 Insert/Update/Delete 불가능
    @RawQuery
    List<Integer> deleteParcel(SupportSQLiteQuery query);

    @Query("SELECT * FROM Parcel WHERE shoppingCompany = :shop AND productNo = :productNo  AND product =:productName ORDER BY `index` DESC")
    List<ParcelEntity> getParcelWithProductName(String shop, String productNo, String productName);

    @Query("SELECT * FROM Parcel WHERE productNo = :productNo AND shoppingCompany = :shop AND orderNo = :orderNo ORDER BY `index` DESC")
    List<ParcelEntity> getParcelWithProduct(String productNo, String shop, String orderNo);

    @Query("SELECT * FROM Parcel WHERE productNo = :productNo AND shoppingCompany = :shop AND orderNo = :orderNo AND option = :option ORDER BY `index` DESC")
    List<ParcelEntity> getParcelWithProduct(String productNo, String shop, String orderNo, String option);

    /**
     * Returns the number of rows removed, 0 when no row has this index.
     */
    @Query("DELETE FROM Parcel WHERE `index` = :index")
    int deleteParcel(long index);

    @Query("DELETE FROM Parcel")
    void deleteALL();

    /**
     * Exact match on a single status code, newest parcelDate first.
     */
    @Query("SELECT * FROM Parcel WHERE parcelCompleted = :parcelCompleted ORDER BY parcelDate DESC, `index` DESC")
    @Transaction
    List<ParcelEntity> getParcelForAddInvoice(String parcelCompleted);
}
