package com.melmero.parcelrequest.presentation.apply;

import com.melmero.parcelrequest.domain.model.ReserveResponseModel;

import g.a0.d.l;
import g.a0.d.y;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;

/**
 * Stores the response list into result.a so that later stages can read it by index, then emits one
 * index per box.
 */
final class ReserveRangeFunction<T, R> implements Function<ArrayList<ReserveResponseModel>, ObservableSource<? extends Integer>> {
    final y<ArrayList<ReserveResponseModel>> result;
    final int boxCount;

    @Override
    public final ObservableSource<? extends Integer> apply(ArrayList<ReserveResponseModel> it) {
        l.d(it, "it");
        result.a = it;
        // For boxCount 3 this emits 0, 1 and 2. For 0 it emits nothing and completes, so
        // reserveComplete is never called.
        return Observable.range(0, boxCount);
    }

    ReserveRangeFunction(y<ArrayList<ReserveResponseModel>> result, int boxCount) {
        this.result = result;
        this.boxCount = boxCount;
    }
}
