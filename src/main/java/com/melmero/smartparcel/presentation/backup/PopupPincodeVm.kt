/*
 * Backs up and restores the user's app data, exposing each stage's outcome through LiveData. On
 * the backup path, parcel and other data from the usecase are serialized with Gson into a
 * JSONObject. Encrypted accounts, recent reserve data and the shopping diary flag are then added,
 * and the result is written to a JSON file, zipped, wrapped in a request body and sent. On the
 * restore path, a stale zip is removed, the archive is downloaded, unzipped and read as text. It
 * is then decrypted with the pin and handed to the usecase to restore. getAccountCount must finish
 * before doBackup, because the backup reads the encryptedAccount field that it fills, and every
 * subscription is held in one CompositeDisposable that is cleared with the ViewModel.
 */
package com.melmero.smartparcel.presentation.backup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.GsonBuilder
import com.melmero.smartparcel.backup.model.BackupAccount
import com.melmero.smartparcel.domain.usecase.BackupUsecase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

import org.json.JSONObject

class PopupPincodeVm (val usecase: BackupUsecase)  : ViewModel() {

    /**
     * Passed into usecase backup, decrypt and restore calls so they can report progress counts
     * back here.
     */
    interface ProgressCallback {
        fun progressCount(count:Int)
    }

    private val compositeDisposable = CompositeDisposable()
    /**
     * Filled by getAccountCount's completion and read during doBackup's JSON assembly; it is reset
     * at the start of each getAccountCount call.
     */
    private var encryptedAccount:String? = null

    private val _completedEncrypt = MutableLiveData<Boolean>()
    val completedEncrypt:LiveData<Boolean> get() = _completedEncrypt

    private val _progressCount = MutableLiveData<Int>()
    val progressCount:LiveData<Int> get() = _progressCount

    private val _progressTotalCount = MutableLiveData<Int>()
    val progressTotalCount:LiveData<Int> get() = _progressTotalCount

    /**
     * true or false from sendFile on success; false when any step of the backup chain fails.
     */
    private val _completedSendFile = MutableLiveData<Boolean?>()
    val completedSendFile: LiveData<Boolean?> get() = _completedSendFile

    private val _sendFileStart = MutableLiveData<Boolean>()
    val sendFileStart: LiveData<Boolean> get() = _sendFileStart

    private val _downloadFileStart = MutableLiveData<Boolean>()
    val downloadFileStart: LiveData<Boolean> get() = _downloadFileStart

    private val _completedDownloadFile = MutableLiveData<Boolean>()
    val completedDownloadFile: LiveData<Boolean> get() = _completedDownloadFile

    /**
     * 0 means restore returned true, 1 means restore returned false or any other error, and 2
     * means decryption reported failure.
     */
    private val _completedRestore = MutableLiveData<Int?>()
    val completedRestore: LiveData<Int?> get() = _completedRestore

    /**
     * Usecase calls report progress from background threads, so each count is handed to the main
     * thread and set there.
     */
    private val progressBridge = object :ProgressCallback {
        override fun progressCount(count: Int) {
            AndroidSchedulers.mainThread().scheduleDirect { _progressCount.value = count }
        }
    }

