package com.melmero.parcelrequest.presentation.apply;

import com.melmero.parcelrequest.domain.model.ReserveResponseModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;

/**
 * Stores the response list into result.element so that later stages can read it by index, then emits one
 * index per box.
 */
final class ReserveRangeFunction<T, R> implements Function<ArrayList<ReserveResponseModel>, ObservableSource<? extends Integer>> {
    final Ref.ObjectRef<ArrayList<ReserveResponseModel>> result;
    final int boxCount;

    @Override
    public final ObservableSource<? extends Integer> apply(ArrayList<ReserveResponseModel> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        result.element = it;
        // For boxCount 3 this emits 0, 1 and 2. For 0 it emits nothing and completes, so
        // reserveComplete is never called.
        return Observable.range(0, boxCount);
    }

    ReserveRangeFunction(Ref.ObjectRef<ArrayList<ReserveResponseModel>> result, int boxCount) {
        this.result = result;
        this.boxCount = boxCount;
    }
}
