package com.melmero.smartparcel.db;

import com.melmero.smartparcel.db.common.ParcelDatabase;

/** The tests' one reset of the parcel database and its repositories, singletons that an earlier test's application may still hold. */
public final class ParcelDatabases {
    private ParcelDatabases() {
    }

    /** Forgets them, so that the next use opens new ones on the current application. */
    public static void forget() throws ReflectiveOperationException {
        for (Class<?> holder : new Class<?>[]{ParcelDatabaseRepository.class, GiftDatabaseRepository.class, ParcelDatabase.class}) {
            java.lang.reflect.Field instance = holder.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }
}
