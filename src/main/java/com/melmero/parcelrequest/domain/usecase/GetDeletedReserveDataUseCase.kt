/*
 * Fetches the user's deleted reservations from the repository, copies each one into the local
 * favorite database, then reads back the locally deleted rows that pass the date cutoff and builds
 * ReserveDataModel objects from them. The work runs as three chained map steps on the returned
 * Single: a sync step, a local read step that pairs the remote list with the local rows, and a
 * conversion step that attaches invoices by order number. The adapter is opened and closed inside
 * each database step. When the adapter is null, both database steps do nothing and the result is
 * an empty list; when the repository returns null, invoke returns null.
 */
package com.melmero.parcelrequest.domain.usecase

import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter
import com.melmero.parcelrequest.domain.ReserveRepository
import com.melmero.parcelrequest.domain.model.RequestPastUsedInfo
import com.melmero.parcelrequest.domain.model.ReserveDataModel
import com.melmero.parcelrequest.util.CommonFunction

import io.reactivex.Single

/**
 * The adapter may be null; every use goes through a safe call, so a null adapter yields an empty
 * result instead of failing.
 */
class GetDeletedReserveDataUseCase(
    private val reserveRepository: ReserveRepository,
    private val favoriteDBAdapter: RequestFavoriteDBAdapter?
) {
    // Only entries deleted within the last 15 days are kept
    private fun isValidDate(compareDate: String): Boolean {
        // The cutoff string is rebuilt on every call, so it moves forward with the current day
        // rather than staying fixed when the use case is created.
        val defaultDate = com.melmero.commonlibrary.CommonFunction.getTimetoDateString(
            com.melmero.commonlibrary.CommonFunction.getOldDate(15),
            "yyyy-MM-dd"
        )
        // Plain string comparison orders dates only when both sides share the same zero-padded
        // year-month-day prefix, so a local "yyyy/MM/dd" date is read with dashes; an entry equal
        // to the cutoff string is rejected.
        val compare = compareDate.replace('/', '-').compareTo(defaultDate)
        return compare > 0
    }

    /**
     * The safe-call chain makes this return null, not an error Single, when getDeletedReserveList
     * returns null.
     */
    operator fun invoke(userId: String): Single<ArrayList<ReserveDataModel>>? {
        return reserveRepository.getDeletedReserveList(userId)
            ?.map {
                favoriteDBAdapter?.open()
                it.forEach { item ->
                    favoriteDBAdapter?.syncDeletedDataFromRemote(item)
                }
                favoriteDBAdapter?.close()
                // The remote list is passed on unchanged so the next step can look up invoices in
                // it.
                it
            }
            ?.map {
                favoriteDBAdapter?.open()
                val newArray = ArrayList<RequestPastUsedInfo>()
                // Columns are read by position, so columns 0 to 8 must appear in the same order as
                // the RequestPastUsedInfo constructor parameters, and column 9 must hold the
                // deletion date.
                val pastUsedData = favoriteDBAdapter?.fetchWhereDeletedReserve()
                pastUsedData?.run {
                    if (count > 0) {
                        // moveToNext from the starting position visits every row once, and rows
                        // failing the date check are skipped without stopping the loop.
                        while (moveToNext()) {
                            val compareDate = getString(9)
                            val isValidDate = isValidDate(compareDate)
                            if (isValidDate) {
                                val favoriteItem = RequestPastUsedInfo(
                                    getInt(0),
                                    getString(1),
                                    getString(2),
                                    getString(3),
                                    getLong(4),
                                    getString(5),
                                    getInt(6),
                                    getString(7),
                                    getString(8)
                                )
                                newArray.add(favoriteItem)
                            }
                        }
                    }
                }
                // The cursor is closed before the adapter so it is not left open on a closed
                // database.
                pastUsedData?.close()
                favoriteDBAdapter?.close()
                Pair(it, newArray)
            }
            ?.map { pair ->
                val reserveDataList = pair.first
                val listToAdd = ArrayList<ReserveDataModel>()
                // Output is built only from local rows; a remote entry with no matching local row
                // never appears, and the order follows the cursor.
                pair.second.forEach {
                    val sendUserInfo = it.sendUserInfo
                    val receiveUserInfo = it.receiveUserInfo
                    val productInfo = it.productInfo
                    val sendDataInfo = it.sendDataInfo
                    val company = sendDataInfo.company
                    val orderNum = it.ordNum
                    // For company "2" the reserve number repeats the order number, so both fields
                    // hold the same value.
                    val reserveNum = if (company == "2")
                        it.ordNum
                    else
                        it.rsvNum
                    val level = it.level
                    val parcelName = CommonFunction.convertParcelCode(sendDataInfo.company)
                    val picYmd = sendDataInfo.pic_YMD
                    // regDate is reformatted to "yyyy-MM-dd" here, while escrowRegDate below keeps
                    // the unformatted value.
                    val regDate = com.melmero.commonlibrary.CommonFunction.getTimetoDateString(it.regDate, "yyyy-MM-dd")
                    val deleteDate = sendDataInfo.deleteDate
                    val payGbn = if (company == "2")
                        sendDataInfo.pay_GBN
                    else
                        sendDataInfo.pay_CON
                    val productName = productInfo.productName
                    val productInfomation = if (company == "2")
                        sendDataInfo.god_INF
                    else
                        null
                    // Price and count come only from sendDataInfo, unlike GetReserveListUseCase,
                    // which prefers the productInfo values.
                    val productPrice = sendDataInfo.god_PRC
                    val productCount = sendDataInfo.snd_CNT
                    val sndName = sendUserInfo.userName
                    val sndPhone = sendUserInfo.userPhone1
                    val sndAddr1 = sendUserInfo.userAddr1
                    val sndAddr2 = sendUserInfo.userAddr2
                    val sndZip = sendUserInfo.userZipcode
                    val rcvName = receiveUserInfo.userName
                    val rcvPhone = receiveUserInfo.userPhone1
                    val rcvAddr1 = receiveUserInfo.userAddr1
                    val rcvAddr2 = receiveUserInfo.userAddr2
                    val rcvZip = receiveUserInfo.userZipcode
                    val escrowRegDate = if (company == "1")
                        it.regDate
                    else
                        null

                    // The invoice is the invoice of the first remote entry whose orderNum equals
                    // this row's ordNum, or null if there is none. Each lookup scans the whole
                    // remote list.
                    val dataModel = ReserveDataModel(
                        orderNum = orderNum,
                        reserveNum = reserveNum,
                        invoice = reserveDataList.find { data ->
                            data.orderNum == it.ordNum
                        }?.invoice,
                        status = level,
                        companyCode = parcelName,
                        visitDate = picYmd,
                        regDate = regDate,
                        deleteDate = deleteDate,
                        productName = productName,
                        productPrice = productPrice,
                        payType = payGbn,
                        productType = productInfomation,
                        productCount = productCount,
                        sendUserName = sndName,
                        sendUserPhone1 = sndPhone,
                        sendUserAddr1 = sndAddr1,
                        sendUserAddr2 = sndAddr2,
                        sendUserZipCode = sndZip,
                        receiveUserName = rcvName,
                        receiveUserPhone1 = rcvPhone,
                        receiveUserAddr1 = rcvAddr1,
                        receiveUserAddr2 = rcvAddr2,
                        receiveUserZipCode = rcvZip,
                        regDateForHJ = escrowRegDate
                    )
                    listToAdd.add(dataModel)
                }
                listToAdd
            }
    }
}
