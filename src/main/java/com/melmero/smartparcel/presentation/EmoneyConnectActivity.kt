/*
 * Drives a screen that links the signed-in parcel user to an external account and then shows that
 * account's e-money balance and a promotion list. The activity implements the presenter's View
 * contract: it starts a presenter request, and the presenter calls back into the success or
 * failure methods here. Those callbacks move the screen between page 0 (loading), page 1 (not
 * linked, promotions in listView) and page 2 (linked, balance plus promotions in historyList).
 * Other screens in the linking flow report back through RxBus events subscribed in onCreate, and
 * each event restarts the matching presenter step. Shared state is the cached account, the
 * persisted userData token and binding.pageCount, which also drives menu visibility.
 */
package com.melmero.smartparcel.presentation

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateFormat
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.AbstractAuthPageBinding
import com.google.android.material.snackbar.Snackbar
import com.melmero.commonlibrary.EventConfig
import com.melmero.commonlibrary.FirebaseAnalyticsUtils
import com.melmero.commonlibrary.WebLinksConfig
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.presentation.NewBaseActivity
import com.melmero.log.SLog
import com.melmero.shopping.presentation.shoplist.ShopDiaryConnectActivity
import com.melmero.shopping.ui.ShopDiaryGuideActivity
import com.melmero.smartparcel.R
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.presentation.emoney.EmoneyConnectContract
import com.melmero.smartparcel.presentation.emoney.EmoneyConnectPresenter
import com.melmero.smartparcel.presentation.emoney.adapter.PromotionAdapter
import com.melmero.smartparcel.presentation.emoney.model.PromotionEntity
import com.melmero.smartparcel.presentation.emoney.model.PromotionMapper
import com.melmero.smartparcel.presentation.NoticeActivity
import com.melmero.smartparcel.util.CommonFunction
import com.melmero.smartparcel.util.RxBus
import com.melmero.smartparcel.util.RxEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.text.DecimalFormat
import java.util.Date
import java.util.UUID
import config.DefaultText

/**
 * Acts as the View side of EmoneyConnectContract and hands every request to presenter.
 */
class EmoneyConnectActivity: NewBaseActivity(), EmoneyConnectContract.View {

    private lateinit var presenter: EmoneyConnectContract.Presenter
    private lateinit var binding: AbstractAuthPageBinding
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Read from preferences on every access, so a value stored later by another screen is picked
     * up without restarting the activity; an empty result stops onCreate early.
     */
    private val userId: String
        get() {
            return SmartParcel().getAlarmPreferences().getString("USER_ID", "") ?: ""
        }
    /**
     * A token created once as a random UUID and persisted under "userData", so later launches
     * reuse the same value; later code dereferences it with !! and relies on onCreate having set
     * it.
     */
    private var userData: String? = null

    /**
     * Holds the linked account's id, nickname and registration time. enuriAccount stays null until
     * a presenter callback confirms or sends an account, and it supplies the extras for the config
     * screen and the roulette request.
     */
    data class EnuriAccount(val id: String, val nickName: String, val regTime: String)
    private var enuriAccount: EnuriAccount? = null

