/*
 * Declares one call that submits a user's mall name, URL and usage count type, and emits a
 * Boolean.
 */
package com.melmero.shopping.domain;

import io.reactivex.Single;

public interface ShopRequestRepository {
    Single<Boolean> sendShopRequest(String userId, String mallName, String mallUrl, int mallUseCountType);
}
