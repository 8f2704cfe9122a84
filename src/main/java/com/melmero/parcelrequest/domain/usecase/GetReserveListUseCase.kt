/*
 * Loads the user's reservations from the repository, syncs each one into the local favorite
 * database, then converts the adapter's full local list into ReserveDataModel objects. Unlike the
 * deleted-reservation use case, there is no date filter and no cursor; the rows come from the
 * adapter's list property. The remote list is used only to supply invoices by matching order
 * number. Product price, count and weight are chosen through null-fallback chains that depend on
 * the company code. A null adapter gives an empty result, and a null repository result makes
 * invoke return null.
 */
package com.melmero.parcelrequest.domain.usecase

import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter
import com.melmero.parcelrequest.domain.ReserveRepository
import com.melmero.parcelrequest.domain.model.ReserveDataModel
import com.melmero.parcelrequest.util.CommonFunction

import io.reactivex.Single

class GetReserveListUseCase(
    private val reserveRepository: ReserveRepository,
    private val favoriteDBAdapter: RequestFavoriteDBAdapter?
) {

    operator fun invoke(userId: String): Single<ArrayList<ReserveDataModel>>? {
        return reserveRepository.getReserveList(userId)
            ?.map {
                favoriteDBAdapter?.open()
                it.forEach { item ->
                    favoriteDBAdapter?.syncDataFromRemote(item)
                }
                // The list is read after the sync, so it includes the rows just written. It falls
                // back to an empty list when the adapter or its list is null.
                val pastUsedData = favoriteDBAdapter?.list ?: ArrayList()
                favoriteDBAdapter?.close()
                Pair(it, pastUsedData)
            }
            ?.map { pair ->
                val reserveDataList = pair.first
                val listToAdd = ArrayList<ReserveDataModel>()
                // Only local rows produce output. Remote entries with no matching local row are
                // dropped.
                pair.second.forEach {
                    val sendUserInfo = it.sendUserInfo
                    val receiveUserInfo = it.receiveUserInfo
                    val productInfo = it.productInfo
                    val sendDataInfo = it.sendDataInfo
                    val company = sendDataInfo.company
                    val orderNum = it.ordNum
                    val reserveNum = when (company) {
                        "2" -> it.ordNum
                        else -> it.rsvNum
                    }
                    val level = it.level
                    val parcelName = CommonFunction.convertParcelCode(sendDataInfo.company)
                    val picYmd = sendDataInfo.pic_YMD
                    val regDate = com.melmero.commonlibrary.CommonFunction.getTimetoDateString(it.regDate, "yyyy-MM-dd")
                    val deleteDate = sendDataInfo.deleteDate
                    val payGbn = when (company) {
                        "2" -> sendDataInfo.pay_GBN
                        else -> sendDataInfo.pay_CON
                    }
                    val productName = productInfo.productName
                    val productInfomation = when (company) {
                        "2" -> sendDataInfo.god_INF
                        else -> null
                    }
                    // The productInfo price is used when present; sendDataInfo.god_PRC is used
                    // only when it is null.
                    val productPrice = productInfo.productPrice ?: sendDataInfo.god_PRC
                    // The fallback order differs by company. With productInCount 3 and
                    // productCount 5, company "2" gives 3 and any other company gives 5. Other
                    // companies fall back to box_QTY only when both productInfo counts are null.
                    val productCount = when (company) {
                        "2" -> productInfo.productInCount ?: productInfo.productCount
                        else -> productInfo.productCount ?: productInfo.productInCount ?: sendDataInfo.box_QTY
                    }
                    // Weight is set only for company "2", preferring productInfo.productWeight
                    // over weg_INF; every other company gets null.
                    val productWeight = when (company) {
                        "2" -> productInfo.productWeight ?: sendDataInfo.weg_INF
                        else -> null
                    }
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
                    // Only company "1" carries the unformatted regDate; all others get null.
                    val escrowRegDate = when (company) {
                        "1" -> it.regDate
                        else -> null
                    }
                    // The invoice is matched by scanning the remote list for the first entry whose
                    // orderNum equals ordNum, or null if none matches.
                    listToAdd.add(
                        ReserveDataModel(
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
                            productWeight = productWeight,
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
                    )
                }
                listToAdd
            }
    }
}
