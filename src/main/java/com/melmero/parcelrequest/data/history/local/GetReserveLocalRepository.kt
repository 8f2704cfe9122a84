/*
 * Serves reservation history from the local favorite database reached through RequestManager,
 * wrapping each operation in an RxJava Single. Cancel and delete run the database call on the io
 * scheduler, then parse the caller's JSON string and stamp a Y or N result onto it. Reading walks
 * every cursor row and rebuilds it as a flat JSON object with camelCase keys, collected into one
 * JSONArray.
 */
package com.melmero.parcelrequest.data.history.local

import android.database.Cursor
import com.melmero.parcelrequest.RequestManager
import com.melmero.parcelrequest.data.history.GetReserveDataSource
import com.melmero.parcelrequest.util.CommonFunction
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stateless singleton, so every call goes straight to the shared adapter held by RequestManager.
 */
object GetReserveLocalRepository: GetReserveDataSource {

    /**
     * Marks the stored row for ordNo through updateItem(…, 1) instead of removing it, then echoes
     * json back with a result added.
     */
    override fun cancelReserveData(ordNo: String, json: String): Single<String> {
        return Single.just(ordNo)
            .subscribeOn(Schedulers.io())
            .map {
                // The Boolean from updateItem decides the Y or N result below; this runs on the io
                // thread chosen by subscribeOn.
                return@map RequestManager.getInstance().favoriteDBAdapter.updateItem(it, 1)
            }
            .flatMap {
                // json must be a valid JSON object string; otherwise JSONObject throws and the
                // Single ends in onError rather than returning N.
                val jsonObj = JSONObject(json)
                if (it) {
                    jsonObj.put("result", "Y")
                } else {
                    // errname is added beside result, while any other keys already in json are
                    // kept unchanged.
                    jsonObj.put("result", "N")
                    jsonObj.put("errname", "데이터 삭제에 실패하였습니다.\n잠시 후 다시 시도해주세요.")
                }
                return@flatMap Single.just( jsonObj.toString())
            }
    }

    /**
     * Same flow as cancelReserveData, but the row is removed through deleteItem rather than
     * updated.
     */
    override fun deleteReserveData(ordNo: String, json: String): Single<String> {
        return Single.just(ordNo)
            .subscribeOn(Schedulers.io())
            .map {
                // Reads ordNo from the closure; it equals the emitted value, so the outcome is the
                // same.
                return@map RequestManager.getInstance().favoriteDBAdapter.deleteItem(ordNo)
            }
            .flatMap {
                val jsonObj = JSONObject(json)
                if (it) {
                    jsonObj.put("result", "Y")
                } else {
                    jsonObj.put("result", "N")
                    jsonObj.put("errname", "데이터 삭제에 실패하였습니다.\n잠시 후 다시 시도해주세요.")
                }
                return@flatMap Single.just( jsonObj.toString())
            }
    }

