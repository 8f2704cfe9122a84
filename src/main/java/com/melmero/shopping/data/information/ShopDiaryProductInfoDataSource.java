/*
 * Declares one key-and-value lookup that emits product information as a single String.
 */
package com.melmero.shopping.data.information;

import io.reactivex.Single;

public interface ShopDiaryProductInfoDataSource {
    Single<String> getProductInfo(String key, String value);
}
