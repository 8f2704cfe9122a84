/*
 * Gathers the app's local parcels, purchases, gifts, tracking records, delivery reservations,
 * addresses and shop accounts into a BackupModel, and rebuilds those stores from a BackupModel on
 * restore. On the backup side, doParcelBackup returns the ParcelParent list that doOtherBackup
 * takes as input. getAccount and encryptAccount turn shop accounts into one encrypted string.
 * writeBackupJsonFile returns the JSON path that writeZipFile zips and then deletes, and
 * makeBodyData and sendFile upload the zip with its SHA-1, size and item counts. On the restore
 * side, getRemoteBackupInformation and downloadZipFile fetch and check the zip, and
 * decryptedAccount yields the BackupModel that restore clears local data for and hands to
 * restoreDatabase. Most methods return RxJava Singles, and failures are passed to ErrorRepository
 * with the user id and phone number.
 */
package com.melmero.smartparcel.domain.usecase

import android.os.Handler
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.loopj.android.http.RequestParams
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.Observablevararg
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commons.resolver.model.TrackingInfo
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.log.SLog
import com.melmero.parcelrequest.commons.RequestPreference
import com.melmero.parcelrequest.dao.FAddressDBAdapter
import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter
import com.melmero.parcelrequest.domain.model.InputUserInfoModel
import com.melmero.parcelrequest.model.RequestSendUserinfo
import com.melmero.parcelrequest.util.ReserveRecentPreference
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.model.LoginInfo
import com.melmero.shopping.model.ShoppingDiaryStatus
import com.melmero.shopping.resolver.ShoppingCoreInfoWrapper
import com.melmero.shopping.safelogin.PartnerInfo
import com.melmero.shopping.safelogin.SafeLoginManager
import com.melmero.smartparcel.backup.model.BackupAccount
import com.melmero.smartparcel.backup.model.BackupModel
import com.melmero.smartparcel.backup.model.Gift
import com.melmero.smartparcel.backup.model.Parcel
import com.melmero.smartparcel.backup.model.ParcelParent
import com.melmero.smartparcel.backup.model.Praise
import com.melmero.smartparcel.backup.model.Purchase
import com.melmero.smartparcel.backup.model.Reserve
import com.melmero.smartparcel.backup.model.ReserveAddress
import com.melmero.smartparcel.backup.model.TempAccount
import com.melmero.smartparcel.backup.model.Tracking
import com.melmero.smartparcel.data.BackupRepository
import com.melmero.smartparcel.data.HamaRepository
import com.melmero.smartparcel.db.GiftDatabaseRepository
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.db.TrackingDatabaseRepository
import com.melmero.smartparcel.db.parcel.ParcelEntity
import com.melmero.smartparcel.domain.model.BackupInformationModel
import com.melmero.smartparcel.parcel.ShopLookup
import com.melmero.smartparcel.presentation.backup.PopupPincodeVm.ProgressCallback
import app.db.AccountDBAdapter
import app.db.PurchaseDao
import app.db.ShopCycleDBAdapter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink
import okio.buffer
import okio.sink
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import crypto.AccountCrypto
import app.shopping.helpers.ActionLogger
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Every store the backup reads or rewrites comes in through the constructor, so the use case keeps
 * no data of its own between calls. Methods that use requestFavoriteDBAdapter, fAddressDBAdapter
 * or backupRepository treat them as optional: a null adapter makes its count 0 and its inserts
 * no-ops, and a null backupRepository makes the network methods return null instead of a Single.
 */