    /**
     * Lists every locally saved request; no scheduler is applied here, so the cursor is read on
     * the subscribing thread.
     */
    override fun getReserveData(userId: String, phoneNo: String): Single<JSONArray> {

        return Single.create {
            val cursor: Cursor? = RequestManager.getInstance().favoriteDBAdapter.fetchFavoriteInfo()
            // A null cursor ends the Single with an error, whereas a cursor with no rows yields an
            // empty array.
            if (cursor == null) {
                it.onError(Exception("Cursor is null"))
                return@create
            }

            val jsonArray = JSONArray()

            // Rows that fail to convert are logged and skipped
            while (cursor.moveToNext()) {
                try {

                    val jsonObject1 = JSONObject()

                    // Columns are read by index: 0 id, 1 to 3 and 7 stored JSON texts, 4
                    // registration time, 5 ordNo, 6 status code, 8 rsvNo; reordering the table
                    // columns would shift every field.
                    val sendJson = cursor.getString(1)
                    val receiveJson = cursor.getString(2)
                    val produtJson = cursor.getString(3)
                    val sendDataJson = cursor.getString(7)
                    // Only sendDataJson is parsed; its snake-case keys are renamed below, and a
                    // key absent from it is left out of the output rather than set to null.
                    val jsonObject2 = JSONObject(sendDataJson)

                    // The same timestamp is formatted twice, into regDate and regDt, by two
                    // CommonFunction helpers.
                    val regTime = cursor.getLong(4)
                    val regDate = CommonFunction.getDateFromTime(regTime)
                    val regDt = CommonFunction.getPIC_YMD(regTime)


                    if (jsonObject2.has("snd_PSH")) jsonObject1.put("sndPushPhone", jsonObject2.getString("snd_PSH"))

                    if (jsonObject2.has("snd_NAM")) jsonObject1.put("sndNm", jsonObject2.getString("snd_NAM"))
                    if (jsonObject2.has("rcv_CRG")) jsonObject1.put("rcvCrg", jsonObject2.getString("rcv_CRG"))
                    if (jsonObject2.has("snd_ZIP")) jsonObject1.put("sndZip", jsonObject2.getString("snd_ZIP"))
                    if (jsonObject2.has("god_PRC")) jsonObject1.put("totalPrice", jsonObject2.getString("god_PRC"))
                    if (jsonObject2.has("weg_INF")) jsonObject1.put("wegInf", jsonObject2.getString("weg_INF"))
                    jsonObject1.put("regDate", regDate) // 등록일시
                    if (jsonObject2.has("god_NAM")) jsonObject1.put("itmLst", jsonObject2.getString("god_NAM"))
                    // Fields such as smsYn, itmOpt, invoice, deleteYn and device get fixed values
                    // on every row.
                    jsonObject1.put("smsYn", "N")
                    jsonObject1.put("rsvNo", cursor.getString(8))
                    if (jsonObject2.has("snd_HPH")) jsonObject1.put("sndTel2", jsonObject2.getString("snd_HPH"))
                    if (jsonObject2.has("rcv_ZIP")) jsonObject1.put("rcvZip", jsonObject2.getString("rcv_ZIP"))
                    if (jsonObject2.has("cus_NUM")) jsonObject1.put("cusNum", jsonObject2.getString("cus_NUM"))
                    jsonObject1.put("ordNo", cursor.getString(5))
                    if (jsonObject2.has("pic_YMD")) jsonObject1.put("reqDate", jsonObject2.getString("pic_YMD"))
                    if (jsonObject2.has("dlv_MSG")) jsonObject1.put("adMemo", jsonObject2.getString("dlv_MSG"))
                    if (jsonObject2.has("snd_CRG")) jsonObject1.put("sndCrg", jsonObject2.getString("snd_CRG"))
                    if (jsonObject2.has("pay_CON")) jsonObject1.put("payCon", jsonObject2.getString("pay_CON"))

                    // The stored company value is translated through convertParcelCode before
                    // being exposed as comCode.
                    if (jsonObject2.has("company")) jsonObject1.put("comCode", CommonFunction.convertParcelCode(jsonObject2.getString("company")))
                    jsonObject1.put("id", cursor.getInt(0))

                    if (jsonObject2.has("god_PRC")) jsonObject1.put("itmPrc", jsonObject2.getString("god_PRC"))
                    if (jsonObject2.has("rcv_TEL")) jsonObject1.put("rcvTel1", jsonObject2.getString("rcv_TEL"))
                    jsonObject1.put("userId", userId)
                    if (jsonObject2.has("rcv_NAM")) jsonObject1.put("rcvNm", jsonObject2.getString("rcv_NAM"))
                    jsonObject1.put("regDt", regDt)
                    jsonObject1.put("itmOpt", "")
                    if (jsonObject2.has("snd_TEL")) jsonObject1.put("sndTel1", jsonObject2.getString("snd_TEL"))
                    // Column 6 feeds both the numeric status and its text from getStatusMsg.
                    jsonObject1.put("statusMsg", CommonFunction.getStatusMsg(cursor.getInt(6)))
                    if (jsonObject2.has("rcv_AD2")) jsonObject1.put("rcvAd2", jsonObject2.getString("rcv_AD2"))
                    if (jsonObject2.has("rcv_AD1")) jsonObject1.put("rcvAd1", jsonObject2.getString("rcv_AD1"))
                    jsonObject1.put("invoice", "")
                    jsonObject1.put("deleteYn", "N")
                    if (jsonObject2.has("snd_AD1")) jsonObject1.put("sndAd1", jsonObject2.getString("snd_AD1"))
                    jsonObject1.put("status", cursor.getInt(6))
                    if (jsonObject2.has("snd_AD2")) jsonObject1.put("sndAd2", jsonObject2.getString("snd_AD2"))
                    if (jsonObject2.has("rcv_HPH")) jsonObject1.put("rcvTel2", jsonObject2.getString("rcv_HPH"))
                    if (jsonObject2.has("snd_CNT")) jsonObject1.put("itmCnt", jsonObject2.getString("snd_CNT"))
                    if (jsonObject2.has("box_TYP")) jsonObject1.put("boxTyp", jsonObject2.getString("box_TYP"))
                    jsonObject1.put("device", "S")
                    // The raw stored JSON texts are attached only when non-null and non-empty, so
                    // consumers must treat these keys as optional.
                    if (!sendJson.isNullOrEmpty()) jsonObject1.put("sendJson", sendJson)
                    if (!receiveJson.isNullOrEmpty()) jsonObject1.put("receiveJson",receiveJson)
                    if (!produtJson.isNullOrEmpty()) jsonObject1.put("produtJson", produtJson)
                    if (!sendDataJson.isNullOrEmpty()) jsonObject1.put("sendDataJson", sendDataJson)

                    jsonArray.put(jsonObject1)

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            // The cursor is closed only after the loop finishes, and all rows are emitted together
            // in one onSuccess.
            cursor.close()
            it.onSuccess(jsonArray)
        }
    }


}
