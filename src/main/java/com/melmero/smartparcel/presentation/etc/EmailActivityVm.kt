/*
 * Uploads image files, then sends a support email carrying the returned image URLs, and publishes
 * the outcome as a success flag and message. The upload and email calls run on the io scheduler,
 * while the URL check and result delivery run on the main thread. The subscription is held in a
 * disposable container that is cleared in onCleared.
 */
package com.melmero.smartparcel.presentation.etc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melmero.shopping.domain.usecase.UpLoadImageUseCase
import com.melmero.smartparcel.domain.usecase.SupportUsecase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File

class EmailActivityVm(
    private val upLoadImageUseCase: UpLoadImageUseCase,
    val supportUsecase: SupportUsecase
) : ViewModel() {

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    private val _resultSendMail: MutableLiveData<Pair<Boolean, String>> = MutableLiveData()
    val resultSendMail: LiveData<Pair<Boolean, String>>
        get() = _resultSendMail

    fun sendMail(
        userId: String,
        email: String,
        content: String,
        imgList: ArrayList<File>
    ) {
        compositeDisposable.add(upLoadImageUseCase(imgList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { result ->
                // every uploaded image must come back as a URL
                result.forEach { if (!it.startsWith("http")) throw Exception("uploadimg api gave an error") }
                // This line is reached only when every entry starts with "http". A single bad
                // entry throws, the chain jumps to the error handler, and no email is sent.
                result
            }
            .observeOn(Schedulers.io())
            .map { ArrayList(it) }
            .flatMap { supportUsecase.sendEmail(userId, email, content, it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _resultSendMail.postValue(Pair(it.first, it.second))
            }, {
                it.printStackTrace()
                // Failures from the upload, the URL check or the email call all arrive here as
                // false with the message, or with an empty string when the exception has none.
                _resultSendMail.postValue(Pair(false, it.message ?: ""))
            }))
    }

}
