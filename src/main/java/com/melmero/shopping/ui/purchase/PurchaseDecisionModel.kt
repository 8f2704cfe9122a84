/*
 * Drives the purchase-confirmation screen for one invoice. getAdapter loads the invoice's purchase
 * rows, reorders them so each parent product is followed by its add-on rows, and builds a
 * DecisionAdapter whose clicks toggle row indices in checkMap. doDecision collects the
 * buyDecisionTag values of the checked rows per orderDetail. doLogin then resolves the shop
 * account, either from stored credentials or through SafeLoginManager when the account is locked,
 * logs in and starts a PurchaseChecker with that map. The checker reports back through
 * purchaseConfirmListener, which clears confirmed tags in the database, counts failures and
 * reports a single final status to the presenter; getAdapter must run before doDecision because
 * list and checkMap are dereferenced with !!.
 */
package com.melmero.shopping.ui.purchase

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.webkit.WebView

import com.melmero.log.SLog
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.ShoppingDiaryNotificationManager
import com.melmero.shopping.model.LoginInfo
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.shopping.resolver.ShoppingCoreInfoWrapper
import com.melmero.shopping.safelogin.PartnerInfo
import com.melmero.shopping.safelogin.SafeLoginManager

import app.dashboard.DecisionAdapter

import app.purchase.PurchaseChecker

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.text.SimpleDateFormat
import java.util.Date

import listener.PurchaseConfirmListener

import org.json.JSONArray
import org.json.JSONException

/**
 * list, checkMap and the adapter describe the invoice last passed to getAdapter, while the
 * counters and isFinish are driven by the checker callbacks.
 */
class PurchaseDecisionModel(private val requiredPresenter: PurchaseDecisionContract.RequiredPresenter) : PurchaseDecisionContract.Model {

    private var adapter: DecisionAdapter? = null
    /**
     * Stays null until a login callback in doLogin creates it, which is why most calls on it go
     * through ?.
     */
    private var purchaseConfirm: PurchaseChecker? = null
    /**
     * Row order after makeMap; positions in this list are the keys of checkMap and the rows the
     * adapter shows.
     */
    private var list: ArrayList<PurchaseInfo>? = null
    private var shopCode: String? = null
    /**
     * Incremented by listener callbacks; onFinished reads failedCount and notExistCount to choose
     * between the "Y" and "N" result.
     */
    private var failedCount = 0
    private var notExistCount = 0
    private var successCount = 0
    /**
     * Set by whichever of onLoginFailed, onAllNotExist or onFinished runs first, so only one final
     * status reaches the presenter; onLoginSuccess clears it again.
     */
    private var isFinish = false
    private var invoice: String? = null
    private var addPrdList = ArrayList<PurchaseInfo>()

    /**
     * Maps each row to the rows whose addPrdNo equals that row's productNum, that is, its add-on
     * items.
     */
    private val decisionMap : HashMap<PurchaseInfo, ArrayList<PurchaseInfo>> = HashMap()
    /**
     * Row index to checked state; getAdapter seeds every index with false, so the !! lookups below
     * hold for indices of the current list.
     */
    private val checkMap : HashMap<Int, Boolean> = HashMap()
    private var userId: String? = null
    private var loginInfo: LoginInfo? = null

    /**
     * Timestamp with millisecond precision in the device's default time zone, sent with each
     * purchase result.
     */
    private val currentDate: String
        get() {
            val mSysTime = System.currentTimeMillis()
            // 현재 시간을 date 변수에 저장한다.
            val dateNow = Date(mSysTime)
            // 시간을 나타냇 포맷을 정한다 ( yyyy/MM/dd 같은 형태로 변형 가능 )
            val sdfNow = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
            return sdfNow.format(dateNow)
        }

    /**
     * Builds orderDetail to list of tags from the checked rows, e.g. two checked rows with
     * orderDetail "A" and tags "t1", "t2" give {"A": ["t1", "t2"]}.
     */
    override fun doDecision() {
        val purchaseMap = HashMap<String, ArrayList<String>>()
        for (i in 0 until list!!.size) {
            if (checkMap!![i]!!) {
                val info = list!![i]
                val key = info.orderDetail
                val buyTag = info.buyDecisionTag
                // Rows without a tag are skipped; onSuccess clears the tag of confirmed rows, so
                // they drop out on later attempts.
                if (!TextUtils.isEmpty(buyTag)) {
                    if (purchaseMap[key] == null) {
                        val value = ArrayList<String>()
                        value.add(buyTag)
                        purchaseMap[key] = value
                    } else {
                        val buyTags = purchaseMap[key]
                        buyTags!!.add(buyTag)
                        purchaseMap[key] = buyTags
                    }
                }
            }
        }

        // Nothing checked, or no checked row carries a tag: the method returns without logging in.
        if (purchaseMap.size == 0) {
            SLog.e("purchaseMap.size == 0")
            return
        }

        // The shop code is taken from the first row, so every row of the invoice is treated as
        // belonging to one shop.
        shopCode = list!![0].shop
        val shopCode = list!![0].shop

        doLogin(shopCode, purchaseMap)
    }

