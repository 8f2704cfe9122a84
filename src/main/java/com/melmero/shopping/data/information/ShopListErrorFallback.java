/*
 * Serves as the onErrorReturn handler of the shop list chain, so read, JSON or decrypt failures
 * all end as an empty string.
 */
package com.melmero.shopping.data.information;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class ShopListErrorFallback<T, R> implements Function<Throwable, String> {
    public static final ShopListErrorFallback INSTANCE = new ShopListErrorFallback<>();

    ShopListErrorFallback() {
    }

    public final String apply(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "it");
        return "";
    }
}
