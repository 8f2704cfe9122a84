/*
 * Holds one shared repository over the requestDAO of RequestDatabase. It exposes the stored parcel
 * requests as a Single that emits the list or fails with ParcelDAOException when no list is
 * available. The DAO is resolved once, at construction.
 */
package com.melmero.smartparcel.db

import android.content.Context
import com.melmero.smartparcel.db.common.ParcelDAOException
import com.melmero.smartparcel.db.common.RequestDatabase
import com.melmero.smartparcel.db.request.ParcelRequestEntity
import com.melmero.smartparcel.db.request.RequestDAO
import io.reactivex.Single

class ParcelRequestDatabaseRepository private constructor(private val context: Context) {
    companion object {
        private var instance: ParcelRequestDatabaseRepository? = null

        fun getInstance(context: Context): ParcelRequestDatabaseRepository {
            if(instance == null) {
                synchronized(ParcelRequestDatabaseRepository::class) {
                    instance = ParcelRequestDatabaseRepository(context)
                }
            }
            return instance!!
        }
    }

    private var requestDAO: RequestDAO? = null

    init {
        requestDAO = RequestDatabase.getInstance(context)?.requestDAO
    }

    fun getRequest(): Single<List<ParcelRequestEntity>> {
        return Single.create { emitter ->
            val list = requestDAO?.getRequest()
            list ?: emitter.onError(ParcelDAOException("list<ParcelEntity> is null"))
            // Ending the lambda here keeps onSuccess from being reached after onError has already
            // been signalled for a null list.
            list ?: return@create

            emitter.onSuccess(list)
        }
    }
}
