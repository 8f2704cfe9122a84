/*
 * Receives a total count as a string and a list of AuthShop entries.
 */
package com.melmero.shopping.chameleon.listener;

import com.melmero.shopping.chameleon.model.AuthShop;

import java.util.ArrayList;

public interface GetShopListListener {

    void getTotalCount(String totalCount);

    void getShopList(ArrayList<AuthShop> shopModels);
}
