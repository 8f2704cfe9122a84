/*
 * Exposes three LiveData results for a customer's membership check, consent lookup and terms
 * update. Most calls first resolve the shop's login id from shopCode through ShopLoginUseCase,
 * then make the second request with it. Each call posts exactly one value to its LiveData, using a
 * fallback value when it fails. All subscriptions go into one CompositeDisposable that release()
 * empties.
 */
package com.melmero.shopping.presentation.hangroo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melmero.shopping.domain.usecase.ShopLoginUseCase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers


class HangrooCustomerVm(private val shopLoginUseCase: ShopLoginUseCase) :ViewModel()  {

    /**
     * Holds every subscription the methods start. clear() cancels them but keeps the container
     * usable, so calls made after release() still work.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * 이용 동의
     */
    private val _updateTerm = MutableLiveData<Pair<String, String>>()
    val updateTerm: LiveData<Pair<String, String>> get() = _updateTerm


    /**
     * 회원 검색
     */
    private val _isCustomer = MutableLiveData<Boolean>()
    val isCustomer: LiveData<Boolean> get() = _isCustomer


    /**
     * 회원정보 동의
     */
    private val _isAgree = MutableLiveData<String>()
    val isAgree: LiveData<String> get() = _isAgree



    fun isAgreeUser(companyType: Boolean, shopCode: String, userId: String, phoneNo: String){
        val disposable: Disposable = shopLoginUseCase.getLoginId(shopCode)
            .subscribeOn(Schedulers.io())
            .flatMap{
                // An empty login id skips the consent query and yields Pair(companyType, ""), so
                // isAgree receives "".
                if (it.isEmpty()) {
                    Single.just(Pair(companyType, ""))
                }
                else{
                    shopLoginUseCase.isAgreeUser(companyType, shopCode, it, userId, phoneNo)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { isAgree -> _isAgree.postValue(isAgree.second)},
                { throwable ->
                    throwable.printStackTrace()
                    // Failures also post "", so observers cannot tell an error from an empty login
                    // id or an empty answer.
                    _isAgree.postValue("")
                }
            )
        compositeDisposable.add(disposable)
    }


    fun isCustomer(shopCode: String, userId: String, phoneNo: String){
        val disposable: Disposable = shopLoginUseCase.getLoginId(shopCode)
            .subscribeOn(Schedulers.io())
            .flatMap{
                // With no login id the shop has nothing to query, so the customer is reported as
                // not found.
                if (it.isEmpty()) {
                    Single.just(false)
                }
                else{
                    shopLoginUseCase.isCustomer(shopCode, it, userId, phoneNo)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { success -> _isCustomer.postValue(success)},
                { throwable ->
                    throwable.printStackTrace()
                    // Errors also post false, so false covers not found, no login id and failure
                    // alike.
                    _isCustomer.postValue(false)
                }
            )
        compositeDisposable.add(disposable)
    }


    /**
     * Looks up the shop login id before updating the terms; the overload below takes the id
     * directly.
     */
    fun updateTerm(shopCode: String, customerUid: String, isAgree: String, userId: String, phoneNo: String){
        val disposable: Disposable = shopLoginUseCase.getLoginId(shopCode).observeOn(Schedulers.io())
            .flatMap {
                shopLoginUseCase.updateHangrooTerms(shopCode, it, customerUid, isAgree, userId, phoneNo)
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { success -> _updateTerm.postValue(success) },
                { throwable ->
                    throwable.printStackTrace()
                    // A failure posts a pair with "" first and the exception message second, or ""
                    // when the exception has no message.
                    _updateTerm.postValue(Pair("", throwable.message ?: ""))
                }
            )
        compositeDisposable.add(disposable)
    }


    /**
     * Skips the login-id lookup and adds no subscribeOn, so the request runs on whatever scheduler
     * the use case's stream already uses.
     */
    fun updateTerm(shopCode: String, shopLoginId: String, customerUid: String, agreeYn: String, userId: String, phoneNo: String){
        val disposable = shopLoginUseCase.updateHangrooTerms(shopCode, shopLoginId, customerUid, agreeYn, userId, phoneNo)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { success -> _updateTerm.postValue(success) },
                { throwable ->
                    throwable.printStackTrace()
                    _updateTerm.postValue(Pair("", throwable.message ?: ""))
                }
            )
        // updateHangrooTerms may return null here; then nothing is subscribed or posted, and
        // nothing is tracked.
        disposable?.let {
            compositeDisposable.add(it)
        }
    }


    /**
     * The owner must call this. Pending requests are cancelled and their results never reach the
     * LiveData.
     */
    fun release(){
        compositeDisposable.clear()
    }
}
