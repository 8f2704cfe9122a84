package com.melmero.smartparcel.db.common;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.melmero.smartparcel.db.request.ParcelRequestEntity;
import com.melmero.smartparcel.db.request.RequestDAO;

/**
 * Room database of the pickup-reservation favourites (table refavorite), kept apart from
 * ParcelDatabase and from the legacy ".refavorite" SQLite file, whose table has one more column.
 */
@Database(entities = {ParcelRequestEntity.class}, version = 1, exportSchema = false)
public abstract class RequestDatabase extends RoomDatabase {
    private static volatile RequestDatabase instance;

    public abstract RequestDAO getRequestDAO();

    public static RequestDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (RequestDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), RequestDatabase.class, "RequestList.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
