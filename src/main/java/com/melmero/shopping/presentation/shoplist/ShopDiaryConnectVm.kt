/*
 * ViewModel for a shop-connection screen that loads shop lists, category counts, login info,
 * notices and terms state through use cases and publishes each result in its own LiveData. Each
 * loader builds an RxJava chain that does its work on the io scheduler, filters and sorts on that
 * thread, and posts the outcome from the main thread. On failure most loaders post a fallback
 * value, such as an empty list, an empty notice or a default pair, so observers still receive a
 * value. Every subscription goes into one CompositeDisposable, which is cleared when the ViewModel
 * is cleared.
 */
package com.melmero.shopping.presentation.shoplist

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.shopping.commons.EventBoxTextComparator
import com.melmero.shopping.domain.usecase.DeleteAlarmItemUseCase
import com.melmero.shopping.domain.usecase.GetNoticeUseCase
import com.melmero.shopping.domain.usecase.IsMakeshopAuthCompletedUseCase
import com.melmero.shopping.domain.usecase.IsSuccessLastLoginUseCase
import com.melmero.shopping.domain.usecase.ShopDiaryUsecase
import com.melmero.shopping.domain.usecase.ShopLoginUseCase
import com.melmero.shopping.model.LoginInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.Date


class ShopDiaryConnectVm(
    val usecase: ShopDiaryUsecase,
    val loginUsecase: ShopLoginUseCase,
    val deleteAlarmItemUseCase: DeleteAlarmItemUseCase,
    val getNoticeUseCase: GetNoticeUseCase,
    val isSuccessLastLoginUseCase: IsSuccessLastLoginUseCase,
    val isMakeshopAuthCompletedUseCase: IsMakeshopAuthCompletedUseCase
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * The Boolean is the autoLogin flag passed to getLoginInfo(shopCode, autoLogin), sent back
     * unchanged with the account.
     */
    private val _loginInfo = MutableLiveData<Pair<LoginInfo, Boolean>>()
    private val _notice = MutableLiveData<String>()
    private val _allList = MutableLiveData<List<ShopDiaryCompany>>()
    private val _connectedList = MutableLiveData<List<ShopDiaryCompany>>()
    private val _disconnectShop = MutableLiveData<String>()
    /**
     * First value is the stored shopping-terms flag; second is whether an account exists.
     */
    private val _showTerms = MutableLiveData<Pair<Boolean, Boolean>>()
    /**
     * Each pair is a category name and the number of in-use shops counted for that category index.
     */
    private val _shopCategories = MutableLiveData<List<Pair<String, Int>>>()

    /**
     * Orders shops whose last login failed before shops whose last login succeeded; any pair that
     * is not two ShopDiaryCompany values compares equal.
     */
    private class LoginFailedSort : Comparator<Any?> {
        override fun compare(p0: Any?, p1: Any?): Int {
            if (p0 is ShopDiaryCompany && p1 is ShopDiaryCompany) {
                val hasLoginSuccess = p0.isSuccessLastLogin
                val hasLoginSuccess1 = p1.isSuccessLastLogin
                if (hasLoginSuccess && !hasLoginSuccess1) {
                    return 1
                } else if (!hasLoginSuccess && hasLoginSuccess1) {
                    return -1
                }
            }

            return 0
        }
    }

    /**
     * Orders shops with isConstruct false before those with isConstruct true; mixed or non-company
     * arguments compare equal.
     */
    private class ConstructSort : Comparator<Any?> {
        override fun compare(p0: Any?, p1: Any?): Int {
            if (p0 is ShopDiaryCompany && p1 is ShopDiaryCompany) {
                val isConstruct = p0.isConstruct
                val isConstruct1 = p1.isConstruct
                if (isConstruct && !isConstruct1) {
                    return 1
                } else if (!isConstruct && isConstruct1) {
                    return -1
                }
            }

            return 0
        }
    }

    /**
     * Compares names after remapping every character, so plain String ordering of the mapped
     * strings gives the intended order.
     */
    class KoreanSort : Comparator<Any?> {
        override fun compare(p0: Any?, p1: Any?): Int {
            if (p0 is ShopDiaryCompany && p1 is ShopDiaryCompany) {
                val name0 = p0.name
                val name1 = p1.name
                val cName0 = StringBuilder()
                val cName1 = StringBuilder()
                with(name0.toCharArray()) {
                    forEach {
                        match(cName0, it)
                    }
                }
                with(name1.toCharArray()) {
                    forEach {
                        match(cName1, it)
                    }
                }

                return cName0.toString().compareTo(cName1.toString())
            } else {
                return 0
            }
        }

        // Shifts Hangul syllables below all other characters so Korean names sort first
        private fun match(sb: StringBuilder, c: Char) {
            // Only the precomposed syllable block 가 through 힣 counts as Korean; standalone jamo
            // and other scripts take the else branch.
            val isKorean = StringBuilder(c.toString()).matches("[가-힣]".toRegex())
            // For example, '가' (44032) becomes char 2, while 'A' (65) becomes char 44095, so any
            // mapped Hangul syllable stays below any mapped Latin letter.
            val p = if (isKorean) c - 44030 else c + 44030
            sb.append(p)
        }
    }

    /**
     * Puts category 1 shops ahead of all others; two shops both in category 1, or both outside it,
     * compare equal so an earlier order survives.
     */
    private class PopularShopSort : Comparator<Any?> {
        override fun compare(p0: Any?, p1: Any?): Int {
            if (p0 is ShopDiaryCompany && p1 is ShopDiaryCompany) {
                val category0 = p0.category
                val category1 = p1.category
                if (category0 == 1) {
                    if (category1 != 1) {
                        return -1
                    }
                } else if (category1 == 1) {
                    return 1
                }
            }

            return 0
        }
    }

    /**
     * Pushes category 8 shops behind all others; ties compare equal, so an earlier order is kept
     * within each group.
     */
    private class PetShopSort : Comparator<Any?> {
        override fun compare(p0: Any?, p1: Any?): Int {
            if (p0 is ShopDiaryCompany && p1 is ShopDiaryCompany) {
                val category0 = p0.category
                val category1 = p1.category
                if (category0 == 8) {
                    if (category1 != 8) {
                        return 1
                    }
                } else if (category1 == 8) {
                    return -1
                }
            }

            return 0
        }
    }

    /**
     * Orders by connectedTime read as epoch milliseconds, newest first: "2000" vs "1000" returns
     * -1, so 2000 comes first.
     */
    private class ConnectTimeSort : Comparator<Any?> {
        override fun compare(p0: Any?, p1: Any?): Int {
            if (p0 is ShopDiaryCompany && p1 is ShopDiaryCompany) {
                val connectedTime0 = p0.connectedTime
                val connectedTime1 = p1.connectedTime
                // A shop with an empty time compares equal to every other shop instead of being
                // parsed.
                if (TextUtils.isEmpty(connectedTime0) || TextUtils.isEmpty(connectedTime1)) {
                    return 0
                }

                val d0 = Date()
                // A non-numeric time throws NumberFormatException inside the Rx map, which ends
                // the chain in its error handler.
                d0.time = connectedTime0.toLong()
                val d1 = Date()
                d1.time = connectedTime1.toLong()
                return if (d0.compareTo(d1) < 0) {
                    1
                } else if (d0.compareTo(d1) > 0) {
                    -1
                } else {
                    0
                }
            }

            return 0
        }
    }

    fun checkShoppingDiaryTerms() {
        compositeDisposable.add(
            loginUsecase.existAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // it == true turns a null or false result into false.
                    _showTerms.postValue(Pair(loginUsecase.getShoppingTerms(), it == true))
                }, {
                    it.printStackTrace()
                    // On any error both terms and account flags are reported as true.
                    _showTerms.postValue(Pair(true, true))
                })
        )
    }

    /**
     * The result is ignored; only errors are printed.
     */
    fun deleteAccountDB() {
        compositeDisposable.add(
            loginUsecase.deleteAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, {
                    it.printStackTrace()
                })
        )
    }

    /**
     * Builds one count per category name, in the order of loginUsecase.categories.
     */
    fun getCatogories() {
        compositeDisposable.add(
            loginUsecase.getShopListWithoutAccount()
                .subscribeOn(Schedulers.io())
                .map { list ->
                    val result = arrayListOf<Pair<String, Int>>()
                    // With no categories the result is an empty list.
                    val categories = loginUsecase.categories ?: arrayListOf()
                    var idx = 0
                    while (idx < categories.size) {
                        var max = 0
                        val temp = categories[idx++]
                        list.forEach {
                            if (!it.isUse) return@forEach
                            // Index 0 acts as the overall bucket: it counts every in-use shop
                            // except code "41", while other indexes count in-use shops whose
                            // category equals the index.
                            if (idx - 1 == 0) {
                                if (it.code != "41") max++
                            } else if (it.category == (idx - 1)) {
                                max++
                            }
                        }

                        // idx - 1 always equals result.size here, so this appends. Example:
                        // categories ["A","B"] with in-use shops {code 41, cat 1} and {cat 1}
                        // gives [("A",1),("B",2)].
                        result.add(idx - 1, Pair(temp, max))
                    }
                    result
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _shopCategories.postValue(it)
                }, {
                    it.printStackTrace()
                    _shopCategories.postValue(arrayListOf())
                })
        )
    }

    fun getConnectedShopList() {
        compositeDisposable.add(
            loginUsecase.shopList
                .subscribeOn(Schedulers.io())
                .map { list ->
                    val ret = ArrayList<ShopDiaryCompany>()
                    // Keeps only shops that are in use and set to auto-login, and updates each
                    // kept item's isSuccessLastLogin in place.
                    list.forEach {
                        if (it.isUse && it.isAutoLogin) {
                            it.isSuccessLastLogin = isSuccessLastLoginUseCase(it.code)
                            ret.add(it)
                        }
                    }
                    ret
                }
                .map {
                    // Collections.sort is stable, so sorting by time first means the second sort
                    // keeps newest-first order among shops it treats as equal.
                    val sort = ConnectTimeSort()
                    Collections.sort(it, sort)
                    it
                }
                .map {
                    // The final order is that of this comparator, with ties left in
                    // connection-time order.
                    val sort = EventBoxTextComparator()
                    Collections.sort(it, sort)
                    it
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _connectedList.postValue(it)
                }, {
                    it.printStackTrace()
                    _connectedList.postValue(arrayListOf())
                })
        )
    }

    fun getCookie(shopCode: String): String {
        return loginUsecase.getCookie(shopCode)
    }

    fun getLoginInfo(shopCode: String, autoLogin: Boolean) {
        compositeDisposable.add(
            loginUsecase.getAccount(shopCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _loginInfo.postValue(Pair(it, autoLogin))
                }, {
                    it.printStackTrace()
                    // On failure an empty LoginInfo is posted, still paired with the caller's
                    // autoLogin flag.
                    _loginInfo.postValue(Pair(LoginInfo(), autoLogin))
                })
        )
    }

    fun getLoginInfo(): LiveData<Pair<LoginInfo, Boolean>> {
        return _loginInfo
    }

    fun requestNotice() {
        // If the use case returns null, nothing is subscribed or posted. No subscribeOn is set, so
        // upstream work runs wherever the returned source schedules it.
        getNoticeUseCase()
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                _notice.postValue(it)
            }, {
                it.printStackTrace()
                // A failed request posts an empty notice.
                _notice.postValue("")
            })?.also {
                compositeDisposable.add(it)
            }
    }

    fun getNotice(): LiveData<String> {
        return _notice
    }

    /**
     * categoryPosition 0 selects every listed shop; any other value keeps only shops whose
     * category equals it.
     */
    fun getShopList(categoryPosition: Int) {
        compositeDisposable.add(loginUsecase.shopList
            .subscribeOn(Schedulers.io())
            .map { list ->
                val ret = ArrayList<ShopDiaryCompany>()
                list.forEach {
                    // Code "41" and shops not in use are excluded in every category.
                    if (it.code == "41" || !it.isUse) {
                        return@forEach
                    }
                    if (it.isAutoLogin) {
                        // Only auto-login shops get their last-login status refreshed; the others
                        // keep whatever value they already had.
                        it.isSuccessLastLogin = isSuccessLastLoginUseCase(it.code)
                    }
                    if (categoryPosition == 0) {
                        ret.add(it)
                    } else {
                        if (it.category == categoryPosition) ret.add(it)
                    }
                }
                ret
            }
            .map {
                // The three sorts are stable and run in this order, so the result is
                // non-category-8 shops before category-8 shops, category 1 first within those, and
                // names in Korean-first order inside each group.
                val sort = KoreanSort()
                Collections.sort(it, sort)
                it
            }
            .map {
                val sort = PopularShopSort()
                Collections.sort(it, sort)
                it
            }
            .map {
                val sort = PetShopSort()
                Collections.sort(it, sort)
                it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _allList.postValue(it)
            }, {
                it.printStackTrace()
                _allList.postValue(arrayListOf())
            })
        )
    }

    fun getAllList(): LiveData<List<ShopDiaryCompany>> {
        return _allList
    }

    fun getConnectedList(): LiveData<List<ShopDiaryCompany>> {
        return _connectedList
    }

    fun getShopCategories(): LiveData<List<Pair<String, Int>>> {
        return _shopCategories
    }

    fun setDisconnectShop(userId: String, shopCode: String) {
        loginUsecase.disConnectShop(userId, shopCode)
            ?.subscribeOn(Schedulers.io())
            ?.map {
                // Alarm items for the shop are deleted on the io thread only after the disconnect
                // call emits.
                deleteAlarmItemUseCase(shopCode)
                it
            }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                _disconnectShop.postValue(shopCode)
            }, {
                it.printStackTrace()
                // The shop code is posted on error as well as success, so observers get the same
                // value either way.
                _disconnectShop.postValue(shopCode)
            })
            ?.also {
                compositeDisposable.add(it)
            }
    }

    fun getDisconnectShop(): LiveData<String> {
        return _disconnectShop
    }

    fun getShowTerms(): LiveData<Pair<Boolean, Boolean>> {
        return _showTerms
    }

    fun isMakeshopAuthCompleted(): Boolean {
        return isMakeshopAuthCompletedUseCase()
    }

    fun release() {
    }

    override fun onCleared() {
        // Disposes every pending subscription so no loader posts after the ViewModel is cleared.
        compositeDisposable.clear()
        super.onCleared()
    }
}
