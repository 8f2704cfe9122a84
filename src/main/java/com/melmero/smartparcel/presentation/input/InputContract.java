/*
 * Declares the parcel-input screen's contract. The presenter inserts, updates and deletes parcel
 * records and validates companies and invoices. Callers pass the database and data repositories
 * into each call instead of the presenter holding them. Results reach the View through shared-data
 * display, tracking and dialog methods, or through an InputResultCallback passed per call.
 * ActivityNavigation repeats the View's methods.
 */
package com.melmero.smartparcel.presentation.input;

import android.content.Context;

import com.melmero.commonlibrary.http.CoreDataRepository;
import com.melmero.shopping.model.PurchaseInfo;
import com.melmero.smartparcel.data.HamaRepository;
import com.melmero.smartparcel.db.ParcelDatabaseRepository;
import com.melmero.smartparcel.db.TrackingDatabaseRepository;
import com.melmero.smartparcel.resolver.FunnelWrapper;

import callback.InputResultCallback;

public interface InputContract {

    interface View {

        void showSharedData(String company, String name, String invoice, String phone);

        void hideProgressDialog();

        void retrySaveParcel();

        void initView();

        /**
         * A second initView overload takes the full set of field values plus permission and login
         * flags; the no-argument form takes none.
         */
        void initView(String network, String service, String company, String name, String invoice, String phone, boolean permission, String date, boolean userLogin);

        void showTrackingView(long index, String network, String service, String company, String name, String invoice, PurchaseInfo purchaseInfo, String date, String imgUrl);

        void showSnackBar(String message);

        /**
         * parcelId is boxed and sits before the title, message and the two strings named negative
         * and positive.
         */
        void showDialog(Long parcelId, String title, String message, String negative, String positive);

        Context getContext();
    }

    interface Presenter {

        /**
         * Repositories are arguments here rather than presenter state, so each call can use
         * different repository instances.
         */
        void insertParcelInformation(ParcelDatabaseRepository repository, TrackingDatabaseRepository trackingRepository, String company, String invoice, String name, String phone, String status, String date, boolean shared, String memo, String service, String network, boolean autoSave);

        /**
         * The longer update overload also takes a tracking repository, memo, status, date and
         * service. Its shared flag comes after status, whereas the shorter overload puts shared
         * right after invoice, so check argument positions when switching overloads.
         */
        void updateParcelInformation(ParcelDatabaseRepository repository, TrackingDatabaseRepository trackingRepository, HamaRepository hamaRepository, long id, String company, String invoice, String name, String phone, String memo, String status, boolean shared, String date, String service, boolean autoSave);

        void updateParcelInformation(ParcelDatabaseRepository repository, HamaRepository hamaRepository, long id, String company, String invoice, boolean shared, String name, String phone, boolean autoSave);

        /**
         * This and isValidInvoice return their answer synchronously; the other presenter calls
         * return void.
         */
        boolean enableParcelCompany(String company);

        boolean isValidInvoice(CoreDataRepository hamaRepository, String company, String invoice);

        void setSharedData(ParcelDatabaseRepository repository, String key);

        /**
         * Delivers its result through the callback passed in, not through the View; doSmsParsing
         * does the same.
         */
        void getInputResultData(InputResultCallback listener);

        /**
         * id and tracking are boxed types, so callers can pass null.
         */
        void setInputData(ParcelDatabaseRepository parcelRepository, TrackingDatabaseRepository trackingRepository, Long id, Boolean tracking, PurchaseInfo purchaseInfo, String invoice, String shoppingMall);

        void deleteParcelPermanently(ParcelDatabaseRepository repository, HamaRepository hamaRepository, Long id, String status, String company, String name, String phone, String invoice);

        void doSmsParsing(FunnelWrapper funnelWrapper, String parce, InputResultCallback listener);

        void release();
    }

    /**
     * Mirrors every View method, both initView overloads included, with identical signatures.
     */
    interface ActivityNavigation {

        void showSharedData(String company, String name, String invoice, String phone);

        void hideProgressDialog();

        void retrySaveParcel();

        void initView();

        void initView(String network, String service, String company, String name, String invoice, String phone, boolean permission, String date, boolean userLogin);

        void showTrackingView(long index, String network, String service, String company, String name, String invoice, PurchaseInfo purchaseInfo, String date, String imgUrl);

        void showSnackBar(String message);

        void showDialog(Long parcelId, String title, String message, String negative, String positive);

        Context getContext();
    }
}
