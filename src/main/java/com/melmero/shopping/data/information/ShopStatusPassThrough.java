/*
 * Serves as the second map stage of the shop status chain and returns the body text unchanged.
 * Kotlin's parameter check throws on a null argument.
 */
package com.melmero.shopping.data.information;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class ShopStatusPassThrough<T, R> implements Function<String, String> {
    public static final ShopStatusPassThrough INSTANCE = new ShopStatusPassThrough<>();

    ShopStatusPassThrough() {
    }

    public final String apply(String body) {
        Intrinsics.checkNotNullParameter(body, "it");
        return body;
    }
}
