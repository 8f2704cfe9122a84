/*
 * Wraps the GiftDAO obtained from ParcelDatabase in one process-wide repository and exposes gift
 * reads, upserts and deletes, some as direct calls and some as RxJava Singles. The DAO is resolved
 * once, in the constructor, and is shared by every method. When it is missing, most methods fall
 * back to -1, null or an error. Work inside a Single.create block runs only when the Single is
 * subscribed, on whatever thread the subscriber arranges.
 */
package com.melmero.smartparcel.db

import android.content.Context
import android.database.Cursor
import com.melmero.smartparcel.db.common.ParcelDAOException
import com.melmero.smartparcel.db.common.ParcelDatabase
import com.melmero.smartparcel.db.gift.GiftDAO
import com.melmero.smartparcel.db.gift.GiftEntity
import io.reactivex.Single

class GiftDatabaseRepository private constructor(context: Context) {

    companion object {
        @Volatile
        private var instance: GiftDatabaseRepository? = null

        /**
         * The second null check inside the lock stops two threads that both saw null from each
         * building a repository. Once an instance exists, the context passed in later calls is
         * ignored.
         */
        fun getInstance(context: Context): GiftDatabaseRepository {
            if(instance == null) {
                synchronized(GiftDatabaseRepository::class) {
                    if(instance == null)
                        instance = GiftDatabaseRepository(context)
                }
            }

            return instance!!
        }
    }

    /**
     * Stays null when ParcelDatabase.getInstance or its giftDAO yields null. Each method reaches
     * it through ?., so calls then take their fallback values instead of throwing.
     */
    private var giftDAO: GiftDAO? = null

    init {
        val db: ParcelDatabase? = ParcelDatabase.getInstance(context)
        giftDAO = db?.giftDAO
    }

    fun deleteGiftInfo(giftEntity: GiftEntity): Int {
        return giftDAO?.deleteGiftInfo(giftEntity) ?: -1
    }

    /**
     * Emits either the one stored idx or the row ids returned by the DAO insert. An empty insert
     * result, which includes a missing DAO, becomes a ParcelDAOException. A null purchaseIndex is
     * looked up as -1. Example: a stored row with idx 7 means entity.idx becomes 7, the row is
     * updated and the Single emits [7].
     */
    fun insertGiftInfo(giftEntity: GiftEntity): Single<List<Long?>> {
        return Single.create { emitter ->
            // An entry with the same purchase index is updated in place; otherwise a new one is inserted
            val selected = giftDAO?.getGiftInfoByPurchaseIdx(giftEntity.purchaseIndex ?: -1L)
            val idx = selected?.idx ?: -1L
            if(idx > -1L) {
                // Copying the stored key into the entity makes updateGiftInfo address the existing
                // row.
                giftEntity.idx = selected?.idx
                giftDAO?.updateGiftInfo(giftEntity)
                emitter.onSuccess(listOf(selected?.idx ?: -1L))
            }
            else {
                val idxList = giftDAO?.insertGiftInfo(giftEntity) ?: listOf()
                if(idxList.isEmpty())
                    emitter.onError(ParcelDAOException("list<Long> is empty"))

                else
                    emitter.onSuccess(idxList)
            }
        }
    }

    fun updateInfo(giftEntity: GiftEntity) {
        giftDAO?.updateGiftInfo(giftEntity)
    }

    /**
     * Only the -1 fallback is treated as failure. Any other DAO result, including 0, is emitted as
     * success.
     */
    fun deleteGiftInfo(idx: Int): Single<Int> {
        return Single.create { emitter ->
            val result = giftDAO?.deleteGiftInfo(idx) ?: -1

            if(result == -1) {
                emitter.onError(ParcelDAOException("GiftInfo delete failed"))
            }
            else
                emitter.onSuccess(result)
        }
    }

    /**
     * Emits true whatever deleteAll did, including when the DAO is absent.
     */
    fun deleteAllToObservable(): Single<Boolean> {
        return Single.create {
            giftDAO?.deleteAll()
            it.onSuccess(true)
        }
    }

    fun deleteGiftInfoWithPurchaseIndex(index: Int): Single<Int> {
        return Single.create { emitter ->
            val result = giftDAO?.deleteGiftInfoWithPurchaseIndex(index) ?: -1

            if(result == -1)
                emitter.onError(ParcelDAOException("GiftInfo with purchaseIndex delete failed"))

            else
                emitter.onSuccess(result)
        }
    }

    fun getCursorForBackup(order: Long): Cursor? {
        return this.giftDAO?.getCursorForBackup(order)
    }

    /**
     * The -1 fallback is emitted as a success value, so subscribers cannot tell it from a count
     * without checking for -1.
     */
    fun getGiftCount(): Single<Int> {
        return Single.create { emitter ->
            val result: Int = giftDAO?.getGiftCount() ?: -1
            emitter.onSuccess(result)
        }
    }

    fun getGiftInfo(): List<GiftEntity>? {
        return giftDAO?.getGiftInfo()
    }

    /**
     * An unmatched purchase index emits -1 rather than an error, the same sentinel insertGiftInfo
     * compares against.
     */
    fun getIndexByPurchaseIdx(index: Long): Single<Long> {
        return Single.create { emitter ->
            val temp: Long = giftDAO?.getGiftInfoByPurchaseIdx(index)?.idx ?: -1L
            emitter.onSuccess(temp)
        }
    }

    fun getPurchaseIndex(giftIndex: Int): Int {
        return this.giftDAO?.getPurchaseIndex(giftIndex) ?: -1
    }

    /**
     * Only a null list fails. An empty list is emitted as a normal success.
     */
    fun getUsableGiftInfo(): Single<List<GiftEntity>> {
        return Single.create { emitter ->
            val list = this.giftDAO?.getUsableGiftInfo()
            if(list == null)
                emitter.onError(ParcelDAOException("usable list<GiftEntity> is null"))
            else
                emitter.onSuccess(list)
        }
    }

    fun getUsedGiftInfo(): Single<List<GiftEntity>> {
        return Single.create { emitter ->
            val list = this.giftDAO?.getUsedGiftInfo()
            if(list == null)
                emitter.onError(ParcelDAOException("used list<GiftEntity> is null"))
            else
                emitter.onSuccess(list)
        }
    }
}
