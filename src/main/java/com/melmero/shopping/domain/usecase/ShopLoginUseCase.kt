/*
 * Gathers the account and shop-connection operations a shopping login flow needs. Local account
 * rows come from an account database adapter through cursors, credentials are decrypted with
 * AccountCrypto, shop metadata comes from a shop map, terms and customer status come from a remote
 * repository, and per-shop flags live in preferences. Most operations are RxJava Singles, so their
 * work runs only on subscription, and the remote calls turn errors into fallback values after
 * reporting them. A missing dependency yields null, false or empty results instead of an
 * exception, and disconnecting or deleting a shop clears both the stored account and the shop held
 * by ShoppingDiaryManager.
 */
package com.melmero.shopping.domain.usecase

import com.melmero.commonlibrary.ShopCategoryConfig
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.encrypt.model.Account
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.chameleon.utils.ChameleonApiHelper
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.domain.HangrooRepository
import com.melmero.shopping.model.LoginInfo
import com.melmero.shopping.resolver.ShoppingCoreInfoWrapper

import app.db.AccountDBAdapter

import io.reactivex.Single
import io.reactivex.SingleEmitter

import org.json.JSONException

import crypto.AccountCrypto
import crypto.CryptoException


/**
 * All constructor parameters default to null, so an instance built without arguments answers most
 * queries with its empty or false fallback.
 */
