/*
 * Declares adding and removing a ZZim entry identified by product id, shop and user id. View and
 * ActivityNavigation each get a success and a failure callback for both operations.
 */
package com.melmero.shopping.presentation.getbasketlist;

public interface GetBasketListContract {

    interface Presenter {

        void addZZim(String productId, String shop, String userId);

        void removeZZim(String productId, String shop, String userId);
    }


    interface View {

        void successRemoveZZim();

        void successAddZZim();

        void failedRemoveZZim();

        void failedAddZZim();

    }

    interface ActivityNavigation {
        void successRemoveZZim();

        void successAddZZim();

        void failedRemoveZZim();

        void failedAddZZim();
    }

}
