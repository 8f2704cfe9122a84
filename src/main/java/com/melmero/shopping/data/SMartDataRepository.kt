/*
 * Wraps SMartRemoteDataRepository as a lazily created singleton for adding, deleting and checking
 * ZZim entries. Add and delete build the same AddZZimRequestEntity, run on the io scheduler, and
 * deliver the body's success flag on the Android main thread. The check call joins the seq list
 * into one comma-separated string and rebuilds the reply as a JSONObject keyed by seq. Check
 * errors are swallowed and become an empty object.
 */
package com.melmero.shopping.data

import com.melmero.log.SLog
import com.melmero.shopping.data.model.AddZZimRequestEntity
import com.melmero.shopping.data.model.CheckZZimResponseEntity
import com.melmero.shopping.data.smart.SMartRemoteDataRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject

class SMartDataRepository {


    companion object {
        @Volatile
        private var mInstance: SMartDataRepository? = null

        /**
         * Creation and lookup happen under the class lock, so concurrent first calls get the same
         * instance.
         */
        fun getInstance(): SMartDataRepository {
            return synchronized(SMartDataRepository::class.java) {
                if (mInstance == null) {
                    mInstance =
                        SMartDataRepository()
                }
                return mInstance!!
            }
        }

        private var smartRemoteDataRepository = SMartRemoteDataRepository
    }

    /**
     * Emits the body's success flag, or false when the body is missing. Subscribers are called on
     * the Android main thread.
     */
    fun addZZim(userId: String, seq: String, shopCode: String) : Single<Boolean?>? {
        val entity = AddZZimRequestEntity()
        // The same three fields are set for both add and delete; the entity class is shared.
        entity.seq = seq; entity.userid = userId; entity.st_shopcode = shopCode
        SLog.e("entity ; $entity")
        return smartRemoteDataRepository.addZZim(entity)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.flatMap { response ->
                SLog.e("response ; $response")
                return@flatMap Single.just(response.body?.success ?: false)
            }
    }

    /**
     * Works the same way as addZZim but calls the remote delete endpoint, and emits false when the
     * body is missing.
     */
    fun deleteZZim(userId: String, seq: String, shopCode: String) : Single<Boolean?>? {
        val entity = AddZZimRequestEntity()
        entity.seq = seq; entity.userid = userId; entity.st_shopcode = shopCode
        SLog.e("entity ; $entity")
        return smartRemoteDataRepository.deleteZZim(entity)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.flatMap { response ->
                SLog.e("response ; $response")
                return@flatMap Single.just(response.body?.success ?: false)
            }
    }

    fun checkAddZZIM(userid: String, seqList: ArrayList<String>, st_shopcode: String) : Single<JSONObject>? {

        // Builds the comma-separated seq string. For example, ["12","34","56"] gives "12,34,56",
        // and an empty list gives "".
        var seqs: String = ""
        for(i: String in seqList) {
            // A comma goes in only once the string is non-empty, so there is no leading or
            // trailing separator.
            if(seqs.length > 0) {
                seqs = seqs + "," + i
            } else {
                seqs += i
            }
        }

        val single = smartRemoteDataRepository.checkAddZZIM(userid, seqs, st_shopcode)
        // Unlike add and delete, there is no observeOn here, so the result is delivered on an io
        // thread.
        return single
            ?.subscribeOn(Schedulers.io())
            ?.map { response ->
                val jsonObject = JSONObject()
                // A missing body or seqs list leaves the object empty.
                response.body?.seqs?.let {
                    for (seqState: CheckZZimResponseEntity.Seq in it) {

                        // Each value is a two-element array: index 0 holds ismart, index 1 holds
                        // ismylist, and null becomes false.
                        val state = JSONArray()
                        state.put(0, seqState.ismart ?: false)
                        state.put(1, seqState.ismylist ?: false)

                        // A null seq is stored under the key "". A repeated seq overwrites the
                        // earlier entry.
                        jsonObject.put(seqState.seq ?: "", state)
                    }
                }
                return@map jsonObject
            }
            ?.flatMap { Single.just(it) }?.onErrorReturn {
                // Any failure, network or parsing, yields an empty JSONObject, which looks the
                // same to callers as a reply with no seqs.
                it.printStackTrace()
                JSONObject()
            }
    }
}
