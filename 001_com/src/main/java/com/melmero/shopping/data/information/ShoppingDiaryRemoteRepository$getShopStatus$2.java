package com.melmero.shopping.data.information;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class ShoppingDiaryRemoteRepository$getShopStatus$2<T, R> implements Function<String, String> {
    public static final ShoppingDiaryRemoteRepository$getShopStatus$2 INSTANCE = new ShoppingDiaryRemoteRepository$getShopStatus$2<>();

    ShoppingDiaryRemoteRepository$getShopStatus$2() {
    }

    /**
     * Identity step: the string passes through unchanged, so the result equals the raw body text.
     */
    public final String apply(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
        return str;
    }
}
