/*
 * Converts stored parcel rows into the ParcelInfo objects the app works with, and back again. On
 * the way in, it adds data from three other stores. mapFromEntity first copies the entity's
 * columns. It then attaches purchase details, reservation details when no purchase was found, and
 * tracking detail and item name from stored tracking JSON. It also decides whether the parcel is
 * tracked automatically and builds a month label. mapToEntity is a plain field copy with no
 * lookups.
 */
package com.melmero.smartparcel.domain.mapper

import app.db.PurchaseDao
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.mapper.Mapper
import com.melmero.log.SLog
import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.db.TrackingDatabaseRepository
import com.melmero.smartparcel.db.parcel.ParcelEntity
import com.melmero.smartparcel.parcel.ParcelInfo
import com.melmero.smartparcel.util.CommonFunction as ParcelCommonFunction
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The four stores are used only by mapFromEntity's lookups; mapToEntity touches none of them.
 */
class ParcelMapper(
    val parcelDatabaseRepository: ParcelDatabaseRepository,
    val trackingDatabaseRepository: TrackingDatabaseRepository,
    val purchaseDBAdapter: PurchaseDao,
    val favoriteDBAdapter: RequestFavoriteDBAdapter
) : Mapper<ParcelEntity, ParcelInfo> {


    /**
     * The steps must stay in this order: the favorite lookup only runs if purchaseInfo is still
     * null after both purchase steps. Each call queries the stores for this one row, so mapping a
     * list queries them row by row.
     */
    override fun mapFromEntity(type: ParcelEntity): ParcelInfo {

        val isNew: String =
            if (type.isNew) {
                "Y"
            } else {
                "N"
            }

        // index!! throws if the entity's index is null. A null level becomes 1 and a null
        // isReceive becomes true; the literal "" and boolean arguments are fixed positional
        // values.
        val parcelInfo = ParcelInfo(
            type.index!!.toInt(),
            type.parcelName,
            type.parcelCompany,
            type.invoice,
            type.parcelDate,
            isNew,
            type.parcelStatus,
            type.parcelCompleted,
            type.statusChangeDate,
            type.shoppingCompany,
            "",
            type.product,
            type.msgBody,
            type.productNo,
            true,
            false,
            false,
            type.estimateDate,
            false,
            type.level ?: 1,
            type.isReceive ?: true,
            type.orderNo,
            type.pegDate,
            type.deleteDate,
            type.memo,
        )
        // Not a constructor argument, so it is set afterwards; null becomes false.
        parcelInfo.isDirectTracking = type.isDirectTracking ?: false

        // 구매 내역 조회
        val purchase: PurchaseInfo? =
            if (!parcelInfo.parcelShoppingCompany.isNullOrEmpty()) {
                // A purchase is attached only when both shopping company and order number are
                // present.
                if (!parcelInfo.parcelOrderNo.isNullOrEmpty()) {
                    // With no product code and a company other than "20", the purchase is built
                    // from the parcel's own fields with no query. For example, company "11" with
                    // order "A1" and no product code is built locally, while company "20" still
                    // goes to findPurchaseByProductKey.
                    if (parcelInfo.parcelProductCode.isNullOrEmpty() && parcelInfo.parcelShoppingCompany != "20"
                    ) {
                        PurchaseInfo(
                            parcelInfo.parcelShoppingCompany,
                            "",
                            parcelInfo.parcelDate,
                            parcelInfo.parcelOrderNo,
                            parcelInfo.parcelProduct,
                            parcelInfo.deleteDate

                        ).also {
                            parcelInfo.purchaseInfo = it
                        }
                    } else {
                        // This may return null; purchaseInfo then stays null, which lets the
                        // favorite step below run.
                        purchaseDBAdapter.findPurchaseByProductKey(
                            parcelInfo.parcelShoppingCompany,
                            parcelInfo.parcelOrderNo,
                            parcelInfo.parcelProductCode,
                            type.option,
                        ).also {
                            parcelInfo.purchaseInfo = it
                        }
                    }
                } else {
                    null
                }
            } else {
                null
            }
        // 쇼핑몰 또는 주문번호가 없으면 운송장 번호로 구매 내역을 찾는다.
        if (parcelInfo.parcelShoppingCompany.isNullOrEmpty() || parcelInfo.parcelOrderNo.isNullOrEmpty()) {
            // Fallback by invoice number: the first purchase with no order number wins, and rows
            // that carry an order number are skipped. If none qualify, purchaseInfo is left
            // unchanged.
            if (!parcelInfo.parcelNumber.isNullOrEmpty()) {
                val purchaseInfos =
                    purchaseDBAdapter.findPurchasesByInvoice(parcelInfo.parcelNumber)

                for (temppurchase in purchaseInfos) {

                    if (temppurchase.orderNo.isNullOrEmpty()) {
                        parcelInfo.purchaseInfo = temppurchase
                        break

                    }
                }
            }
        }


        if (!parcelInfo.parcelOrderNo.isNullOrEmpty()) {
            if (parcelInfo.purchaseInfo == null) {
                // Reads only the first row, by column position, so these indexes depend on the
                // favorite table's column order. The cursor is closed whether or not a row was
                // found; a null cursor skips the step.
                val cursor = favoriteDBAdapter.select(parcelInfo.parcelOrderNo)
                cursor?.apply {
                    if (this.count > 0 && this.moveToNext()) {
                        val requestLevel = this.getInt(6)
                        val rsvrNo = this.getString(8)
                        val rsvrDate = this.getLong(4)
                        parcelInfo.requestLevel = requestLevel
                        parcelInfo.rsvrNo = rsvrNo

                        // rsvrDate is read as epoch milliseconds; 0 or less is treated as unset
                        // and leaves rsvrDate untouched.
                        if (rsvrDate > 0) {
                            val formDate = CommonFunction.getFomattedDate(Date(rsvrDate), "MM.dd")
                            parcelInfo.rsvrDate = formDate
                        }
                    }
                    this.close()
                }
            }
        }

        // trackingDetail is set only when company and invoice are present and the stored JSON
        // parses to a non-null tracking info.
        if (!parcelInfo.parcelCompany.isNullOrEmpty()) {
            if (!parcelInfo.parcelNumber.isNullOrEmpty()) {

                val jsonTrackingInfo = trackingDatabaseRepository.getTrackingJson(
                    parcelInfo.parcelIdx.toLong(),
                    parcelInfo.parcelCompany,
                    parcelInfo.parcelNumber
                )

                if (!jsonTrackingInfo.isNullOrEmpty()) {
                    val trackingInfo = ParcelCommonFunction.getTrackingInfofromJson(
                        jsonTrackingInfo,
                        parcelInfo.parcelCompany
                    )
                    if (trackingInfo != null) {
                        parcelInfo.trackingDetail = trackingInfo.lastDetail
                    }
                }

            }
        }

        // 날짜 데이터 정리
        val beforeTime: Long = ParcelCommonFunction.getOldDate(
            14
        )
        // The reference time is turned into a string and parsed back with getSuitableDate, so both
        // dates go through the same parsing. If either parse yields null, isRecently is false.
        val reference: String = ParcelCommonFunction.getTimetoDateString(beforeTime)
        val registerDate: Date? = CommonFunction.getSuitableDate(parcelInfo.parcelDate)
        val compareDate: Date? = CommonFunction.getSuitableDate(reference)

        val isRecently: Boolean =
            if (null != registerDate && null != compareDate) ParcelCommonFunction.checkRecentlyDate(
                registerDate, compareDate
            ) else false

        //배송 미완료이고 최근 등록된 데이터만 자동조회함.
        if (parcelInfo.parcelComplete.isNullOrEmpty() || parcelInfo.parcelComplete == "N") {
            // Auto-tracking is on only when the parcel is not completed (null, empty or "N"), has
            // an invoice, and is recent. Any other completion value, such as "Y", turns it off.
            if (!parcelInfo.parcelNumber.isNullOrEmpty() && isRecently) {
                parcelInfo.setIsTracking(true)
            } else {
                parcelInfo.setIsTracking(false)
            }
        } else {
            parcelInfo.setIsTracking(false)
        }


        if (null != purchase && parcelInfo.parcelNumber.isNullOrEmpty()) {
            parcelInfo.parcelCompany?.length
        }

        val format = SimpleDateFormat("yyyy/MM/dd")

        parcelInfo.parcelDate?.let {
            try {
                // parse reads from the start of the string, so parcelDate must begin with
                // yyyy/MM/dd. On failure the trace is printed and mappingDate stays unset.
                val tempDate = format.parse(it)

                parcelInfo.mappingDate = SimpleDateFormat("yyyy년 MM월").format(tempDate)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }


        // This runs whether or not company and invoice are present. It uses the single-argument
        // getTrackingInfofromJson to read itemName.
        val jsonTrackingInfo = trackingDatabaseRepository.getTrackingJson(
            parcelInfo.parcelIdx.toLong(),
            parcelInfo.parcelCompany,
            parcelInfo.parcelNumber
        )

        SLog.e("++parcelEntities jsonTrackingInfo : ${jsonTrackingInfo}")
        if (!jsonTrackingInfo.isNullOrEmpty()) {
            val trackingInfo = ParcelCommonFunction.getTrackingInfofromJson(
                jsonTrackingInfo
            )
            parcelInfo.trackingInfoName = trackingInfo.itemName

        }

        // A null isUnipass becomes false.
        parcelInfo.isUnipass = type.isUnipass ?: false
        return parcelInfo
    }

    override fun mapToEntity(type: ParcelInfo): ParcelEntity {
        // isNew is true only when parcelStatus equals "Y" exactly, case-sensitive; null or any
        // other value gives false.
        val isNew: Boolean = type.parcelStatus.equals("Y")
        val info = ParcelEntity().apply {
            invoice = type.parcelNumber
            index = type.parcelIdx.toLong()
            parcelName = type.parcelName
            level = type.level
            product = type.parcelProduct
            productNo = type.parcelProductCode
            orderNo = type.parcelOrderNo
            // option is copied only when a purchase is attached; otherwise it keeps the entity's
            // default.
            type.purchaseInfo?.let {
                option = it.orderOption
            }
            shoppingCompany = type.parcelShoppingCompany
            parcelCompany = type.parcelCompany
            estimateDate = type.parcelEstimate
            msgBody = type.parcelMsgBody
            parcelDate = type.parcelDate
            isReceive = type.isReceive
            parcelCompletedDate = type.parcelCompleteDate
            parcelCompleted = type.parcelComplete
            isTracking = type.isTracking
            this.isNew = isNew
            parcelStatus = type.parcelStatus
            pegDate = type.pegDate
            deleteDate = type.deleteDate
            memo = type.memo
            isUnipass = type.isUnipass
            isDirectTracking = type.isDirectTracking
        }
        return info
    }
}
