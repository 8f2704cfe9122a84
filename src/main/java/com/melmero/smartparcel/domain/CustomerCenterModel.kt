/*
 * Domain model tied to the RequiredPresenter from CustomerCenterContract, supplied at construction
 * and kept as a read-only property.
 */
package com.melmero.smartparcel.domain

import com.melmero.smartparcel.presentation.customercenter.CustomerCenterContract

class CustomerCenterModel(val requiredPresenter: CustomerCenterContract.RequiredPresenter) {
    fun getHappyTalkModel(uuid: String, usersId: String, userId: String) {
    }
}
