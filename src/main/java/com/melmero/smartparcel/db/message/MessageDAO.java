package com.melmero.smartparcel.db.message;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface MessageDAO {
    @Query("SELECT * FROM Message WHERE parcelCompany = :parcelCompany AND invoice = :invoice ORDER BY `index` DESC")
    List<MessageEntity> getMessageEntity(String parcelCompany, String invoice);

    @Insert(onConflict = REPLACE)
    long insertOneMessageEntity(MessageEntity entity);

    @Query("DELETE FROM Message")
    void deleteALL();
}
