/*
 * Serves as the second map stage of the SNS info chain and returns the body text unchanged.
 * Kotlin's parameter check throws on a null argument.
 */
package com.melmero.shopping.data.information;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class SnsInfoPassThrough<T, R> implements Function<String, String> {
    public static final SnsInfoPassThrough INSTANCE = new SnsInfoPassThrough<>();

    SnsInfoPassThrough() {
    }

    public final String apply(String body) {
        Intrinsics.checkNotNullParameter(body, "it");
        return body;
    }
}
