/*
 * Declares the parcel-tracking and invoice operations. These are tracking lookups, adding,
 * updating and deleting invoices, logging push receipt, deleting parcels in stages, and making
 * short URLs. Tracking returns an Observable, and all the other operations return a Single of the
 * raw HTTP response.
 */
package com.melmero.smartparcel.data.hama;

import com.melmero.smartparcel.data.model.DeleteInvoiceEntity;
import com.melmero.smartparcel.data.model.InvoiceEntity;
import com.melmero.smartparcel.data.model.PushReceiverLogEntity;
import com.melmero.smartparcel.data.model.RecentDeletionEntity;
import com.melmero.smartparcel.data.model.ShortUrlEntity;
import com.melmero.smartparcel.data.model.TrackingInfoEntity;
import com.melmero.smartparcel.data.model.UpdateInvoiceEntity;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface HamaDataSource {

    /**
     * Returns an Observable rather than the Single used elsewhere here, so callers must subscribe
     * to it as a stream.
     */
    Observable<Response<ResponseBody>> getTrackingInfo(String carrier, String invoice, String userId, String pushTime);
    /**
     * Overload that takes a prepared TrackingInfoEntity together with carrier, invoice and userId,
     * and no pushTime.
     */
    Observable<Response<ResponseBody>> getTrackingInfo(TrackingInfoEntity trackingInfoEntity, String carrier, String invoice, String userId);

    Single<Response<ResponseBody>> addInvoiceList(InvoiceEntity invoiceEntity);
    Single<Response<ResponseBody>> updateInvoice(UpdateInvoiceEntity updateInvoiceEntity);
    Single<Response<ResponseBody>> deleteInvoice(DeleteInvoiceEntity deleteInvoiceEntity);

    Single<Response<ResponseBody>> pushReceiveLog(PushReceiverLogEntity pushReceiverLogEntity);

    /**
     * Temporary deletion, restore and permanent deletion all take lists of RecentDeletionEntity,
     * so the same items can move through each stage.
     */
    Single<Response<ResponseBody>> deleteParcelTemporarily(ArrayList<RecentDeletionEntity> recentDeletionlist);
    Single<Response<ResponseBody>> restoreParcel (ArrayList<RecentDeletionEntity> recentRestorelist);
    Single<Response<ResponseBody>> deleteParcelPermanently (ArrayList<RecentDeletionEntity> recentDeletionlist);
    /**
     * Takes only a user id; the fifteen-day cutoff comes from the endpoint, not from any argument.
     */
    Single<Response<ResponseBody>> deleteParcelAfter15Days(String user_id);

    Single<Response<ResponseBody>> makeShortUrl(ShortUrlEntity shortUrlEntity);
}
