package com.melmero.shopping.data.information;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class ShoppingDiaryRemoteRepository$getSnsInfo$2<T, R> implements Function<String, String> {
    public static final ShoppingDiaryRemoteRepository$getSnsInfo$2 INSTANCE = new ShoppingDiaryRemoteRepository$getSnsInfo$2<>();

    ShoppingDiaryRemoteRepository$getSnsInfo$2() {
    }

    /**
     * Identity step: the string passes through unchanged, so the result is the raw body text.
     */
    public final String apply(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
        return str;
    }
}
