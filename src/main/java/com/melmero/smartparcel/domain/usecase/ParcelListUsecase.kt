/*
 * Turns rows from the local parcel database into Rx streams of ParcelEntity or ParcelInfo, and
 * pairs local writes with calls to the optional remote repository. Read paths query
 * ParcelDatabaseRepository and usually build a ParcelMapper from the same four collaborators to
 * turn each entity into a ParcelInfo. Many list reads then drop items whose purchase info is
 * marked cancelled. Server-backed operations, such as invoice registration, temporary or permanent
 * deletion and restore, call the remote repository first and change local rows only in a later map
 * step, so an error from the server ends the chain before any local write. Some streams are pinned
 * to Schedulers.io(), while the others run wherever the caller subscribes.
 */
package com.melmero.smartparcel.domain.usecase

import app.db.PurchaseDao
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.Observablevararg
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commons.resolver.model.TrackingInfo
import com.melmero.log.SLog
import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.smartparcel.data.HamaRepository
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.db.TrackingDatabaseRepository
import com.melmero.smartparcel.db.parcel.ParcelEntity
import com.melmero.smartparcel.domain.mapper.ParcelMapper
import com.melmero.smartparcel.domain.model.RecentDeletionModel
import com.melmero.smartparcel.parcel.ParcelInfo
import com.melmero.smartparcel.util.CommonFunction as TrackingCommonFunction
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * The remote repository and the error repository are nullable. Methods that return a nullable
 * Single give null when the remote repository is missing, and error reports are skipped when the
 * error repository is missing.
 */
