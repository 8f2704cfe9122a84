/*
 * Declares the splash presenter and the two callback surfaces it can report to. View and
 * ActivityNavigation declare the same nine methods with the same signatures, so one class
 * implementing both needs only one body for each. The presenter holds no repositories in its
 * signatures. Each data source is passed into the call that uses it, so whoever calls the
 * presenter decides which instances it works on.
 */
package com.melmero.smartparcel.presentation.splash;

import android.content.Context;

import com.melmero.commonlibrary.RemoteConfigUtil;
import com.melmero.commonlibrary.SplashConfig;
import com.melmero.smartparcel.data.HamaRepository;
import com.melmero.smartparcel.data.MobileInfoRepository;
import com.melmero.smartparcel.data.RoomApiRepository;
import com.melmero.smartparcel.db.ParcelDatabaseRepository;
import com.melmero.smartparcel.db.TrackingDatabaseRepository;
import com.melmero.smartparcel.domain.PreferenceRepository;
import com.melmero.smartparcel.parcel.ParcelDao;
import com.melmero.smartparcel.tracking.TrackingInfoStore;

public interface SplashContract {

    interface View {
        /**
         * Receives a path string for the splash image rather than a loaded image.
         */
        void startSplashImage(String path);

        void showDBSyncDialog();

        void hideDBSyncDialog();

        /**
         * The boolean tells the receiver whether the account conversion inserted any data.
         */
        void convertAccountDBComplete(boolean hasInsertData);

        void onSuccessSync();

        void onFailedSync();

        void onSuccessDBSync();

        void onFailedDBSync();

        /**
         * Lets code that holds only the interface type reach a Context.
         */
        Context getContext();
    }

    /**
     * Mirrors View method for method, so changing one interface without the other breaks any class
     * that implements both.
     */
    interface ActivityNavigation {
        void startSplashImage(String path);

        void showDBSyncDialog();

        void hideDBSyncDialog();

        void convertAccountDBComplete(boolean hasInsertData);

        void onSuccessSync();

        void onFailedSync();

        void onSuccessDBSync();

        void onFailedDBSync();

        Context getContext();

    }

    interface Presenter {
        /**
         * Config objects and the timeout flag come in as arguments, so the caller owns those
         * instances.
         */
        void getMobileData(MobileInfoRepository mobileInfoRepository, RemoteConfigUtil remoteConfigUtil, SplashConfig splashConfig, boolean isTimeOut);
        void onStop();
        void convertAccountDB();
        /**
         * Every store and repository the sync touches is a parameter, and the caller must have all
         * seven ready before calling.
         */
        void dbSync(ParcelDao parcelDao, TrackingInfoStore trackingInfoStore,
                    ParcelDatabaseRepository parcelDatabaseRepository,
                    TrackingDatabaseRepository trackingDatabaseRepository,
                    PreferenceRepository preferenceRepository,
                    RoomApiRepository roomApiRepository, HamaRepository hamaRepository);
        void getShodaData();
    }

}
