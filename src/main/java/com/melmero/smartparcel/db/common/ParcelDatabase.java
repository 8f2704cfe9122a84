package com.melmero.smartparcel.db.common;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.melmero.smartparcel.db.gift.GiftDAO;
import com.melmero.smartparcel.db.gift.GiftEntity;
import com.melmero.smartparcel.db.message.MessageDAO;
import com.melmero.smartparcel.db.message.MessageEntity;
import com.melmero.smartparcel.db.parcel.ParcelDAO;
import com.melmero.smartparcel.db.parcel.ParcelEntity;
import com.melmero.smartparcel.db.product.ProductDAO;
import com.melmero.smartparcel.db.product.ProductEntity;
import com.melmero.smartparcel.db.tracking.TrackingDAO;
import com.melmero.smartparcel.db.tracking.TrackingEntity;

/**
 * The app's Room database, file "ParcelList.db" (the name CommonFunction copies for backup). One
 * instance per process; the repositories call the DAOs from the UI thread as well as from workers.
 */
@Database(entities = {ParcelEntity.class, TrackingEntity.class, ProductEntity.class, MessageEntity.class,
        GiftEntity.class}, version = 1, exportSchema = false)
public abstract class ParcelDatabase extends RoomDatabase {
    private static volatile ParcelDatabase instance;

    public abstract ParcelDAO getParcelDAO();

    public abstract TrackingDAO getTrackingDAO();

    public abstract ProductDAO getProductDAO();

    public abstract MessageDAO getMessageDAO();

    public abstract GiftDAO getGiftDAO();

    public static ParcelDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (ParcelDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), ParcelDatabase.class, "ParcelList.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