    /**
     * Each step waits for the previous Single, so a failure anywhere skips the rest and lands in
     * the error handler below.
     */
    fun doBackup(phoneNo:String, filePath:String, directoryPath:String, backupZipPath:String, userId:String, ci:String){

        compositeDisposable.add(
            usecase.doParcelBackup(userId, phoneNo, progressBridge)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    // Receives the parcel backup result so the other backup can build on it.
                    usecase.doOtherBackup(userId, phoneNo, progressBridge, it)
                }.map {
                    // Serializes whatever doOtherBackup emits, then reparses it as a JSONObject so
                    // extra keys can be put alongside its fields.
                    val gson = GsonBuilder().create()
                    gson.toJson(it)
                }.map {
                    JSONObject(it)
                }.map {
                    // Uses the value left by getAccountCount; if that has not completed yet, this
                    // key gets whatever the field holds at that moment.
                    it.put("accounts", encryptedAccount)
                    it
                }.map {
                    it.put("recentReserveData", usecase.getRecentlyReserve())
                    it
                }.map {
                    it.put("shoppingDiaryPrivacyAgree", usecase.shoppingDiaryTermAgree)
                    it
                }.flatMap {
                    usecase.writeBackupJsonFile(userId, phoneNo, filePath, directoryPath, it.toString())
                }.flatMap {
                    usecase.writeZipFile(userId, phoneNo, backupZipPath, it)
                }.flatMap {
                    // The zip result plus userId and ci become the body that sendFile uploads.
                    usecase.makeBodyData(it, userId, ci)
                }.observeOn(AndroidSchedulers.mainThread())
                .map {
                    //압축파일 서버 전송 시작을 알림
                    _sendFileStart.postValue(true)
                    it
                }.observeOn(Schedulers.io())
                .flatMap {
                    usecase.sendFile(userId, phoneNo, it)
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _completedSendFile.postValue(it)
                },{
                    // Every upstream failure, including file, zip and network steps, is reported
                    // as false.
                    it.printStackTrace()
                    _completedSendFile.postValue(false)
                })
        )
    }

    /**
     * Nested ?.let calls just chain the Single; if usecase.downloadZipFile returns null, nothing
     * is subscribed, although downloadFileStart has already been posted true.
     */
    fun downloadZipFile(userId:String,  phoneNo:String, pinCode:String, isManual:Boolean, zipPath:String, filePath:String, sha1:String, fileSize:Long, fileUrl:String){
        //다운로드 받을 zip 파일이 있는 경우 지운다.
        var zipFile = File(zipPath)
        // Removes any leftover zip so the download writes a fresh file.
        if(zipFile.exists()){
            zipFile.delete()
        }

        _downloadFileStart.postValue(true)

        usecase.downloadZipFile(userId, phoneNo, zipPath, sha1, fileSize, fileUrl)?.let {
            it.subscribeOn(Schedulers.io())?.let {
                it.flatMap {
                    // Posts the download result and then unzips regardless of that value.
                    _completedDownloadFile.postValue(it)
                    unzip(zipPath, filePath)
                }?.let {
                    it.flatMap {
                        // A false unzip becomes an IOException, which the error handler maps to
                        // code 1.
                        if (!it) {
                            throw IOException("unzip is failed")
                        }

                        readBackupFile(filePath)
                    }?.let {
                        it.flatMap {
                            usecase.decryptedAccount(userId, phoneNo, it, pinCode, isManual, progressBridge)
                        }?.let {
                            it.map {
                                if(!it.isSuccessDecryption()){
                                    // This exact message is matched in the error handler to
                                    // produce code 2.
                                    throw Exception("isSuccessDecryption false")
                                }
                                it
                            }?.let {
                                it.map {
                                    //쇼핑 다이어리 개인정보 취급방침 동의 여부는 복원 여부와 상관없이 설정
                                    usecase.shoppingDiaryTermAgree = it.shoppingDiaryPrivacyAgree
                                    it
                                }?.let {
                                    it.flatMap {
                                        //다운로드 받은 데이터 복원
                                        usecase.restore(userId, phoneNo, filePath, it, progressBridge)
                                    }?.let {
                                        it.observeOn(AndroidSchedulers.mainThread())?.let {
                                            it.subscribe({
                                                if (it) {
                                                    _completedRestore.postValue(0)
                                                } else {
                                                    _completedRestore.postValue(1)
                                                }
                                            }, {
                                                it.printStackTrace()

                                                // Matching is on message text, so any exception
                                                // carrying this message yields 2; all other errors
                                                // yield 1.
                                                if(it.message.toString() == "isSuccessDecryption false"){
                                                    _completedRestore.postValue(2)
                                                }else{
                                                    _completedRestore.postValue(1)
                                                }
                                            })?.let {
                                                compositeDisposable.add(it)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The account source is subscribed with a completion callback, and the accounts are only
     * encrypted once every item has arrived.
     */
    fun getAccountCount(userId:String, phoneNo:String, code:String){
        encryptedAccount = ""
        val tempAccountList = ArrayList<BackupAccount>()

        compositeDisposable.add(
            usecase.getAccount(userId, phoneNo).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( {
                tempAccountList.add(it)
                // Each emitted account sets the progress count to 1.
                _progressCount.value = 1
            },{
                // On error, completedEncrypt reports that encryption produced nothing.
                it.printStackTrace()
                _completedEncrypt.postValue(true)

            }, {
                // Runs on the main thread, since results are observed there; completedEncrypt is
                // true when the encrypted string is null or empty.
                val tempEncryptedAccount = usecase.encryptAccount(userId, phoneNo, code, tempAccountList)
                encryptedAccount = tempEncryptedAccount
                _completedEncrypt.postValue((encryptedAccount.isNullOrEmpty()))
            }
        ))
    }

    fun getTotalCount(){
        compositeDisposable.add(
            usecase.getTotalCount().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Reports the total for progress display, or 0 when the count fails.
                    _progressTotalCount.postValue(it)
                }, {
                    it.printStackTrace()
                    _progressTotalCount.postValue(0)
                }))
    }

    override fun onCleared() {
        // Disposes of every subscription added here so that no callback posts after the ViewModel
        // is gone.
        compositeDisposable.clear()
        super.onCleared()
    }


    /**
     * Extracts the archive into a single file path. Directory entries are skipped, and every file
     * entry overwrites the same target, so for a zip holding a.json and then b.json the target
     * ends up with b.json's bytes. It emits whether the target exists afterwards, which is false
     * for an archive with only directories.
     */
    private fun unzip(zipPath:String, filePath:String):Single<Boolean>{
        return Single.create<Boolean> {
            try {
                val outFile = File(filePath)
                if (outFile.exists()) {
                    // Deletes the old target so the exists check at the end reflects only this
                    // extraction.
                    outFile.delete()
                }

                val buffer          = ByteArray(1024)
                val zis             = ZipInputStream(BufferedInputStream(FileInputStream(zipPath)))
                try {
                    var ze:ZipEntry? = zis.nextEntry
                    while (ze != null) {
                        if (ze.isDirectory) {
                            ze = zis.nextEntry
                            continue
                        }
                        // every file entry is written to the same target path
                        val targetFile = File(filePath)
                        val outStream = FileOutputStream(targetFile)
                        try {
                            var len: Int
                            // read returns -1 at the end of the current entry, not the whole
                            // archive.
                            while (zis.read(buffer).also { len = it } != -1){
                                outStream.write(buffer, 0, len)
                            }
                        } finally {
                            outStream.close()
                        }
                        zis.closeEntry()
                        ze = zis.nextEntry
                    }
                } finally {
                    zis.close()
                }

                // The zip is deleted only after extraction succeeds; if an exception occurs, it
                // stays on disk.
                val thezipfile = File(zipPath)
                if (thezipfile.exists()) {
                    thezipfile.delete()
                }

                it.onSuccess(File(filePath).exists())
            }catch(e:Exception){
                e.printStackTrace()
                it.onError(e)
            }
        }
    }

    /**
     * Reads the file as UTF-8 and joins its lines with no separator, so line breaks are dropped.
     * If the file does not exist, the Single never emits, so the restore chain posts nothing.
     */
    private fun readBackupFile(filePath:String):Single<String> {
        return Single.create<String> {
            val fl = File(filePath)
            val builder = StringBuilder()
            if (fl.exists()) {
                try {
                    val reader = BufferedReader(InputStreamReader(FileInputStream(fl.path), "utf-8"))
                    var inputLine = ""
                    try {
                        while (reader.readLine()?.also { inputLine = it } != null) {
                            builder.append(inputLine)
                        }
                    } finally {
                        reader.close()
                    }

                    it.onSuccess(builder.toString())
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                    it.onError(e)
                } catch (e: IOException) {
                    e.printStackTrace()
                    it.onError(e)
                } catch (e: Exception) {
                    e.printStackTrace()
                    it.onError(e)
                }
            }
        }
    }
}
