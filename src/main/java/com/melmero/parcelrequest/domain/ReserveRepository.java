/*
 * Declares the asynchronous reservation data operations as an interface: listing active and
 * deleted reservations for an order number, paged address search by keyword, submitting
 * reservation requests, deleting, restoring, cancelling and removing by reservation number, and
 * fetching available visit dates in a range. Every method returns an RxJava Single, which emits
 * exactly one value or an error to its subscriber.
 */
package com.melmero.parcelrequest.domain;

import com.melmero.parcelrequest.domain.model.ReserveDataModel;
import com.melmero.parcelrequest.domain.model.ReserveRequestModel;
import com.melmero.parcelrequest.domain.model.ReserveResponseModel;
import com.melmero.parcelrequest.domain.model.VisitDateModel;

import io.reactivex.Single;

import java.util.ArrayList;

import org.json.JSONObject;

public interface ReserveRepository {
    Single<ArrayList<ReserveDataModel>> getReserveList(String ordNum);
    Single<ArrayList<ReserveDataModel>> getDeletedReserveList(String ordNum);
    Single<JSONObject> getAddressData(String keyword, int currentPage);
    Single<ArrayList<ReserveResponseModel>> requestReserve(ArrayList<ReserveRequestModel> reserveRequestModelList, int type);
    Single<Boolean> permanentlyDeleteData(String rsvNum);
    Single<Boolean> permanentlyDeleteData(ArrayList<String> rsvNumList);
    Single<Boolean> restoreData(ArrayList<String> rsvNumList);
    Single<ArrayList<VisitDateModel>> getEnableVisitDate(String ord_num, String startDate, String endDate);
    Single<Boolean> cancelData(String rsvNum);
    Single<Boolean> removeData(String rsvNum, String day);
}