    /**
     * Callback target handed to PurchaseChecker.start; the counters and the invoice state it
     * updates belong to this model.
     */
    internal var purchaseConfirmListener: PurchaseConfirmListener = object : PurchaseConfirmListener {
        // Clearing isFinish here lets a later onFinished report even if a finishing callback
        // already fired before this login.
        override fun onLoginSuccess() {
            isFinish = false
            SLog.e("onLoginSuccess")
            requiredPresenter.setProgressStatus(PurchaseDecisionContract.DecisionStatus.LOGINSUCCESS)
        }

        // Hides the loading animation and shows the network error dialog without touching the
        // counters or isFinish.
        override fun onLoginRuleFailed() {
            requiredPresenter!!.hideLottieView()
            requiredPresenter!!.showErrorDialog("네트워크가 원활하지 않습니다.\n인터넷 연결 상태를 확인해주시고, 인터넷 연결에 문제가 없음에도\n문제가 해결되지 않는다면, 고객센터로 문의를 부탁드립니다.\n" + "빠르게 처리해드리겠습니다.")
        }

        // A login failure is reported only if no other finishing callback has already fired.
        override fun onLoginFailed() {
            SLog.e("onLoginFailed")
            if (isFinish) {
                return
            }
            isFinish = true
            requiredPresenter!!.setProgressStatus(PurchaseDecisionContract.DecisionStatus.LOGINFAILED)
        }

        // msg is a JSON array of the tags the shop accepted; each checked row holding one of them
        // has its tag cleared in the database.
        override fun onSuccess(msg: String) {
            SLog.e("onSuccess : $msg")
            try {
                val successList = JSONArray(msg)
                for (i in 0 until successList.length()) {
                    SLog.e("successList : " + successList.get(i))
                    for (j in 0 until list!!.size) {
                        if (checkMap!![j]!!) {
                            val purchaseInfo = list!![j]
                            if (purchaseInfo.buyDecisionTag == successList.get(i).toString()) {
                                SLog.e("onSuccess buyDecisionTag : " + purchaseInfo.buyDecisionTag)
                                ShoppingDiaryManager.getPurchaseDBAdapter().clearBuyDecisionTag(purchaseInfo)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // A parse failure goes through onFailed, so it raises failedCount, and the method
                // returns before the UI refresh and before successCount++.
                purchaseConfirm?.setLog("onSuccess has exception")
                purchaseConfirm?.setLog("" + e)
                onFailed("success list parsing failed")
                return
            }

            // When the invoice still has rows in the database and no row in list still holds a
            // tag, the confirm button area is hidden.
            if (ShoppingDiaryManager.getPurchaseDBAdapter().findPurchasesByInvoice(invoice) != null) {
                var hasDecisionTag = false
                for (purchaseInfo in list!!) {
                    if (!TextUtils.isEmpty(purchaseInfo.buyDecisionTag)) {
                        hasDecisionTag = true
                        break
                    }
                }

                if (!hasDecisionTag) {
                    requiredPresenter.hideBottomView()
                }
            }

            // empty()는 항목을 내보내지 않으므로 완료 시점에 메인 스레드에서 갱신한다.
            Observable.empty<String>()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe({ }, { }, { adapter?.notifyDataSetChanged() })
            successCount++
        }

        // Counted separately from failures, but either count being non-zero makes onFinished
        // report "N".
        override fun onNotExist(msg: String) {
            SLog.e("onNotExist : $msg")
            notExistCount++
        }

        // An order that is already confirmed counts as a failure here, not as a success.
        override fun onAlreadyConfirm(msg: String) {
            SLog.e("onAlreadyConfirm : $msg")
            failedCount++
        }

        // Reports "N" with reason "onAllNotExist" and the ALREADYDECISION status, unless a
        // finishing callback has already fired.
        override fun onAllNotExist(msg: String) {
            SLog.e("onAllNotExist : $msg")
            if (isFinish) {
                return
            }
            isFinish = true
            // Falls back to an empty shop code when the field is null or empty, so
            // sendPurchaseResult always receives a non-null String.
            var shopCode = ""
            if (!TextUtils.isEmpty(this@PurchaseDecisionModel.shopCode)) {
                shopCode = this@PurchaseDecisionModel.shopCode!!
            }

            purchaseConfirm?.sendPurchaseResult(shopCode, "N", currentDate, "onAllNotExist")
            requiredPresenter.setProgressStatus(PurchaseDecisionContract.DecisionStatus.ALREADYDECISION)
        }

        override fun onFailed(msg: String) {
            SLog.e("onFailed : $msg")
            failedCount++
        }

        // The empty Observable completes on the main thread, so the presenter shows the checker's
        // captcha WebView there.
        override fun onCaptcha(webView: WebView) {
            Observable.empty<String>()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe({ }, { }, { requiredPresenter!!.showCaptcha(webView) })
        }

        // Final outcome of a checker run; later finishing callbacks return early because isFinish
        // is set here.
        override fun onFinished() {
            SLog.e("onFinished")
            if (isFinish) {
                return
            }
            isFinish = true

            purchaseConfirm?.setLog("failedCount : $failedCount")
            purchaseConfirm?.setLog("notExistCount : $notExistCount")

            var shopCode = ""
            if (!TextUtils.isEmpty(this@PurchaseDecisionModel.shopCode)) {
                shopCode = this@PurchaseDecisionModel.shopCode!!
            }
            // Example: failedCount 0 and notExistCount 1 send "N" with reason "Exist" and the
            // FAILED status; only both at zero send "Y" and LOGOUT.
            if (failedCount <= 0 && notExistCount <= 0) {
                purchaseConfirm?.sendPurchaseResult(shopCode, "Y", currentDate, "")
                requiredPresenter.setProgressStatus(PurchaseDecisionContract.DecisionStatus.LOGOUT)
            } else {
                purchaseConfirm?.sendPurchaseResult(shopCode, "N", currentDate, "Exist")
                requiredPresenter.setProgressStatus(PurchaseDecisionContract.DecisionStatus.FAILED)
            }
        }
    }

    /**
     * Resolves credentials for the shop code, logs in, and on the login callback starts a new
     * PurchaseChecker with the tag map from doDecision.
     */
    fun doLogin(code: String, map: HashMap<String, ArrayList<String>>) {
        val shop = ShoppingCoreInfoWrapper.getInstance(false).getShop(requiredPresenter.getContext(), code)
        // Only an account whose auto-login check returns 1 proceeds; any other value shows the
        // empty-login dialog.
        val isRegistered = ShoppingDiaryManager.getAccountDBAdapter().checkAutoLogin(code) == 1

        if(isRegistered) {
            var shopId: String? = null
            var shopPassword: String? = null
            var mobile: String? = null
            var isUserLocked = false
            var partnerId: String? = null
            var isAgreeTerms = false

            // Only the first account row for the shop is read; if there is none, the locals keep
            // their null or false defaults.
            val cursor = ShoppingDiaryManager.getAccountDBAdapter().fetchAccountsByShop(code)
            if (cursor.count > 0) {
                if (cursor.moveToNext()) {
                    shopId = cursor.getString(1)
                    shopPassword = cursor.getString(2)
                    isUserLocked = (cursor.getInt(4) == 1)
                    mobile = cursor.getString(5)
                    partnerId = cursor.getString(6)
                    isAgreeTerms = cursor.getInt(8) == 1
                }
            }

            // For a locked account the user id and password come from SafeLoginManager by
            // partnerId instead of from the stored columns.
            if (isUserLocked) {
                try {
                    SafeLoginManager.getInstance(requiredPresenter.getContext()).getAccount(requiredPresenter.getContext(), partnerId, object : Handler.Callback {
                        override fun handleMessage(msg: Message): Boolean {
                            // arg1 1 means msg.obj holds the PartnerInfo whose credentials are
                            // used for login; arg1 3 and every other value show the account error
                            // dialog.
                            if (msg?.arg1 == 1) {
                                val partnerInfo = msg?.obj as PartnerInfo
                                ShoppingDiaryManager.getInstance().login(requiredPresenter.getContext(), LoginInfo(partnerInfo.userId, partnerInfo.userPwd, isRegistered, shop, false, isAgreeTerms)) { loginInfo ->
                                    if (loginInfo?.exception == null) {
                                        // The loader is shown only after a login without
                                        // exception, just before the checker is created.
                                        requiredPresenter!!.showLottieView()

                                        purchaseConfirm = PurchaseChecker()
                                        // The four-argument start hands over the context, login
                                        // result, listener and tag map, and the no-argument start
                                        // runs afterwards.
                                        purchaseConfirm!!.start(requiredPresenter.getContext()!!, loginInfo, purchaseConfirmListener, map)
                                        purchaseConfirm!!.start()
                                    } else {
                                        // On a first attempt purchaseConfirm is still null, so
                                        // this safe call logs nothing.
                                        purchaseConfirm?.setLog("loginInfo has exception")
                                        requiredPresenter!!.showErrorDialog("쇼핑몰 계정이 올바르지 않습니다.\n구매확정 하려는 쇼핑몰의 연결을 해제한 후, 다시 연결하여 시도해주세요.\n재시도 이후 문제해결이 되지 않는다면, 고객센터로 문의를 부탁드립니다.\n빠르게 처리해드리겠습니다.")
                                    }
                                }
                            } else if (msg?.arg1 == 3) {
                                purchaseConfirm?.setLog("msg?.arg1 == 3")
                                requiredPresenter!!.showErrorDialog("쇼핑몰 계정이 올바르지 않습니다.\n구매확정 하려는 쇼핑몰의 연결을 해제한 후, 다시 연결하여 시도해주세요.\n재시도 이후 문제해결이 되지 않는다면, 고객센터로 문의를 부탁드립니다.\n빠르게 처리해드리겠습니다.")
                            } else {
                                purchaseConfirm?.setLog("else")
                                requiredPresenter!!.showErrorDialog("쇼핑몰 계정이 올바르지 않습니다.\n구매확정 하려는 쇼핑몰의 연결을 해제한 후, 다시 연결하여 시도해주세요.\n재시도 이후 문제해결이 되지 않는다면, 고객센터로 문의를 부탁드립니다.\n빠르게 처리해드리겠습니다.")
                            }
                            // Returning false leaves the message unhandled, so the Handler's own
                            // handleMessage still runs.
                            return false
                        }
                    })
                } catch (e: JSONException) {
                    // A JSONException thrown by getAccount ends the attempt with the same account
                    // error dialog.
                    purchaseConfirm?.setLog("JSONException stopService")
                    requiredPresenter!!.showErrorDialog("쇼핑몰 계정이 올바르지 않습니다.\n구매확정 하려는 쇼핑몰의 연결을 해제한 후, 다시 연결하여 시도해주세요.\n재시도 이후 문제해결이 되지 않는다면, 고객센터로 문의를 부탁드립니다.\n빠르게 처리해드리겠습니다.")
                }
            } else {
                // Unlocked path: logs in with the stored id and password through the notification
                // manager's context.
                val loginInfo = LoginInfo(shopId, shopPassword, isRegistered, shop, false, isAgreeTerms)

                ShoppingDiaryManager.getInstance().login(ShoppingDiaryNotificationManager.context, loginInfo) { loginInfo ->
                    requiredPresenter!!.showLottieView()

                    purchaseConfirm = PurchaseChecker()
                    purchaseConfirm!!.start(requiredPresenter.getContext()!!, loginInfo, purchaseConfirmListener, map)
                    purchaseConfirm!!.start()
                }
            }
        } else {
            // No registered auto-login account for this shop, so the presenter asks the user for
            // login details.
            requiredPresenter!!.emptyLoginInfoDialog()
        }
    }

    /**
     * Reloads the rows for the invoice, reorders them, rebuilds the parent-to-add-on map, resets
     * every check to false and returns a new adapter.
     */
    override fun getAdapter(invoice: String): DecisionAdapter? {
        this.invoice = invoice
        addPrdList.clear()
        list = ShoppingDiaryManager.getPurchaseDBAdapter().findPurchasesByInvoice(invoice)

        // No rows for this invoice: null is returned and no map or adapter is built.
        if(list == null) {
            return null
        }

        // makeMap replaces list, so every index-based structure below is built on the reordered
        // rows.
        makeMap()


        SLog.e("list : $list")

        var hasDecisionTag = false
        for (purchaseInfo in list!!) {
            if (!TextUtils.isEmpty(purchaseInfo.buyDecisionTag) && !hasDecisionTag) {
                hasDecisionTag = true
            }

            // Example: rows with addPrdNo "100" become children of the row whose productNum is
            // "100".
            val childList = ArrayList<PurchaseInfo>()
            for (purchaseInfo2 in list!!) {
                if(purchaseInfo.productNum == purchaseInfo2.addPrdNo) {
                    childList.add(purchaseInfo2)
                }
            }
            decisionMap!![purchaseInfo] = childList
        }

        // When no row carries a buyDecisionTag there is nothing to confirm, so the bottom view is
        // hidden.
        if (!hasDecisionTag) {
            requiredPresenter.hideBottomView()
        }

        for (i in 0 until list!!.size) {
            checkMap[i] = false
        }

        // The adapter gets the same list and checkMap objects, so toggles made in the click
        // handler show up after notifyDataSetChanged.
        adapter = DecisionAdapter(
            onItemClick = {
                if(!requiredPresenter.isLoading()) {
                    SLog.e("it : " + it)
                    // A row whose addPrdNo is null, empty or "0" is a top-level item; its matching
                    // rows and its add-ons are toggled together.
                    if (it.addPrdNo == null || it.addPrdNo.isEmpty() || TextUtils.equals(it.addPrdNo, "0")) {
                        for (i in 0 until list!!.size) {
                            // Rows are matched on both productNum and orderOption, so the same
                            // product with another option keeps its own state.
                            if (it.productNum == list!![i].productNum && it.orderOption == list!![i].orderOption) {
                                SLog.e("it : " + it)
                                SLog.e("list!![i] : " + list!![i])
                                checkMap[i] = !checkMap[i]!!
                            }
                        }

                        // Rows tied to the clicked row's children, matched on addPrdNo, are
                        // toggled as well.
                        var childList = getChildren(it)
                        if (childList != null) {
                            SLog.e("childList : $childList")
                            for (purchaseInfo in childList) {
                                for (i in list!!.indices) {
                                    if (purchaseInfo.addPrdNo == list!![i].addPrdNo) {
                                        checkMap[i] = !checkMap[i]!!
                                    }
                                }
                            }
                        }
                    } else {
                        // An add-on row was clicked, so the toggling runs from the row returned by
                        // getParent.
                        var parent = getParent(it)

                        if (parent != null) {
                            for(i in 0 until list!!.size) {
                                if(parent.productNum == list!![i].productNum && parent.orderOption == list!![i].orderOption) {
                                    checkMap[i] = !checkMap[i]!!
                                }
                            }

                            var childList = getChildren(parent)

                            if(childList != null) {
                                for(purchaseInfo in childList) {
                                    for(i in list!!.indices) {
                                        if(purchaseInfo.addPrdNo == list!![i].addPrdNo) {
                                            checkMap[i] = !checkMap[i]!!
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The decision button is enabled when at least one row is checked.
                    var isShow = false
                    for (i in 0 until list!!.size) {
                        if (checkMap[i]!!) {
                            isShow = true
                            break
                        }
                    }



                    requiredPresenter.setEnableDecisionBtn(isShow)
                    SLog.e("checkMap : $checkMap")
                    adapter?.notifyDataSetChanged()
                }
            }, list = list!!, checkMap = checkMap)
        return adapter
    }

    /**
     * Returns the children stored by getAdapter, or null for a row that is not a key of
     * decisionMap.
     */
    fun getChildren(purchaseInfo: PurchaseInfo): ArrayList<PurchaseInfo>? {
        return decisionMap!![purchaseInfo]
    }

    fun getParent(purchaseInfo: PurchaseInfo): PurchaseInfo? {
        val keys = decisionMap!!.keys
        for (key in keys) {
            val childList = decisionMap[key] ?: return null
            for (child in childList) {
                if (child.addPrdNo == key.productNum) {
                    return key
                }
            }
        }
        return null
    }

    /**
     * Null until doLogin has created a checker.
     */
    override fun getWebView(): WebView? {
        return if (purchaseConfirm == null) null else purchaseConfirm!!.getWebView()
    }

    /**
     * Forwards the user's captcha text; purchaseConfirm must already exist, i.e. a login callback
     * has run.
     */
    override fun onCaptcha(captcha: String) {
        purchaseConfirm!!.submitCaptcha(captcha)
    }

    /**
     * Reorders list so that each parent row is followed by its add-on rows, and the remaining
     * standalone rows come last.
     */
    fun makeMap() {
        val tempList = ArrayList<PurchaseInfo>()

        val orderMap = HashMap<String, ArrayList<PurchaseInfo>>()
        // First groups the rows by orderNo, then regroups them by productNum in the next loop.
        for(i in 0 until list!!.size) {
            val purchaseInfo = list!![i]
            val orderDetail = purchaseInfo.orderNo

            if(orderMap[orderDetail] == null) {
                val dupList = ArrayList<PurchaseInfo>()
                dupList.add(purchaseInfo)
                orderMap[orderDetail] = dupList
            } else {
                val dupList = orderMap[orderDetail]
                dupList!!.add(purchaseInfo)
                orderMap[orderDetail] = dupList
            }
        }
        SLog.e("orderMap : $orderMap")

        var set = orderMap.keys
        val productMap = HashMap<String, ArrayList<PurchaseInfo>>()
        for (key in set) {
            val orderMapList = orderMap[key]
            SLog.e("productMap list : " + orderMapList)
            if(orderMapList != null) {
                for (i in orderMapList.indices) {
                    val purchaseInfo = orderMapList[i]
                    val itemNum = purchaseInfo.productNum

                    if (productMap[itemNum] == null) {
                        val dupList = ArrayList<PurchaseInfo>()
                        dupList.add(purchaseInfo)
                        productMap[itemNum] = dupList
                    } else {
                        val productMapList = productMap[itemNum]
                        productMapList!!.add(purchaseInfo)
                        productMap[itemNum] = productMapList
                    }
                }
            }
        }

        set = productMap.keys
        for (key in set) {
            val pruductMapList = productMap[key]
            if(pruductMapList != null) {
                // A productNum seen more than once gets a suffix on orderDetail, e.g. three rows
                // with "X" become "X&dummy=0", "X&dummy=1" and "X&dummy=2", so doDecision keys
                // each one separately.
                if (pruductMapList.size > 1) {
                    for (k in pruductMapList.indices) {
                        pruductMapList[k].orderDetail = pruductMapList[k].orderDetail + "&dummy=" + k
                        tempList.add(pruductMapList[k])
                    }
                } else {
                    tempList.add(pruductMapList[0])
                }
            }
        }

        val addPrdMap = HashMap<String, ArrayList<PurchaseInfo>>()

        for(i in tempList.indices) {
            val purchaseInfo = tempList[i]
            // Rows without an add-on number are stored as "0", which marks them as standalone for
            // this method and for the click handler.
            if (TextUtils.isEmpty(purchaseInfo.addPrdNo)) {
                purchaseInfo.addPrdNo = "0"
            }

            if (addPrdMap[purchaseInfo.addPrdNo] == null) {
                val dupList = ArrayList<PurchaseInfo>()
                dupList.add(purchaseInfo)
                addPrdMap[purchaseInfo.addPrdNo] = dupList
            } else {
                val dupList = addPrdMap[purchaseInfo.addPrdNo]
                dupList!!.add(purchaseInfo)
                addPrdMap[purchaseInfo.addPrdNo] = dupList
            }
        }

        // Add-on groups whose key matches no row's productNum are not carried into newList.
        val newList = ArrayList<PurchaseInfo>()
        var set2 = addPrdMap.keys
        // The "0" group is taken by reference, so the removals below shrink the list that is
        // appended at the end.
        val addPrdMapList = addPrdMap["0"]
        for (key in set2) {
            if (key != "0") {
                val addPrdList = addPrdMap[key]
                if(addPrdList != null) {
                    for (i in 0 until tempList.size) {
                        // The parent row goes in first and its add-ons follow it directly.
                        if (key == tempList[i].productNum) {
                            newList.add(tempList[i])

                            if(addPrdMapList != null) {
                                for (j in addPrdMapList.indices) {
                                    // The first standalone entry with the parent's orderOption is
                                    // removed, so that entry is not appended a second time at the
                                    // end.
                                    if (addPrdMapList[j].orderOption == tempList[i].orderOption) {
                                        addPrdMapList.removeAt(j)
                                        break
                                    }
                                }
                            }

                            for (purchaseInfo in addPrdList) {
                                newList.add(purchaseInfo)
                            }
                        }
                    }
                }
            }
        }

        // Whatever is left of the standalone group goes after all the parent and add-on blocks.
        if(addPrdMapList != null && addPrdMapList.size > 0) {
            newList.addAll(addPrdMapList)
        }

        // The caller's later index-based structures (decisionMap, checkMap, adapter) use this new
        // order.
        list = newList
    }
}
