/*
 * Gives access to stored messages through a MessageDAO taken from ParcelDatabase, built anew for
 * each repository instance. It supports inserting one message, clearing all messages and looking
 * messages up by parcel company and invoice number. The delete and lookup work is deferred inside
 * Singles.
 */
package com.melmero.smartparcel.db

import android.content.Context
import com.melmero.smartparcel.db.common.ParcelDAOException
import com.melmero.smartparcel.db.common.ParcelDatabase
import com.melmero.smartparcel.db.message.MessageDAO
import com.melmero.smartparcel.db.message.MessageEntity
import io.reactivex.Single

class MessageDataRepository(context: Context) {
    private var messageDAO: MessageDAO? = null

    init {
        val db: ParcelDatabase? = ParcelDatabase.getInstance(context)
        messageDAO = db?.messageDAO
    }

    /**
     * Returns -1 without inserting when the lookup for the same company and invoice yields null.
     * Otherwise it returns the DAO's insert result, or -1 when the DAO is absent.
     */
    fun insertMessage(entity: MessageEntity): Long {
        val query = messageDAO?.getMessageEntity(entity.parcelCompany, entity.invoice)
        query ?: return -1L

        return messageDAO?.insertOneMessageEntity(entity) ?: -1L
    }

    fun deleteAllToObservable(): Single<Boolean> {
        return Single.create { emitter ->
            this.messageDAO?.deleteALL()
            emitter.onSuccess(true)
        }
    }

    /**
     * A null result fails with ParcelDAOException. An empty list is emitted as success.
     */
    fun getMessageEntity(parcelCompany: String?, invoiceNo: String?): Single<List<MessageEntity>> {
        return Single.create { emitter ->
            val query = this.messageDAO?.getMessageEntity(parcelCompany, invoiceNo)
            if(query == null) {
                emitter.onError(ParcelDAOException("MessageEntity list is null"))
            }
            else {
                emitter.onSuccess(query)
            }
        }
    }
}
