package com.melmero.parcelrequest.presentation.apply;

import com.melmero.parcelrequest.domain.model.ReserveResponseModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import io.reactivex.functions.Predicate;

import java.util.ArrayList;

/**
 * Keeps an index only when its response result passes the "Y" test. It reads result.element, so it must
 * run after ReserveRangeFunction has set it.
 */
final class ReserveSuccessPredicate<T> implements Predicate<Integer> {
    final Ref.ObjectRef<ArrayList<ReserveResponseModel>> result;

    @Override
    public final boolean test(Integer it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Intrinsics.areEqual(result.element.get(it).getResult(), "Y");
    }

    ReserveSuccessPredicate(Ref.ObjectRef<ArrayList<ReserveResponseModel>> result) {
        this.result = result;
    }
}
