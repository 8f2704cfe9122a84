/*
 * Room DAO that loads every row of the refavorite table as ParcelRequestEntity objects within one
 * transaction.
 */
package com.melmero.smartparcel.db.request;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

@Dao
public interface RequestDAO {
    @Transaction
    @Query("SELECT * FROM refavorite")
    List<ParcelRequestEntity> getRequest();

}
