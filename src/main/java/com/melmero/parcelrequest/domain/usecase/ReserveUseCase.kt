/*
 * Turns parcel reservation work into RxJava Singles that call the remote repository and keep a
 * local favorites database in step with the result. Writes to the local store run only after the
 * server reports success, and each local access is wrapped in its own open and close pair. Reads
 * sync server rows into the local store first, then rebuild ReserveDataModel items from local
 * rows, taking the invoice from the matching server row. Reservations are deleted temporarily with
 * a timestamp and can be restored, and ones past a date cutoff are purged on both sides. A
 * separate flow loads saved addresses, sorts them and groups them under initial-letter header
 * rows.
 */
package com.melmero.parcelrequest.domain.usecase

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.melmero.commonlibrary.CommonFunction
import com.melmero.log.SLog
import com.melmero.parcelrequest.RequestManager
import com.melmero.parcelrequest.dao.FAddressDBAdapter
import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter
import com.melmero.parcelrequest.domain.ReserveRepository
import com.melmero.parcelrequest.domain.model.InputUserInfoModel
import com.melmero.parcelrequest.domain.model.RequestPastUsedInfo
import com.melmero.parcelrequest.domain.model.ReserveDataModel
import com.melmero.parcelrequest.domain.model.ReserveRequestModel
import com.melmero.parcelrequest.domain.model.ReserveResponseModel
import com.melmero.parcelrequest.domain.model.SearchAddressModel
import com.melmero.parcelrequest.domain.model.VisitDateModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.text.Collator
import java.util.Collections

