/*
 * Inserts one reservation request into the local favorite database, opening and closing the
 * adapter around the insert, and returns false when the adapter is null.
 */
package com.melmero.parcelrequest.domain.usecase

import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter
import com.melmero.parcelrequest.domain.model.ReserveRequestModel

class InsertReserveDataUseCase(
    private val favoriteDBAdapter: RequestFavoriteDBAdapter?
) {
    operator fun invoke(model: ReserveRequestModel): Boolean {
        favoriteDBAdapter?.open()
        val isSuccess = favoriteDBAdapter?.insertItem(model, "") ?: false
        favoriteDBAdapter?.close()
        return isSuccess
    }
}
