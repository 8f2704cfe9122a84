package com.melmero.shopping.data.information;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class ShoppingDiaryRemoteRepository$getShopStatus$3<T, R> implements Function<Throwable, String> {
    public static final ShoppingDiaryRemoteRepository$getShopStatus$3 INSTANCE = new ShoppingDiaryRemoteRepository$getShopStatus$3<>();

    ShoppingDiaryRemoteRepository$getShopStatus$3() {
    }

    /**
     * Every error, of any type, becomes an empty string, so subscribers never receive onError.
     */
    public final String apply(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
        return "";
    }
}