class ReserveUseCase @JvmOverloads constructor(
    private val repository: ReserveRepository? = null,
    private val favoriteDBAdapter: RequestFavoriteDBAdapter? = null,
    private val fAddressDBAdapter: FAddressDBAdapter? = null
) {

    //사전접수
    fun requestReserve(data: ArrayList<ReserveRequestModel>, company: Int): Single<ArrayList<ReserveResponseModel>>? =
        repository?.requestReserve(data, company)

    // 박스 수만큼 택배사별 요청 모델을 만든 뒤 사전접수
    fun requestReserve(model: ReserveRequestModel, company: Int, userId: String, phoneNumber: String): Single<ArrayList<ReserveResponseModel>> {
        // A failure inside this lambda, such as a non-numeric boxCount or a phone number shorter
        // than four characters, is passed to onError in RxJava's Single.create.
        return Single.create<ArrayList<ReserveRequestModel>> { emitter ->
            val count = model.boxCount?.toInt() ?: 1
            val requestList = arrayListOf<ReserveRequestModel>()
            for (i in 0 until count) {
                // Read on each pass. The box index i is also appended to the order number, so
                // order numbers stay distinct even when passes share the same millisecond.
                val currentTime = System.currentTimeMillis()
                if (company == 1) {
                    // Example: phone 01012345678, time 1234567890123 and box 0 give
                    // st567812345678901230.
                    val ordNum = "st" + phoneNumber.substring(phoneNumber.length - 4) + currentTime + i
                    // These writes change the caller's model, so after the call its boxCount is
                    // "1" for company 1 and null for company 2.
                    model.boxCount = "1"
                    model.dlv = "S"
                    model.boxTypeHJ = "A"
                    model.payTypeHJ = "PP"
                    model.sndHPH = model.sndTelNum
                    model.rcvHPH = model.rcvTelNum
                    model.userId = userId
                    model.ordNum = ordNum
                    // a copy per box, so that each keeps its own order number
                    requestList.add(model.copy())
                } else if (company == 2) {
                    // Company 2 takes its pickup date from the current time and falls back to a
                    // default weight of 5. It clears the fields that company 1 fills.
                    val picDate = com.melmero.parcelrequest.util.CommonFunction.getPIC_YMD(currentTime)
                    if (model.weightInfo == null) {
                        model.weightInfo = "5"
                    }
                    model.smsYN = "N"
                    model.userId = userId
                    model.sndHPH = null
                    model.boxCount = null
                    model.rcvHPH = null
                    model.picDate = picDate
                    // No copy is made here, so every entry of the list is the same model instance.
                    requestList.add(model)
                }
            }
            // The flatMap below gets the whole list at once, so the repository receives a single
            // batch with one request per box.
            emitter.onSuccess(requestList)
        }.flatMap { repository?.requestReserve(it, company) }
    }

    //로컬저장
    fun storeLocalWithSuccess(model: ReserveRequestModel): Boolean {
        favoriteDBAdapter?.open()
        val result = favoriteDBAdapter?.insertItem(model,"")
        favoriteDBAdapter?.close()

        // A null adapter leaves result null, which reports false.
        return result == true
    }

    //리스트
    fun getReserveDataList(userId: String): Single<ArrayList<ReserveDataModel>>? {
        // The first map syncs each server row into the local store and reads the full local list
        // while the adapter is open. The second map builds the output from the local rows.
        return repository?.getReserveList(userId)?.map { serverData ->
            favoriteDBAdapter?.open()
            serverData.forEach {
                favoriteDBAdapter?.syncDataFromRemote(it)
            }
            val localData = favoriteDBAdapter?.getList() ?: arrayListOf()
            favoriteDBAdapter?.close()
            Pair(serverData, localData)
        }?.map { (api, dbList) ->
            val result = java.util.ArrayList<ReserveDataModel>()

            // Output order and content follow the local rows. A server row that never reaches the
            // local list is not shown.
            dbList.forEach { db ->
                val userInfo = db.sendUserInfo
                val rcvInfo = db.receiveUserInfo
                val productInfo = db.productInfo
                val sendInfo = db.sendDataInfo

                val company = sendInfo.company

                val ordNo = db.ordNum
                // For company "2" the order number doubles as the reserve number. Other companies
                // use rsvNum.
                val skmOrdNo = if(company == "2") db.ordNum else db.rsvNum
                val melmeRoOrdNo = db.level
                val companyName = com.melmero.parcelrequest.util.CommonFunction.convertParcelCode(sendInfo.company)
                val picDate = sendInfo.pic_YMD

                val reservedDate = CommonFunction.getTimetoDateString(db.regDate, "yyyy-MM-dd")
                val pickedUpDate = null
                val deletedDate = sendInfo.deleteDate
                val payType = if(company == "2") sendInfo.pay_GBN else sendInfo.pay_CON
                val content = productInfo.productName
                val productCode = if(company == "2") sendInfo.god_INF else null
                // productInfo's price wins, and sendInfo's god_PRC is used only when it is null.
                val price = productInfo.productPrice ?: sendInfo.god_PRC
                // The fallbacks are chained per company. Company "2" tries the in-count and then
                // the count. Others try the count, then the in-count, then sendInfo's box_QTY.
                val boxCount = if(company == "2") {
                    productInfo.productInCount ?: productInfo.productCount
                } else {
                    productInfo.productCount ?: productInfo.productInCount ?: sendInfo.box_QTY
                }
                // Weight is only kept for company "2", from productInfo first and then from
                // weg_INF.
                val weight = if(company == "2") productInfo.productWeight ?: sendInfo.weg_INF else null

                val sendName = userInfo.userName
                val sendPhone = userInfo.userPhone1
                val sendAddress = userInfo.userAddr1
                val sendDetailAddress = userInfo.userAddr2
                val sendZipCode = userInfo.userZipcode
                val rcvName = rcvInfo.userName
                val rcvPhone = rcvInfo.userPhone1
                val rcvAddress = rcvInfo.userAddr1
                val rcvDetailAddress = rcvInfo.userAddr2
                val rcvZipCode = rcvInfo.userZipcode

                // Only company "1" rows carry the raw regDate. reservedDate above is the same
                // value formatted as yyyy-MM-dd.
                val pastUsedDate = if(company == "1") db.regDate else null

                result.add(
                    ReserveDataModel(
                        orderNum = ordNo,
                        reserveNum = skmOrdNo,
                        status = melmeRoOrdNo,
                        companyCode = companyName,
                        visitDate = picDate,
                        regDate = reservedDate,
                        deleteDate = deletedDate,
                        invoice = api.firstOrNull { it.orderNum == ordNo }?.invoice,
                        payType = payType,
                        productName = content,
                        productType = productCode,
                        productPrice = price,
                        productCount = boxCount,
                        productWeight = weight,
                        sendUserName = sendName,
                        sendUserPhone1 = sendPhone,
                        sendUserAddr1 = sendAddress,
                        sendUserAddr2 = sendDetailAddress,
                        sendUserZipCode = sendZipCode,
                        receiveUserName = rcvName,
                        receiveUserPhone1 = rcvPhone,
                        receiveUserAddr1 = rcvAddress,
                        receiveUserAddr2 = rcvDetailAddress,
                        receiveUserZipCode = rcvZipCode,
                        regDateForHJ = pastUsedDate,
                    )
                )
            }
            result
        }
    }

    /**
     * Same join as getReserveDataList, but for temporarily deleted reservations. Local rows come
     * from a raw cursor and are filtered by date.
     */
    fun getDeletedReserveDataList(userId: String): Single<ArrayList<ReserveDataModel>>? {
        // The sync runs only when the adapter exists. The server list is passed on unchanged
        // either way.
        return repository?.getDeletedReserveList(userId)?.map { serverData ->
            favoriteDBAdapter?.let {
                it.open()
                serverData
                    .forEach { data ->
                        it.syncDeletedDataFromRemote(data)
                    }
                it.close()
            }
            serverData
        }?.map { serverData ->
            favoriteDBAdapter?.let {
                it.open()
                val localData = java.util.ArrayList<RequestPastUsedInfo>()
                val cur = it.fetchWhereDeletedReserve()
                if(cur != null) {
                    if (cur.count > 0) {
                        while (cur.moveToNext()) {
                            // Column 9 is read as a date string. Rows newer than the isValidDate
                            // cutoff are kept, so entries past it drop out of this list.
                            val stringDate = cur.getString(9)
                            if (isValidDate(stringDate)) {
                                // Cursor columns 0 to 8 map by position onto RequestPastUsedInfo's
                                // constructor parameters, so a change in the query's column order
                                // shifts these fields.
                                localData.add(
                                    RequestPastUsedInfo(
                                        cur.getInt(0),
                                        cur.getString(1),
                                        cur.getString(2),
                                        cur.getString(3),
                                        cur.getLong(4),
                                        cur.getString(5),
                                        cur.getInt(6),
                                        cur.getString(7),
                                        cur.getString(8)
                                    )
                                )
                            }
                        }
                    }
                    cur.close()
                }
                it.close()
                // With no adapter the pair below carries an empty local list, and the result is
                // then empty.
                Pair(serverData, localData)
            } ?: Pair(serverData, java.util.ArrayList<RequestPastUsedInfo>())
        }?.map { (api, dbList) ->
            val result = java.util.ArrayList<ReserveDataModel>()

            dbList.forEach { db ->
                val userInfo = db.sendUserInfo
                val rcvInfo = db.receiveUserInfo
                val productInfo = db.productInfo
                val sendInfo = db.sendDataInfo

                val company = sendInfo.company

                val ordNo = db.ordNum
                val skmOrdNo = if(company == "2") db.ordNum else db.rsvNum
                val melmeRoOrdNo = db.level
                val companyName = com.melmero.parcelrequest.util.CommonFunction.convertParcelCode(sendInfo.company)
                val picDate = sendInfo.pic_YMD

                val reservedDate = CommonFunction.getTimetoDateString(db.regDate, "yyyy-MM-dd")
                val pickedUpDate = null
                val deletedDate = sendInfo.deleteDate
                val payType = if(company == "2") sendInfo.pay_GBN else sendInfo.pay_CON
                val content = productInfo.productName
                val productCode = if(company == "2") sendInfo.god_INF else null
                // Unlike the active list, price and count come only from sendInfo, and weight is
                // always null here.
                val price = sendInfo.god_PRC
                val boxCount = sendInfo.snd_CNT
                val weight = null

                val sendName = userInfo.userName
                val sendPhone = userInfo.userPhone1
                val sendAddress = userInfo.userAddr1
                val sendDetailAddress = userInfo.userAddr2
                val sendZipCode = userInfo.userZipcode
                val rcvName = rcvInfo.userName
                val rcvPhone = rcvInfo.userPhone1
                val rcvAddress = rcvInfo.userAddr1
                val rcvDetailAddress = rcvInfo.userAddr2
                val rcvZipCode = rcvInfo.userZipcode

                val pastUsedDate = if(company == "1") db.regDate else null

                result.add(
                    ReserveDataModel(
                        orderNum = ordNo,
                        reserveNum = skmOrdNo,
                        status = melmeRoOrdNo,
                        companyCode = companyName,
                        visitDate = picDate,
                        regDate = reservedDate,
                        deleteDate = deletedDate,
                        invoice = api.firstOrNull { it.orderNum == ordNo }?.invoice,
                        payType = payType,
                        productName = content,
                        productType = productCode,
                        productPrice = price,
                        productCount = boxCount,
                        productWeight = weight,
                        sendUserName = sendName,
                        sendUserPhone1 = sendPhone,
                        sendUserAddr1 = sendAddress,
                        sendUserAddr2 = sendDetailAddress,
                        sendUserZipCode = sendZipCode,
                        receiveUserName = rcvName,
                        receiveUserPhone1 = rcvPhone,
                        receiveUserAddr1 = rcvAddress,
                        receiveUserAddr2 = rcvDetailAddress,
                        receiveUserZipCode = rcvZipCode,
                        regDateForHJ = pastUsedDate,
                    )
                )
            }
            result
        }
    }

    /**
     * The local row is marked deleted only when the server returns true. Its yyyy/MM/dd HH:mm:ss
     * timestamp is the slash-separated form that isValidDate rewrites with dashes before
     * comparing.
     */
    fun removeData(ordNo: String, company: String): Single<Boolean>? =
        repository?.removeData(ordNo, company)?.map {
            if(it) {
                favoriteDBAdapter?.open()
                val deletedDate = CommonFunction.getCurrentDate("yyyy/MM/dd HH:mm:ss")
                favoriteDBAdapter?.deleteReserveTemporarily(ordNo, deletedDate)
                favoriteDBAdapter?.close()
            }
            it
        }

    fun deleteDataPermanently(data: ArrayList<ReserveDataModel>?): Single<Boolean>? {
        // A null data list sends an empty list to the server. A null orderNum is sent as an empty
        // string and is also passed to deleteItem.
        val dataList: ArrayList<String> = if(data != null) { ArrayList(data.map { it.orderNum ?: "" }) } else arrayListOf()
        return repository?.permanentlyDeleteData(dataList)?.map {
            if(it) {
                favoriteDBAdapter?.open()
                // Local rows are removed only after the server succeeds, and the results of
                // deleteItem are ignored.
                dataList.forEach {
                    favoriteDBAdapter?.deleteItem(it)
                }
                favoriteDBAdapter?.close()
            }
            it
        }
    }

    fun deleteDataPermanentlyWithUserId(userId: String): Single<Boolean>? {
        return repository?.permanentlyDeleteData(userId)
    }

    /**
     * Purge pipeline in three steps. First, read local deleted rows past the cutoff. Second,
     * delete them on the server. Third, delete them locally.
     */
    fun deleteOldReserve(): Single<Boolean> {
        // Filled inside create and read again in the final map, which finds the same order numbers
        // there.
        val deletedOrderNum = arrayListOf<String>()
        return Single.create<ArrayList<String>> {emitter ->
            if(favoriteDBAdapter == null) {
                // With no adapter or no cursor the Single fails and nothing is deleted.
                emitter.onError(Throwable("DBAdapter is Null"))
                return@create
            }

            if(favoriteDBAdapter.isOpen() == false) {
                favoriteDBAdapter.open()
            }
            val cur = favoriteDBAdapter.fetchWhereDeletedReserve()
            if(cur != null) {
                if (cur.count > 0) {
                    while (cur.moveToNext()) {
                        val stringDate = cur.getString(9)
                        // isOneWeek=true selects rows older than the cutoff, and column 5 supplies
                        // their order number.
                        if(isValidDate(stringDate, true)) {
                            deletedOrderNum.add(cur.getString(5))
                        }
                    }
                }
                cur.close()
                favoriteDBAdapter.close()
                emitter.onSuccess(deletedOrderNum)
                return@create
            }
            favoriteDBAdapter.close()
            emitter.onError(Throwable("Cursor is Null"))
        }.flatMap { orderNumList ->
            if(orderNumList.isEmpty()) {
                SLog.d("택배예약 - 임시삭제 후 15일 지난 데이터 없음")
                // Nothing to purge emits false, and the final map then skips local deletion. A
                // null repository here makes flatMap fail with a null-source error.
                Single.just(false)
            } else repository?.permanentlyDeleteData(orderNumList)
        }.map {
            if(it) {
                favoriteDBAdapter!!.open()
                deletedOrderNum.forEach {
                    // Local deletion stops at the first item that deleteItem fails to delete,
                    // closes the adapter and reports false. Order numbers after it stay in the
                    // local store.
                    if (!favoriteDBAdapter!!.deleteItem(it)) {
                        favoriteDBAdapter!!.close()
                        return@map false
                    }
                }
                favoriteDBAdapter!!.close()
            }
            return@map it
        }
    }

    fun restoreData(data: ArrayList<ReserveDataModel>?): Single<Boolean>? {
        val dataList: ArrayList<String> = if(data != null) { ArrayList(data.map { it.orderNum ?: "" }) } else arrayListOf()

        return repository?.restoreData(dataList)?.map {
            // A server failure or a missing adapter reports false without touching the local
            // store.
            if(!it || favoriteDBAdapter == null) {
                return@map false
                }

                if (favoriteDBAdapter.isOpen() == false)
                    favoriteDBAdapter.open()

                // Each order number is restored locally. The result is true whatever
                // restoreReserve returns.
                dataList.forEach {
                    favoriteDBAdapter.restoreReserve(it)
                }
                favoriteDBAdapter.close()
                return@map true
            }
    }

    fun getEnableVisitDate(company: String, os: String, version: String): Single<ArrayList<VisitDateModel>>? {
        return repository?.getEnableVisitDate(company, os, version)
    }

    fun getAddressData(address: String, os: Int): Single<SearchAddressModel>? {
        // An object with no keys maps to an empty SearchAddressModel instead of going through
        // Gson.
        return repository?.getAddressData(address, os)?.map { json ->
            if(json.keys().hasNext()) {
                Gson().fromJson(json.toString(), SearchAddressModel::class.java)
            } else SearchAddressModel()
        }
    }

    fun cancelData(ordNo: String): Single<Boolean>? {
        // The local row is updated with the value 1 only when the server confirms the cancel.
        return repository?.cancelData(ordNo)?.map {
            if(it) {
                favoriteDBAdapter?.open()
                favoriteDBAdapter?.updateItem(ordNo, 1)
                favoriteDBAdapter?.close()
            }
            it
        }
    }

    fun getAddressList(): Single<ArrayList<InputUserInfoModel>> {
        // Loading runs on the io scheduler. Sorting, grouping and list building run on
        // computation.
        return Single.create<ArrayList<InputUserInfoModel>> { emitter ->
            fAddressDBAdapter?.open()
            fAddressDBAdapter?.let {
                val addressList = it.addressList()
                // Both a missing adapter and a null address list end in the same error.
                if(addressList != null) {
                    it.close()
                    emitter.onSuccess(addressList)
                    return@create
                }
                it.close()
            }
            emitter.onError(Throwable("FAddressDBAdapter is Null!!"))
        }.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map { sortInfoList(it) }
            .map { info ->
                info.groupBy { getInitial(it.userName ?: "") }
            }
            .map {
                val newList = arrayListOf<InputUserInfoModel>()
                it.forEach { (key, value) ->
                    newList.add(InputUserInfoModel(0,"","","","","","" , "" ,"","","0","", key))
                    value.forEach { model ->
                        newList.add(model)
                    }
                }
                newList
            }
            .map {
                // The saved user, when present, goes above all headers at index 0.
                val userInfo = getUserInfo()
                if(userInfo != null) { it.add(0, userInfo) }
                it
            }
    }

    private fun getUserInfo(): InputUserInfoModel? {
        // A missing or empty preference yields no user row. Malformed JSON makes Gson throw, which
        // fails the Single from inside map.
        val userString: String? = RequestManager.getInstance().pref.getValue("base_user_info", "")

        if (userString == null || userString == "") return null

        val userModel: InputUserInfoModel = GsonBuilder().create().fromJson(userString, InputUserInfoModel::class.java)
        // isSection "user" sets this row apart from the header rows, which carry a letter key.
        userModel.isSection = "user"

        return userModel
    }

// 주소록 정렬
    private fun sortInfoList(addressList: ArrayList<InputUserInfoModel>): ArrayList<InputUserInfoModel> {
        // Sorts in place with a Collator for the default locale and returns the same list.
        Collections.sort(addressList) { from, to ->
            val openCollator = Collator.getInstance()
            openCollator.compare(from?.userName, to?.userName)
        }
        return addressList
    }

    // 첫 글자가 영문/숫자/자음이면 그대로, 한글 음절이면 초성, 그 외는 "기타"
    private fun getInitial(string: String): String {
        if(string.isEmpty()) return ""

        val char = string[0]

        return when {
            char in 'A'..'Z' -> string[0].toString()
            char in 'a'..'z' -> string[0].toString()
            char in '0'..'9' -> string[0].toString()
            char in 'ㄱ'..'ㅎ' -> string[0].toString()
            else -> {
                // Hangul syllables start at U+AC00 (44032), and each initial consonant covers 21 ×
                // 28 = 588 syllables, so the division gives the initial's index. Example: 나 is
                // 45208, so (45208 − 44032) / 588 = 2, which is ㄴ.
                val base = 44032
                val uniVal = char.code - base
                val cho = (uniVal / (21 * 28))

                // Codes past the syllable block give an index above 18, and codes far below 44032
                // give a negative index. Both fall under 기타.
                when(cho in 0..18) {
                    true -> {
                        val chosung = "ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ"
                        chosung[cho].toString()
                    }
                    else -> "기타"
                }
            }
        }
    }

    private fun isValidDate(date: String, isOneWeek: Boolean = false): Boolean {
        val oneMon = CommonFunction.getOldDate(15)
        // The cutoff is formatted as yyyy-MM-dd, and the comparison below depends on that format.
        val oneMonString = CommonFunction.getTimetoDateString(oneMon, "yyyy-MM-dd")

        return if(isOneWeek) {
            // Dates are compared as strings. This matches date order only because both sides use
            // the zero-padded yyyy-MM-dd form, a local "yyyy/MM/dd" date read with dashes. With
            // isOneWeek set, it keeps rows older than the getOldDate(15) cutoff. Otherwise it
            // keeps rows newer than the cutoff.
            date.replace('/', '-').compareTo(oneMonString) < 0
        } else {
            // A same-day timestamp such as yyyy-MM-dd HH:mm:ss shares the cutoff as a prefix but
            // is longer, so it counts as newer.
            date.replace('/', '-').compareTo(oneMonString) > 0
        }
    }
}