    /**
     * Kept from onCreateOptionsMenu so presenter callbacks can toggle item visibility at once; it
     * is null until the menu is created, hence the safe calls.
     */
    private var menu: Menu? = null
    private var isEventUser = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_emoney_main)
        // When true, the tutorial and history lookup are skipped and the flow starts at the
        // identity check.
        isEventUser = intent.getBooleanExtra("isEventUser", false)
        userData = SmartParcel().getAlarmPreferences().getString("userData", "")
        // getString can return null per its signature even with a default, so both null and empty
        // lead to a new UUID.
        if(userData == null || userData?.isEmpty() == true) {
            userData = UUID.randomUUID().toString()
            SmartParcel().getAlarmPreferences().edit().putString("userData", userData).apply()
        }
        //tutorial
        compositeDisposable.add(
            CommonRxBus.listen(CommonRxEvent.TutorialCompleted::class.java)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Stores the current bubble value and marks the tutorial as seen, so the next
                    // onCreate takes the non-tutorial branch.
                    SmartParcel().getAlarmPreferences().edit().putString(
                        "BUBBLE_EMONEY",
                        EventConfig.getInstance()?.getEmoneyBubble() ?:""
                    ).apply()
                    SmartParcel().getAlarmPreferences().edit().putBoolean("SHOW_EMONEY_TUTORIAL", true).apply()
                }, {
                    SLog.e("TutorialCompleted error : $it")
                }, {

                })
        )
        SLog.e("userData : $userData")
        // Returning here leaves presenter uninitialized, which is why onDestroy checks
        // isInitialized; the tutorial subscription above is already registered and is still
        // disposed there.
        if(userId.isEmpty()) {
            showSnackbar("필수 데이터가 없습니다. 잠시 후 다시 이용해주세요.")
            return
        }

        // When the phone number equals this fixed value, the footer and submit buttons are hidden,
        // so their listeners can't be reached.
        val isSpecialNumber = com.melmero.commonlibrary.CommonFunction.getPhoneNo(this) == "01000000000"
        if(isSpecialNumber) {
            binding.footerLayout.visibility = View.GONE
            binding.submitButton.visibility = View.GONE
        }

        setFooterListener()
        setSubmitListener()

        // Last step of the sign-up flow: the web screen reports the new account, which is then
        // sent to the server through sendEnuriAccount.
        compositeDisposable.add(
            RxBus.listen(RxEvent.GetEnuriId::class.java)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showLottieView()
                    sendEnuriAccount(it.id, it.nickName, userData!!, it.regDate)
                }, {
                    SLog.e("GetEnuriId error : $it")
                    showSnackbar("회원 가입 연동 도중 에러가 발생하였습니다. 잠시 후 다시 이용해주세요.")
                }, {

                })
        )

        // Published by onResume on page 2. Clearing the cached account and resetting to page 0
        // makes the history lookup rebuild the screen from scratch.
        compositeDisposable.add(
            RxBus.listen(RxEvent.ReloadEnuriAccount::class.java)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    SLog.e("++ReloadEnuriAccount++")
                    enuriAccount = null
                    binding.pageCount = 0
                    showLottieView()
                    presenter.getUserHistory(userId)
                }, {
                    SLog.e("ReloadEnuriAccount error : $it")
                    showSnackbar("화면 갱신 도중 에러가 발생하였습니다. 잠시 후 다시 이용해주세요.")
                }, {

                })
        )

        // After phone authentication finishes, the identity check runs again, and existCI then
        // decides whether terms or authentication come next.
        compositeDisposable.add(
            RxBus.listen(RxEvent.AuthFinish::class.java)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showLottieView()
                    presenter.checkCI(userId)
                }, {
                    SLog.e("AuthFinish error : $it")
                    showSnackbar("본인인증 도중 에러가 발생하였습니다. 잠시 후 다시 이용해주세요.")
                }, {

                })
        )

        // Once terms are accepted, a sign-up URL is requested, and goToWeb opens it.
        compositeDisposable.add(
            RxBus.listen(RxEvent.EnuriTermsFinish::class.java)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showLottieView()
                    presenter.getSignUrl(userId, userData!!)
                }, {
                    SLog.e("EnuriTermsFinish error : $it")
                    showSnackbar("본인인증 도중 에러가 발생하였습니다. 잠시 후 다시 이용해주세요.")
                }, {

                })
        )

        // Created after the subscriptions, but their callbacks are delivered on the main thread
        // after onCreate returns, so presenter is set before any of them use it.
        presenter = EmoneyConnectPresenter(this)
        binding.pageCount = 0

        // Event users start directly at the identity check; no loading view is shown for this
        // request.
        if(isEventUser) {
            presenter.checkCI(userId)
        } else {
            // On the first visit the guide image is shown; the TutorialCompleted event later sets
            // the flag checked here.
            if(!SmartParcel().getAlarmPreferences().getBoolean("SHOW_EMONEY_TUTORIAL", false)) {
                val intent = Intent(this, ShopDiaryGuideActivity::class.java)
                intent.putExtra(
                    "url",
                    WebLinksConfig.getInstance()?.emoneyGuideUrl ?: "https://img.tracking.example/image/emoney/emoney_popup.jpg"
                )
                startActivity(intent)
                overridePendingTransition(0, 0)
            } else {
                //check bubble version
                val bubbleEmoney = SmartParcel().getAlarmPreferences().getString("BUBBLE_EMONEY", "") ?: ""
                val eventBubbleEmoney = EventConfig.getInstance()?.getEmoneyBubble() ?: ""
                // Overwrites the stored bubble value only when the remote config differs; a null
                // config yields "", which matches an empty stored value.
                if (bubbleEmoney != eventBubbleEmoney) {
                    SmartParcel().getAlarmPreferences().edit().putString(
                        "BUBBLE_EMONEY",
                        eventBubbleEmoney
                    ).apply()
                }
            }
            // The history lookup runs in both tutorial branches; its result arrives in
            // getUserInfoSuccess or getUserInfoFailed.
            showLottieView()
            presenter.getUserHistory(userId)
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // Only page 0 adds an explicit finish after the default back handling.
        when(binding.pageCount) {
            0 -> finish()
        }
    }


    /**
     * Page 0 hides both items on first inflation; later changes go through onPrepareOptionsMenu or
     * the direct toggles in the presenter callbacks.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        this.menu = menu
        menuInflater.inflate(R.menu.menu_emoney, menu)

        when(binding.pageCount) {
            0 -> {
                menu?.findItem(R.id.show_info)?.isVisible = false
                menu?.findItem(R.id.show_config)?.isVisible = false
            }
        }
        return true
    }

    /**
     * show_info reopens the same guide image as the first-visit tutorial.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.show_info -> {
                val intent = Intent(this, ShopDiaryGuideActivity::class.java)
                intent.putExtra(
                    "url",
                    WebLinksConfig.getInstance()?.emoneyGuideUrl ?: "https://img.tracking.example/image/emoney/emoney_popup.jpg"
                )
                startActivity(intent)
                overridePendingTransition(0, 0)
            }
        }
        // Passes the cached account fields, which become null extras when no account is cached
        // yet.
        if (item.itemId == R.id.show_config) {
            val intent = Intent(this, EnuriUserConfigActivity::class.java)
            intent.putExtra("enuriId", enuriAccount?.id)
            intent.putExtra("regDate", enuriAccount?.regTime)
            intent.putExtra("userId", userId)
            intent.putExtra("userData", userData)
            intent.putExtra("nickName", enuriAccount?. nickName)
            startActivity(intent)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Visibility by page: 0 hides both items, 1 shows only the guide item, and 2 or any other
     * value shows only the config item.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        when(binding.pageCount) {
            0 -> {
                menu?.findItem(R.id.show_info)?.isVisible = false
                menu?.findItem(R.id.show_config)?.isVisible = false
            }
            1 -> {
                menu?.findItem(R.id.show_info)?.isVisible = true
                menu?.findItem(R.id.show_config)?.isVisible = false
            }
            else -> {
                menu?.findItem(R.id.show_info)?.isVisible = false
                menu?.findItem(R.id.show_config)?.isVisible = true
            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        SLog.e("onResume()")

        // Returning to a linked screen, for example from the config screen, reloads the account so
        // changes made there show up.
        if(binding.pageCount == 2) {
            RxBus.publish(RxEvent.ReloadEnuriAccount())
        }

    }

    /**
     * Disposing stops all bus subscriptions, so no callback touches the binding after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
        if(::presenter.isInitialized)
            presenter.onDestroy()
    }

    /**
     * Wrapped in runOnUiThread so it can be called off the main thread; closing the dialog
     * finishes the activity.
     */
    override fun showDialog(message: String) {
        runOnUiThread {
            hideLottieView()
            val dialog = AlertDialog.Builder(this)
                .setMessage(message)
                    .setNegativeButton("닫기") { _, _ ->
                        finish()
                    }
                .create()
            dialog.show()
        }
    }

    /**
     * The snackbar stays until the user acts on it, and its action finishes the activity, so each
     * error path that uses it ends the screen; both text views get the shared font.
     */
    override fun showSnackbar(message: String) {
        hideLottieView()
        val mainView = binding.root
        val snackBar = Snackbar.make(mainView, message, Snackbar.LENGTH_INDEFINITE)
        snackBar.setAction("확인") {
            finish()
        }
        val textView = snackBar.getView().findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
        textView.typeface = com.melmero.commonlibrary.CommonFunction.getFontNomal(this)
        val button = snackBar.getView().findViewById<View>(com.google.android.material.R.id.snackbar_action) as TextView
        button.typeface = com.melmero.commonlibrary.CommonFunction.getFontNomal(this)
        snackBar.show()
    }

    /**
     * Loading state is a data-binding flag on the layout; this show and hide pair is called around
     * each presenter request.
     */
    override fun showLottieView() {
        binding.setHideLoading(false)
    }

    override fun hideLottieView() {
        binding.setHideLoading(true)
    }

    override fun getContext(): Context = this

    override fun getPhoneNumber() = com.melmero.commonlibrary.CommonFunction.getPhoneNo(this)


    /**
     * A linked user gets the account cached and the balance requested. Otherwise the screen moves
     * to page 1 and loads promotions for the unlinked list, with isConnected false.
     */
    override fun getUserInfoSuccess(hasEnuriId: Boolean, enrId: String, enrName: String, activeYn: String, regTime: String, cancelTime: String){
        if(hasEnuriId){
            enuriAccount = EnuriAccount(enrId, enrName, regTime)
            SmartParcel().getAlarmPreferences().edit().putString("enrId", enrId).apply()
            checkEmoney(enrId)
        }else {
            binding.pageCount= 1
            menu?.findItem(R.id.show_info)?.isVisible = true
            menu?.findItem(R.id.show_config)?.isVisible = false
            presenter.getPromotionList(
                false,
                userId,
                CommonFunction.getApplicationVersion(this),
                CommonFunction.getOSVersion(),
                PromotionMapper()
            )
        }
    }

    override fun getUserInfoFailed(error: String, message: String) {
        hideLottieView()

        showSnackbar("회원정보 조회에 실패하였습니다. 잠시 후 다시 이용해주세요.")
    }

    /**
     * Called when the account already exists; it is still sent to this server, with the current
     * local time in place of an empty regTime.
     */
    override fun isDuplicationUser(enrId: String, enrName: String, regTime: String) {
        SLog.e("isDuplicationUser")
        // With regTime "", the current time is sent in yyyy-MM-dd HH:mm:ss form, while the cached
        // account below keeps the empty regTime.
        if (regTime.isEmpty()) {
            // no registration time yet, so the current time is sent instead
            val now = DateFormat.format("yyyy-MM-dd HH:mm:ss", Date()).toString()
            presenter.sendEnuriAccount(userId, enrId, enrName, userData!!, now)
        } else {
            presenter.sendEnuriAccount(userId, enrId, enrName, userData!!, regTime)
        }
        enuriAccount = EnuriAccount(enrId, enrName, regTime)
    }

    /**
     * Stores the id and moves on to the balance check, the same step a linked user reaches from
     * getUserInfoSuccess.
     */
    override fun sendEnuriAccountSuccess(enrId: String, enrName: String, regTime: String) {
        SLog.e("++sendEnuriAccountSucces s++")
        enuriAccount = EnuriAccount(enrId, enrName, regTime)
        SmartParcel().getAlarmPreferences().edit().putString("enrId", enrId).apply()
        presenter.checkEmoney(userId, enrId, userData!!)
    }

    /**
     * Even on failure, the account details are stored and cached, and the balance check goes ahead
     * with the given enrId.
     */
    override fun sendEnuriAccountFailed(error: String, message: String, enrId: String, enrNickName: String, userData: String, regDate: String) {
        SLog.e("++sendEnuriAccountFailed++")
        val editor = SmartParcel().getAlarmPreferences().edit()
        editor.putString("enrId", enrId).apply()
        editor.putString("enrNickName", enrNickName).apply()
        editor.putString("regDate", regDate).apply()
        enuriAccount = EnuriAccount(enrId, enrNickName, regDate)
        checkEmoney(enrId)
    }

    /**
     * Builds page 2: the formatted balance, a bold start to the subtitle, the config menu item,
     * and then the linked promotion list.
     */
    override fun checkEmoneySuccess(money: String) {
        try {
            // Example: "12345.6" becomes "12,346", because DecimalFormat rounds half-even to whole
            // numbers. A non-numeric string throws NumberFormatException, which is caught below
            // and ends in the error snackbar.
            val format = DecimalFormat("#,###")
            binding.titleText.setText(format.format(money.toDouble()))
            binding.pageCount = 2
            menu?.findItem(R.id.show_info)?.isVisible = false
            menu?.findItem(R.id.show_config)?.isVisible = true
            // Characters 0 up to, but not including, 6 are bolded.
            val subtitleText = SpannableString("e쿠폰스토어에서 교환하기")
            subtitleText.setSpan(
                StyleSpan(Typeface.BOLD), 0, 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.subtitleText.setText(subtitleText)
            presenter.getPromotionList(
                true,
                userId,
                CommonFunction.getApplicationVersion(this),
                CommonFunction.getOSVersion(),
                PromotionMapper()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            showSnackbar("이머니 연동 도중 에러가 발생하였습니다. 잠시 후 다시 이용해주세요")
        }
    }

    override fun checkEmoneyFailed(error: String, message: String) {
        showSnackbar("이머니 연동 도중 에러가 발생하였습니다. 잠시 후 다시 이용해주세요")
    }

    /**
     * isSign marks the web screen as the sign-up page; SINGLE_TOP reuses an instance already on
     * top instead of stacking another.
     */
    override fun goToWeb(url: String) {
        hideLottieView()
        val intent = Intent(this, EmoneySignWebView::class.java)
        intent.putExtra("url", url)
        intent.putExtra("isSign", true)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    override fun getSignUrlFailed(error: String, message: String) {
        hideLottieView()
        showSnackbar("회원 가입 연동 도중 에러가 발생하였습니다. 잠시 후 다시 이용해주세요")
    }

    /**
     * Sorting by eventKey puts entries with a null key first, since they sort as -1. The adapter's
     * click callback dispatches on the item type, and types not listed do nothing.
     */
    override fun getPromotionListSuccess(isConnected: Boolean, list: ArrayList<PromotionEntity>) {
        hideLottieView()
        list.sortBy { it?.eventKey ?: -1 }
        val adapter = PromotionAdapter({ view, type, url ->
            when(type) {
                "old_link", "new_link" -> {
                    presenter.checkCI(userId)
                }
                "roulette" -> {
                    // Roulette needs a linked account and a token; without them, a dialog offers
                    // to start linking through checkCI.
                    if(enuriAccount?.id.isNullOrEmpty() || userData.isNullOrEmpty()) {
                        val dialog = AlertDialog.Builder(this)
                            .setMessage("회원연동 후 이벤트 참여가\n가능합니다.")
                            .setNegativeButton("닫기") { _, _ ->
                            }
                            .setPositiveButton("연동하기") { _, _ ->
                                //회원가입으로 유도
                                presenter.checkCI(userId)
                            }
                            .create()
                        dialog.show()
                    } else {
                        showLottieView()
                        presenter.getRuletteUrl(userId, enuriAccount!!.id, userData!!)
                    }
                }
                "event" -> {
                    // The banner opens only when both remote config values are present; otherwise
                    // the click does nothing.
                    val shopCode = EventConfig.getInstance()?.getPromotionShop()
                    val webUrl = EventConfig.getInstance()?.getPromotionWebUrl()
                    if(!shopCode.isNullOrEmpty() && !webUrl.isNullOrEmpty()) {
                        FirebaseAnalyticsUtils.sendParcelEventName(this, "${shopCode}_배너_클릭")
                        val intent =
                            Intent(
                                this,
                                LoginPromotionActivity::class.java
                            )
                        intent.putExtra("shopCode", shopCode)
                        intent.putExtra("url", webUrl)
                        startActivity(intent)
                    }
                }
                "shoda" -> {
                    val intent = Intent(this, ShopDiaryConnectActivity::class.java)
                    startActivity(intent)
                }
                "emoneyExtraPointEvent" -> {
                    FirebaseAnalyticsUtils.sendParcelEventName(this, "배너_추가적립_클릭")
                    // This local userId comes straight from preferences and shadows the property.
                    // The config URL is used as a format pattern with it, and when the config is
                    // missing, the pattern "%s" makes the URL equal to the user id itself.
                    val userId = SmartParcel().getAlarmPreferences().getString("USER_ID", "")
                    val url = String.format(EventConfig.getInstance()?.getEmoneyExtraWebUrl() ?: "%s", userId)
                    val intent = Intent(
                        this,
                        LoginPromotionActivity::class.java
                    )
                    intent.putExtra("url", url)
                    startActivity(intent)
                }
                "notice" -> {
                    FirebaseAnalyticsUtils.sendParcelEventName(this, "배너_공지사항_클릭")
                    // A non-empty item url is appended as a suffix to the base notice URL; a null
                    // or empty one opens the base URL alone.
                    val url =
                        if(url.isNullOrEmpty()) {
                            DefaultText.NOTICE_URL

                        } else {
                            DefaultText.NOTICE_URL + url
                        }
                    intent = Intent(this, NoticeActivity::class.java)
                    intent.putExtra("url", url)
                    intent.putExtra("actionbar", false)
                    intent.putExtra("button", true)
                    startActivity(intent)
                }
            }
        }, list)

        SLog.e("list : $list")

        // The linked page and the unlinked page use different RecyclerViews, chosen by
        // isConnected.
        if(isConnected) {
            binding.historyList.setHasFixedSize(true)
            binding.historyList.layoutManager = LinearLayoutManager(this)
            binding.historyList.adapter = adapter
        } else {
            binding.listView.setHasFixedSize(true)
            binding.listView.layoutManager = LinearLayoutManager(this)
            binding.listView.adapter = adapter
        }
    }

    override fun getPrmotionListFailed(error: String, message: String) {
        hideLottieView()
        showSnackbar("이벤트 갱신 도중 에러가 발생하였습니다. 잠시 후 다시 이용해주세요.")
    }

    /**
     * Unlike goToWeb, this sets no isSign extra.
     */
    override fun getRuletteUrlSuccess(url: String) {
        hideLottieView()
        val intent = Intent(this, EmoneySignWebView::class.java)
        intent.putExtra("url", url)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    override fun getRuletteUrlFailed(error: String, message: String) {
        hideLottieView()
        showSnackbar("이벤트 데이터 획득 도중 에러가 발생하였습니다. 잠시 후 다시 이용해주세요.")
    }

    /**
     * An existing identity goes to the terms screen, which ends in EnuriTermsFinish; otherwise
     * phone authentication runs first and ends in AuthFinish.
     */
    override fun existCI(isExist: Boolean, userId: String) {
        hideLottieView()
        if (isExist) {
            val intent = Intent(this, EnuriTermsActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        } else {
            goToAuth()
        }
    }

    override fun existCIFailed(error: String, message: String) {
        hideLottieView()
        showSnackbar("회원 가입 연동 도중 에러가 발생하였습니다. 잠시 후 다시 이용해주세요")
    }

    /**
     * isEnuriAuth tells the authentication screen which flow it serves.
     */
    private fun goToAuth() {
        val intent = Intent(this, PhoneConfirmActivity::class.java)
        intent.putExtra("isEnuriAuth", true)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    /**
     * Depends on userData having been set in onCreate.
     */
    private fun checkEmoney(accountId: String){
        presenter.checkEmoney(userId, accountId, userData!!)
    }

    private fun sendEnuriAccount(id: String, nickName: String, userData: String, regDate: String) {
        presenter.sendEnuriAccount(userId, id, nickName, userData, regDate)
    }

    /**
     * Opens a detail page through a custom-scheme deep link. If no app handles it, startActivity
     * throws ActivityNotFoundException, which is caught here, and the store listing opens instead.
     */
    private fun setSubmitListener() {
        binding.submitButton.setOnClickListener {
            SLog.e("++btnDetail++")
            try {
                FirebaseAnalyticsUtils.sendParcelEventName(
                    this@EmoneyConnectActivity,
                    "스마트택배_이머니_상세_클릭"
                )
                val uri = Uri.parse("enuri://freetoken?url=https%3A%2F%2Fm.enuri.com%2Fmy%2Fmy_emoney_m.jsp%3Ftype%3D6%26freetoken%3Dreward")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }catch (e: Exception){
                e.printStackTrace()
                goToPlayStore()
            }
        }
    }

    /**
     * Uses the same deep-link-then-store fallback as the submit button, but for the store page.
     */
    private fun setFooterListener() {
        binding.footerLayout.setOnClickListener {
            try {
                FirebaseAnalyticsUtils.sendParcelEventName(this, "스마트택배_이머니_스토어_클릭")
                val intent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("enuri://freetoken?url=http%3A%2F%2Fm.enuri.com%2Fmobilefirst%2Femoney%2Femoney_store.jsp%3Ffreetoken%3Dreward")
                    )
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                goToPlayStore()
            }
        }
    }

    /**
     * Opens the target app's store listing through the market: scheme.
     */
    private fun goToPlayStore() {
        val intent =
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.enuri.android"))
        startActivity(intent)
    }

}
