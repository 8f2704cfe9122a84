/*
 * Declares the reserve data operations that callers depend on: cancelling, deleting by date range
 * or permanently, restoring, listing, requesting new reserves, and looking up addresses and
 * available dates. All but one method return an RxJava Single marked nullable, so a caller must
 * null-check before subscribing. insertReserveData alone answers synchronously with a boolean.
 */
package com.melmero.parcelrequest.data.reserve;

import com.melmero.parcelrequest.data.entity.CancelReserveEntity;
import com.melmero.parcelrequest.data.entity.DeleteDataListEntity;
import com.melmero.parcelrequest.data.entity.EnableDateEntity;
import com.melmero.parcelrequest.data.entity.GetInfoResponseEntity;
import com.melmero.parcelrequest.data.entity.ReserveDataEntity;
import com.melmero.parcelrequest.data.entity.ReserveHistoryEntity;
import com.melmero.parcelrequest.data.entity.ReserveRequestEntity;
import com.melmero.parcelrequest.data.entity.ReserveResponseEntity;
import com.melmero.parcelrequest.data.entity.RestoreDataListEntity;

import io.reactivex.Single;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReserveDataSource {
  @Nullable
  Single<CancelReserveEntity> cancelData(@NotNull String reserveNo);

  boolean insertReserveData(@NotNull ReserveDataEntity reserveData);

  @Nullable
  Single<String> deleteData(@NotNull String start, @NotNull String end);

  /**
   * Two overloads share this name; one takes a list entity and the other a single reserve number
   * string, and both yield a String.
   */
  @Nullable
  Single<String> permanentlyDeleteData(@NotNull DeleteDataListEntity reserveNo);

  @Nullable
  Single<String> permanentlyDeleteData(@NotNull String reserveNo);

  @Nullable
  Single<String> restoreData(@NotNull RestoreDataListEntity reserveNo);

  @Nullable
  Single<ArrayList<ReserveHistoryEntity>> checkReserveData();

  /**
   * Keyed by an int id, unlike most other methods here, which take a reserve number string.
   */
  @Nullable
  Single<Boolean> removeData(int reserveId);

  @Nullable
  Single<ArrayList<ReserveResponseEntity>> requestReserve(
      @NotNull String userId,
      @NotNull ArrayList<ReserveRequestEntity> dataList
  );

  @Nullable
  Single<GetInfoResponseEntity> getReserveInfo(@NotNull String reserveNo);

  @Nullable
  Single<String> getAddressData(@NotNull String zipCode, @NotNull String address);

  @Nullable
  Single<ArrayList<ReserveDataEntity>> getReserveDataList(@NotNull String orderNo);

  /**
   * Same argument and element type as getReserveDataList, so both lists can be handled by the same
   * code.
   */
  @Nullable
  Single<ArrayList<ReserveDataEntity>> getDeletedReserveDataList(@NotNull String orderNo);

  @Nullable
  Single<ArrayList<EnableDateEntity>> getEnableReserveDate(
      @NotNull String orderNo,
      @NotNull String receiverZipCode,
      @NotNull String sendDate
  );
}