class ShopLoginUseCase constructor(
    private val accountDBAdapter: AccountDBAdapter? = null,
    private val hangrooRepository: HangrooRepository? = null,
    private val shoppingCoreInfoWrapper: ShoppingCoreInfoWrapper? = null,
    private val shopCategoryConfig: ShopCategoryConfig? = null,
    private val errorRepository: ErrorRepository? = null,
    private val shopDiaryPreference: AppPreferences? = null,
    private val chameleonApiHelper: ChameleonApiHelper? = null
) {

    /**
     * Checks synchronously whether any row exists for the shop code. A null adapter or cursor
     * counts as zero rows, and an exception while reading the count yields false after the cursor
     * is closed.
     */
    fun existAccountNotForSingle(code: String): Boolean {
        val cursor = accountDBAdapter?.fetchAccountsByShop(code)
        try {
            val isExistAccount = (cursor?.count ?: 0) > 0
            cursor?.close()
            return isExistAccount
        } catch (e: Exception) {
            cursor?.close()
        }
        return false
    }

    /**
     * True when the account table holds at least one row for any shop; unlike the single-shop
     * check, a failure reading the count propagates.
     */
    fun isAccountCheck(): Boolean {
        val cursor = accountDBAdapter?.fetchAllAccounts()
        val isExistAccount = (cursor?.count ?: 0) > 0
        cursor?.close()
        return isExistAccount
    }

    fun getConnectTime(shopCode: String): String? {
        val cursor = accountDBAdapter?.fetchAccountsByShop(shopCode)
        var connectTime: String? = null
        // Reads only the first matching row and returns its column 7; with no row the result stays
        // null.
        if (cursor != null && cursor.count > 0 && cursor.moveToNext()) {
            connectTime = cursor.getString(7)
        }
        cursor?.close()
        return connectTime
    }

    //<editor-fold desc="Check Terms">
    fun isAgreeUser(
        check: Boolean,
        shopCode: String,
        shopLogingId: String,
        userId: String,
        phoneNo: String
    ): Single<Pair<Boolean, String>>? {
        // When check is false the remote lookup is skipped and the result is (false, "").
        if (!check) {
            return Single.just(Pair(false, ""))
        }
        // The first element marks that the remote check ran, and on success the repository's
        // message is paired with true.
        return hangrooRepository?.isAgreeTerm(shopCode, shopLogingId)
            ?.flatMap { msg ->
                Single.just(
                    Pair(
                        true,
                        msg
                    )
                )
            }
            ?.onErrorReturn { t: Throwable? ->
                t?.printStackTrace()
                // A failure is reported with error code "120" and still maps to (true, ""), so
                // subscribers never see an error and only the empty message tells it apart.
                errorRepository?.sendError(userId, "120", "", "", (t?.message ?: ""), phoneNo)
                Pair(true, "")
            }
    }

    //</editor-fold>
    fun isCustomer(
        shopCode: String,
        shopLogingId: String,
        userId: String,
        phoneNo: String
    ): Single<Boolean>? {
        // Returns null when no repository is set; a remote failure is reported with code "121" and
        // treated as not a customer.
        return hangrooRepository?.isHangrooCustomer(shopCode, shopLogingId)
            ?.onErrorReturn { t: Throwable? ->
                t?.printStackTrace()
                errorRepository?.sendError(userId, "121", "", "", (t?.message ?: ""), phoneNo)
                false
            }
    }

    //<editor-fold desc="Term Of Manager">
    fun updateHangrooTerms(
        shopCode: String,
        shopLoginId: String,
        customerUid: String,
        agreeYn: String,
        userId: String,
        phoneNo: String
    ): Single<Pair<String, String>>? {
        // On failure the error is reported with code "122", and the Single emits an empty first
        // element with a fixed Korean error message as the second.
        return hangrooRepository?.updateTerm(shopCode, shopLoginId, customerUid, agreeYn)
            ?.onErrorReturn { t ->
                t?.printStackTrace()
                errorRepository?.sendError(userId, "122", "", "", (t?.message ?: ""), phoneNo)
                Pair("", "에러가 발생하였습니다")
            }
    }

    //</editor-fold>
    //<editor-fold desc="Encryption AccountModel">
    fun getAccount(shopCode: String): Single<LoginInfo> {
        // On subscription, reads the encrypted id and password from the first stored row for the
        // shop, decrypts them and builds a LoginInfo. For a shop with no row, both strings stay
        // empty and alarm agreement stays false.
        return Single.create { emitter: SingleEmitter<LoginInfo> ->
            val cursor = accountDBAdapter?.fetchAccountsByShop(shopCode)
            var encId = ""
            var encPw = ""
            var isAlarmAgree = false
            if (cursor != null && cursor.count > 0 && cursor.moveToNext()) {
                encId = cursor.getString(1)
                encPw = cursor.getString(2)
                isAlarmAgree = cursor.getInt(8) == 1
            }
            cursor?.close()
            var accountModel = Account()

            try {
                // A CryptoException is kept on the fresh Account instead of being thrown, so the
                // checks below decide the outcome.
                accountModel = AccountCrypto.getInstance().decrypt(shopCode, encId, encPw)
            } catch (e: CryptoException) {
                e.printStackTrace()
                accountModel.setException(e)
            }
            // When either decrypted field is empty the result is the "id or password is null"
            // error, even if an exception was stored; stored exceptions are examined only when
            // both fields are present.
            if (!accountModel.getId().isNullOrEmpty() && !accountModel.getPw().isNullOrEmpty()) {
                if (accountModel.getException() != null) {
                    emitter.onError(accountModel.getException())
                    return@create
                }
                // Besides a thrown exception, the decrypted Account may carry an error message
                // string, which is also turned into an error.
                val exception: String? = accountModel.getExceptionString()
                if (!exception.isNullOrEmpty()) {
                    emitter.onError(Exception(accountModel.getExceptionString()))
                    return@create
                }
                shopCode.let { shopCode ->
                    val shopCompany = shoppingCoreInfoWrapper?.getShopMap()?.get(shopCode)
                    // The shop must be present in the shop map; otherwise no LoginInfo is built.
                    if (shopCompany == null) {
                        emitter.onError(Exception("ShopDiaryCompany is null"))
                        return@create
                    }
                    val loginInfo = LoginInfo(
                        accountModel.getId(),
                        accountModel.getPw(),
                        true,
                        shoppingCoreInfoWrapper?.getShopMap()?.get(shopCode),
                        true,
                        isAlarmAgree
                    )
                    // The SNS type is read under the shop code followed by "snsType", e.g.
                    // "12snsType" for code "12", defaulting to "".
                    loginInfo.setSNSType(
                        shopDiaryPreference?.getString(shopCode + "snsType", "")
                    )
                    emitter.onSuccess(loginInfo)
                    return@create
                }

            } else {
                emitter.onError(Exception("id or password is null"))
                return@create
            }
        }
    }

    fun getShoppingTerms(): Boolean {
        // Reads the terms flag stored under "SHOPPING_DIARY_TERM"; without preferences the result
        // is false.
        return shopDiaryPreference?.getBoolean("SHOPPING_DIARY_TERM", false)
            ?: false
    }

    fun disConnectShop(userId: String, shopCode: String): Single<Boolean?>? {
        // The shop's personal-info agreement flag is cleared as soon as this method is called,
        // before the remote call is subscribed to or succeeds.
        val key =
            "AGREE_PERSONAL_INFO_" + shopCode
        shopDiaryPreference?.putBoolean(key, false)
        // After the remote disconnect succeeds, the preference flags are reset, then the local
        // account row and in-memory shop are removed; the emitted value is not inspected.
        return chameleonApiHelper?.disconnectShop(userId, shopCode)
            ?.map { value: Boolean? ->
                // 화면 체크값은 false 로 초기화 한다
                shopDiaryPreference?.putBoolean((shopCode + "login"), false)
                // 세션에 쿠키를 공백으로 업데이트한다.
                shopDiaryPreference?.putString("CM_SHOP_DIARY_COOKIE_" + shopCode, "")
            }
            ?.map {
                // Local cleanup runs only after the preference updates, and only when the remote
                // call did not fail.
                accountDBAdapter?.deleteByShop(shopCode)
                ShoppingDiaryManager.getInstance().removeShop(shopCode)
                true
            }
            ?.onErrorReturn { t: Throwable? ->
                t?.printStackTrace()
                // Any failure along the chain, remote or local, becomes false, so this Single does
                // not error.
                false
            }
    }

    /**
     * Forwards the category list; the getter is declared to throw JSONException so Java callers
     * must handle it.
     */
    @get:Throws(JSONException::class)
    val categories: List<String>?
        get() = shopCategoryConfig?.getCategories()

    /**
     * Each access creates a new Single that, on subscription, updates the shop objects from the
     * shop map: autoLogin comes from column 3 and connected time from column 7 of the shop's first
     * account row, or false and "" when no row exists.
     */
    val shopList: Single<List<ShopDiaryCompany>>
        get() {
            return Single.create { emitter: SingleEmitter<List<ShopDiaryCompany>> ->
                try {
                    // The cast is unchecked; a failure converting the map values, or any cursor
                    // error, is delivered through onError.
                    val shopMap =
                        ShoppingDiaryUtils.valuesToList(shoppingCoreInfoWrapper?.getShopMap()) as List<ShopDiaryCompany>
                    for (shopDiaryCompany in shopMap) {
                        val cursor =
                            accountDBAdapter?.fetchAccountsByShop(shopDiaryCompany.getCode())
                        if (cursor != null && cursor.count > 0 && cursor.moveToNext()) {
                            shopDiaryCompany.setAutoLogin(cursor.getInt(3) == 1)
                            shopDiaryCompany.setConnectedTime(cursor.getString(7))
                        } else {
                            shopDiaryCompany.setAutoLogin(false)
                            shopDiaryCompany.setConnectedTime("")
                        }
                        cursor?.close()
                    }
                    emitter.onSuccess(shopMap)
                } catch (e: Exception) {
                    e.printStackTrace()
                    emitter.onError(e)
                }
            }
        }

    fun getShopListWithoutAccount(): Single<List<ShopDiaryCompany>> {
        return Single.create { emitter: SingleEmitter<List<ShopDiaryCompany>> ->
            try {
                // Returns the same list as shopList without touching the account database, so
                // autoLogin and connected time keep whatever values the objects already hold.
                val shopList =
                    ShoppingDiaryUtils.valuesToList(shoppingCoreInfoWrapper?.getShopMap()) as List<ShopDiaryCompany>

                emitter.onSuccess(shopList)
            } catch (e: Exception) {
                e.printStackTrace()
                emitter.onError(e)
            }
        }
    }

    /**
     * Emits the codes of shops that have an auto-login account row, are present in the shop map,
     * are not flagged by isConstruct and are flagged by isUse.
     */
    fun getConnectedShops(): Single<ArrayList<String>>
        {
            return Single.create { emitter: SingleEmitter<ArrayList<String>> ->
                try {
                    val shopMap: Map<String, ShopDiaryCompany?>? =
                        shoppingCoreInfoWrapper?.getShopMap()
                    // With no shop map no shop can qualify, so an empty list is emitted instead of
                    // an error.
                    if (shopMap == null) {
                        emitter.onSuccess(ArrayList())
                        return@create
                    }

                    val connectedList = ArrayList<String>()

                    val cursor = accountDBAdapter?.fetchAutoLoginAccounts()
                    if (cursor != null && cursor.count > 0) {
                        while (cursor.moveToNext()) {
                            // Column 0 of the auto-login rows is read as the shop code.
                            val shopCode = cursor.getString(0)
                            if (shopCode.isNullOrEmpty()) {
                                continue
                            }
                            // Codes absent from the map are skipped; a shop with isConstruct true
                            // is dropped even if isUse is true, and one with isUse false is
                            // dropped silently.
                            if (shopMap[shopCode] == null) {
                                continue
                            }
                            if (shopMap[shopCode]!!.isConstruct()) {
                                continue
                            }
                            if (shopMap[shopCode]!!.isUse()) {
                                connectedList.add(shopCode)
                                continue
                            }
                        }
                    }
                    cursor?.close()
                    emitter.onSuccess(connectedList)
                } catch (e: Exception) {
                    e.printStackTrace()
                    emitter.onError(e)
                }
            }
        }

    /**
     * Asynchronous counterpart of existAccountNotForSingle: emits whether any row exists for the
     * code, or the exception if reading the count fails.
     */
    fun existAccount(code: String): Single<Boolean?> {
        return Single.create { emitter: SingleEmitter<Boolean?> ->
            val cursor = accountDBAdapter?.fetchAccountsByShop(code)
            try {
                val isExistAccount = (cursor?.count ?: 0) > 0
                emitter.onSuccess(isExistAccount)
                cursor?.close()
            } catch (e: Exception) {
                cursor?.close()
                emitter.onError(e)
            }
        }
    }

    /**
     * Checks the auto-login rows rather than a single shop, emitting true when at least one
     * exists.
     */
    fun existAccount(): Single<Boolean?> {
        return Single.create { emitter: SingleEmitter<Boolean?> ->

            val cursor = accountDBAdapter?.fetchAutoLoginAccounts()
            val isExistAccount = (cursor?.count ?: 0) > 0

            emitter.onSuccess(isExistAccount)
            cursor?.close()
        }
    }

    /**
     * Emits the decrypted login id of the shop's first account row, or "" when there is no row or
     * the decrypted Account carries an exception.
     */
    fun getLoginId(shopCode: String): Single<String?> {
        return Single.create { emitter: SingleEmitter<String?> ->
            val cursor = accountDBAdapter?.fetchAccountsByShop(shopCode)
            try {
                if ((cursor?.count ?: 0) == 0) {
                    cursor?.close()
                    emitter.onSuccess("")
                    return@create
                }
                var encId = ""
                if (cursor != null) {
                    cursor.moveToNext()
                    encId = cursor.getString(1)?:""
                }
                cursor?.close()
                // An empty password is passed, since only the id of the result is used.
                val account =
                    AccountCrypto.getInstance().decrypt(shopCode, encId, "")
                if (account.getException() != null) {
                    emitter.onSuccess("")
                    return@create
                }
                emitter.onSuccess(account.getId())
            } catch (e: Exception) {
                cursor?.close()
                e.printStackTrace()
                emitter.onError(e)
            }
        }
    }
    //</editor-fold>

    /**
     * 카카오 로그인 시간
     */
    fun getKakaoAccountLoginTime(): Single<Long?>
        {
            // Reads rows for shop code "52" and emits column 7 parsed as a Long. No row, fewer
            // than eight columns or a null value gives -1, and a non-numeric value ends in onError
            // through the catch.
            return Single.create { emitter: SingleEmitter<Long?> ->
                val cursor = accountDBAdapter?.fetchAccountsByShop("52")
                try {
                    if ((cursor?.count ?: 0) == 0) {
                        cursor?.close()
                        emitter.onSuccess(-1L)
                        return@create
                    }
                    var updateTime = "-1"
                    if (cursor != null) {
                        cursor.moveToNext()
                        updateTime =
                            (if (cursor.columnCount > 7) cursor.getString(7) else "-1") ?: "-1"
                    }
                    cursor?.close()
                    emitter.onSuccess(updateTime.toLong())
                } catch (e: Exception) {
                    cursor?.close()
                    e.printStackTrace()
                    emitter.onError(e)
                }
            }
        }

    /**
     * 계정삭제
     */
    fun deleteAccount(): Single<Boolean?> {
        // Removes every stored account and emits true once deleteAll returns; any exception
        // becomes onError.
        return Single.create { emitter: SingleEmitter<Boolean?> ->
            try {
                accountDBAdapter?.deleteAll()
                emitter.onSuccess(true)
            } catch (e: Exception) {
                e.printStackTrace()
                emitter.onError(e)
            }
        }
    }

    /**
     * 계정삭제
     */
    fun deleteAccount(shopCode: String): Single<Boolean?> {
        // Deletes the shop's account row before removing the shop from ShoppingDiaryManager, so if
        // the delete throws, the manager still holds the shop.
        return Single.create { emitter: SingleEmitter<Boolean?> ->
            try {
                accountDBAdapter?.deleteByShop(shopCode)
                ShoppingDiaryManager.getInstance().removeShop(shopCode)
                emitter.onSuccess(true)
            } catch (e: Exception) {
                e.printStackTrace()
                emitter.onError(e)
            }
        }
    }

    /**
     * Reads the cookie stored under "CM_SHOP_DIARY_COOKIE_" plus the shop code, the same key
     * disConnectShop blanks; missing preferences or a null value give "".
     */
    fun getCookie(shopCode: String): String {
        var cookie = ""
        if (shopDiaryPreference != null) {
            shopDiaryPreference.getString("CM_SHOP_DIARY_COOKIE_" + shopCode, "")
                ?.let { cookie = it }
        }
        return cookie
    }
}
