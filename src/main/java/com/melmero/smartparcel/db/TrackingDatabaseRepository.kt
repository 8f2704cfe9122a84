/*
 * Wraps the tracking DAO taken from the ParcelDatabase singleton and offers reads, inserts,
 * updates and deletes of TrackingEntity rows, mostly matched by parcel index, parcel company and
 * invoice. Each method calls the DAO directly, and some have Single variants that do the same work
 * when subscribed, on whatever scheduler the subscriber picks. When the DAO is missing, reads fall
 * back to an empty string, writes return -1 or do nothing, and no exception is thrown. The insert
 * methods look up a matching row before writing, so they act as insert-or-update.
 */
package com.melmero.smartparcel.db

import android.content.Context
import android.database.Cursor
import com.melmero.log.SLog
import com.melmero.smartparcel.db.common.ParcelDatabase
import com.melmero.smartparcel.db.tracking.TrackingDAO
import com.melmero.smartparcel.db.tracking.TrackingEntity
import io.reactivex.Single

class TrackingDatabaseRepository(context: Context) {
    /**
     * Null when getInstance yields no database; every method then takes its null-safe fallback.
     */
    private var trackingDAO: TrackingDAO? = ParcelDatabase.getInstance(context)?.trackingDAO

    /**
     * Hands the raw cursor to the caller, or null without a DAO; nothing here closes it.
     */
    fun getCursorForBackup(
            parcelIndex: Long,
            parcelCompany: String?,
            invoice: String?
    ): Cursor? = trackingDAO?.getCursorForBackup(parcelIndex, parcelCompany, invoice)

    fun getTrackingItem(
            parcelIndex: Long,
            parcelCompany: String?,
            invoice: String?
    ):Single<String> = Single.create { emitter ->
        trackingDAO?.getTrackingEntityWithParcelInfo(parcelIndex, parcelCompany, invoice)?.run {
            // Emits "" both when no row matches and when the row's item is null, so subscribers
            // cannot tell the two cases apart.
            emitter.onSuccess(item ?: "")
        } ?: emitter.onSuccess("")
    }

    /**
     * Returns the matched entity, or null when there is no row or no DAO, and runs on the calling
     * thread.
     */
    fun getTracking(
            parcelIndex: Long,
            parcelCompany: String,
            invoice: String
    ) = trackingDAO?.getTrackingEntityWithParcelInfo(parcelIndex, parcelCompany, invoice)

    fun getTrackingJson(
            parcelIndex: Long?,
            parcelCompany: String?,
            invoice: String?
    ): String {
        // Runs the query on the calling thread and returns "" for a missing DAO, a missing row or
        // a null trackingJson.
        return trackingDAO?.getTrackingEntityWithParcelInfo(parcelIndex, parcelCompany, invoice)?.trackingJson
                ?: ""
    }

    fun getTrackingJsonToObservable(
            parcelIndex: Long,
            parcelCompany: String,
            invoice: String
    ) = Single.create<String> { emitter ->
        trackingDAO?.getTrackingEntityWithParcelInfo(parcelIndex, parcelCompany, invoice)?.apply {
            // apply returns the entity, so the fallback after it fires only when the lookup gives
            // null.
            emitter.onSuccess(trackingJson ?: "")
        } ?: emitter.onSuccess("")
    }

    /**
     * Returns -1L only when the DAO is missing, otherwise whatever the DAO insert returns.
     */
    fun insertOneTracking(tracking: TrackingEntity) = trackingDAO?.insertOneTracking(tracking)
            ?: -1L

    /**
     * Inserts only when no row matches and leaves an existing row untouched. A new row starts with
     * address, dates and trackingJson set to "".
     */
    fun insertTracking(parcelIndex: Long, parcelCompany: String, invoice: String, shoppingCompany: String, item: String) {
        val entity = trackingDAO?.getTrackingEntityWithParcelInfo(parcelIndex, parcelCompany, invoice)
        if (entity == null) {
            val track = TrackingEntity(
                    parcelCompany = parcelCompany,
                    invoice = invoice,
                    shoppingCompany = shoppingCompany,
                    item = item,
                    parcelIndex = parcelIndex,
                    address = "",
                    trackingJson = "",
                    startedDate =  "",
                    completedDate = ""
            )
            trackingDAO?.insertTracking(track)
        }
    }
    /**
     * Works as an upsert. On the update branch only the key fields and trackingJson are
     * overwritten, so shoppingCompany and item are ignored for existing rows.
     */
    fun insertTracking(parcelIndex: Long?, parcelCompany: String?, invoice: String?, shoppingCompany: String?, item: String?, trackingJson: String?) {
        val entity = trackingDAO?.getTrackingEntityWithParcelInfo(parcelIndex, parcelCompany, invoice)
        if (entity == null) {
            val track = TrackingEntity(
                    parcelCompany = parcelCompany,
                    invoice = invoice,
                    shoppingCompany = shoppingCompany,
                    item = item,
                    parcelIndex = parcelIndex,
                    address = "",
                    startedDate =  "",
                    completedDate = "",
                    trackingJson = trackingJson
            )
            SLog.d("insertTracking entity : " + track)
            trackingDAO?.insertTracking(track)
        } else {
            entity.parcelIndex = parcelIndex
            entity.parcelCompany = parcelCompany
            entity.invoice = invoice
            entity.trackingJson = trackingJson
            SLog.d("insertTracking entity : " + entity)
            trackingDAO?.updateTracking(entity)
        }
    }

