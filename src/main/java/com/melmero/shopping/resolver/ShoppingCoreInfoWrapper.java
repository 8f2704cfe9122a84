/*
 * Gives access to the shop company table, preferring the map ShoppingDiaryManager holds and
 * falling back to the local list from ShoppingDiaryInformationUseCase when that map is null or
 * empty. getShopMap also copies each shop's enabled and construction flags from the status map
 * onto the matching company entries. getShop and getShopThrowsException look up one shop id
 * without that merge. A shared instance is kept in a volatile static field.
 */
package com.melmero.shopping.resolver;

import android.annotation.SuppressLint;
import android.content.Context;

import com.melmero.commons.shopping.model.ShopDiaryCompany;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.data.ShoppingDiaryInformationRepository;
import com.melmero.shopping.domain.usecase.ShoppingDiaryInformationUseCase;
import com.melmero.shopping.model.ShoppingDiaryStatus;

import java.util.Map;

@SuppressLint("NewApi")
public class ShoppingCoreInfoWrapper {
	private static volatile ShoppingCoreInfoWrapper coreInfo;
	static Class<?> resolverCoreInfo;

	/**
	 * With isNew the shared instance is replaced outside the lock; otherwise it is created lazily
	 * by double-checked locking, which depends on the field being volatile.
	 */
	public static ShoppingCoreInfoWrapper getInstance(boolean isNew)
	{
		if (isNew) {
			coreInfo = new ShoppingCoreInfoWrapper();
			return coreInfo;
		}
		if (coreInfo == null) {
			synchronized (ShoppingCoreInfoWrapper.class) {
				if (coreInfo == null) {
					coreInfo = new ShoppingCoreInfoWrapper();
				}
			}
		}

		return coreInfo;
	}
	/**
	 * ctx is unused, and any exception is printed and turned into null, so null means either an
	 * unknown id or a failed lookup.
	 */
	public ShopDiaryCompany getShop(Context ctx, String shopId)
    {
		try {
			return getShopThrowsException(shopId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
    }
	public Map<String, ShopDiaryCompany> getShopMap(){

		// 쇼핑관련 정보가 비어있는 경우 MANAGER 2차로 가져와봄

			if (ShoppingDiaryManager.getContext() != null) ShoppingDiaryManager.getInstance().initialize(ShoppingDiaryManager.getContext());
			// These reads come after the initialize call above, which runs whenever the manager
			// has a context.
			Map<String, ShopDiaryCompany> shopMap = ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap();
			Map<String, ShoppingDiaryStatus> shopStatus = ShoppingDiaryManager.getInstance().getShopStatusMap();

		    if(shopMap == null || shopMap.size() == 0) {
				shopMap = new ShoppingDiaryInformationUseCase(new ShoppingDiaryInformationRepository()).getLocalShopList("1", "", "");
			}
		    if(shopStatus == null || shopStatus.size() == 0){
                shopStatus = new ShoppingDiaryInformationUseCase(new ShoppingDiaryInformationRepository()).getLocalShopStatus("1", "", "");
            }
            // Statuses whose shop code has no company entry are skipped, and the flags are written
            // onto the company objects held in the returned map.
            if(shopStatus != null && shopMap != null) {
                for (ShoppingDiaryStatus status : shopStatus.values()) {
                    if (shopMap.get(status.getShopCode()) != null) {
                        shopMap.get(status.getShopCode()).setUse(status.isEnable());
                        shopMap.get(status.getShopCode()).setConstruct(status.isConstruct());
                    }
                }
            }

		// Null only if the manager's map and the local list both come back null.
		return shopMap;
    }
	public ShopDiaryCompany getShopThrowsException(String shopId) throws Exception {

			// The manager's map is fetched again for each test and lookup; when it is null or
			// empty the local list is loaded and searched instead, with no status merge.
			if(ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap() == null || ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap().size() == 0){
                return ((Map<String, ShopDiaryCompany>) new ShoppingDiaryInformationUseCase(new ShoppingDiaryInformationRepository()).getLocalShopList("1", "", "")).get(shopId);
            }else{
                return ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap().get(shopId);
            }

    }
}
