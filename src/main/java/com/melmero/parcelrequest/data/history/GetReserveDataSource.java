/*
 * Declares reactive calls that fetch reserve records as a JSON array for a start and end date, and
 * that cancel or delete them; every method may return null instead of a Single.
 */
package com.melmero.parcelrequest.data.history;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

public interface GetReserveDataSource {
  @Nullable
  Single<JSONArray> getReserveData(@NotNull String start, @NotNull String end);

  @Nullable
  Single<String> cancelReserveData(@NotNull String reserveNo, @NotNull String status);

  @Nullable
  Single<String> deleteReserveData(@NotNull String startDt, @NotNull String endDt);
}
