package com.melmero.parcelrequest.domain.usecase

import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter
import com.melmero.parcelrequest.domain.ReserveRepository
import com.melmero.parcelrequest.domain.model.ReserveDataModel
import io.reactivex.Single

class RestoreReserveUseCase (
    private val reserveRepository: ReserveRepository,
    private val favoriteDBAdapter: RequestFavoriteDBAdapter?
) {
    operator fun invoke(dataList: ArrayList<ReserveDataModel>?): Single<Boolean>? {
        // Null list or null orderNum becomes an empty list or "", so the server and local restore
        // get the same numbers.
        val restoreList = ArrayList(dataList?.map { it.orderNum ?: "" }?: emptyList())
        return reserveRepository.restoreData(restoreList)?.map {
        // When the server refuses, or without an adapter, this emits false. Otherwise it opens the
        // DB if needed, restores each order number locally and emits true.
        return@map if(!it || favoriteDBAdapter==null){
            false
        }else{
            if(!favoriteDBAdapter.isOpen) favoriteDBAdapter.open()
            for(orderNumber in restoreList){
                favoriteDBAdapter.restoreReserve(orderNumber)
            }
           true
        }
        }
    }
}
