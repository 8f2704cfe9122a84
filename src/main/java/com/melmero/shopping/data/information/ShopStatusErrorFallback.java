/*
 * Serves as the onErrorReturn handler of the shop status chain, so any failure there ends as an
 * empty string instead of an error.
 */
package com.melmero.shopping.data.information;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class ShopStatusErrorFallback<T, R> implements Function<Throwable, String> {
    public static final ShopStatusErrorFallback INSTANCE = new ShopStatusErrorFallback<>();

    ShopStatusErrorFallback() {
    }

    public final String apply(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "it");
        return "";
    }
}
