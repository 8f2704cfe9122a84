/*
 * Creates tracking and product model objects, choosing an Android-specific implementation when
 * Android environment variables are set and a plain one otherwise. Each getter runs the
 * environment check again rather than caching it. The Gson deserializers call these getters to get
 * empty models they then fill. getProductInfoFromJson instead lets Gson build a product model of
 * the matching class straight from JSON text.
 */
package com.melmero.commons.resolver.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melmero.commons.resolver.model.ProductInfo;
import com.melmero.commons.resolver.model.TrackingDetail;
import com.melmero.commons.resolver.model.TrackingInfo;
import com.melmero.commons.resolver.model.TrackingLastState;
import com.melmero.commons.resolver.model.impl.ProductInfoAndroidImpl;
import com.melmero.commons.resolver.model.impl.ProductInfoImpl;
import com.melmero.commons.resolver.model.impl.TrackingDetailAndroidImpl;
import com.melmero.commons.resolver.model.impl.TrackingDetailImpl;
import com.melmero.commons.resolver.model.impl.TrackingInfoAndroidImpl;
import com.melmero.commons.resolver.model.impl.TrackingInfoImpl;
import com.melmero.commons.resolver.model.impl.TrackingLastStateAndroidImpl;
import com.melmero.commons.resolver.model.impl.TrackingLastStateImpl;

public class ResolverModelFactory {

    /**
     * Callers must handle the declared checked ClassNotFoundException even though the body only
     * calls constructors.
     */
    public static TrackingInfo getInfoModel() throws ClassNotFoundException{
        TrackingInfo infoModel = null;

        if (isAndroid()) {
            infoModel = new TrackingInfoAndroidImpl();
        } else {
            infoModel = new TrackingInfoImpl();
        }

        return infoModel;
    }

    public static TrackingDetail getDetailModel() throws ClassNotFoundException {
        TrackingDetail detailModel = null;
        
        if (isAndroid()) {
            detailModel = new TrackingDetailAndroidImpl();
        } else {
            detailModel = new TrackingDetailImpl();
        }

        return detailModel;
    }

    public static TrackingLastState getLastStateModel() throws ClassNotFoundException {
        TrackingLastState lastStatesModel = null;

        if (isAndroid()) {
            lastStatesModel = new TrackingLastStateAndroidImpl();
        } else {
            lastStatesModel = new TrackingLastStateImpl();
        }

        return lastStatesModel;
    }

    public static ProductInfo getProductInfoModel() throws ClassNotFoundException {
        ProductInfo productInfoModel = null;

        if (isAndroid()) {
            productInfoModel = new ProductInfoAndroidImpl();
        } else {
            productInfoModel = new ProductInfoImpl();
        }

        return productInfoModel;
    }

    /**
     * A fresh Gson with default settings is built per call, so no custom deserializers apply;
     * malformed JSON makes fromJson throw JsonSyntaxException, and null input gives a null result.
     */
    public static ProductInfo getProductInfoFromJson(String json) {
        ProductInfo productInfo = null;

        Gson gson = new GsonBuilder().create();
        if (isAndroid()) {
            productInfo = gson.fromJson(json, ProductInfoAndroidImpl.class);
        } else {
            productInfo = gson.fromJson(json, ProductInfoImpl.class);
        }

        return productInfo;
    }


    /**
     * True if any of the three variables is set; System.getenv returns null for unset ones, so a
     * JVM with none of them gets the plain implementations.
     */
    private static boolean isAndroid(){
        return (System.getenv("ANDROID_ASSETS") != null)
                ||  (System.getenv("ANDROID_DATA") != null)
                ||  (System.getenv("ANDROID_ROOT") != null);
    }
}
