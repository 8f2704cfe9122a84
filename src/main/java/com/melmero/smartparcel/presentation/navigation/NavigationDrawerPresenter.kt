/*
 * Passes each drawer contract call straight to a NavigationDrawerModel it creates itself and keeps
 * no other state.
 */
package com.melmero.smartparcel.presentation.navigation

import com.melmero.smartparcel.domain.NavigationDrawerModel

class NavigationDrawerPresenter : NavigationDrawerContract.Presenter {
    private var model = NavigationDrawerModel()
    override fun recommandPromotion(userId: String, phoneNo: String) {
        model.recommandPromotion(userId, phoneNo)
    }
    override fun onStop() {
        model.onStop()
    }
}
