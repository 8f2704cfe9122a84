/*
 * Deletes parcel reservations on the server through the repository and then mirrors the change in
 * the local favorite database. It does this in three ways: permanent deletion of given orders, a
 * sweep of locally soft-deleted rows older than a 15-day cutoff, and a temporary (soft) delete of
 * one order. Each path touches the local database only after the repository's Single emits true.
 * The nullable adapter is shared by all three, and each path opens it before its local work and
 * closes it afterwards.
 */
package com.melmero.parcelrequest.domain.usecase

import com.melmero.commonlibrary.CommonFunction
import com.melmero.log.SLog
import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter
import com.melmero.parcelrequest.domain.ReserveRepository
import com.melmero.parcelrequest.domain.model.ReserveDataModel
import io.reactivex.Single

class ReserveDeleteUseCase(
    private val reserveRepository: ReserveRepository,
    private val favoriteDBAdapter: RequestFavoriteDBAdapter?
) {

    // 개인정보파기
    fun deleteDataPermanently(dataList: ArrayList<ReserveDataModel>?): Single<Boolean>?{
        // A null list becomes an empty list, and a null order number becomes an empty string, so
        // the list sent to the server and the local loop stay aligned.
        val orderNumList =  ArrayList(dataList?.map { it.orderNum ?: "" } ?: emptyList())

        // DB 개인정보 삭제 -> 로컬DB 개인정보까지 삭제.
        return reserveRepository.permanentlyDeleteData(orderNumList)
            ?.map {
                // A false result from the server leaves local rows untouched, and the flag is
                // passed on unchanged.
                if(it){
                    favoriteDBAdapter?.open()
                    for(orderNum in orderNumList){
                        favoriteDBAdapter?.deleteItem(orderNum)
                    }
                    favoriteDBAdapter?.close()
                }

                it
            }
    }
    fun deleteOldReserve(): Single<Boolean> {
        val deleteList = ArrayList<String>()
        // deleteList is filled inside this block on subscription and read again in the later map,
        // so both steps see the same order numbers.
        return Single.create<ArrayList<String>> {
            val favoriteDB = favoriteDBAdapter
            if(favoriteDB==null){
                it.onError(Throwable("DBAdapter is Null"))
            }else{
                if(!favoriteDB.isOpen) favoriteDB.open()

                val cursor = favoriteDB.fetchWhereDeletedReserve()
                if(cursor==null){
                    it.onError(Throwable("Cursor is Null"))
                }else{
                    // Column 9 is read as the deletion date that isValidDate checks, and column 5
                    // as the order number to delete.
                    if(cursor.count>0){
                         while(cursor.moveToNext()){
                            val deletedDate = cursor.getString(9)
                            if(isValidDate(deletedDate)) {
                                val orderNum = cursor.getString(5)
                                deleteList.add(orderNum)
                            }
                        }
                    }
                    cursor.close()
                    it.onSuccess(deleteList)
                }
            }
        }
            .flatMap {
                // With nothing to delete, the server is not called and false is emitted, so the
                // map below skips local deletion.
                if(it.isEmpty()){
                    SLog.d("택배예약 - 임시삭제 후 15일 지난 데이터 없음")
                    Single.just(false)
                }else{
                    reserveRepository.permanentlyDeleteData(it)
                }
            }.map {
                if(it) {
                    for (orderNum in deleteList) {
                        // This stops at the first local delete that fails and emits false; rows
                        // already deleted stay deleted.
                        if (!favoriteDBAdapter!!.deleteItem(orderNum)) {
                            return@map false
                        }
                    }
                }
                return@map it
            }
            .doFinally { favoriteDBAdapter?.close() }
    }
    /**
     * The stored date has its slashes turned into dashes and is compared as a string against the
     * yyyy-MM-dd cutoff. A value from the cutoff day itself is longer than the cutoff, so it
     * compares greater and is kept; only earlier days qualify.
     */
    private fun isValidDate(deletedDate: String): Boolean {
        val oldDate =  CommonFunction.getTimetoDateString(
            CommonFunction.getOldDate(15), "yyyy-MM-dd")
        return deletedDate.replace('/', '-') < oldDate
    }

    fun removeData(ordNo: String, company: String): Single<Boolean>? {
        return reserveRepository.removeData(ordNo, company)
            ?.map {
                if(it){
                    favoriteDBAdapter?.open()
                    // The yyyy/MM/dd timestamp is the slash form that isValidDate later
                    // normalises.
                    val date = CommonFunction.getCurrentDate("yyyy/MM/dd HH:mm:ss")
                    favoriteDBAdapter?.deleteReserveTemporarily(ordNo, date)
                    favoriteDBAdapter?.close()
                }
                it
            }
    }

}