class BackupUsecase(
    val parcelDatabaseRepository: ParcelDatabaseRepository,
    val trackingDatabaseRepository: TrackingDatabaseRepository,
    val purchaseDBAdapter: PurchaseDao,
    val giftDataRepository: GiftDatabaseRepository,
    val requestFavoriteDBAdapter: RequestFavoriteDBAdapter?,
    val fAddressDBAdapter: FAddressDBAdapter?,
    val accountDBAdapter: AccountDBAdapter,
    val safeLoginManager: SafeLoginManager,
    val shoppingPreference: AppPreferences,
    val shoppingDiaryManager: ShoppingDiaryManager,
    val requestPreference: RequestPreference,
    val reserveRecentPreference: ReserveRecentPreference,
    val backupRepository: BackupRepository?,
    val shoppingCoreInfoWrapper: ShoppingCoreInfoWrapper,
    val hamaRepository: HamaRepository,
    val trackingUseCase: TrackingUseCase,
    val cycleDb: ShopCycleDBAdapter,
) {
    /**
     * Chunk size in bytes, used both for the read array in writeZipFile and for its
     * BufferedInputStream.
     */
    private val BUFFER = 5120
    /**
     * Used only by makeUrl, which puts it in the token query parameter; makeBodyData sends an
     * empty token form field instead.
     */
    val testToken = "TEST_TOKEN_PLACEHOLDER"
    /**
     * Used only by makeUrl, which puts it in the email query parameter; makeBodyData sends an
     * empty email field.
     */
    val testEmail = "backup-tester@mail.example"

    /**
     * Exposes the stored boolean as 1 or 0. The getter returns 0 when the preference was never
     * written.
     */
    var shoppingDiaryTermAgree: Int
        get() = if (shoppingPreference.getBoolean("SHOPPING_DIARY_TERM", false)) 1 else 0
        set(value) {
            // Only the value 1 stores true; any other value, such as 0, 2 or -1, stores false, so
            // reading back after setting 2 gives 0.
            shoppingPreference.putBoolean("SHOPPING_DIARY_TERM", value == 1)
        }

    /**
     * Result of makeUrl: the query URL paired with the multipart file part built from the same zip
     * file.
     */
    data class SendBackupData(
        val url: String,
        val multipartBody: MultipartBody.Part
    )

    /**
     * Holds the five counts as strings because MultipartBody.Builder.addFormDataPart takes string
     * values; makeBodyData fills it in the same order as its Single.zip sources.
     */
    data class BackupDataCount(
        val account: String,
        val shopDiary: String,
        val parcel: String,
        val reserve: String,
        val reserveAddress: String
    )

    /**
     * Returns the recent-reservation value as a string; restore writes the backup's
     * recentReserveData back through setRecentValue on the same preference object.
     */
    fun getRecentlyReserve(): String {
        return reserveRecentPreference.getRecentValueForString()
    }

    /**
     * Writes the file at filePath into a new zip at zipPath as a single entry named "backup" and
     * emits zipPath. The source file is deleted whether zipping succeeds or fails, so after this
     * Single ends only the zip can remain. The work runs on whichever thread subscribes, since no
     * scheduler is set here.
     */
    fun writeZipFile(
        userId: String,
        phoneNo: String,
        zipPath: String,
        filePath: String,
    ): Single<String> {
        return Single.create<String> { emitter ->
            val zipFile = File(zipPath)
            // A zip already at the target path is removed before the new one is written.
            if (zipFile.exists())
                zipFile.delete()
            val backupFile = File(filePath)
            var out: ZipOutputStream? = null
            var bufferedInputStream: BufferedInputStream? = null
            try {
                // The output chain is zip over buffer over file, so bytes written to out are
                // deflated into the entry opened on the next line.
                out = ZipOutputStream(BufferedOutputStream(FileOutputStream(zipPath)))
                out.putNextEntry(ZipEntry("backup"))
                val data = ByteArray(BUFFER)
                val fi = FileInputStream(filePath)
                bufferedInputStream = BufferedInputStream(fi, BUFFER)
                var count = 0
                // Each read fills up to BUFFER bytes, and count holds how many arrived, with -1
                // ending the loop. Example: a 12000-byte file gives reads of 5120, 5120 and 1760
                // bytes, and exactly those counts are written.
                while ((bufferedInputStream.read(data, 0, BUFFER)).also { count = it } != -1) {
                    out.write(data, 0, count)
                }
                // The entry and then the zip stream are closed before the Single reports success;
                // closing a ZipOutputStream writes the archive's central directory, so the zip is
                // only complete after out.close().
                out.closeEntry()
                bufferedInputStream.close()
                out.close()

                // The uncompressed source is removed only after the zip has been fully written and
                // closed.
                if (backupFile.exists())
                    backupFile.delete()

                // Emits the zip path, which makeUrl or makeBodyData can then hash and measure.
                emitter.onSuccess(zipPath)
            } catch (e: Exception) {
                // On any exception the open streams are closed, the source file is removed and the
                // error is reported before the Single fails.
                out?.closeEntry()
                bufferedInputStream?.close()
                out?.close()

                if (backupFile.exists())
                    backupFile.delete()

                e.printStackTrace()
                ErrorRepository.getInstance()?.sendError(
                    userId,
                    "311",
                    "",
                    "",
                    e.message ?: "",
                    phoneNo
                )
                emitter.onError(e)
            }
        }
    }

    /**
     * Replaces local data with the contents of backupModel. The steps run in a fixed order: all
     * parcel, tracking and gift rows are deleted, then addresses, the base address preference,
     * purchases and reservations are cleared, the recent-reservation value is written, and only
     * then does restoreDatabase insert the backup. Clearing first keeps restored rows from mixing
     * with old ones. Any error in the chain is reported and turned into false, so subscribers get
     * a value and never an error.
     */
    fun restore(
        userId: String,
        phoneNo: String,
        filePath: String,
        backupModel: BackupModel,
        progressCallback: ProgressCallback,
    ): Single<Boolean> {
        // subscribeOn(Schedulers.io()) moves the deletions and restoreDatabase off the subscribing
        // thread. Each step ignores the value it receives and only runs its side effect.
        return Single.just(backupModel)
            .subscribeOn(Schedulers.io())
            .flatMap({
                // The three repository deletions return Singles and are chained with flatMap, so
                // each one finishes before the next starts.
                parcelDatabaseRepository.deleteAllToObservable()
            })
            .flatMap({
                trackingDatabaseRepository.deleteAllToObservable()
            })
            .flatMap({
                giftDataRepository.deleteAllToObservable()
            })
            .map({
                // The remaining clears are plain calls, chained with map so they still run one
                // after another in the order written.
                fAddressDBAdapter?.deleteItemAll()
            })
            .map({
                // An empty base_user_info makes doOtherBackup skip the base address.
                // restoreDatabase sets this key again only if the backup holds an address of type
                // 0.
                requestPreference.put(
                    "base_user_info",
                    ""
                )
            })
            .map({
                // Clears the purchase table before restoreDatabase inserts both parcel-linked
                // purchases and other purchases.
                purchaseDBAdapter.deleteAllPurchases()
            })
            .map({
                requestFavoriteDBAdapter?.deleteItemAll()
            })
            .map({
                // The recent-reservation value is copied straight from the model here;
                // restoreDatabase does not touch it.
                reserveRecentPreference.setRecentValue(backupModel.recentReserveData)
            })
            .flatMap({
                // restoreDatabase also receives filePath and deletes that file once its
                // synchronous inserts are done.
                restoreDatabase(userId, phoneNo, backupModel, filePath, progressCallback)
            })
            .onErrorReturn({ throwable ->
                throwable.printStackTrace()
                // Reports the throwable's message, or an empty string when it has none; the false
                // that follows is what the caller sees.
                ErrorRepository.getInstance()?.sendError(
                    userId,
                    "314",
                    "",
                    "",
                    throwable.message ?: "",
                    phoneNo
                )
                false
            })
    }

    /**
     * Parses backupJson into a BackupModel and, when isIncludeAccount is true, decrypts and
     * installs its shop accounts with the pin code. The outcome is recorded in isSuccessDecryption
     * on the returned model rather than by failing the Single. The Gson parse runs when this
     * method is called, not on subscription, so malformed JSON throws here directly. An error
     * emitted by accountInsert, for example a missing JSON field, passes through as an error of
     * this Single.
     */
    fun decryptedAccount(
        userId: String,
        phoneNo: String,
        backupJson: String,
        pinCode: String,
        isIncludeAccount: Boolean,
        progressCallback: ProgressCallback
    ): Single<BackupModel> {

        val gson = GsonBuilder().create()
        // Runs synchronously on the caller's thread, before subscribeOn has any effect.
        val backupModel = gson.fromJson(backupJson, BackupModel::class.java)
        return Single.just(backupModel)
            .subscribeOn(Schedulers.io())
            .flatMap {
                // When accounts are not requested, the decryption is counted as successful and the
                // account tables are left as they are.
                if (isIncludeAccount)
                    accountInsert(pinCode, it, progressCallback)
                else
                    Single.just(true)
            }
            .flatMap {

                // false comes only from accountInsert's early exits: an empty derived key, an
                // empty decryption result, or decrypted JSON without an "accounts" key. It is
                // reported, but the model is still emitted.
                if (!it)
                    ErrorRepository.getInstance()?.sendError(
                        userId,
                        "313",
                        "",
                        "",
                        "decryption is failed",
                        phoneNo
                    )

                // Sets the flag on the same instance parsed above, so the caller can read it
                // before passing the model on to restore.
                backupModel.isSuccessDecryption = it
                Single.just(backupModel)
            }
    }

    /**
     * Adds the purchase, address, parcel and reservation counts; unlike existLocalData, accounts
     * are not included. Example: 3 purchases, 2 counted addresses, 5 parcels and 1 reservation
     * give 11. Each count runs its own cursor query on subscription.
     */
    fun getTotalCount(): Single<Int> {

        val sum = Single.zip(
            getPurchaseCount(),
            getAddressCount(),
            getParcelCount(),
            getReserveCount()
        ) { purchase, address, parcel, reserve ->
            purchase + address + parcel + reserve
        }

        return sum
    }

    /**
     * Returns true when at least one of the five counts, including shop accounts, is above zero.
     * Because it reuses the count methods, accounts of disabled shops and addresses dropped by
     * getAddressCount do not make this true on their own.
     */
    fun existLocalData(): Single<Boolean> {
        return Single.zip(
            getPurchaseCount(),
            getAddressCount(),
            getParcelCount(),
            getReserveCount(),
            getAccountCount()
        ) { t1, t2, t3, t4, t5 ->
            t1 > 0 || t2 > 0 || t3 > 0 || t4 > 0 || t5 > 0
        }
    }

    /**
     * Emits one BackupAccount for each TempAccount that getTempAccount produces. Each credential
     * is checked by logging in through shoppingDiaryManager, and the id and password returned by
     * that login are what get backed up. Failed or missing logins become a BackupAccount with
     * isError = 1 and no credentials, and each result then gets its stored snsType attached by
     * getSnsType.
     */
    fun getAccount(
        userId: String,
        phoneNo: String
    ): Observable<BackupAccount> {
        return getTempAccount()
            .map {
                SLog.e("map it : " + it.id)
                // The login call is made for every emitted TempAccount, before its isError flag is
                // checked. isChange == 1 is passed as the last LoginInfo argument.
                val loginInfo = shoppingDiaryManager.login(ShoppingDiaryManager.getContext(),
                    LoginInfo(
                        it.id,
                        it.pw,
                        false,
                        it.shopDiaryCompany,
                        false,
                        it.isChange == 1
                    )
                )


                // There are three outcomes: a valid login without exception gives a filled
                // account; a login exception gives isError = 1; and a TempAccount flagged as
                // error, or a null login result, also gives isError = 1. Both failure cases are
                // reported.
                if (!it.isError && loginInfo != null) {
                    if (loginInfo.exception != null) {
                        ErrorRepository.getInstance()?.sendError(
                            userId,
                            "311",
                            "",
                            "",
                            "loginInfo.exception != null",
                            phoneNo
                        )

                        // Error accounts carry no code, so getSnsType passes them through
                        // unchanged.
                        BackupAccount().apply { isError = 1 }
                    } else {
                        BackupAccount().apply {

                            // The code comes from the resolved shop company, while id and password
                            // come from the login result rather than from the database row.
                            code = it.shopDiaryCompany.code
                            isError = 0
                            id = loginInfo.id
                            connectTime = it.connectTime
                            password = loginInfo.password
                        }
                    }
                } else {
                    ErrorRepository.getInstance()?.sendError(
                        userId,
                        "311",
                        "",
                        "",
                        "getAccountForBackup is null",
                        phoneNo
                    )
                    BackupAccount().apply {

                        isError = 1
                    }
                }
            }
            .flatMapSingle {
                getSnsType(it)
            }
    }

    /**
     * Reads the snsType preference stored under the account code followed by "snsType", for
     * example key "12snsType" for code "12"; accountInsert writes the same key on restore. A null
     * or empty code leaves snsType as it was.
     */
    private fun getSnsType(backupAccount: BackupAccount): Single<BackupAccount> {
        return Single.create { emitter ->
            if (backupAccount.code.isNullOrEmpty())
                emitter.onSuccess(backupAccount)
            else {
                // A missing preference yields an empty string, so every account with a code leaves
                // here with a non-null snsType.
                backupAccount.snsType = shoppingPreference.getString(
                    "${backupAccount.code}snsType",
                    ""
                )
                emitter.onSuccess(backupAccount)
            }
        }
    }

    /**
     * Downloads the backup zip from url, saves it at zipPath and emits true only when the saved
     * file's SHA-1 and byte length both equal the expected sha1 and remoteFileSize. A
     * non-successful HTTP response is reported and gives false. Any exception, including a null
     * response body, ends as false without a report. Returns null when no backupRepository is set.
     */
    fun downloadZipFile(
        userId: String,
        phone: String,
        zipPath: String,
        sha1: String,
        remoteFileSize: Long,
        url: String
    ): Single<Boolean>? {
        // The whole body is handled inside map, so the file write and hashing run on the thread
        // the repository's Single emits on.
        return backupRepository?.downloadZipFile(url)?.map { response ->

            var isSuccess = false
            // Non-2xx responses are reported with the HTTP status message and leave the file
            // untouched.
            if (!response.isSuccessful) {
                ErrorRepository.getInstance()?.sendError(userId, "312", "", "", response.message(), phone)
            } else {
                //Save file
                val file = File(zipPath)
                // The body source is copied fully into the file, then flushed and closed, so the
                // hash and length below see every byte written.
                val outputStream: BufferedSink = file.sink().buffer()
                outputStream.writeAll(response.body()!!.source())
                outputStream.flush()
                outputStream.close()

                // check sha1 checksum and file size
                val localSHA1FromFileContent =
                    com.melmero.smartparcel.util.CommonFunction.getSHA1FromFileContent(file.absolutePath)
                // The length check catches truncated downloads even before the hash is compared:
                // for a remote size of 2048 and a local length of 2047 the result is false.
                val localFileSize = file.length()
                // Both values must match exactly; the sha1 comparison is a plain string equality,
                // so letter case matters.
                if (sha1 == localSHA1FromFileContent && remoteFileSize == localFileSize)
                    isSuccess = true
                if (!isSuccess)
                    // The mismatch report includes the remote and local hashes and sizes; the
                    // local hash is computed a second time for the message.
                    ErrorRepository.getInstance()?.sendError(
                        userId,
                        "312",
                        "",
                        "",
                        "remote sha1 : " + sha1 +
                                ", local sha1 : " + com.melmero.smartparcel.util.CommonFunction.getSHA1FromFileContent(file.absolutePath) +
                                "\nremote fileSize : " + remoteFileSize +
                                ", local filseSize : " + file.length(),
                        phone
                    )
            }
            // Any file written stays at zipPath even when the check fails.
            isSuccess
        }?.onErrorReturn {
            // Errors are printed but not reported, unlike the non-successful-response branch.
            it.printStackTrace()
            false
        }
    }

    /**
     * Converts the server's backup-information JSON into a BackupInformationModel. When
     * isSuccessAPI is false, the model has isSuccess false and the server's msg, and the failure
     * is reported. Otherwise the data field is parsed by Gson. If data is absent, a default model
     * with errorMessage "data is empty" is returned but still marked successful. A missing
     * isSuccessAPI or msg key makes org.json throw, which fails the Single.
     */
    fun getRemoteBackupInformation(
        userId: String,
        phoneNo: String
    ): Single<BackupInformationModel>? {
        // Returns null when no backupRepository is set, so callers must handle a null Single.
        return backupRepository?.getBackupInformation(userId)?.map { json ->
            val isSuccess = json.getBoolean("isSuccessAPI")
            var backupInformationModel = BackupInformationModel()
            // The model starts empty and is only filled with the flag and message in this branch.
            if (!isSuccess) {
                with(backupInformationModel) {
                    this.isSuccess = false
                    this.errorMessage = json.getString("msg")
                }

                ErrorRepository.getInstance()?.sendError(
                    userId,
                    "310",
                    "",
                    "",
                    backupInformationModel.errorMessage ?: "",
                    phoneNo
                )

            } else {
                // The data value is read as a string and parsed on its own, so its fields must
                // match BackupInformationModel's Gson mapping.
                if (json.has("data")) {
                    backupInformationModel =
                        GsonBuilder().create().fromJson(
                            json.getString("data"),
                            BackupInformationModel::class.java
                        )
                } else {
                    // A successful response without data keeps the default model and marks only
                    // the error text.
                    backupInformationModel.errorMessage = "data is empty"
                }
                // Set after the Gson replacement so that the flag lands on whichever object is
                // returned.
                backupInformationModel.isSuccess = true
            }
            backupInformationModel
        }
    }

    /**
     * Posts a prepared multipart body and emits true only when the response JSON has a result
     * field equal to "success". A non-JSON reply, a network error or a JSON exception is reported
     * and gives false. Returns null when no backupRepository is set.
     */
    fun sendFile(
        userId: String,
        phoneNo: String,
        body: MultipartBody
    ): Single<Boolean>? {
        // subscribeOn(Schedulers.io()) runs the upload and the parsing off the subscribing thread.
        return backupRepository?.sendBackupFile(body)
            ?.subscribeOn(Schedulers.io())
            ?.map({
                // A reply that is not a JSON object throws here and ends up in onErrorReturn.
                JSONObject(it)
            })
            ?.map({
                // A reply without a result key counts as failure and, unlike thrown errors, is not
                // reported.
                it.has("result") && it.getString("result") == "success"
            })
            ?.onErrorReturn({ throwable ->
                throwable.printStackTrace()
                // The report uses the throwable's message, or an empty string when it has none.
                ErrorRepository.getInstance()?.sendError(userId, "311", "", "", throwable.message ?: "", phoneNo)
                false
            })
    }

    /**
     * Builds the upload URL, with the zip's SHA-1, byte size, userId and ci as query parameters,
     * together with a multipart file part for the same zip. The hash and size are read when the
     * Single is subscribed, so the zip must be complete by then. It emits SendBackupData, or an
     * error when the file cannot be opened.
     */
    fun makeUrl(zipFilePath: String, userId: String, ci: String): Single<BackupUsecase.SendBackupData> {
        return Single.create { emitter ->
            val sha1FileContent = com.melmero.smartparcel.util.CommonFunction.getSHA1FromFileContent(zipFilePath)
            val backupFile = File(zipFilePath)
            // Byte length as a decimal string; File.length returns 0 for a missing file.
            val fileSize = backupFile.length().toString()
            // Arguments fill the placeholders in order: email, token, sha1, file size, userId, ci.
            val url = String.format(
                "https://backup.example:1116/backup/v2?" +
                        "email=%s&token=%s&sha1=%s&filesize=%s&devicetype=A&" +
                        "usekey=1&userId=%s&ci=%s",
                testEmail, testToken, sha1FileContent, fileSize, userId, ci
            )
            val params = RequestParams()
            // A missing file shows up as FileNotFoundException here, which ends the Single with an
            // error before any body is built.
            try {
                params.put("file", backupFile)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                emitter.onError(Throwable(e.message))
                return@create
            }
            // The whole zip becomes the request body, read from disk when the request is sent
            // rather than now.
            val requestFile =
                RequestBody.create("multipart/form-data".toMediaTypeOrNull(), backupFile)
            // The part is named "file" and carries the zip's own file name.
            val body = MultipartBody.Part.createFormData("file", backupFile.name, requestFile)
            emitter.onSuccess(SendBackupData(url, body))
        }
    }

    /**
     * Builds the full multipart form for the upload: the zip as "file", its SHA-1 and byte size,
     * userId, ci, fixed deviceType "S" and isPasswordActive "1", five item counts, and empty email
     * and token fields. The counts are collected first through Single.zip, and the form is built
     * only after all five have emitted. Each count subscribes its own cursor query.
     */
    fun makeBodyData(zipFilePath: String, userId: String, ci: String): Single<MultipartBody> {
        // The lambda parameters follow the source order here: account, purchase, parcel, reserve,
        // address. A change to either order must keep the two in step, or the counts land in the
        // wrong form fields.
        return Single.zip(
            getAccountCount(),
            getPurchaseCount(),
            getParcelCount(),
            getReserveCount(),
            getAddressCount()
        ) { account, shopDiary, parcel, reserve, addressCount ->
            BackupDataCount(
                account.toString(),
                shopDiary.toString(),
                parcel.toString(),
                reserve.toString(),
                addressCount.toString()
            )
        }.flatMap {countData ->
            Single.create { emitter ->

                val sha1FileContent = com.melmero.smartparcel.util.CommonFunction.getSHA1FromFileContent(zipFilePath)
                // Hash and size are taken from the zip at subscription time, after the counts have
                // been read.
                val backupFile = File(zipFilePath)
                val fileSize = backupFile.length().toString()

                // The file part is built the same way as in makeUrl, with the name "file" and the
                // zip's file name.
                val requestFile =
                    RequestBody.create("multipart/form-data".toMediaTypeOrNull(), backupFile)
                val body = MultipartBody.Part.createFormData("file", backupFile.name, requestFile)

                // Mapping of counts to fields: linkedShopCount is the account count,
                // shoppingItemCount the purchase count, trackingItemCount the parcel count,
                // deliveryReserveCount the reservation count and deliveryReserveAddressCount the
                // address count. Example: 2 accounts, 10 purchases, 4 parcels, 0 reservations and
                // 1 address are sent as "2", "10", "4", "0" and "1".
                val multiBodyBuilder: MultipartBody.Builder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addPart(body)
                    .addFormDataPart("deviceType", "S")
                    .addFormDataPart("sha1", sha1FileContent)
                    .addFormDataPart("fileSize", fileSize)
                    .addFormDataPart("userId", userId)
                    .addFormDataPart("ci", ci)
                    .addFormDataPart("isPasswordActive", "1")
                    .addFormDataPart("linkedShopCount", countData.account)
                    .addFormDataPart("shoppingItemCount", countData.shopDiary)
                    .addFormDataPart("trackingItemCount", countData.parcel)
                    .addFormDataPart("deliveryReserveCount", countData.reserve)
                    .addFormDataPart("deliveryReserveAddressCount", countData.reserveAddress)
                    .addFormDataPart("email", "")
                    .addFormDataPart("token", "")

                // The built MultipartBody is what sendFile expects as its body argument.
                emitter.onSuccess(multiBodyBuilder.build())
            }}
    }

    /**
     * Counts stored shop accounts, leaving out those whose shop has a status entry that is not
     * enabled. Codes without a status entry stay counted. Example: 4 rows, one of them for a
     * disabled shop, give 3.
     */
    fun getAccountCount(): Single<Int> {
        return Single.create { emitter ->
            val cursor = accountDBAdapter.fetchAllAccounts()
            var size = cursor?.count ?: 0
            // size is non-zero only when the cursor is non-null, so the loop below never sees a
            // null cursor.
            if (size != 0) {
                // Each row costs one status-map lookup; a row whose code read or lookup throws is
                // printed and stays counted.
                while (cursor.moveToNext()) {
                    try {
                        val code = cursor.getString(0)
                        val status: ShoppingDiaryStatus? = shoppingDiaryManager.getShopStatusMap()?.get(code)
                        // accounts of disabled shops are not counted
                        if (status != null && !status.isEnable()) {
                            // Decrements the starting row count, so the result can never exceed
                            // the number of rows.
                            size--
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            cursor?.close()
            emitter.onSuccess(size)
        }
    }
    /**
     * Counts rows from findAllActive, the same query doOtherBackup walks for unlinked purchases.
     */
    fun getPurchaseCount(): Single<Int> {
        return Single.create { emitter ->
            val cursor = purchaseDBAdapter.findAllActive()
            // A null cursor counts as 0.
            val size = cursor?.count ?: 0
            cursor?.close()
            emitter.onSuccess(size)
        }
    }
    /**
     * Counts rows of the same cursor doParcelBackup iterates, so trackingItemCount matches the
     * parcels that method visits.
     */
    fun getParcelCount(): Single<Int> {
        return Single.create<Int> { emitter ->
            val cursor = parcelDatabaseRepository.getCursorForBackup()
            val size = cursor?.count ?: 0
            cursor?.close()
            emitter.onSuccess(size)
        }
    }
    /**
     * Returns 0 when the favorite adapter is null or its cursor is null.
     */
    fun getReserveCount(): Single<Int> {
        return Single.create { emitter ->
            val cursor = requestFavoriteDBAdapter?.fetchFavoriteInfo()
            val size = cursor?.count ?: 0
            cursor?.close()
            emitter.onSuccess(size)
        }
    }
    /**
     * Counts stored addresses but leaves out rows whose column 2 is null or empty. Example: 5
     * rows, 2 of them with an empty column 2, give 3. A null adapter or cursor gives 0.
     */
    fun getAddressCount(): Single<Int> {
        return Single.create { emitter ->
            val cursor = fAddressDBAdapter?.fetchFAddressInfo()
            // The count starts at the full row count and is only ever reduced by the loop.
            var size = cursor?.count ?: 0
            if (size != 0) {
                while (cursor != null && cursor.moveToNext()) {
                    try {
                        // addresses without a zip code are not counted
                        if (cursor.getString(2).isNullOrEmpty()) {
                            // A row whose read throws is printed and stays in the count.
                            size--
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            cursor?.close()
            emitter.onSuccess(size)
        }
    }

    /**
     * Builds the BackupModel around the ParcelParent list from doParcelBackup. It collects stored
     * addresses that have a zip code, the base address from preferences placed first with type
     * "0", active purchases not matched to any parcel, and reservations whose order number matches
     * no parcel. progressCallback.progressCount(1) is called once per item added. Purchases and
     * reservations are only scanned when the parcel list is non-empty, so with no parcels the
     * model carries none of them. Any exception is reported and fails the Single.
     */
    fun doOtherBackup(
        userId: String,
        phoneNo: String,
        progressCallback: ProgressCallback,
        parcelParentArrayList: ArrayList<ParcelParent>
    ): Single<BackupModel> {
        return Single.create { emitter ->
            try {
                // Each list is deduplicated with contains, so the element classes' equals decides
                // what counts as a duplicate.
                val purchaseArrayList = ArrayList<Purchase>()
                val reserveArrayList = ArrayList<Reserve>()
                val reserveAddressArrayList = ArrayList<ReserveAddress>()
                // A null adapter skips the address scan, and the model then holds at most the base
                // address.
                val addressCursor = fAddressDBAdapter?.fetchFAddressInfo()
                if (addressCursor != null && addressCursor.count > 0) {
                    while (addressCursor.moveToNext()) {
                        val reserveAddress = ReserveAddress(addressCursor)
                        // An address equal to one already taken is skipped, and one with an empty
                        // zip code is never added or counted.
                        if (!reserveAddressArrayList.contains(reserveAddress)) {
                            if (!reserveAddress.zipCode.isNullOrEmpty()) {
                                progressCallback.progressCount(1)
                                reserveAddressArrayList.add(reserveAddress)
                            }
                        }
                    }
                }
                addressCursor?.close()

                // The preference holds the base address as Gson JSON; restore clears it to an
                // empty string, which skips this block.
                val baseAddress = requestPreference.getValue("base_user_info", "")
                if (!baseAddress.isNullOrEmpty()) {
                    val gson = GsonBuilder().create()
                    // The parsed model's fields are read with ?. because Gson can return null; a
                    // null model still yields a ReserveAddress with all fields null except the
                    // type.
                    val inputUserInfoModel = gson?.fromJson(baseAddress, InputUserInfoModel::class.java)
                    // The type "0" marks this as the base address; restoreDatabase recognises type
                    // 0 and writes it back to the base_user_info preference instead of the address
                    // table.
                    val baseAddressModel = ReserveAddress(
                        inputUserInfoModel?.userAddr1,
                        inputUserInfoModel?.userAddr2,
                        inputUserInfoModel?.userPhone1,
                        inputUserInfoModel?.userPhone2,
                        inputUserInfoModel?.userName,
                        inputUserInfoModel?.addrFull,
                        "0",
                        inputUserInfoModel?.company,
                        inputUserInfoModel?.userZipcode)

                    progressCallback.progressCount(1)
                    // Inserted at index 0 without a contains check, so the base address is always
                    // first even if the same address also came from the table.
                    reserveAddressArrayList.add(0, baseAddressModel)
                }

                val otherPurchaseCursor = purchaseDBAdapter.findAllActive()
                // Requires both active purchases and at least one parcel; otherwise the cursor is
                // only closed.
                if (otherPurchaseCursor != null && otherPurchaseCursor.count > 0 && parcelParentArrayList.size > 0) {
                    while (otherPurchaseCursor.moveToNext()) {
                        var isShop = false
                        val shop = otherPurchaseCursor.getString(1) // shop
                        val purchaseOrderNumber = otherPurchaseCursor.getString(2) // orderNumber
                        val purchaseOrderOption = otherPurchaseCursor.getString(15)
                        val purchaseDetailUrl = otherPurchaseCursor.getString(5)

                        // A purchase is checked against parcels only when it has an order number,
                        // option or detail URL. It matches a parcel when the shop, order number
                        // and option all agree with that parcel's shop, orderNo and productNo.
                        // Example: a purchase with shop "A", order "100" and option "7" matches a
                        // parcel with shop "A", orderNo "100" and productNo "7", and is left out
                        // of the other-purchase list.
                        if (!purchaseOrderNumber.isNullOrEmpty() || !purchaseOrderOption.isNullOrEmpty() || !purchaseDetailUrl.isNullOrEmpty()) {
                            for (parcelParent in parcelParentArrayList) {
                                if (shop == parcelParent.shop) {
                                    if (purchaseOrderNumber == parcelParent.orderNo && purchaseOrderOption == parcelParent.productNo) {
                                        isShop = true
                                        break
                                    }
                                }
                            }
                        }
                        if (!isShop) {
                            val purchase = Purchase(otherPurchaseCursor)
                            // Gifts are looked up by the purchase row's column 0 id, and only the
                            // first gift row is used.
                            val giftCursor = giftDataRepository.getCursorForBackup(otherPurchaseCursor.getLong(0))
                            if (giftCursor != null && giftCursor.count > 0 && giftCursor.moveToNext()) {
                                val gift = Gift(giftCursor)
                                // The gift is stored as a JSON string in giftDetail, which
                                // restoreDatabase parses back into Gift.
                                purchase.giftDetail = Gson().toJson(gift)
                                giftCursor.close()
                            }
                            // Progress is counted only for purchases that are actually added.
                            if (!purchaseArrayList.contains(purchase)) {
                                progressCallback.progressCount(1)
                                purchaseArrayList.add(purchase)
                            }
                        }
                    }
                }
                otherPurchaseCursor?.close()

                // Like purchases, reservations are scanned only when parcels exist.
                val otherFcursor = requestFavoriteDBAdapter?.fetchFavoriteInfo()
                if (otherFcursor != null && otherFcursor.count > 0 && parcelParentArrayList.size > 0) {
                    while (otherFcursor.moveToNext()) {
                        var isShop = false
                        // Reservations are matched to parcels by order number alone, with no shop
                        // comparison.
                        val reserveOrderNumber = otherFcursor.getString(5) // reserveOrderNumber

                        // The first parcel with the same order number marks the reservation as
                        // already covered.
                        for (parcelParent in parcelParentArrayList) {
                            if (reserveOrderNumber == parcelParent.orderNo) {
                                isShop = true
                                break
                            }
                        }

                        // Unmatched reservations are wrapped in Reserve and deduplicated with
                        // contains before being counted and added.
                        if (!isShop) {
                            val reserve = Reserve(otherFcursor)
                            if (!reserveArrayList.contains(reserve)) {
                                progressCallback.progressCount(1)
                                reserveArrayList.add(reserve)
                            }
                        }
                    }
                }
                otherFcursor?.close()

                // The second list is passed empty. restoreDatabase reads parceldata,
                // reserve_address, otherpurchase and otherreserve from the resulting model.
                val backupModel = BackupModel(
                    parcelParentArrayList,
                    ArrayList(),
                    reserveAddressArrayList,
                    purchaseArrayList,
                    reserveArrayList
                )

                // Accounts are not part of this model; they are handled separately by getAccount
                // and encryptAccount.
                emitter.onSuccess(backupModel)

            } catch (e: Exception) {
                e.printStackTrace()
                ErrorRepository.getInstance()?.sendError(
                    userId,
                    "311",
                    "",
                    "",
                    e.message ?: "",
                    phoneNo
                )
                emitter.onError(e)
            }
        }
    }

    /**
     * Walks the account table and emits one TempAccount per usable row. A row is skipped when its
     * code is null or unknown to ShoppingCoreInfoWrapper, or when its shop has a status that is
     * not enabled. Rows with isSafe == 1 get their id and password replaced by the first partner
     * returned from safeLoginManager, and a failed lookup emits the account with its error flag
     * set. Other rows are emitted as read, and an exception on a row fails the Observable.
     */
    private fun getTempAccount(): Observable<TempAccount> {
        return Observable.create<TempAccount> { emitter ->
            val cursor = accountDBAdapter.fetchAllAccounts()
            // An empty or null cursor skips straight to onComplete, so getAccount then emits
            // nothing.
            if (cursor != null && cursor.count != 0) {

                while (cursor.moveToNext()) {

                    try {
                        var shopDiaryCompany: ShopDiaryCompany? = null
                        val code = cursor.getString(0) // code

                        if (code != null) {
                            // getShopThrowsException can throw for an unknown code; that lands in
                            // the row's catch and fails the Observable.
                            shopDiaryCompany = ShoppingCoreInfoWrapper.getInstance(false).getShopThrowsException(code)
                        }

                        // Rows whose shop cannot be resolved are skipped without any report.
                        if (shopDiaryCompany == null) {
                            continue
                        }

                        val id = cursor.getString(1) // id
                        val pw = cursor.getString(2) // password
                        val isSafe = cursor.getInt(4) // isSafe
                        val spId = cursor.getString(6) // spId
                        var connectTime = cursor.getString(7) // connectTime
                        // connectTime is reformatted by CommonFunction.convertDate before being
                        // stored; accountInsert later turns the backed-up string into a long with
                        // convertDateToLong.
                        connectTime = CommonFunction.convertDate(connectTime)

                        val isChange = cursor.getInt(8)

                        // The status map is fetched again for every row.
                        val shopDiaryStatusMap = shoppingDiaryManager.getShopStatusMap()

                        var surveyCompany: ShoppingDiaryStatus? = null

                        if (shopDiaryStatusMap != null) {
                            surveyCompany = shopDiaryStatusMap[code]
                        }

                        var isRemove = false

                        // Only a present, disabled status removes a row; a code missing from the
                        // map keeps it, which matches getAccountCount.
                        if (surveyCompany != null && !surveyCompany.isEnable()) {
                            isRemove = true
                        }

                        if (isRemove)
                            continue

                        val tempAccount = TempAccount().apply {
                            this.id = id
                            this.shopDiaryCompany = shopDiaryCompany
                            this.pw = pw
                            this.isSafe = isSafe
                            this.spid = spId
                            this.connectTime = connectTime
                            this.isChange = isChange
                        }

                        // Rows with isSafe == 1 have their credentials fetched through
                        // safeLoginManager instead of using the stored id and password.
                        if (tempAccount.isSafe == 1) {
                            // Request body shape: {"spIdList":[{"spId": <spid>}]}, always with a
                            // single entry.
                            val partnerJsonArray = JSONArray()
                            val partnerJsonObj = JSONObject()
                            partnerJsonArray.put(
                                JSONObject().put(
                                    "spId",
                                    tempAccount.spid
                                )
                            )
                            partnerJsonObj.put("spIdList", partnerJsonArray)

                            SLog.e("request : $partnerJsonObj")
                            // The result arrives in a Handler.Callback; the account is emitted
                            // from inside that callback rather than from the loop.
                            safeLoginManager.getAccount(
                                partnerJsonObj.toString(),
                                Handler.Callback {

                                    // arg1 == 1 means the partner list in obj is used; any other
                                    // value emits the account flagged as error.
                                    if (it.arg1 == 1) {
                                        val partnerInfoList = it.obj

                                        // Only the first partner is used. An empty list emits
                                        // nothing for this account, so it is missing from the
                                        // backup without a report.
                                        if ((partnerInfoList as ArrayList<PartnerInfo>).size > 0) {
                                            tempAccount.id = partnerInfoList[0].userId
                                            tempAccount.pw = partnerInfoList[0].userPwd
                                            emitter.onNext(tempAccount)
                                        }
                                    } else {
                                        // The error flag makes getAccount skip the login result
                                        // and produce a BackupAccount with isError = 1.
                                        tempAccount.setIsError(true)
                                        emitter.onNext(tempAccount)
                                    }
                                    false
                                })
                        } else {
                            emitter.onNext(tempAccount)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        emitter.onError(e)
                    }
                }
            }
            cursor?.close()
            emitter.onComplete()
        }
    }

    /**
     * Serialises the account list as {"accounts":[...]} and encrypts it with a key derived from
     * pinCode by AccountCrypto. The returned string is the encrypted form, and an empty string
     * signals failure, which is also reported. accountInsert reverses this: it derives the key
     * from the same pin code, decrypts, and reads the "accounts" array.
     */
    fun encryptAccount(userId: String, phoneNo: String, pinCode: String, accountList: ArrayList<BackupAccount>): String {

        var encryptedAccount = ""
        ActionLogger.getInstance().log("++getAccountJson++")
        try {
            // An empty list still yields an encrypted {"accounts":[]}, so a restore with accounts
            // included clears the account table and inserts nothing.
            if (accountList.size == 0) {
                val jsonAccountArray = JSONArray()
                val jsonObject = JSONObject()
                jsonObject.put("accounts", jsonAccountArray)

                // The key is derived from the pin code each time, so the same pin code must be
                // given on restore.
                val c = AccountCrypto.get()
                val secretKey = c.getSecretKey(pinCode)
                encryptedAccount = c.encrypt(secretKey, jsonObject.toString())

            } else {
                // Gson turns the BackupAccount list into a JSON array, which is wrapped in a
                // JSONObject under the "accounts" key.
                val gson = GsonBuilder().create()
                val json = gson.toJson(accountList)
                val jsonAccountArray = JSONArray(json)
                val jsonObject = JSONObject()
                jsonObject.put("accounts", jsonAccountArray)
                val accountJson = jsonObject.toString()

                val c = AccountCrypto.get()
                val secretKey = c.getSecretKey(pinCode)

                encryptedAccount = c.encrypt(secretKey, accountJson)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            ActionLogger.getInstance().log("++JSONException++")
            ActionLogger.getInstance().log(e.message)
            ActionLogger.getInstance().log(e.localizedMessage)
            ActionLogger.getInstance().log(e.toString())
            encryptedAccount = ""
        } catch (e: Exception) {

            e.printStackTrace()
            ActionLogger.getInstance().log("++Exception++")
            ActionLogger.getInstance().log(e.message)
            ActionLogger.getInstance().log(e.localizedMessage)
            ActionLogger.getInstance().log(e.toString())
            encryptedAccount = ""
        }
        // JSON and other exceptions both leave the result empty, and both reach this single
        // report.
        if (encryptedAccount.isEmpty()) {
            ErrorRepository.getInstance()?.sendError(
                userId,
                "311",
                "",
                "",
                "encryptedAccount is null or empty",
                phoneNo
            )
        }
        return encryptedAccount
    }

    /**
     * Asks the repository to delete the remote backup with backupId and emits true only when the
     * returned text is exactly "success"; any other text is reported as the error message. Returns
     * null when no backupRepository is set.
     */
    fun deleteRemoteBackup(userId: String, phoneNo: String, backupId: Int): Single<Boolean>? {
        return backupRepository?.deleteBackupFile(backupId)?.map { result ->
            SLog.e(result)
            // The comparison is exact, so surrounding whitespace or different case counts as
            // failure.
            val isSuccessful = result == "success"

            if (!isSuccessful)
                ErrorRepository.getInstance()?.sendError(userId, "315", "", "", result, phoneNo)
            isSuccessful
        }
    }

    /**
     * Builds one ParcelParent per parcel row. Each one holds the parcel, its matching purchases
     * with gifts attached, its last tracking row, a Praise with zero counts, and the last
     * reservation with the same order number. A null cursor is reported and fails the Single, and
     * an empty cursor emits an empty list. progressCallback is called for every purchase, tracking
     * row, reservation and parcel added.
     */
    fun doParcelBackup(userId: String, phoneNo: String, progressCallback: ProgressCallback): Single<ArrayList<ParcelParent>> {
        return Single.create<ArrayList<ParcelParent>> { emitter ->
            val parcelParentList = ArrayList<ParcelParent>()
            val parcelCursor = parcelDatabaseRepository.getCursorForBackup()
            // A null cursor is the only case that fails before any row is read.
            if (parcelCursor == null) {
                ErrorRepository.getInstance()?.sendError(
                    userId,
                    "311",
                    "",
                    "",
                    "cursor is null",
                    phoneNo
                )
                emitter.onError(Exception("cursor is null"))
                return@create
            } else if (parcelCursor.count == 0) {
                // With zero rows the list is emitted here, and the count check below skips the
                // loop.
                emitter.onSuccess(parcelParentList)
            }

            // Any exception inside the loop is reported and fails the Single; the rows read so far
            // are dropped.
            if (parcelCursor.count > 0) {
                try {
                    while (parcelCursor.moveToNext()) {
                        val parcel = Parcel(parcelCursor)
                        val shop = parcel.shop
                        val orderNumber = parcel.order
                        val orderOption = parcel.productCode
                        // The invoice joins the purchase lookup only when both order number and
                        // option are empty. Example: a parcel with no order and no product code
                        // but invoice "123" searches by shop and "123"; a parcel with order "100"
                        // searches with an empty invoice.
                        val invoice = if (orderNumber.isNullOrEmpty() && orderOption.isNullOrEmpty())
                            parcel.invoice
                        else
                            ""
                        val purchaseList = ArrayList<Purchase>()
                        // The lookup takes the shop, order number, option and invoice together; an
                        // empty result leaves purchaseList empty.
                        val cursor = purchaseDBAdapter.findByProductAndInvoice(shop, orderNumber, orderOption, invoice)

                        if (cursor != null && cursor.count > 0) {
                            while (cursor.moveToNext()) {
                                val purchase = Purchase(cursor)
                                // Each purchase takes the parcel's level, so restored purchases
                                // carry the level of the parcel they were backed up with.
                                purchase.setLevel(parcel.level)
                                // Only the first gift row per purchase is read, the same as in
                                // doOtherBackup.
                                val giftCursor = giftDataRepository.getCursorForBackup(cursor.getLong(0))
                                if (giftCursor != null && giftCursor.count > 0 && giftCursor.moveToNext()) {
                                    val gift = Gift(giftCursor)
                                    purchase.giftDetail = Gson().toJson(gift)
                                    giftCursor.close()
                                }
                                if (!purchaseList.contains(purchase)) {
                                    progressCallback.progressCount(1)
                                    purchaseList.add(purchase)
                                }
                            }
                        }
                        // setIsShop(true) marks the parcel as having at least one purchase.
                        if (purchaseList.size > 0)
                            parcel.setIsShop(true)
                        // Column 0 of the parcel row is used as the tracking id for the lookup
                        // below.
                        val trackingId = parcelCursor.getInt(0)
                        val company = parcel.company
                        val invoiceNo = parcel.invoice

                        SLog.d("tracking id : $trackingId")
                        SLog.d("tracking company : $company")
                        SLog.d("tracking invoice : $invoiceNo")

                        // Tracking is looked up by parcel id, carrier company and invoice
                        // together.
                        val cursorTracking = trackingDatabaseRepository.getCursorForBackup(trackingId.toLong(), company, invoiceNo)

                        var tracking: Tracking? = null

                        if (cursorTracking != null && cursorTracking.count > 0) {
                            // When several tracking rows match, each one is counted in progress
                            // but only the last is kept.
                            while (cursorTracking.moveToNext()) {
                                progressCallback.progressCount(1)
                                tracking = Tracking(cursorTracking)
                                SLog.d("tracking data : $tracking")
                            }
                        }
                        cursorTracking?.close()

                        // Both counts are fixed at 0, so every backed-up Praise has zero counts
                        // and empty text fields.
                        val totalPraiseOrVancancyCount = 0
                        val totalTelphoneAddrOrVancancyCount = 0
                        // Besides the counts, the Praise carries the company, invoice, shop and
                        // parcel date.
                        val totalPraiseData = Praise(company, invoiceNo, shop, "", "", "", totalPraiseOrVancancyCount, totalTelphoneAddrOrVancancyCount, parcel.date)
                        SLog.d("total priase data : $totalPraiseData")

                        // Reservations are matched by order number only; with a null adapter there
                        // is never a reservation.
                        val reserveCursor = requestFavoriteDBAdapter?.select(orderNumber)
                        var reserve: Reserve? = null
                        if (reserveCursor != null && reserveCursor.count > 0) {
                            // Like tracking, the last matching reservation wins, while every row
                            // adds to the progress count.
                            while(reserveCursor.moveToNext()) {
                                reserve = Reserve(reserveCursor)
                                progressCallback.progressCount(1)
                                SLog.d("reserve data : $reserve")
                            }
                        }
                        reserveCursor?.close()

                        // orderNumber and orderOption are stored both inside the parcel and as
                        // separate fields of the ParcelParent; doOtherBackup matches purchases
                        // against those separate fields.
                        val parcelParent = ParcelParent(parcel, purchaseList, tracking, totalPraiseData, reserve, shop, orderNumber, orderOption)
                        SLog.d("parcelParent data : $parcelParent")

                        // The parcel is counted in progress only when it is actually added.
                        if (!parcelParentList.contains(parcelParent)) {
                            progressCallback.progressCount(1)
                            parcelParentList.add(parcelParent)
                        }

                    }
                    parcelCursor.close()
                    emitter.onSuccess(parcelParentList)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ErrorRepository.getInstance()?.sendError(userId, "311", "", "", e.message ?: "", phoneNo)
                    emitter.onError(e)
                }
            }
        }
    }

    /**
     * Writes strJson as UTF-8 to filePath and emits filePath, which writeZipFile takes as its
     * source. An existing file at that path is deleted first. When it is absent, the directory at
     * backupDirectoryPath is created if missing. Errors are reported and fail the Single.
     */
    fun writeBackupJsonFile(
        userId: String,
        phoneNo: String,
        filePath: String,
        backupDirectoryPath: String,
        strJson: String
    ): Single<String> {

        // Runs on the subscribing thread, since no scheduler is set here.
        return Single.create<String> { emitter ->
            var out: OutputStreamWriter? = null
            var bufferedWriter: BufferedWriter? = null

            try {
                val f = File(filePath)
                // The directory check runs only when the file is absent, since an existing file
                // implies its directory exists.
                if (f.exists()) {
                    f.delete()
                } else {
                    val f2 = File(backupDirectoryPath)
                    if (!f2.exists()) {
                        // mkdir creates only the last path component, so the parent of
                        // backupDirectoryPath must already exist.
                        f2.mkdir()
                    }
                }
                // The writer opens f.path, which is filePath, so backupDirectoryPath only matters
                // if it is the directory holding filePath.
                out = OutputStreamWriter(FileOutputStream(f.path), "utf-8")
                bufferedWriter = BufferedWriter(out)
                bufferedWriter.write(strJson)
                bufferedWriter.close()

                // Success is emitted after the writer is closed, so the file is complete when
                // writeZipFile reads it.
                emitter.onSuccess(filePath)
            } catch (e: Exception) {
                e.printStackTrace()
                bufferedWriter?.close()
                ErrorRepository.getInstance()?.sendError(userId, "311", "", "", e.message ?: "", phoneNo)
                emitter.onError(e)
            }
        }
    }

    /**
     * Decrypts the account blob with the pin code and rebuilds the account and cycle tables from
     * it. Three checks come first: an empty key, an empty decryption or a missing "accounts" key
     * each emit false and leave existing accounts untouched. Once they pass, both tables are
     * cleared and each entry is processed. A missing field or other exception after that point
     * fails the Single with the tables already cleared.
     */
    private fun accountInsert(pinCode: String, backupModel: BackupModel, progressCallback: ProgressCallback): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            try {
                val c = AccountCrypto.get()
                val secretKey = c.getSecretKey(pinCode)
                // An empty key emits false rather than an error, which decryptedAccount reports as
                // failed decryption.
                if (secretKey.isNullOrEmpty()) {
                    emitter.onSuccess(false)
                    return@create
                }
                // backupModel.accounts holds the string produced by encryptAccount.
                val account = backupModel.accounts
                val accountData = c.decrypt(secretKey, account)
                // An empty or null result usually means the pin code did not match the one used
                // for encryption.
                if (accountData.isNullOrEmpty()) {
                    emitter.onSuccess(false)
                    return@create
                }

                // Invalid JSON from decryption throws here and goes to the catch, which emits an
                // error rather than false.
                val accountJson = JSONObject(accountData)

                val accounts: JSONArray
                // Only the outer key is checked; malformed entries fail later, inside the loop.
                if (accountJson.has("accounts") == true) {
                    accounts = accountJson.getJSONArray("accounts")
                } else {
                    emitter.onSuccess(false)
                    return@create
                }
                // Cleared only after every check has passed, so a wrong pin code never wipes
                // current accounts.
                accountDBAdapter.deleteAll()
                cycleDb.deleteAll()

                // Each entry must have id, password, code, connectTime and snsType, because
                // getString throws on a missing key.
                val len = accounts.length()
                for (i in 0 until len) {

                    val jsonObj = accounts.getJSONObject(i)
                    val id = jsonObj.getString("id")
                    val password = jsonObj.getString("password")
                    val code = jsonObj.getString("code")
                    val connectTime = jsonObj.getString("connectTime")
                    val snsType = jsonObj.getString("snsType")

                    // The backed-up connectTime string is turned into a long for saveAccount.
                    val connectTimeLong = CommonFunction.convertDateToLong(connectTime)
                    // Entries with code "41" skip the account save but still get the cycle row and
                    // polling flag below.
                    if (code != "41") {
                        // The company is taken from shoppingCoreInfoWrapper's shop map; an unknown
                        // code leaves it null and skips the save.
                        val shopDiaryCompany = shoppingCoreInfoWrapper.shopMap[code]
                        // Only a company present in this map with isUse true lets the account be
                        // saved.
                        val shopDiaryStatusMap = shoppingDiaryManager.getShopDiaryCompanyMap()
                        var surveyCompany: ShopDiaryCompany? = null
                        var isSurveyCompany = false
                        if (shopDiaryStatusMap != null)
                            surveyCompany = shopDiaryStatusMap[code]
                        if (shopDiaryStatusMap != null && surveyCompany != null)
                            isSurveyCompany = surveyCompany.isUse
                        // Both the company lookup and isUse must succeed; otherwise the account is
                        // dropped without a report.
                        if (shopDiaryCompany != null && isSurveyCompany) {
                            val loginInfo = LoginInfo(
                                id,
                                password,
                                true,
                                shopDiaryCompany,
                                true,
                                true
                            )
                            // Written under the same key getSnsType reads, so a later backup
                            // carries the snsType over.
                            shoppingPreference.putString("$code" + "snsType", snsType)
                            loginInfo.setSNSType(snsType)
                            // The LoginInfo flags are all passed as true here, unlike the login in
                            // getAccount.
                            shoppingDiaryManager.saveAccount(ShoppingDiaryManager.getContext(), loginInfo, connectTimeLong.toLong())
                        }
                    }
                    // Every entry gets a cycle row and a polling flag, whether or not its account
                    // was saved.
                    cycleDb.insertCycle(code, "0", "0", "")
                    shoppingPreference.putBoolean("${code}_polling", true)
                    progressCallback.progressCount(1)

                }
                // Emitted after every entry is processed; an empty array still gives true with
                // both tables cleared.
                emitter.onSuccess(true)
            } catch (e: Exception) {
                e.printStackTrace()
                emitter.onError(e)
            }
        }
    }

    /**
     * Inserts everything in backupModel into the cleared stores. Each ParcelParent is inserted
     * first. Its purchases and tracking are written inside that parcel's own subscribed chain, and
     * its reservation right after the subscription. Then the unlinked purchases, the unlinked
     * reservations and the addresses are inserted, filePath is deleted and true is emitted. The
     * emitter does not wait for the per-parcel chains, so true can arrive before some parcels'
     * purchases and tracking are stored.
     */
    private fun restoreDatabase(
        userId: String,
        phoneNo: String,
        backupModel: BackupModel,
        filePath: String,
        progressCallback: ProgressCallback
    ): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            val otherPurchase = backupModel.otherpurchase
            val otherReserve = backupModel.otherreserve
            // parceldata is iterated directly, while reserve_address is null-checked below.
            val parcelParentArrayList = backupModel.parceldata
            val praise_address = backupModel.praise_address
            val reserve_address = backupModel.reserve_address

            // restore parcel
            parcelParentArrayList.forEach { parcelParent ->
                var orderOption = ""
                // order and orderOption stay empty unless a matching purchase or deliverType "2"
                // fills them.
                var order = ""
                val parcel = parcelParent.parcel
                // Dates are converted from their backed-up form into the formats the parcel table
                // expects: date only for date, and date and time for updateDate.
                parcel.date = parcel.convertDateTypeToOrigin(parcel.date, "yyyy/MM/dd")
                parcel.updateDate = parcel.convertDateTypeToOrigin(parcel.updateDate, "yyyy/MM/dd HH:mm:ss")
                if (!parcel.shop.isNullOrEmpty()) {
                    ShopLookup.findCodeByName(parcel.shop)
                }
                // The product code is the key used to find the matching purchase in the loop
                // below.
                val productCode = parcel.productCode
                val purchaseList = parcelParent.purchase
                // Only the first purchase whose purchaseData JSON has a productNum equal to the
                // parcel's productCode supplies orderOption and orderNo; bad JSON in one purchase
                // is printed and the loop moves on.
                if (purchaseList != null) {
                    for (purchase in purchaseList) {
                        try {
                            val jsonObject = JSONObject(purchase.purchaseData)
                            // getString throws when orderOption or orderNo is missing, and the
                            // JSONException catch then skips that purchase.
                            if (jsonObject.has("productNum") && productCode == jsonObject.getString("productNum")) {
                                orderOption = jsonObject.getString("orderOption")
                                order = jsonObject.getString("orderNo")
                                if (jsonObject.has("purchaseDate")) {
                                    // The parcel date is read with yyyy/MM/dd, the same format
                                    // used for it above.
                                    val sdf: SimpleDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                                    val currentDate = Date()
                                    val backupDate = sdf.parse(parcel.date)

                                    // a parcel date in the future is replaced by the purchase date
                                    if (backupDate.after(currentDate)) {
                                        // A parcel date later than now is replaced with the
                                        // converted purchaseDate.
                                        parcel.date = parcel.convertDateTypeToOrigin(jsonObject.getString("purchaseDate"))
                                    }
                                }
                                break
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: NullPointerException) {
                            e.printStackTrace()
                        }
                    }
                }
                // Only the exact value "Y" makes isCompleted true.
                val isCompleted = parcel.complete == "Y"
                val memo = parcel.memo
                // For deliverType "2" the parcel's own order number replaces any order number
                // taken from a purchase.
                if (parcel.deliverType == "2") {
                    order = parcel.order
                }
                val isReceive = parcel.isReceive == 1
                val level = parcel.level
                // A non-numeric level is stored as -1.
                val parcelLevel: Int = try {
                    level.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                    -1
                }
                // A shop value of "00" is stored as an empty shoppingCompany, which makes the
                // parcel count as a non-shopping parcel below.
                val parcelEntity = ParcelEntity(
                    parcelName = memo,
                    parcelCompany = parcel.company,
                    shoppingCompany = if (TextUtils.equals(parcel.shop, "00"))
                        ""
                    else
                        parcel.shop,
                    invoice = parcel.invoice,
                    msgBody = "",
                    estimateDate = parcel.estimate,
                    parcelDate = parcel.date,
                    orderNo = order,
                    level = parcelLevel,
                    parcelStatus = parcel.status,
                    statusChangeDate = parcel.updateDate,
                    option = orderOption,
                    isReceive = isReceive,
                    product = parcel.product,
                    productNo = parcel.productCode,
                    parcelCompleted = parcel.complete,
                    pegDate = parcel.pegDate,
                    deleteDate = parcel.deleteDate,
                    isUnipass = parcel.isUnipass == 1
                )
                // Each parcel's chain is subscribed on its own and runs independently of this
                // method's emitter.
                parcelDatabaseRepository.insertParcel(parcelEntity)
                    .flatMap { parcelId ->
                        if (parcelId.isEmpty()) {
                            // An empty id list emits false and is reported. The emitter has then
                            // completed, so the onSuccess(true) at the end has no effect.
                            emitter.onSuccess(false)
                            ErrorRepository.getInstance()?.sendError(
                                userId,
                                "314",
                                "",
                                "",
                                "parcelDatabaseRepository insert failed",
                                phoneNo
                            )
                            // A null Observablevararg lets the later maps skip tracking and pass
                            // -1 on.
                            return@flatMap Single.just(Observablevararg(null))
                        }
                        // Only the first id in the returned list is used.
                        val id: Long = parcelId[0]
                        // A negative id, or a parcel that cannot be read back, skips tracking
                        // registration.
                        if (id > -1) {
                            val savedParcel = parcelDatabaseRepository.getParcel(id)
                                ?: return@flatMap Single.just(Observablevararg(null))
                            // Registration needs both an invoice and a carrier; a parcel missing
                            // either goes on with a null vararg.
                            if (!savedParcel.invoice.isNullOrEmpty() && !savedParcel.parcelCompany.isNullOrEmpty()) {
                                val isShoppingParcel = !savedParcel.shoppingCompany.isNullOrEmpty()
                                val isInternational = false

                                // Completed values "C" and "Y" go through getDefaultTrackingInfo;
                                // any other value goes through addInvoice. Both receive the new
                                // parcel id.
                                return@flatMap if (savedParcel.parcelCompleted == "C" || savedParcel.parcelCompleted == "Y")
                                    hamaRepository.getDefaultTrackingInfo(
                                        savedParcel.parcelName,
                                        savedParcel.parcelCompany,
                                        savedParcel.invoice,
                                        savedParcel.shoppingCompany,
                                        id,
                                        userId,
                                        phoneNo,
                                        isShoppingParcel,
                                        isInternational
                                    )
                                else
                                    hamaRepository.addInvoice(
                                        savedParcel.parcelName,
                                        savedParcel.parcelCompany,
                                        savedParcel.invoice,
                                        savedParcel.shoppingCompany,
                                        id,
                                        userId,
                                        phoneNo,
                                        isShoppingParcel,
                                        isInternational
                                    )
                            }
                        }
                        // Reached when registration was skipped, so later steps see a null vararg.
                        Single.just(Observablevararg(null))
                    }
                    .map {
                        // For TYPE.PARCEL results, param3 is cast to the parcel id and that
                        // parcel's add-invoice status is updated.
                        if (it.type == Observablevararg.TYPE.PARCEL)
                            parcelDatabaseRepository.updateSuccessAddInvoiceStatus(it.param3 as Long)

                        it
                    }
                    .map {
                        // A non-null result must carry a TrackingInfo in param, strings in param2
                        // and param4, and a Long id in param3; any other types throw a
                        // ClassCastException, which reaches the subscribe error handler.
                        if (it.isNotNull()) {
                            val trackingInfo = it.param as TrackingInfo
                            trackingUseCase.getLastTrackingStatus(
                                it.param4 as String,
                                trackingInfo.invoiceNo,
                                trackingInfo.completeYN,
                                (it.param2 as String),
                                trackingInfo,
                                it.param3 as Long
                            )

                            // The parcel id is passed on, and the success callback uses it as the
                            // tracking row's parcel id; -1 is passed when nothing came through.
                            it.param3 as Long
                        } else {
                            -1L
                        }
                    }
                    .subscribe(
                        {
                            // purchase restore
                            if (purchaseList != null) {
                                // Purchases are inserted only in this success callback, so a chain
                                // that errors leaves the parcel's purchases uninserted.
                                for (purchase in purchaseList) {
                                    // Dates are normalised the same way as for unlinked purchases
                                    // below.
                                    val purchaseInfo = ShoppingDiaryUtils.parsePurchaseInfo(purchase.purchaseData)
                                    var date = purchaseInfo.purchaseDate
                                    // Slashes become dashes, and a value longer than 10 characters
                                    // is trimmed to its yyyy-MM-dd date. Example: a 19-character
                                    // date-time with slashes becomes a 10-character dashed date.
                                    if (date.contains("/")) {
                                        date = date.replace("/", "-")
                                    }
                                    if (date.length > 10) {
                                        purchaseInfo.purchaseDate = CommonFunction.convertDate(date, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
                                    } else {
                                        purchaseInfo.purchaseDate = date
                                    }

                                    // gift
                                    if (!purchase.giftDetail.isNullOrEmpty()) {
                                        // The gift only fills expireDate and brand when they are
                                        // empty; isGift defaults to 0 when the gift has none.
                                        val gift = Gson().fromJson(purchase.giftDetail, Gift::class.java)
                                        if (purchaseInfo.expireDate.isNullOrEmpty()) {
                                            purchaseInfo.expireDate = gift.expirationDate
                                        }
                                        if (purchaseInfo.brand.isNullOrEmpty()) {
                                            purchaseInfo.brand = gift.brandName
                                        }
                                        purchaseInfo.setIsGift(gift.isGift ?: 0)
                                        if (!gift.shopLoginId.isNullOrEmpty()) {
                                            purchaseInfo.shopLoginId = gift.shopLoginId
                                        }
                                    }

                                    // An empty shop falls back to the purchase's shopName.
                                    if (purchaseInfo.shop.isNullOrEmpty()) {
                                        purchaseInfo.shop = purchaseInfo.shopName
                                    }
                                    // deleteDate comes from the Purchase wrapper rather than from
                                    // purchaseData.
                                    purchaseInfo.deleteDate = purchase.deleteDate
                                    // isDelete and originJson are restored unchanged, and isModify
                                    // == 1 becomes a boolean.
                                    purchaseDBAdapter.insertPurchaseInfo(
                                        purchaseInfo,
                                        purchase.isDelete,
                                        purchase.originJson,
                                        purchase.isModify == 1
                                    )
                                    progressCallback.progressCount(1)

                                    // Each insert is followed by a one-millisecond sleep.
                                    try {
                                        Thread.sleep(1)
                                    } catch (e: InterruptedException) {
                                        e.printStackTrace()
                                    }
                                }
                            }

                            // tracking restore
                            val tracking = parcelParent.tracking
                            // Tracking is written only when it exists and has non-empty
                            // trackingData.
                            if (tracking != null) {

                                if (!tracking.trackingData.isNullOrEmpty()) {
                                    try {
                                        // Each detail's time is rewritten from yyyy-MM-dd HH:mm:ss
                                        // Z to an English MMM dd, yyyy hh:mm:ss aaa string;
                                        // invalid JSON keeps the original text.
                                        val jsonObject = JSONObject(tracking.trackingData)
                                        if (jsonObject.has("trackingDetails")) {
                                            val trackingDetails = jsonObject.getJSONArray("trackingDetails")
                                            val len = trackingDetails.length()
                                            for (i in 0 until len) {
                                                val trackingDetailJson = trackingDetails.getJSONObject(i)
                                                if (trackingDetailJson.has("time")) {
                                                    val timeStr = trackingDetailJson.getString("time")
                                                    SLog.d("time : $timeStr")

                                                    // yyyy-MM-dd HH:mm:ss Z to MMM dd, yyyy hh:mm:ss aaa
                                                    trackingDetailJson.put("time", CommonFunction.convertDate(timeStr, "yyyy-MM-dd HH:mm:ss Z", "MMM dd, yyyy hh:mm:ss aaa", Locale("en", "US")))
                                                }
                                            }
                                        }
                                        // The rewritten JSON replaces trackingData before
                                        // insertion.
                                        tracking.trackingData = jsonObject.toString()
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }

                                    // The tracking row is tied to the id from the chain and to the
                                    // parcel's shop, not to a shop stored in the tracking.
                                    trackingDatabaseRepository.insertTracking(
                                        it,
                                        tracking.company,
                                        tracking.invoice,
                                        parcel.shop,
                                        tracking.itemName,
                                        tracking.trackingData
                                    )
                                    progressCallback.progressCount(1)
                                }
                            }
                        },
                        {
                            SLog.e("Throwable : $it")
                        }
                    )

                // reserve
                val reserve = parcelParent.reserve
                // The parcel's reservation is inserted synchronously after the chain is
                // subscribed, without waiting for it.
                if (reserve != null) {
                    // regDate is turned into a long, and a non-numeric level becomes 0.
                    val regDate = com.melmero.smartparcel.util.CommonFunction.getTimetoLongFromString(reserve.regDate)
                    val parseInt: Int = try {
                        reserve.level.toInt()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                        0
                    }
                    // sendData holds JSON for RequestSendUserinfo, and a null parse skips the
                    // insert.
                    val sendUserInfoModel = GsonBuilder().create().fromJson(
                        reserve.sendData,
                        RequestSendUserinfo::class.java
                    )
                    // The sender and receiver fields are copied into the same key names for each,
                    // with the first address line stored under both sendAddr and userAddr1.
                    if (sendUserInfoModel != null) {
                        try {

                            val sendJSON = JSONObject()
                            sendJSON.put("addrFull", sendUserInfoModel.snd_FUL)
                            sendJSON.put("sendAddr", sendUserInfoModel.snd_AD1)
                            sendJSON.put("userAddr1", sendUserInfoModel.snd_AD1)
                            sendJSON.put("userAddr2", sendUserInfoModel.snd_AD2)
                            sendJSON.put("userName", sendUserInfoModel.snd_NAM)
                            sendJSON.put("userPhone1", sendUserInfoModel.snd_TEL)
                            sendJSON.put("userPhone2", sendUserInfoModel.snd_HPH)
                            sendJSON.put("userZipcode", sendUserInfoModel.snd_ZIP)

                            val receiveJSON = JSONObject()
                            receiveJSON.put("addrFull", sendUserInfoModel.rcv_FUL)
                            receiveJSON.put("sendAddr", sendUserInfoModel.rcv_AD1)
                            receiveJSON.put("userAddr1", sendUserInfoModel.rcv_AD1)
                            receiveJSON.put("userAddr2", sendUserInfoModel.rcv_AD2)
                            receiveJSON.put("userName", sendUserInfoModel.rcv_NAM)
                            receiveJSON.put("userPhone1", sendUserInfoModel.rcv_TEL)
                            receiveJSON.put("userPhone2", sendUserInfoModel.rcv_HPH)
                            receiveJSON.put("userZipcode", sendUserInfoModel.rcv_ZIP)

                            val productJSON = JSONObject()

                            // An empty or null box quantity becomes "1".
                            val boxQty = sendUserInfoModel.box_QTY
                            if(!boxQty.isNullOrEmpty()) {
                                productJSON.put("productCount", sendUserInfoModel.box_QTY)
                            } else {
                                productJSON.put("productCount", "1")
                            }
                            productJSON.put("productName", sendUserInfoModel.god_NAM)
                            productJSON.put("productPrice", sendUserInfoModel.god_PRC)
                            // Weight is written only for the exact values "5" and "20"; any other
                            // value leaves productWeight out.
                            if(sendUserInfoModel.weg_INF == "5" || sendUserInfoModel.weg_INF == "20") {
                                productJSON.put("productWeight", sendUserInfoModel.weg_INF)
                            }

                            // The original sendData and deleteDate are stored next to the rebuilt
                            // JSON.
                            requestFavoriteDBAdapter?.insertItem(
                                sendJSON.toString(),
                                receiveJSON.toString(),
                                productJSON.toString(),
                                regDate, sendUserInfoModel.ord_NUM,
                                parseInt,
                                reserve.sendData,
                                reserve.deleteDate
                            )
                            progressCallback.progressCount(1)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        try {
                            Thread.sleep(1)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }

                    }

                }
            }


            // restore other purchase
            for (purchase in otherPurchase) {
                // Unlinked purchases get the same date, gift and shop handling as parcel
                // purchases, but synchronously here.
                val purchaseInfo = ShoppingDiaryUtils.parsePurchaseInfo(purchase.purchaseData)

                // A date with slashes is dashed, and anything longer than 10 characters is reduced
                // to yyyy-MM-dd.
                var date = purchaseInfo.purchaseDate
                if (date.contains("/")) {
                    date = date.replace("/", "-")
                }
                if (date.length > 10) {
                    purchaseInfo.purchaseDate = CommonFunction.convertDate(date, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
                } else {
                    purchaseInfo.purchaseDate = date
                }

                // Gift data fills only empty fields and sets the gift flag.
                if (!purchase.giftDetail.isNullOrEmpty()) {
                    val gift = Gson().fromJson(purchase.giftDetail, Gift::class.java)
                    if (purchaseInfo.expireDate.isNullOrEmpty()) {
                        purchaseInfo.expireDate = gift.expirationDate
                    }
                    if (purchaseInfo.brand.isNullOrEmpty()) {
                        purchaseInfo.brand = gift.brandName
                    }

                    purchaseInfo.setIsGift(gift.isGift!!)
                    if (!gift.shopLoginId.isNullOrEmpty()) {
                        purchaseInfo.shopLoginId = gift.shopLoginId
                    }
                }

                if (purchaseInfo.shop.isNullOrEmpty()) {
                    purchaseInfo.shop = purchaseInfo.shopName
                }

                // deleteDate is taken from the Purchase wrapper.
                purchaseInfo.deleteDate = purchase.deleteDate

                // Every unlinked purchase is inserted, and each one is counted in progress.
                purchaseDBAdapter.insertPurchaseInfo(purchaseInfo, purchase.isDelete, purchase.originJson, purchase.isModify == 1)

                progressCallback.progressCount(1)

                try {
                    Thread.sleep(1)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

            }

            // restore other reserve
            for (reserve in otherReserve) {
                // Unlinked reservations follow the same conversions as parcel reservations.
                val regDate = com.melmero.smartparcel.util.CommonFunction.getTimetoLongFromString(reserve.regDate)
                val parseInt: Int = try {
                    reserve.level.toInt()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    0
                }
                // A null parse skips the insert, but the one-millisecond sleep still runs.
                val sendUserInfoModel = GsonBuilder().create().fromJson(
                    reserve.sendData,
                    RequestSendUserinfo::class.java
                )
                // The send and receive JSON use the same keys as for parcel reservations.
                if (sendUserInfoModel != null) {
                    try {
                        val sendJSON = JSONObject().apply {
                            put("addrFull", sendUserInfoModel.snd_FUL)
                            put("sendAddr", sendUserInfoModel.snd_AD1)
                            put("userAddr1", sendUserInfoModel.snd_AD1)
                            put("userAddr2", sendUserInfoModel.snd_AD2)
                            put("userName", sendUserInfoModel.snd_NAM)
                            put("userPhone1", sendUserInfoModel.snd_TEL)
                            put("userPhone2", sendUserInfoModel.snd_HPH)
                            put("userZipcode", sendUserInfoModel.snd_ZIP)
                        }

                        val receiveJSON = JSONObject().apply {
                            put("addrFull", sendUserInfoModel.rcv_FUL)
                            put("sendAddr", sendUserInfoModel.rcv_AD1)
                            put("userAddr1", sendUserInfoModel.rcv_AD1)
                            put("userAddr2", sendUserInfoModel.rcv_AD2)
                            put("userName", sendUserInfoModel.rcv_NAM)
                            put("userPhone1", sendUserInfoModel.rcv_TEL)
                            put("userPhone2", sendUserInfoModel.rcv_HPH)
                            put("userZipcode", sendUserInfoModel.rcv_ZIP)
                        }

                        // Unlike parcel reservations, productCount is copied as it is, even when
                        // empty, and price and weight are not written.
                        val productJSON = JSONObject().apply {
                            put("productCount", sendUserInfoModel.box_QTY)
                            put("productName", sendUserInfoModel.god_NAM)
                        }

                        // The argument order matches the parcel-reservation insert.
                        requestFavoriteDBAdapter?.insertItem(
                            sendJSON.toString(),
                            receiveJSON.toString(),
                            productJSON.toString(),
                            regDate,
                            sendUserInfoModel.ord_NUM,
                            parseInt,
                            reserve.sendData,
                            reserve.deleteDate
                        )
                        progressCallback.progressCount(1)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                try {
                    Thread.sleep(1)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }

            // A null address list skips this loop.
            if (reserve_address != null) {

                for (reserveAddress in reserve_address) {
                    // A non-numeric type is treated as 1, the ordinary address type.
                    val type = try {
                        reserveAddress.type.toInt()
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                        1
                    }

                    // fullAddress is overwritten with address1 before either insert.
                    reserveAddress.fullAddress = reserveAddress.address1
                    SLog.e("TAG", "reserveAddress : $reserveAddress")

                    val zipCode = reserveAddress.zipCode
                    // Addresses without a zip code are skipped and not counted.
                    if (!zipCode.isNullOrEmpty()) {
                        // Type 0 becomes the base_user_info preference; when several type-0
                        // entries exist, the last one wins.
                        if (type == 0) {
                            val inputUserInfoModel = InputUserInfoModel(
                                -1,
                                reserveAddress.name,
                                zipCode,
                                reserveAddress.address1,
                                reserveAddress.address1,
                                reserveAddress.address2,
                                reserveAddress.phone1,
                                reserveAddress.phone2,
                                "",
                                reserveAddress.fullAddress,
                                "",
                                reserveAddress.company,
                                ""
                            )
                            val gson = GsonBuilder().create()
                            requestPreference.put("base_user_info", gson.toJson(inputUserInfoModel))
                        } else if (type == 1) {
                            // Type 1 goes into the address table, and the first address line is
                            // passed in two argument positions.
                            fAddressDBAdapter?.insertItem(
                                reserveAddress.name,
                                zipCode,
                                reserveAddress.address1,
                                reserveAddress.address1,
                                reserveAddress.address2,
                                reserveAddress.phone1,
                                reserveAddress.phone2,
                                type,
                                reserveAddress.fullAddress,
                                reserveAddress.company
                            )
                        }
                        // Other types are counted in progress but stored nowhere.
                        progressCallback.progressCount(1)
                    }
                    try {
                        Thread.sleep(1)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }
            // The backup file at filePath is removed after the synchronous inserts, while
            // per-parcel chains may still be running.
            val file = File(filePath)
            if (file.exists()) {
                file.delete()
            }
            // Has no effect if false was already emitted by an empty parcel insert.
            emitter.onSuccess(true)
        }
    }
}
