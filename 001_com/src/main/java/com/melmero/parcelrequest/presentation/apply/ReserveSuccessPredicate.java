package com.melmero.parcelrequest.presentation.apply;

import com.melmero.parcelrequest.domain.model.ReserveResponseModel;

import g.a0.d.l;
import g.a0.d.y;

import io.reactivex.functions.Predicate;

import java.util.ArrayList;

/**
 * Keeps an index only when its response result passes the "Y" test. It reads result.a, so it must
 * run after ReserveRangeFunction has set it.
 */
final class ReserveSuccessPredicate<T> implements Predicate<Integer> {
    final y<ArrayList<ReserveResponseModel>> result;

    @Override
    public final boolean test(Integer it) {
        l.d(it, "it");
        return l.a(result.a.get(it).getResult(), "Y");
    }

    ReserveSuccessPredicate(y<ArrayList<ReserveResponseModel>> result) {
        this.result = result;
    }
}