class ParcelListUsecase(
    private val repository: HamaRepository?,
    private val parcelDatabaseRepository: ParcelDatabaseRepository,
    private val trackingDatabaseRepository: TrackingDatabaseRepository,
    private val purchaseDBAdapter: PurchaseDao,
    private val errorRepository: ErrorRepository? = null,
    private val favoriteDBAdapter: RequestFavoriteDBAdapter
) {

    /**
     * 전체 등록 리스트 반환
     */
    fun getAllList(appType: Int, userId: String, phoneNo: String): Single<List<ParcelEntity>> {
        return parcelDatabaseRepository.getAllList(appType)
    }

    fun getAllListWithoutZipTracking(
        appType: Int,
        userId: String,
        phoneNo: String
    ): Observable<ParcelInfo> {
        // Flattens the stored list into one emission per entity on the io scheduler. A new
        // ParcelMapper is built for every item rather than once per list.
        return parcelDatabaseRepository.getAllList(appType)
            .subscribeOn(Schedulers.io())
            .flatMapObservable { Observable.fromIterable(it) }
            .map { ParcelMapper(parcelDatabaseRepository,trackingDatabaseRepository, purchaseDBAdapter, favoriteDBAdapter).mapFromEntity(it) }
    }


    /**
     * 전체 등록 리스트 반환
     */
    fun getAllParcelData(): Single<ArrayList<ParcelInfo>> {
        // An empty backup list short-circuits to a new empty list. Otherwise one mapper is shared
        // across the whole list, and the mapped result is cast to ArrayList to match the declared
        // return type.
        return parcelDatabaseRepository.getParcelListForBackupObservable()
            .map { backupList ->
                if (backupList.isEmpty()) return@map arrayListOf()

                val parcelMapper = ParcelMapper(parcelDatabaseRepository, trackingDatabaseRepository, purchaseDBAdapter, favoriteDBAdapter)
                backupList.map { parcelMapper.mapFromEntity(it) } as ArrayList<ParcelInfo>
            }
    }

    /**
     * 배송 중 등록 리스트 반환
     */
    fun checkOnWayParcels(isShowCompany: Boolean): Single<List<ParcelEntity>> {
        // Passes -1 as a sentinel, which makes the two-argument overload pick the Boolean query.
        return checkOnWayParcels(isShowCompany, -1)
    }

    fun checkOnWayParcels(isShowCompany: Boolean, isAcceptSatisfaction:Int): Single<List<ParcelEntity>> {
        // Only -1 selects the isShowCompany query. Any other value, including 0, goes to the Int
        // overload of getProcessedParcelList, and isShowCompany is then ignored.
        return when (isAcceptSatisfaction) {
            -1 -> {
                parcelDatabaseRepository.getProcessedParcelList(isShowCompany)
            }
            else -> parcelDatabaseRepository.getProcessedParcelList(isAcceptSatisfaction)
        }
    }

    /**
     * 배송 중 등록 리스트 반환
     */
    fun checkOnWayParcelsWithoutZipTracking(
        isShowCompany: Boolean,
        appType: Int,
        userId: String,
        phoneNo: String
    ): Observable<ParcelInfo> {
        // appType serves as the query selector here. -1 uses the isShowCompany query, and any
        // other value is passed to the Int overload, with the same branching as checkOnWayParcels.
        return when (appType) {
            -1 -> {
                parcelDatabaseRepository.getProcessedParcelList(isShowCompany)
            }
            else -> parcelDatabaseRepository.getProcessedParcelList(appType)
        }.subscribeOn(Schedulers.io())
            .flatMapObservable { Observable.fromIterable(it) }
            .map {
                ParcelMapper(parcelDatabaseRepository,trackingDatabaseRepository, purchaseDBAdapter, favoriteDBAdapter).mapFromEntity(it)
            }
    }

    /**
     * Returns null when there is no remote repository. Otherwise it fetches live tracking for the
     * entity's company and invoice and wraps the result in TrackingStatus. On failure the stream
     * does not error: it falls back to locally stored tracking JSON.
     */
    internal fun getTracking(
        entity: ParcelEntity,
        userId: String,
        phoneNo: String
    ): Observable<TrackingStatus>? {
        return repository?.getTrackingInfo(
            entity.parcelCompany,
            entity.invoice,
            userId,
            phoneNo,
            true
        )?.subscribeOn(Schedulers.io())
            ?.map { TrackingStatus(entity, it) }?.onErrorReturn {
                // The error handler first reports the failure with the fixed code "54" and the
                // entity's company, invoice and error message, substituting "" for nulls. It then
                // rebuilds tracking from the cache.
                it.printStackTrace()

                //에러 리포트 기록
                errorRepository?.sendError(userId,  "54", entity.parcelCompany?:"", entity.invoice?:"", it.message?:"", phoneNo)

                // The cached JSON is looked up by index, company and invoice. The parsed
                // TrackingInfo may be null, which is why TrackingStatus accepts a nullable value.
                val trackingInfo = TrackingCommonFunction.getTrackingInfofromJson(
                    trackingDatabaseRepository.getTrackingJson(
                        entity.index, entity.parcelCompany, entity.invoice
                    )
                )
                TrackingStatus(entity, trackingInfo)
            }
    }

    fun getPegParcelList(): Single<List<ParcelEntity>> {
        return parcelDatabaseRepository.getPegParcelList()
    }

    fun getPegSize(): Single<Int> {
        // Counts peg rows on the io scheduler. An empty peg list yields 0.
        return parcelDatabaseRepository.getPegParcelList()
            .subscribeOn(Schedulers.io())
            .map { return@map it.size }
    }

    fun getParcelEntity(parcelIdx: Long): Single<ParcelEntity> {
        return parcelDatabaseRepository.getParcelToObservable(parcelIdx).subscribeOn(Schedulers.io())
    }

    fun getParcelInfo(parcelIdx: Long): Single<ParcelInfo> {
        // Same single-row lookup as getParcelEntity, plus conversion to ParcelInfo.
        return parcelDatabaseRepository.getParcelToObservable(parcelIdx).subscribeOn(Schedulers.io())
            .map { ParcelMapper(parcelDatabaseRepository,trackingDatabaseRepository, purchaseDBAdapter, favoriteDBAdapter).mapFromEntity(it) }
    }

    fun getParcelInfo(
        invoice: String,
        company: String
    ): Single<List<ParcelInfo>> {
        // Several rows can share an invoice and company, for example with different shopping
        // companies, so a list is returned. An empty match yields an empty list.
        return parcelDatabaseRepository.getParcelList(invoice, company)
            .subscribeOn(Schedulers.io())
            .map { entityList ->
                val parcelInfoList = ArrayList<ParcelInfo>()
                entityList.forEach {
                    val parcelInfo = ParcelMapper(
                        parcelDatabaseRepository,
                        trackingDatabaseRepository,
                        purchaseDBAdapter,
                        favoriteDBAdapter
                    ).mapFromEntity(it)
                    parcelInfoList.add(parcelInfo)
                }

                return@map parcelInfoList
            }
    }

    fun getParcelEntity(invoice: String, company: String): Single<List<ParcelEntity>> {
        return parcelDatabaseRepository.getParcelList(invoice, company)
            .subscribeOn(Schedulers.io())
    }

    fun insertParcel(
        parcelName: String,
        parcelCompany: String,
        shoppingCompany: String,
        invoice: String,
        msgBody: String,
        estimate: String,
        parcelDate: String,
        parcelNotification: Boolean,
        productNo: String,
        productName: String,
        insertAction: String,
        companyName: String,
        isNew: Boolean,
        memo: String
    ): Single<Long> {

        // Only stores the row locally, with no server call, and emits the repository's insert id
        // unchanged without choosing a scheduler.
        return parcelDatabaseRepository.insertParcel(
            parcelName,
            parcelCompany,
            shoppingCompany,
            invoice,
            msgBody,
            estimate,
            parcelDate,
            parcelNotification,
            productNo,
            productName,
            insertAction,
            companyName,
            parcelName,
            isNew,
            memo
        )
    }

    /**
     * Inserts locally, reloads the new row, registers its invoice with the server and marks the
     * row successful. The Single emits the stored id on success and -1L for every other outcome
     * that is not an error.
     */
    fun insertParcel(
        parcelName: String,
        parcelCompany: String,
        shoppingCompany: String,
        invoice: String,
        msgBody: String,
        estimate: String,
        parcelDate: String,
        parcelNotification: Boolean,
        productNo: String,
        productName: String,
        insertAction: String,
        companyName: String,
        packageName: String,
        isNew: Boolean,
        memo: String,
        userId: String,
        phoneNo: String
    ): Single<Long> {
        return parcelDatabaseRepository.insertParcel(
            parcelName,
            parcelCompany,
            shoppingCompany,
            invoice,
            msgBody,
            estimate,
            parcelDate,
            parcelNotification,
            productNo,
            productName,
            insertAction,
            companyName,
            packageName,
            isNew,
            memo
        ).subscribeOn(Schedulers.io())
            .map {
                // A negative insert id, or a row that cannot be reloaded, is replaced by an empty
                // ParcelEntity. The next step then decides only on that entity's invoice.
                return@map if (it > -1) {
                    parcelDatabaseRepository.getParcel(it) ?: ParcelEntity()
                } else {
                    ParcelEntity()
                }
            }
            .flatMap {
                return@flatMap if (!it.invoice.isNullOrEmpty()) {
                    // The row's own index is sent with the invoice, and a null index is replaced
                    // by 0L.
                    repository?.addInvoice(
                        it.parcelCompany,
                        it.invoice,
                        it.shoppingCompany,
                        it.index ?: 0L,
                        userId,
                        phoneNo
                    )
                } else {
                    // Rows without an invoice skip the server. A PARCEL_FAILD marker is emitted
                    // instead, and the final map turns it into -1L.
                    Single.just<Observablevararg>(Observablevararg().apply { type = Observablevararg.TYPE.PARCEL_FAILD })
                }
            }.map {
                // Only a PARCEL result counts as success. Its param3 is read as the Long row id,
                // marked as successfully registered in the local database and returned.
                if (it.type == Observablevararg.TYPE.PARCEL) {
                    val id = (it.param3 as Long)
                    parcelDatabaseRepository.updateSuccessAddInvoiceStatus(id)
                    return@map id
                }
                return@map -1L
            }
    }

    /**
     * 운송장 등록
     */
    fun addInvoice(
        parcelCompany: String?,
        invoiceNo: String?,
        shoppingCompany: String?,
        phoneNo: String?,
        id: Long,
        userId: String,
        phone: String,
        isNew: Boolean,
        allowPush: Boolean
    ): Single<Observablevararg>? {
        // Returns null without a remote repository. The server result is passed through unchanged
        // after logging its type, and a PARCEL result additionally marks the row whose id is in
        // param3 as successfully registered.
        return repository?.addInvoice(
            parcelCompany, invoiceNo, shoppingCompany, phoneNo,
            id, userId, phone, isNew, allowPush
        )?.map {
            SLog.e("++ParcelUsecase addInvoice type : ${it.type}")
            if (it.type == Observablevararg.TYPE.PARCEL) {
                val parcelIdx = it.param3 as Long
                parcelDatabaseRepository.updateSuccessAddInvoiceStatus(parcelIdx)
            }
            return@map it
        }
    }

    /**
     * 운송장 수정
     */
    fun updateInvoice(
        parcelCompany: String?,
        invoiceNo: String?,
        shoppingCompany: String?,
        orderNo: String?,
        id: Long,
        userId: String,
        phone: String,
        allowPush: Boolean,
        itemName: String
    ): Single<Long>? {

        // Returns null without a remote repository. The first component of the server result
        // selects the success or failure status for the local row, and the id given by the caller
        // is always the emitted value whichever branch ran.
        return repository?.updateInvoice(
            parcelCompany,
            invoiceNo,
            shoppingCompany,
            orderNo,
            id,
            userId,
            phone,
            allowPush,
            itemName
        )?.map {
            if (it.first) {
                parcelDatabaseRepository.updateSuccessAddInvoiceStatus(id)
            } else {
                parcelDatabaseRepository.updateFailedAddInvoiceStatus(id)
            }

            return@map id
        }
    }

    fun insertEmptyInvoiceFromReserve(
        productName: String,
        orderNum: String,
        regDate: String,
        visitDate: String,
        tab: Int
    ): Single<Long> {
        // Tab 1 expects regDate in yyyy-MM-dd, and every other tab expects yyyyMMdd. Both are
        // rewritten to yyyy/MM/dd, and visitDate is always read as yyyyMMdd.
        val comDate =
            (if (tab == 1) CommonFunction.convertDate(
                regDate,
                "yyyy-MM-dd",
                "yyyy/MM/dd"
            ) else CommonFunction.convertDate(
                regDate,
                "yyyyMMdd",
                "yyyy/MM/dd"
            ))
        val convertedVisitDate = (CommonFunction.convertDate(visitDate, "yyyyMMdd", "yyyy/MM/dd"))
        // Maps tab to the stored status code: 3 gives "R", 1 gives "RC", 0 gives "O", and any
        // other tab gives "N".
        val status: String = when (tab) {
            3 -> {
                "R"
            }
            1 -> {
                "RC"
            }
            0 -> {
                "O"
            }
            else -> {
                "N"
            }
        }

        // Inserts a placeholder row with empty strings for the remaining text fields. Only the
        // dates, orderNum, productName and status carry data, and the server is not contacted.
        return parcelDatabaseRepository.insertRequestEmptyInvoiceParcel(
            comDate,
            convertedVisitDate,
            "",
            orderNum,
            "",
            "",
            "",
            productName,
            "",
            status
        )
    }

    fun updateParcelEntity(entity: ParcelEntity): Single<Int> {
        return parcelDatabaseRepository.updateParcelToObservable(entity).subscribeOn(Schedulers.io())
    }


    //배송 완료 매뉴얼
    private fun updateTrackingInfo(entity: ParcelEntity) {
        // Writes a completed tracking record from cached JSON. It does nothing when there is no
        // cached JSON or when parsing returns null, so in those cases only the shipping status
        // changes in the callers.
        val trackingJson = trackingDatabaseRepository.getTrackingJson(
            entity.index,
            entity.parcelCompany,
            entity.invoice
        )
        if (trackingJson.isEmpty()) return

        val trackingInfo =
            TrackingCommonFunction.getTrackingInfofromJson(trackingJson, entity.parcelCompany) ?: return

        val receiverAddr = trackingInfo.receiverAddr
        // The start time is derived from the parcel's own date through getSuitableDate, and the
        // completion time is the current time, so a manual completion is stamped when it is
        // performed.
        val start = TrackingCommonFunction.getSuitableDate(entity.parcelDate)
        val startTrackingInfo = TrackingCommonFunction.getTimetoDateTimeString(start)

        val completeTime = TrackingCommonFunction.getCurrentDateTime()
        SLog.d("updateTrackingInfo complete time : $completeTime")
        SLog.d("updateTrackingInfo start time : ${startTrackingInfo}")


        trackingDatabaseRepository.updateTrackingCompleted(
            entity.parcelCompany,
            entity.invoice,
            entity.shoppingCompany,
            receiverAddr,
            trackingJson,
            startTrackingInfo,
            completeTime
        )
    }

    /**
     * Emits one Boolean per stored row, in list order, from updateIsShown. A row with a null index
     * is passed as -1L, and an empty table completes without emitting anything.
     */
    fun updateAllIsShown(): Observable<Boolean> {
        return parcelDatabaseRepository.getParcelListForBackupObservable()
            .flatMapObservable { Observable.fromIterable(it) }
            .flatMapSingle {
                it?.let { entity ->
                    return@flatMapSingle updateIsShown(entity.index ?: -1L)
                }
            }
    }

    fun updateIsShown(parcelIdx: Long): Single<Boolean> {
        return parcelDatabaseRepository.updateIsNew(parcelIdx)
    }

    fun updateStateComplete(parcelIdx: Long, shoppingCompany: String): Single<Boolean> {
        // Looks up the row by index and shopping company. The tracking record is updated before
        // the status is set to the fixed completed text with code "C", and the emitted Boolean
        // comes from updateShippingStatus.
        return parcelDatabaseRepository.getParcelUsingShoppingCompany(
            parcelIdx,
            shoppingCompany
        ).map {
            updateTrackingInfo(it)
            parcelDatabaseRepository.updateShippingStatus(
                parcelIdx,
                "배송완료",
                "C"
            )
        }
    }

    fun updateStateComplete(
        parcelCompany: String,
        invoice: String,
        shoppingCompany: String
    ): Single<Boolean> {
        // Same flow as the index-based overload, but the row is found and updated by invoice,
        // parcel company and shopping company, so every row matching those three fields is
        // updated.
        return parcelDatabaseRepository.getParcelUsingShoppingCompany(
            invoice,
            parcelCompany,
            shoppingCompany
        ).map {
            updateTrackingInfo(it)
            parcelDatabaseRepository.updateShippingStatus(
                parcelCompany,
                shoppingCompany,
                invoice,
                "배송완료",
                "C"
            )
        }
    }

    fun deleteParcelPermanently(parcelIdx: Long): Single<Boolean>{
        // True only when exactly one row was removed. Zero rows, or more than one row, give false.
        return parcelDatabaseRepository.deleteParcel(parcelIdx).map {
            return@map it == 1
        }
    }

    fun deleteParcelPermanently(data: ArrayList<RecentDeletionModel>, parcelIdx: Long): Single<Boolean>? {
        // Returns null without a remote repository. The server deletion must succeed before the
        // local row is removed, and the Boolean reflects only the local delete count.
        return repository?.deleteParcelPermanently(data)?.flatMap {
            SLog.d("직접입력화면 서버 완전삭제 : $it")
            return@flatMap parcelDatabaseRepository.deleteParcel(parcelIdx)
        }?.map {
            return@map it == 1
        }
    }

    /**
     * Permanently deletes a batch. The server request is built from all items first, and local
     * rows are removed only after the server returns true.
     */
    fun deleteParcelPermanently(parcelList: ArrayList<ParcelInfo>?, userId: String): Single<Boolean>{
        val data = makeRecentDeletionParcelModel(parcelList, userId)
        return Single.just(data)
            .flatMap {
                return@flatMap repository?.deleteParcelPermanently(it)
            }.map {
                // Local rows are deleted only after the server reports success.
                if (!it) {
                    return@map false
                }
                // Each ParcelInfo is mapped back to an entity so that the repository can delete
                // it. The loop stops at the first row that does not delete exactly once, and rows
                // after it are left untouched.
                val parcelMapper = ParcelMapper(parcelDatabaseRepository, trackingDatabaseRepository, purchaseDBAdapter, favoriteDBAdapter)
                var success = true

                // A null or empty parcelList still sends an empty request to the server. If the
                // server returns true, the result is true.
                parcelList?.forEach {
                    val convertedParcelEntity = parcelMapper.mapToEntity(it)
                    val isDeleted = (parcelDatabaseRepository.deleteParcel(convertedParcelEntity) == 1)
                    if(!isDeleted) {
                        success = false
                        return@map success
                    }
                }
                return@map success
            }
    }


    fun deleteParcelTemporarily(parcelIdx: Long, userId: String): Single<Boolean>{
        // Written by the first map and read by the last one, so the local temporary delete targets
        // the same row that was reported to the server.
        var selectedParcelEntity = ParcelEntity()

        return parcelDatabaseRepository.getParcelToObservable(parcelIdx).map {
            selectedParcelEntity = it
            // deleteState is "P" when the row already has a deleteDate and "N" otherwise. The
            // Boolean isNew is sent as "Y" or "N".
            return@map arrayListOf(
                RecentDeletionModel(
                    invoice = selectedParcelEntity.invoice,
                    userId = userId,
                    parcelCompany = selectedParcelEntity.parcelCompany,
                    isNew = if (selectedParcelEntity.isNew) "Y" else "N",
                    deleteState = if(selectedParcelEntity.deleteDate.isNullOrEmpty()) "N" else "P",
                    parcelType = 1,
                )
            )
        }
            .flatMap {
            repository
                ?.deleteParcelTemporarily(it)
        }.map {
            // The local soft delete is stamped with the current time in yyyy/MM/dd HH:mm:ss. That
            // stamp is what getParcelWithTemporaryDeletion and deleteOldParcelDeletion later work
            // from.
            val currentDate = CommonFunction.getCurrentDate("yyyy/MM/dd HH:mm:ss")

            val result = parcelDatabaseRepository.deleteParcelTemporarily(
                selectedParcelEntity,
                currentDate
            )

            return@map result == 1
        }
    }

    fun deleteParcelTemporarily(entity: ParcelEntity, userId: String): Single<Boolean> {
        // Same server-then-local sequence as the index overload, but it starts from an entity the
        // caller already has, so no database read precedes the server call. The value the server
        // emits is not inspected.
        return Single.create<ArrayList<RecentDeletionModel>> { emitter ->
            val data = arrayListOf(
                RecentDeletionModel(
                    invoice = entity.invoice,
                    userId = userId,
                    parcelCompany = entity.parcelCompany,
                    isNew = if (entity.isNew) "Y" else "N",
                    deleteState = if(entity.deleteDate.isNullOrEmpty()) "N" else "P",
                    parcelType = 1,
                )
            )
            emitter.onSuccess(data)
        }.flatMap {
            repository?.deleteParcelTemporarily(it)
        }.map {
            val currentDate = CommonFunction.getCurrentDate("yyyy/MM/dd HH:mm:ss")
            return@map parcelDatabaseRepository.deleteParcelTemporarily(entity, currentDate) == 1
        }
    }

    /**
     * Soft-deletes a batch after a single server call. The loop stops at the first row whose
     * update count is not 1 and returns false, leaving later rows unchanged.
     */
    fun deleteParcelTemporarily(parcelList: ArrayList<ParcelInfo>?, userId: String): Single<Boolean> {
        val data = makeRecentDeletionParcelModel(parcelList, userId)
        return Single.just(data)
            .flatMap {
                return@flatMap repository?.deleteParcelTemporarily(it)
            }.map {
                val parcelMapper = ParcelMapper(parcelDatabaseRepository, trackingDatabaseRepository, purchaseDBAdapter, favoriteDBAdapter)
                // One timestamp is shared by the whole batch, so every row deleted together
                // carries the same deletion time.
                val currentDate = CommonFunction.getCurrentDate("yyyy/MM/dd HH:mm:ss")
                var success = true

                parcelList?.forEach {
                    val convertedParcelEntity = parcelMapper.mapToEntity(it)
                    val isDeleted = (parcelDatabaseRepository.deleteParcelTemporarily(convertedParcelEntity, currentDate) == 1)
                    if(!isDeleted) {
                        success = false
                        return@map success
                    }
                }
                return@map success
            }
    }

    fun getParcelWithTemporaryDeletion(): Single<ArrayList<ParcelInfo>>{
        // Converts every soft-deleted row with one shared mapper. An empty result yields an empty
        // list.
        return parcelDatabaseRepository.getParcelWithTemporaryDeletion().map {
            val parcelMapper = ParcelMapper(parcelDatabaseRepository, trackingDatabaseRepository, purchaseDBAdapter, favoriteDBAdapter)

            val parcelList: ArrayList<ParcelInfo> = arrayListOf()

            it.forEach {
                parcelList.add(parcelMapper.mapFromEntity(it))
            }
            return@map parcelList
        }
    }

    /**
     * Restores rows locally after the server call, with the same stop-at-first-failure rule as the
     * batch deletes. A null list sends an empty request and yields true.
     */
    fun restoreParcel(parcelList: ArrayList<ParcelInfo>?, userId: String): Single<Boolean>{
        val data = makeRecentDeletionParcelModel(parcelList, userId)

        return Single.just(data)
            .flatMap {
                return@flatMap repository?.restoreParcel(it)
            }.map {
                val parcelMapper = ParcelMapper(
                    parcelDatabaseRepository,
                    trackingDatabaseRepository,
                    purchaseDBAdapter,
                    favoriteDBAdapter
                )
                var success = true
                parcelList?.forEach {
                    val convertedParcelEntity = parcelMapper.mapToEntity(it)
                    val isRestored = (parcelDatabaseRepository.restoreParcel(convertedParcelEntity) == 1)
                    if(!isRestored) {
                        success = false
                        return@map success
                    }
                }
                return@map success
            }
    }

    fun updateParcel(entity: ParcelEntity): Boolean {
        // Synchronous call that runs on the caller's thread, unlike most methods here.
        return parcelDatabaseRepository.updateParcelForChangeInvoice(entity)
    }

    fun getParcelWithFilter(
        startIdx: Int,
        loadCount: Int,
        companyList: ArrayList<String>,
        shopList: ArrayList<String>,
        searchText: String,
        isAcceptSatisfaction: Int
    ): Single<ArrayList<ParcelInfo>> {
        // Pages through filtered rows from startIdx, up to loadCount. Cancelled purchases are
        // removed after mapping, so a page can hold fewer than loadCount items even when more rows
        // exist.
        return parcelDatabaseRepository.
        getParcelListWithFilter(
            startIdx,
            loadCount,
            companyList,
            shopList,
            searchText,
            isAcceptSatisfaction
        )
            .map {
                if (it.isEmpty()) return@map arrayListOf()

                val parcelMapper = ParcelMapper(parcelDatabaseRepository, trackingDatabaseRepository, purchaseDBAdapter, favoriteDBAdapter)
                it.map { parcelMapper.mapFromEntity(it) }.filter { it.purchaseInfo?.isCancel != true }
                    .toTypedArray().toCollection(ArrayList<ParcelInfo>())
            }
    }

    /**
     * 구매정보 검색 결과의 운송장으로 찾은 배송과 필터 조회 결과를 합쳐서 반환
     */
    fun getParcelWithFilter(
        startIdx: Int,
        loadCount: Int,
        companyList: ArrayList<String>,
        shopList: ArrayList<String>,
        searchText: String
    ): Single<ArrayList<ParcelInfo>>{

        // Single.just evaluates its argument immediately, so the purchase search runs on the
        // calling thread when this method is called, not when the result is subscribed.
        val filteredPurchaseInfoList = Single.just(purchaseDBAdapter.findPurchasesFiltered(searchText, shopList, companyList, loadCount))

        val searchedParcelEntityList = parcelDatabaseRepository.getParcelListWithFilter(startIdx, loadCount, companyList, shopList, searchText)

        // Combines the filtered parcel page with parcels found through matching purchase invoices.
        // Both sources must emit before the merge runs.
        return Single.zip(
            filteredPurchaseInfoList,
            searchedParcelEntityList,
            BiFunction { list1: ArrayList<PurchaseInfo>, list2: List<ParcelEntity> ->

                val searchedParcelInfoList = arrayListOf<ParcelEntity>()

                // Filter results come first, and purchase-linked rows are appended after them, so
                // results from the filter query keep their order at the front.
                searchedParcelInfoList.addAll(list2)

                //purchaseInfoList에서 쿼리 검색한 후에 더 검색해야하는 부분 검색 추가
                if(list1.isNotEmpty()) {

                    list1.forEach { purchaseInfo ->
                        val invoiceNo = purchaseInfo.invoice
                        // A purchase with a null or empty invoice contributes no rows.
                        val queriedInvoiceEntityList = if (!invoiceNo.isNullOrEmpty())
                            parcelDatabaseRepository.getParcelListWithInvoice(invoiceNo)
                        else emptyList<ParcelEntity>()

                        queriedInvoiceEntityList.forEach { parcelEntity ->
                            //삭제된 데이터가 있는 경우, 걸러주는 조건 추가
                            if ((parcelEntity.deleteDate.isNullOrEmpty())) {
                                // Only rows without a deleteDate are added from the invoice
                                // lookup, so soft-deleted parcels do not come back through a
                                // purchase match.
                                searchedParcelInfoList.add(parcelEntity)
                            }
                        }
                    }
                }
                // distinct() relies on ParcelEntity equality to drop a row found by both queries
                // and keeps the first occurrence.
                return@BiFunction searchedParcelInfoList.distinct()

            })
            // 변환된 ParcelEntity들로 출력 붙이기
            .map {
            // As in the paged overload, cancelled purchases are removed after mapping.
            if (it.isEmpty()) return@map arrayListOf()

            val parcelMapper = ParcelMapper(parcelDatabaseRepository, trackingDatabaseRepository, purchaseDBAdapter, favoriteDBAdapter)
            it.map { parcelEntity ->
                parcelMapper.mapFromEntity(
                    parcelEntity
                )
            }.filter { parcelInfo -> parcelInfo.purchaseInfo?.isCancel != true }
                .toTypedArray().toCollection(ArrayList<ParcelInfo>())
        }
    }


    fun getNewOrderList(option: Int): Single<ArrayList<ParcelInfo>> {
        // Only -1 selects the unfiltered new-order query. Any other option is passed through.
        val result = when (option) {
            -1 -> {
                parcelDatabaseRepository.getNewOrderParcelList()
            }
            else -> {
                parcelDatabaseRepository.getNewOrderParcelList(option)
            }
        }

        return result.subscribeOn(Schedulers.io()).map {
            val arrayList = arrayListOf<ParcelInfo>()
            it.forEach {
                // Rows without an order number are skipped entirely.
                if (!it.orderNo.isNullOrEmpty()) {
                    val temp =
                        ParcelMapper(parcelDatabaseRepository, trackingDatabaseRepository, purchaseDBAdapter, favoriteDBAdapter).mapFromEntity(it)
                    // The read also writes: a row whose purchase is complete is marked completed
                    // in the database. The in-memory ParcelInfo was mapped before that write, so
                    // this emission still judges the row by its earlier parcelComplete value.
                    if (temp.purchaseInfo?.isComplete == true) {
                        updateStatusCompleted(it.index ?: -1L)
                    }
                    // Keeps rows whose purchase is not cancelled, including rows with no purchase
                    // info, and whose mapped status is not "C".
                    if (temp.purchaseInfo?.isCancel != true && temp.parcelComplete != "C") {
                        arrayList.add(temp)
                    }
                }
            }
            return@map arrayList
        }
    }

    fun getExistInvoiceList(): Single<ArrayList<Pair<String, String>>> {
        return parcelDatabaseRepository.getExistInvoiceParcelList()
            .subscribeOn(Schedulers.io())
            .map { parcelEntityList ->
                return@map arrayListOf<Pair<String, String>>()
                    .apply {
                        parcelEntityList.forEach { parcelEntity ->
                            if (!parcelEntity.parcelCompany.isNullOrEmpty() && !parcelEntity.invoice.isNullOrEmpty()) {
                                this.add(
                                    Pair(
                                        parcelEntity.parcelCompany!!,
                                        parcelEntity.invoice!!
                                    )
                                )
                            }
                        }
                    }
            }
    }

    fun getDirectTrackingParcels(parcelCompletedUse: Int): Single<ArrayList<ParcelInfo>> {
        return parcelDatabaseRepository.getDirectTrackingParcelList(parcelCompletedUse)
            .subscribeOn(Schedulers.io())
            .map { parcelList ->
                val parcelInfoList = arrayListOf<ParcelInfo>()
                parcelList.forEach { entity ->
                    val parcelInfo =
                        ParcelMapper(parcelDatabaseRepository, trackingDatabaseRepository, purchaseDBAdapter, favoriteDBAdapter).mapFromEntity(
                            entity
                        )
                    // Stricter than the other list reads: a row whose purchaseInfo is null is
                    // excluded here, because only an explicit false passes.
                    if (parcelInfo.purchaseInfo?.isCancel == false) {
                        parcelInfoList.add(parcelInfo)
                    }
                }
                return@map parcelInfoList
            }
    }

    fun getParcelCompanyCodeForFilter(): Single<ArrayList<String>> {
        return parcelDatabaseRepository.getParcelListForBackupObservable()
            .map { backupList ->
                if (backupList.isEmpty()) return@map arrayListOf()

                // A null company becomes "", so an empty entry can appear among the filter
                // options. distinct keeps the order of first appearance.
                val companyList = backupList.map { it.parcelCompany ?: "" } as ArrayList<String>

                return@map companyList.distinct().toCollection(ArrayList<String>())
            }
    }

    fun getShoppingCompanyForFilter(): Single<ArrayList<String>> {
        return parcelDatabaseRepository.getParcelListForBackupObservable()
            .map { backupList ->
                if (backupList.isEmpty()) return@map arrayListOf()

                // Same rule for shopping companies, so rows without a shop contribute a single ""
                // option.
                val companyList = backupList.map { it.shoppingCompany ?: "" } as ArrayList<String>

                return@map companyList.distinct().toCollection(ArrayList<String>())
            }
    }

    fun getRequestParcel(orderNo: String): Single<List<ParcelInfo>> {
        // Every row for the order number is mapped, with no cancellation filter.
        return parcelDatabaseRepository.getRequestParcel(orderNo).subscribeOn(Schedulers.io())
            .map {
                val parcelInfoList = arrayListOf<ParcelInfo>()
                it.forEach {
                    val parcelInfo =
                        ParcelMapper(parcelDatabaseRepository, trackingDatabaseRepository, purchaseDBAdapter, favoriteDBAdapter).mapFromEntity(
                            it
                        )
                    parcelInfoList.add(parcelInfo)
                }
                return@map parcelInfoList
            }
    }

    private fun getCompletedMaybe(shippingCompleted: String, forceComplete: Boolean): Maybe<String> {
        // Empty input yields an empty Maybe. Otherwise forceComplete replaces the value with "Y",
        // and a false flag keeps the input unchanged.
        return Single.just(shippingCompleted)
            .filter { shippingCompleted.length > 0 }
            .map {
                when (forceComplete) {
                    true -> "Y"
                    else -> it
                }
            }
    }

    private fun getLevelMaybe(trackingInfo: TrackingInfo?): Maybe<String> {
        return Single.just<TrackingInfo>(trackingInfo)
            .filter { trackingInfo != null }
            .map { it.level }
            .map { it.toString() }
    }

    fun getCompletedList(parcelCompletedUse: Int): Single<ArrayList<ParcelInfo>> {
        // -1 asks for the limited completed list with 4 passed as its argument. Any other value
        // goes to the full completed query.
        return when (parcelCompletedUse) {
            -1 -> {
                parcelDatabaseRepository.getLimitedCompletedParcelList(4)
            }
            else -> parcelDatabaseRepository.getCompletedParcelList(parcelCompletedUse)
        }.subscribeOn(Schedulers.io())
            .map {
                val arrayList = arrayListOf<ParcelInfo>()
                it.forEach {
                    val temp =
                        ParcelMapper(parcelDatabaseRepository, trackingDatabaseRepository, purchaseDBAdapter, favoriteDBAdapter).mapFromEntity(it)
                    // Cancelled purchases are dropped, while rows with no purchase info are kept.
                    if (temp.purchaseInfo?.isCancel != true) {
                        arrayList.add(temp)
                    }
                }
                return@map arrayList
            }
    }

    fun getNewCount(): Single<List<Boolean>> {
        // Reports which badge groups have at least one new item. Each non-cancelled row is added
        // to sum and then placed in the first bucket that matches, checked in this order: peg,
        // "T", "Y" or "C", orange, and invoice-bearing rows. For example, a row with a pegDate and
        // status "T" counts only as peg.
        return parcelDatabaseRepository.getIsNewList().map {
            var sum = arrayListOf<ParcelInfo>()
            var orangeList = arrayListOf<ParcelInfo>()//발송대기 오렌지
            var blueList = arrayListOf<ParcelInfo>()//발송 블루
            var pegList = arrayListOf<ParcelInfo>()//피그
            var completeList = arrayListOf<ParcelInfo>()//완국
            var greenList = arrayListOf<ParcelInfo>()//녹색
            val parcelMapper = ParcelMapper(parcelDatabaseRepository, trackingDatabaseRepository, purchaseDBAdapter, favoriteDBAdapter)

            it.forEach {
                val temp = parcelMapper.mapFromEntity(it)

                if (temp.purchaseInfo?.isCancel == true) return@forEach

                sum.add(temp)
                if (!it.pegDate.isNullOrEmpty()) {
                    // Each bucket stops accepting at two items: sizes 0 and 1 still add. Only
                    // emptiness is reported, so the cap just limits work.
                    if (pegList.size > 1) return@forEach
                    pegList.add(temp)
                    return@forEach
                }

                //녹색
                if (it.parcelCompleted == "T") {
                    if (greenList.size > 1) return@forEach
                    greenList.add(temp)
                    return@forEach
                }

                //완국
                if (it.parcelCompleted == "Y" || it.parcelCompleted == "C") {
                    if (completeList.size > 1) return@forEach
                    completeList.add(temp)
                    return@forEach
                }

                //주황
                if (it.invoice.isNullOrEmpty() && it.parcelCompany.isNullOrEmpty() && (it.parcelCompleted.isNullOrEmpty()
                    || it.parcelCompleted in setOf("O", "R", "RC", "N", "D"))
                ) {
                    if (orangeList.size > 1) return@forEach
                    orangeList.add(temp)
                    return@forEach
                }

                // Rows with only one of the invoice and the company fall into no bucket but are
                // still counted in sum.
                if(!it.invoice.isNullOrEmpty() && !it.parcelCompany.isNullOrEmpty()) {
                    // && binds tighter than ||, so the row is skipped when its status is non-empty
                    // and neither "N" nor "D", or when the mapped parcelComplete is "C". For
                    // example, status "N" with parcelComplete "C" is skipped.
                    if (!it.parcelCompleted.isNullOrEmpty() && (it.parcelCompleted != "N" && it.parcelCompleted != "D") || temp.parcelComplete == "C") return@forEach

                    //파란
                    if (temp.trackingDetail != null) {
                        // A tracking level of 2 or more puts the row in the blue bucket. Lower
                        // levels, or no tracking detail, fall through to orange.
                        if (temp.trackingDetail.level.toInt() >= 2) {
                            if (blueList.size > 1) return@forEach
                            blueList.add(temp)
                            return@forEach
                        }
                    }

                    if (orangeList.size > 1) return@forEach
                    orangeList.add(temp)
                    return@forEach
                }
            }

            // The returned order is not the order in which the lists are declared. complete and green come before
            // peg, so callers must index by position as listed here.
            return@map mutableListOf(
                sum.isNotEmpty(),
                orangeList.isNotEmpty(),
                blueList.isNotEmpty(),
                completeList.isNotEmpty(),
                greenList.isNotEmpty(),
                pegList.isNotEmpty()
            )
        }
    }

    fun getPurchaseInfo(invoice: String): ArrayList<PurchaseInfo> {
        // Synchronous purchase lookup on the caller's thread.
        return purchaseDBAdapter.findPurchasesByInvoice(invoice)
    }

    fun updateStatusCompleted(id: Long) {
        // Sets the row to the fixed completed text with code "C" by index, without touching
        // tracking records, unlike updateStateComplete.
        parcelDatabaseRepository.updateShippingStatus(
            id,
            "배송완료",
            "C"
        )
    }

    fun insertReserveParcel(
        userId: String,
        phoneNo: String,
        orderNo: String,
        shopCompany: String?,
        invoiceNo: String?,
        parcelCompany: String?
    ): Single<Long> {
        // Attaches an invoice to the reserved row for the order, then registers it with the
        // server. After the filter the stream is a Maybe, so a negative id leaves it empty and the
        // Single from flatMapSingle ends with NoSuchElementException.
        return parcelDatabaseRepository
            .updateReserveParcel(
                orderNo,
                shopCompany,
                invoiceNo,
                parcelCompany
            ).subscribeOn(Schedulers.io())
            .filter {
                it > -1
            }
            .map {
                return@map parcelDatabaseRepository.getParcel(it)
            }.flatMapSingle {
                // A row with a null index is sent with -1L here, whereas insertParcel sends 0L in
                // the same position.
                repository?.addInvoice(
                    it.parcelCompany,
                    it.invoice,
                    it.shoppingCompany,
                    it.index ?: -1L,
                    userId,
                    phoneNo
                )
            }.map {
                // Same success rule as insertParcel: only a PARCEL result marks param3's row as
                // successful and emits its id, and anything else emits -1L.
                if (it.type == Observablevararg.TYPE.PARCEL) {

                    val id = (it.param3 as Long)
                    parcelDatabaseRepository.updateSuccessAddInvoiceStatus(id)

                    return@map id
                }
                return@map -1L
            }
    }

    fun distinctParcel(): Single<Boolean> {
        return parcelDatabaseRepository.distinctParcel()
    }

    fun isSendParcelCount(): Single<Int> {
        return parcelDatabaseRepository.isSendParcel()
    }

    fun updateParcelStateToComplete(list: ArrayList<ParcelInfo>): Observable<Boolean> {
        // Completes each given parcel in turn and emits one Boolean per item from the status
        // update.
        return Observable.fromIterable(list).map {
            val trackingJson =
                trackingDatabaseRepository.getTrackingJson(
                    it.parcelIdx.toLong(),
                    it.parcelCompany,
                    it.parcelNumber
                )
            // The tracking record is rewritten only when cached JSON exists and parses to a
            // non-null TrackingInfo. Otherwise only the shipping status changes.
            if (trackingJson.isNotEmpty()) {

                val trackingInfo = TrackingCommonFunction.getTrackingInfofromJson(
                    trackingJson,
                    it.parcelCompany
                )
                trackingInfo?.let { resolverTrackingInfo ->
                    val receiverAddr = resolverTrackingInfo.receiverAddr
                    val trackingDetails = resolverTrackingInfo.trackingDetails
                    trackingDetails.clear()//사용한다면 이렇게 하지 말고 별도의 json을 만들어 사용해야 함
                    var startTrackingInfo = ""
                    var completeTime = ""
                    if (trackingDetails.size > 1) {
                        startTrackingInfo = TrackingCommonFunction.getTimetoDateTimeString(
                            (resolverTrackingInfo.firstDetail.time)
                        )
                        completeTime = TrackingCommonFunction.getTimetoDateTimeString(
                            (resolverTrackingInfo.firstDetail.time)
                        )
                    } else {
                        // The start time comes from the parcel's date, and the completion time is
                        // now, as in updateTrackingInfo.
                        val start = TrackingCommonFunction.getSuitableDate(it.parcelDate)
                        startTrackingInfo = TrackingCommonFunction.getTimetoDateTimeString(start)
                        completeTime = TrackingCommonFunction.getCurrentDateTime()
                    }

                    trackingDatabaseRepository.updateTrackingCompleted(
                        it.parcelCompany,
                        it.parcelNumber,
                        it.parcelShoppingCompany,
                        receiverAddr,
                        trackingJson,
                        startTrackingInfo,
                        completeTime
                    )
                }

            }

            // The index-based update is used only when both the company and the number are empty.
            // If just one is empty, the company, shop and invoice overload runs with that empty
            // value.
            return@map if (it.parcelCompany.isNullOrEmpty() && it.parcelNumber.isNullOrEmpty()) {
                parcelDatabaseRepository.updateShippingStatus(
                    it.parcelIdx,
                    "배송완료",
                    "C"
                )
            } else {
                parcelDatabaseRepository.updateShippingStatus(
                    it.parcelCompany,
                    it.parcelShoppingCompany,
                    it.parcelNumber,
                    "배송완료",
                    "C"
                )
            }
        }
    }

    fun isExistParcelInfo(
        companyCode: String,
        invoice: String,
        shopCompany: String
    ): Single<Boolean> {
        // The map is an identity step, so the repository's Boolean is emitted unchanged on the io
        // scheduler.
        return parcelDatabaseRepository.isExistParcelInfo(companyCode, invoice, shopCompany)
            .subscribeOn(Schedulers.io())
            .map { return@map it }
    }

    fun isExistParcel(
        comCode: String,
        invoice: String
    ): Boolean{
        // Synchronous check on the caller's thread.
        return parcelDatabaseRepository.isExistParcel(comCode, invoice)
    }

    fun isExistParcelInfo(
        companyCode: String,
        invoice: String
    ): Boolean {
        return parcelDatabaseRepository.isExistParcelInfo(companyCode, invoice)
    }

    /**
     * trackingInfo is nullable because the fallback in getTracking may fail to parse the cached
     * JSON.
     */
    data class TrackingStatus(val entity: ParcelEntity, val trackingInfo: TrackingInfo?)

    /**
     * Builds the server request for batch operations. A null list gives an empty request,
     * parcelNew is passed through as is, and deleteState follows the same "P" or "N" rule as the
     * single-row paths.
     */
    private fun makeRecentDeletionParcelModel(parcelList: ArrayList<ParcelInfo>?, userId: String): ArrayList<RecentDeletionModel>{
        val data: ArrayList<RecentDeletionModel> = arrayListOf()
        parcelList?.forEach { parcelInfo ->
            data.add(
                RecentDeletionModel(
                    invoice = parcelInfo.parcelNumber,
                    userId = userId,
                    parcelCompany = parcelInfo.parcelCompany,
                    isNew = parcelInfo.parcelNew,
                    deleteState = if(parcelInfo.deleteDate.isNullOrEmpty()) "N" else "P",
                    parcelType = 1,
                )
            )
        }
        return data
    }

    //15일지난 임시삭제 데이터 삭제처리
    fun deleteOldParcelDeletion(userId: String): Single<Boolean>{
        // Captured by the first step and read in the map, so the rows deleted locally are the ones
        // that were found before the server call.
        var selectedParcelList: List<ParcelEntity>? = null
        return parcelDatabaseRepository.getOldParcelWithTemporaryDeletion().flatMap { oldDeletedParcelList ->
            selectedParcelList = oldDeletedParcelList

            // With no old soft-deleted rows the server is not called and the result is false. A
            // missing remote repository also yields false.
            return@flatMap if (oldDeletedParcelList.isEmpty()) {
                SLog.d("배송목록 - 임시삭제 후 15일 지난 데이터 없음")
                Single.just(false)
            } else {
                repository?.deleteAfter15DaysData(userId) ?: Single.just(false)
            }
        }.map { isDeletionSucceeded ->
            var success = false
            // A true server result deletes each old row locally. The first row whose delete count
            // is below 1 returns false at once, leaving later rows untouched.
            if (isDeletionSucceeded) {
                selectedParcelList?.let { parcelList ->
                    parcelList.forEach { oldDeletedParcel ->
                        if (parcelDatabaseRepository.deleteParcel(oldDeletedParcel) < 1) return@map false
                    }
                    success = true
                }
            }
            return@map success
        }
    }

    // 주문번호의 예약 배송이 있으면 첫 번째 항목을 임시삭제
    fun deleteReserveData(orderNum: String): Single<Int> {
        // When the order has no reserve rows, the method emits 1, the same value as a successful
        // single-row update, so callers cannot tell the two cases apart by the result.
        return parcelDatabaseRepository.getRequestParcel(orderNum)
            .map {
                SLog.d("Get Reserve Data in Parcel : $it")
                if (it.isNotEmpty()) {
                    val currentDate = CommonFunction.getCurrentDate("yyyy/MM/dd HH:mm:ss")
                    return@map parcelDatabaseRepository.deleteParcelTemporarily(it[0], currentDate)
                }
                return@map 1
            }
    }
}
