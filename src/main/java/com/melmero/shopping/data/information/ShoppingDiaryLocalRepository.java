/*
 * Implements the diary data source as a single shared object reached through INSTANCE; each method
 * first requires its string arguments to be non-null and then returns null, so callers receive no
 * Single to subscribe to.
 */
package com.melmero.shopping.data.information;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

/**
 * Singleton whose only instance is INSTANCE; every method returns null instead of a Single.
 */
public final class ShoppingDiaryLocalRepository implements ShoppingDiaryDataSource {

    /**
     * Created eagerly when the class loads, so every caller shares this one object.
     */
    public static final ShoppingDiaryLocalRepository INSTANCE = new ShoppingDiaryLocalRepository();

    /**
     * Private so that INSTANCE stays the only object of this class.
     */
    private ShoppingDiaryLocalRepository(){

    }

    @Override
    public Single<String> getSnsInfo(String version) {
        // A null version makes this check throw, so a null argument fails rather than yielding
        // null.
        Intrinsics.checkNotNullParameter(version, "version");
        return null;
    }

    @Override
    public Single<String> getShopStatus(String version, String app, String os) {
        // Checks run in parameter order, so with several nulls the name reported is the first,
        // e.g. version before app.
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(os, "os");
        return null;
    }

    @Override
    public Single<String> getShopList(String version, String app, String os) {
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(os, "os");
        return null;
    }

    @Override
    public Single<String> getPromotion(String version, String app, String os) {
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(os, "os");
        return null;
    }
}