    fun insertTrackingToObservable(
            parcelIndex: Long?,
            parcelCompany: String?,
            invoice: String?,
            shoppingCompany: String?,
            item: String?,
            trackingJson: String?
    ) = Single.create<Long> { emitter ->
        val entity = trackingDAO?.getTrackingEntityWithParcelInfo(parcelIndex, parcelCompany, invoice)
        // On insert this is the first id in the array returned by the DAO, or -1 if the array is
        // empty. On update it is the DAO's update result widened to Long, so an update of one row
        // emits 1, not a row id.
        val id: Long = if (entity == null) {
            val track = TrackingEntity(
                    parcelCompany = parcelCompany,
                    invoice = invoice,
                    shoppingCompany = shoppingCompany,
                    item = item,
                    parcelIndex = parcelIndex,
                    address = "",
                    startedDate =  "",
                    completedDate = "",
                    trackingJson = trackingJson
            )
            SLog.d("insertTracking entity : " + track)
            trackingDAO?.insertTracking(track)?.run {
                if (isEmpty()) -1L else this[0]
            } ?: -1L
        } else {
            entity.parcelIndex = parcelIndex
            entity.parcelCompany = parcelCompany
            entity.invoice = invoice
            entity.trackingJson = trackingJson
            SLog.d("insertTracking entity : " + entity)
            (trackingDAO?.updateTracking(entity) ?: -1).toLong()
        }
        emitter.onSuccess(id)
    }

    /**
     * Finds the row by parcelIndex alone and rewrites company and invoice. Returns the DAO's
     * update result, or -1 when no row is found.
     */
    fun updateTracking(parcelIndex: Long, parcelCompany: String, invoice: String) : Int {
        trackingDAO?.getTracking(parcelIndex)?.apply {
            this.parcelCompany = parcelCompany
            this.invoice = invoice
            return trackingDAO?.updateTracking(this) ?: -1
        }

        return -1
    }

    /**
     * Emits 0 when no row exists for parcelIndex, unlike the -1 that updateTracking returns for
     * the same case.
     */
    fun updateTrackingToObservable(parcelIndex: Long, parcelCompany: String?, invoice: String?) = Single.create<Int> {emitter ->
        trackingDAO?.getTracking(parcelIndex)?.run {
            this.parcelCompany = parcelCompany
            this.invoice = invoice
            emitter.onSuccess(trackingDAO?.updateTracking(this) ?: -1)
        } ?: emitter.onSuccess(0)
    }

    /**
     * Matches by shopping company, parcel company and invoice instead of parcel index. Returns
     * true whenever the update result is above -1, so an update result of 0 also gives true.
     */
    fun updateTrackingCompleted(parcelCompany: String?, invoice: String?, shoppingCompany: String?, address: String?, trackingJson: String?, startedDate: String?, completedDate: String?) : Boolean {
        SLog.d("++updateTrackingCompleted++")
        var trackingEntity = trackingDAO?.getTrackingEntityWithShop(shoppingCompany, parcelCompany, invoice)
        SLog.d("updateTrackingCompleted TrackingEntity : " + trackingEntity)
        trackingEntity?.apply {
            this.parcelCompany = parcelCompany
            this.invoice = invoice
            this.address = address
            this.trackingJson = trackingJson
            this.startedDate = startedDate
            this.completedDate = completedDate
            trackingDAO?.updateTracking(this)?.run {
                if (this > -1) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Returns -1 when the DAO is missing, otherwise the DAO's delete result.
     */
    fun deleteTracking(parcelIndex: Long) =
            trackingDAO?.deleteTracking(parcelIndex) ?: -1

    /**
     * Does nothing when no row exists for parcelIndex.
     */
    fun updateTrackingItemName(parcelIndex: Long, item: String?) {
        trackingDAO?.getTracking(parcelIndex)?.apply {
            this.item = item
            trackingDAO?.updateTracking(this)
        }
    }

    fun deleteAll() {
        trackingDAO?.deleteALL()
    }

    /**
     * Emits true even when the DAO is missing, and whatever the delete returns.
     */
    fun deleteAllToObservable() = Single.create<Boolean> {emitter ->
        trackingDAO?.deleteALL()
        emitter.onSuccess(true)
    }
}
