/*
 * Room DAO for the Tracking table. It has batch and single inserts that replace a row on conflict,
 * entity deletes and updates, and deletes by parcelIndex or of every row. It also has lookups by
 * parcel index, company and invoice, ordered newest index first.
 */
package com.melmero.smartparcel.db.tracking;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface TrackingDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertTracking(TrackingEntity... trackingEntities);

    /**
     * Conflict strategy 1 is OnConflictStrategy.REPLACE, the same as in the batch insert.
     */
    @Insert(onConflict = 1)
    long insertOneTracking(TrackingEntity trackingEntity);

    @Delete
    int deleteTracking(TrackingEntity... trackingEntities);

    @Update
    int updateTracking(TrackingEntity... trackingEntities);

    /**
     * Returns the number of rows removed, which is 0 when none match.
     */
    @Query("DELETE FROM Tracking WHERE parcelIndex = :index")
    int deleteTracking(long index);

    @Query("DELETE FROM Tracking")
    void deleteALL();

    /**
     * The caller owns the returned Cursor and must close it.
     */
    @Query("SELECT * FROM Tracking WHERE parcelIndex = :index AND parcelCompany = :parcelCompany AND invoice = :invoice ORDER BY `index` DESC")
    Cursor getCursorForBackup(long index, String parcelCompany, String invoice);

    /**
     * A single entity gets the first row in descending order, which is the highest index, or null
     * when no row matches.
     */
    @Query("SELECT * FROM Tracking WHERE parcelIndex = :parcelIndex ORDER BY `index` DESC")
    TrackingEntity getTracking(long parcelIndex);

    @Query("SELECT * FROM Tracking WHERE parcelIndex = :parcelIndex AND parcelCompany = :parcelCompany AND invoice = :invoice ORDER BY `index` DESC")
    TrackingEntity getTrackingEntityWithParcelInfo(Long parcelIndex, String parcelCompany, String invoice);

    @Query("SELECT * FROM Tracking WHERE shoppingCompany = :shoppingCompany AND parcelCompany = :parcelCompany AND invoice = :invoice ORDER BY `index` DESC")
    TrackingEntity getTrackingEntityWithShop(String shoppingCompany, String parcelCompany, String invoice);

}
