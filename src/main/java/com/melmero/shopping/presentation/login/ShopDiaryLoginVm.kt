/*
 * Backs the shop login screen by reading and writing per-shop values in AppPreferences and by
 * running the account calls of ShopLoginUseCase. Delete, customer and agreement requests run on
 * the io scheduler. Their outcomes are posted to _deleteAccount, _isCustomer and _isAgree, with a
 * fallback value when a request fails. Every subscription goes into one CompositeDisposable.
 */
package com.melmero.shopping.presentation.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.domain.usecase.ShopLoginUseCase
import com.melmero.shopping.model.ShoppingDiaryStatus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

internal class ShopDiaryLoginVm constructor(
    private val shopLoginUseCase: ShopLoginUseCase,
    private val shopDiaryPreference: AppPreferences
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    private val _deleteAccount = MutableLiveData<Boolean>()
    val deleteAccount: LiveData<Boolean> = this._deleteAccount

    /**
     * Backed by the "popup_count" preference, so it reads 0 until something is written.
     */
    var popupCount: Int
        get() {
            return shopDiaryPreference.getInt("popup_count", 0)
        }
        set(count) {
            shopDiaryPreference.putInt("popup_count", count)
        }

    val securityDeviceCheck: Boolean
        get() {
            return shopDiaryPreference.getBoolean("shop_security_device_check", false)
        }

    val securityServiceStatus: String
        get() {
            return shopDiaryPreference.getString("shop_security_status", "") ?: ""
        }

    //에이티솔루션
    val isWelriDex: Boolean get() = shopDiaryPreference.getBoolean("shop_at_solutions", false)

    private val _isCustomer = MutableLiveData<Boolean>()
    val isCustomer: LiveData<Boolean> = this._isCustomer

    /**
     * Returns null when the manager has no status map or the map has no entry for shopCode.
     */
    fun getShopStatus(shopCode: String): ShoppingDiaryStatus? {
        return ShoppingDiaryManager.getInstance().shopStatusMap?.get(shopCode)
    }

    /**
     * A failure is printed and deleteAccount emits false, so observers get a signal on error.
     */
    fun deleteAccount(shopCode: String) {
        val disposable = shopLoginUseCase.deleteAccount(shopCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _deleteAccount.postValue(it)
            }, {
                it.printStackTrace()
                _deleteAccount.postValue(false)
            })
        compositeDisposable.add(disposable)
    }

    fun getSavedCookie(shopCode: String): String {
        // Each shop code gets its own key, so cookies for different shops do not overwrite each
        // other. A shop with nothing saved gives an empty string.
        return shopDiaryPreference.getString("CM_SHOP_DIARY_COOKIE_$shopCode", "")
    }

    fun setCookie(shopCode: String, cookie: String) {
        shopDiaryPreference.putString("CM_SHOP_DIARY_COOKIE_$shopCode", cookie)
    }

    private val _isAgree = MutableLiveData<String>()
    val isAgree: LiveData<String> = this._isAgree

    fun isCustomer(shopCode: String, shopLoginId: String, userId: String, phoneNo: String) {
        // Unlike deleteAccount, no main-thread observer is set; postValue hands the value to the
        // main thread itself. A null from the use case means nothing is subscribed and nothing is
        // posted.
        val disposable = shopLoginUseCase.isCustomer(shopCode, shopLoginId, userId, phoneNo)
            ?.subscribeOn(Schedulers.io())
            ?.subscribe({
                _isCustomer.postValue(it)
            }, {
                it.printStackTrace()
                _isCustomer.postValue(false)
            })
        disposable?.let { compositeDisposable.add(it) }
    }

    fun getAgreePrivacy(shopCode: String): Boolean {
        // The key is AGREE_PERSONAL_INFO_ followed by the shop code, so code A1 reads
        // AGREE_PERSONAL_INFO_A1. It is false until it is set.
        return shopDiaryPreference.getBoolean(String.format("AGREE_PERSONAL_INFO_%s", shopCode), false)
    }

    fun isAgreeUser(isCheck: Boolean, shopCode: String, shopLoginId: String, userId: String, phoneNo: String) {
        val disposable = shopLoginUseCase.isAgreeUser(
            isCheck, shopCode, shopLoginId, userId, phoneNo
        )
            ?.subscribeOn(Schedulers.io())
            ?.subscribe({
                // Only the second member of the result pair is published; a failure posts an empty
                // string instead.
                _isAgree.postValue(it.second)
            }, {
                it.printStackTrace()
                _isAgree.postValue("")
            })
        disposable?.let { compositeDisposable.add(it) }
    }

    fun clear() {
        // clear() disposes current subscriptions but, unlike dispose(), lets new ones be added and
        // run afterwards.
        compositeDisposable.clear()
    }
}
