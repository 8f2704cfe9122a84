/*
 * Reads the body of the shop status endpoint's Retrofit response as text, as the first map stage
 * in ShoppingDiaryRemoteRepository.getShopStatus.
 */
package com.melmero.shopping.data.information;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

final class ShopStatusBodyReader<T, R> implements Function<Response<ResponseBody>, String> {
    public static final ShopStatusBodyReader INSTANCE = new ShopStatusBodyReader<>();

    ShopStatusBodyReader() {
    }

    /**
     * The whole body is read at once. A missing body returns null, which RxJava's map reports as
     * an error that ShopStatusErrorFallback replaces with an empty string.
     */
    public final String apply(Response<ResponseBody> response) throws IOException {
        Intrinsics.checkNotNullParameter(response, "it");
        ResponseBody body = response.body();
        return body != null ? body.string() : null;
    }
}
