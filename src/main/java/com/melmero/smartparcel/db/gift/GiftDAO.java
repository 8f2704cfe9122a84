package com.melmero.smartparcel.db.gift;

import static androidx.room.OnConflictStrategy.REPLACE;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface GiftDAO {
    @Insert(onConflict = REPLACE)
    List<Long> insertGiftInfo(GiftEntity... giftInfo);

    @Update
    void updateGiftInfo(GiftEntity... giftInfo);

    @Delete
    int deleteGiftInfo(GiftEntity... giftInfo);

    @Query("DELETE FROM GiftInfo WHERE idx = :idx")
    int deleteGiftInfo(int idx);

    @Query("DELETE FROM GiftInfo WHERE purchaseIndex = :purchaseIndex")
    int deleteGiftInfoWithPurchaseIndex(int purchaseIndex);

    @Query("DELETE FROM GiftInfo")
    void deleteAll();

    @Query("SELECT COUNT(*) FROM GiftInfo WHERE status = 'U'")
    int getGiftCount();

    @Query("SELECT * FROM GiftInfo ORDER BY idx DESC")
    List<GiftEntity> getGiftInfo();

    /**
     * The caller owns the returned Cursor and must close it.
     */
    @Query("SELECT * FROM GiftInfo WHERE purchaseIndex = :idx")
    Cursor getCursorForBackup(long idx);

    @Query("SELECT * FROM GiftInfo WHERE purchaseIndex = :purchaseIdx")
    GiftEntity getGiftInfoByPurchaseIdx(long purchaseIdx);

    @Query("SELECT * FROM GiftInfo WHERE status = 'U' ORDER BY expirationDate DESC, idx DESC")
    List<GiftEntity> getUsableGiftInfo();

    @Query("SELECT * FROM GiftInfo WHERE status = 'Y' or status = 'C' ORDER BY expirationDate DESC, idx DESC")
    List<GiftEntity> getUsedGiftInfo();

    @Query("SELECT purchaseIndex FROM GiftInfo WHERE idx = :idx")
    int getPurchaseIndex(int idx);
}
