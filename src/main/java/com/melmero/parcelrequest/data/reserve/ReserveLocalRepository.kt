/*
 * Reads and deletes saved reservation history in the favorites database reached through
 * RequestManager, and wraps each operation in an RxJava Single. checkReserveData turns every
 * cursor row into a ReserveHistoryEntity, and removeData deletes one row by position. Both touch
 * the database only once a subscriber arrives. Apart from insertReserveData, which returns true,
 * the other ReserveDataSource methods return null, so callers must handle a missing Single.
 */
package com.melmero.parcelrequest.data.reserve

import com.melmero.parcelrequest.RequestManager
import com.melmero.parcelrequest.data.entity.CancelReserveEntity
import com.melmero.parcelrequest.data.entity.DeleteDataListEntity
import com.melmero.parcelrequest.data.entity.EnableDateEntity
import com.melmero.parcelrequest.data.entity.GetInfoResponseEntity
import com.melmero.parcelrequest.data.entity.ReserveDataEntity
import com.melmero.parcelrequest.data.entity.ReserveHistoryEntity
import com.melmero.parcelrequest.data.entity.ReserveRequestEntity
import com.melmero.parcelrequest.data.entity.ReserveResponseEntity
import com.melmero.parcelrequest.data.entity.RestoreDataListEntity

import io.reactivex.Single

/**
 * 즐겨찾기 데이터를 관리하는 저장소
 */
 object ReserveLocalRepository : ReserveDataSource {
    override fun getEnableReserveDate(
        company: String,
        os: String,
        version: String)
            : Single<ArrayList<EnableDateEntity>>? {
        return null
    }

    /**
     * 데이터베이스에 저장된 예약 이력 읽어오기
     */
    override fun checkReserveData(): Single<ArrayList<ReserveHistoryEntity>>  = Single.create {emitter ->
        val cursor = RequestManager.getInstance()
            .getFavoriteDBAdapter().fetchFavoriteInfo() ?: run {
            // A null cursor ends the Single with an error, and return@create stops the lambda so
            // that nothing is built or emitted after onError.
            emitter.onError(Exception("Cursor is null"))
            return@create
        }

        // An empty cursor leaves this list empty, and the empty list is still delivered through
        // onSuccess.
        val favoriteList = arrayListOf<ReserveHistoryEntity>()
        while (cursor.moveToNext()) {
            // Columns are read by index 0 to 8, so the column order of fetchFavoriteInfo's query
            // must match this mapping; for example, column 4 is read as the long regDate.
            favoriteList.add(
                ReserveHistoryEntity (
                    index = cursor.getInt(0),
                    sendJson = cursor.getString(1),
                    receiveJson = cursor.getString(2),
                    productJson = cursor.getString(3),
                    regDate = cursor.getLong(4),
                    ordNum = cursor.getString(5),
                    level = cursor.getInt(6),
                    sendDataJson = cursor.getString(7),
                    rsvNum = cursor.getString(8)
                )
            )
        }
        // The cursor is closed after every row has been copied into an entity and before the list
        // is emitted.
        cursor.close()

        emitter.onSuccess(favoriteList)
    }

    /**
     * 하나의 즐겨찾기 데이터 지우기
     */
    override fun removeData(position: Int): Single<Boolean>{
        // deleteItem runs inside map, so nothing is deleted until the Single is subscribed, and
        // each new subscription repeats the delete; an exception thrown by deleteItem reaches the
        // subscriber as an error.
        return Single.just(position).map {
            RequestManager.getInstance()
                .getFavoriteDBAdapter().deleteItem(position)
        }
    }

    /**
     * Returns true without writing anything to the database.
     */
    override fun insertReserveData(entity : ReserveDataEntity): Boolean {
        return true
    }

    override fun getReserveDataList(userId : String): Single<ArrayList<ReserveDataEntity>>? {
        return null
    }

    override fun getReserveInfo(ordNo: String): Single<GetInfoResponseEntity>? {
        return null
    }

    override fun cancelData(ordNo: String): Single<CancelReserveEntity>? {
        return null
    }

    override fun requestReserve(
        url: String,
        data: ArrayList<ReserveRequestEntity>
    ): Single<ArrayList<ReserveResponseEntity>>? {
        return null
    }

    override fun deleteData(ordNo: String, comCode: String): Single<String>? {
        return null
    }

    override fun permanentlyDeleteData(userId: String): Single<String>? {
        return null
    }

    override fun getAddressData(
        url: String,
        address: String
    ): Single<String>? {
        return null
    }

    override fun getDeletedReserveDataList(userId: String): Single<ArrayList<ReserveDataEntity>>? {
        return null
    }

    override fun permanentlyDeleteData(data: DeleteDataListEntity): Single<String>? {
        return null
    }

    override fun restoreData(data: RestoreDataListEntity): Single<String>? {
        return null
    }
}
