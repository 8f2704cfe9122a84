/*
 * Implements ShoppingDiaryDataSource by calling the matching endpoint on the shared
 * ShoppingDiaryInformationApi instance and turning each Retrofit response into text. Every method
 * follows one pattern: check its arguments, fetch the API object, then chain a body reader, a
 * second string stage and an error fallback. Only the shop list chain changes the text, by reading
 * its JSON "data" field through ShopListDataReader. The other chains pass the text through
 * unchanged. A method returns null, not a Single, when the instance, its API object or the
 * endpoint's Single is null.
 */
package com.melmero.shopping.data.information;

import com.melmero.shopping.data.api.ShoppingDiaryInformationApi;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

public final class ShoppingDiaryRemoteRepository implements ShoppingDiaryDataSource {
    @Override
    public Single<String> getSnsInfo(String version) {
        Intrinsics.checkNotNullParameter(version, "version");
        // This stays null unless every link of the guard below is non-null, so callers must handle
        // a null return.
        Single<String> result = null;
        ShoppingDiaryInformationApi api = ShoppingDiaryInformationApi.Companion.getInstance();
        ShoppingDiaryInformationApi.API provider;
        Single response;
        // The && chain assigns provider and response as it goes and stops at the first null, so
        // the endpoint is never called without an API object.
        if(api != null && (provider = api.getApi()) != null && (response = provider.getSnsInfo(version)) != null) {
            // onErrorReturn comes last so it also catches errors thrown by both map stages. Any
            // such error makes the Single emit an empty string rather than fail.
            result = response
                    .map(SnsInfoBodyReader.INSTANCE)
                    .map(SnsInfoPassThrough.INSTANCE)
                    .onErrorReturn(SnsInfoErrorFallback.INSTANCE);
        }

        return result;
    }

    @Override
    public Single<String> getShopStatus(String version, String app, String os) {
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(os, "os");
        Single<String> result = null;
        ShoppingDiaryInformationApi api = ShoppingDiaryInformationApi.Companion.getInstance();
        ShoppingDiaryInformationApi.API provider;
        Single response;
        // The guard is the same as in getSnsInfo, with app and os passed through to the endpoint.
        if(api != null && (provider = api.getApi()) != null && (response = provider.getShopStatus(version, app, os)) != null) {
            result = response
                    .map(ShopStatusBodyReader.INSTANCE)
                    .map(ShopStatusPassThrough.INSTANCE)
                    .onErrorReturn(ShopStatusErrorFallback.INSTANCE);
        }

        return result;
    }

    @Override
    public Single<String> getShopList(String version, String app, String os) {
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(os, "os");
        Single<String> result = null;
        ShoppingDiaryInformationApi api = ShoppingDiaryInformationApi.Companion.getInstance();
        ShoppingDiaryInformationApi.API provider;
        Single response;
        // Errors from reading, from JSON parsing or from decrypting in ShopListDataReader all
        // reach ShopListErrorFallback, so a malformed list response yields an empty string.
        if(api != null && (provider = api.getApi()) != null && (response = provider.getShopList(version, app, os)) != null) {
            result = response
                    .map(ShopListBodyReader.INSTANCE)
                    .map(ShopListDataReader.INSTANCE)
                    .onErrorReturn(ShopListErrorFallback.INSTANCE);
        }

        return result;
    }

    @Override
    public Single<String> getPromotion(String version, String app, String os) {
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(os, "os");
        Single<String> result = null;
        ShoppingDiaryInformationApi api = ShoppingDiaryInformationApi.Companion.getInstance();
        ShoppingDiaryInformationApi.API provider;
        Single response;
        if(api != null && (provider = api.getApi()) != null && (response = provider.getPromotion(version, app, os)) != null) {
            result = response
                    .map(PromotionBodyReader.INSTANCE)
                    .map(PromotionPassThrough.INSTANCE)
                    .onErrorReturn(PromotionErrorFallback.INSTANCE);
        }

        return result;
    }
}
