/*
 * Serves as the onErrorReturn handler of the promotion chain, so any failure there ends as an
 * empty string instead of an error.
 */
package com.melmero.shopping.data.information;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class PromotionErrorFallback<T, R> implements Function<Throwable, String> {
    public static final PromotionErrorFallback INSTANCE = new PromotionErrorFallback<>();

    PromotionErrorFallback() {
    }

    public final String apply(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "it");
        return "";
    }
}
