/*
 * Static lookups over the shop map that the shopping core wrapper holds: a code from a name, a
 * name from a code, and whether a code is in use. Each call fetches the map again and treats a
 * null map as having no shops. The last three methods ignore their argument and return fixed
 * values.
 */
package com.melmero.smartparcel.parcel;

import android.text.TextUtils;

import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.shopping.resolver.ShoppingCoreInfoWrapper;

import java.util.Map;

public class ShopLookup {

    /**
     * Linear scan that returns the first key whose shop name equals name, or "" when nothing
     * matches. If several shops share a name, the result depends on the map's iteration order.
     */
    public static String findCodeByName(String name) {
        String rtnValue = "";
        Map<String, ShopDiaryCompany> shopMap = ShoppingCoreInfoWrapper.getInstance(false).getShopMap();
        if(shopMap==null) return rtnValue;
        for(String key : shopMap.keySet()) {
            if (TextUtils.equals(name , shopMap.get(key).getName()))
            {
                rtnValue =  key;
                break;
            }
        }
        return rtnValue;
    }

    public static String getShopName(String shopCode) {

        Map<String, ShopDiaryCompany> shopMap = ShoppingCoreInfoWrapper.getInstance(false).getShopMap();
        if(shopMap==null) return "";
        String key;
        // The code "AC" is looked up under key "51"; any other code is used as given.
        if(!TextUtils.isEmpty(shopCode) && shopCode.equals("AC")) {
            key = "51";
        } else {
            key = shopCode;
        }
        final ShopDiaryCompany shopDiaryCompany = shopMap.get(key);
        if(shopDiaryCompany==null) return "";
        return shopDiaryCompany.getName();
    }

    /**
     * "ZZ" counts as usable even when no map is loaded; any other code needs a map entry whose
     * isUse flag is set.
     */
    public static boolean isUsable(String shopCode) {

        if(TextUtils.equals(shopCode, "ZZ")) return true;

        Map<String, ShopDiaryCompany> shopMap = ShoppingCoreInfoWrapper.getInstance(false).getShopMap();
        if(shopMap==null) return false;
        if(shopMap.get(shopCode)==null) return false;

        return shopMap.get(shopCode).isUse();
    }
    public static byte[] toBytes(String shopName) {
        return null;
    }

    public static String getColor(String shopName) {
        return "#03A9F4";
    }

    public static boolean isSupported(String shopName) {
        return true;
    }
}
