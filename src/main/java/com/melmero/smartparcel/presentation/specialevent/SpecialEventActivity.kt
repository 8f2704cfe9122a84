/*
 * Shows a shopping event screen with a banner, two mission cards, description and result sections,
 * and a horizontal list of shops the user can connect. Each onResume asks the view model for the
 * banner, the first mission's status and the shop list. The observers then chain further requests:
 * the first mission's result leads to the second mission's check, and that result leads to the
 * prize check. Each stage reshows the matching layouts and requests HTML texts for them. Tapping a
 * shop runs goShop, which reads the stored account, logs in if it can, and opens a gathering or
 * login screen with request code 100.
 */
package com.melmero.smartparcel.presentation.specialevent

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.ShoppingEventConfig
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.preference.ShoppingDiaryPreference
import com.melmero.commonlibrary.preference.SmartParcelThemePreference
import com.melmero.commonlibrary.presentation.NewBaseActivity
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.log.SLog
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.domain.usecase.IsSuccessLastLoginUseCase
import com.melmero.shopping.domain.usecase.ShopLoginUseCase
import com.melmero.shopping.model.LoginInfo
import com.melmero.shopping.model.ShoppingDiaryStatus
import com.melmero.shopping.resolver.ShoppingCoreInfoWrapper
import com.melmero.shopping.safelogin.PartnerInfo
import com.melmero.shopping.safelogin.SafeLoginManager
import com.melmero.shopping.ui.CrawlingAuthShopActivity
import com.melmero.shopping.ui.MainAuthActivity
import com.melmero.shopping.ui.NewLoginActivity
import com.melmero.shopping.ui.ShopDiaryProcessActivity
import com.melmero.smartparcel.data.ShoppingEventDataRepository
import com.melmero.smartparcel.domain.usecase.shopevent.ShoppingEventAPIUseCase
import com.melmero.smartparcel.domain.usecase.shopevent.ShoppingEventComponentUseCase
import com.melmero.smartparcel.domain.usecase.shopevent.ShoppingEventControlUseCase
import app.dashboard.CompanyAdapter
import databinding.ActivitySpecialEventBinding
import kotlin.properties.Delegates

class SpecialEventActivity : NewBaseActivity() {

    /**
     * Set first in onCreate; the observable mission properties, observers and styling helpers all
     * use it, so nothing may touch them before setContentView runs.
     */
    lateinit var binding: ActivitySpecialEventBinding
    /**
     * Built by a plain constructor call in onCreate, so each new activity instance gets a fresh
     * view model; every use goes through a safe call.
     */
    private var viewModel: SpecialEventViewModel? = null
    private var isDarkMode : Boolean = false
    /**
     * Both identifiers are read in onCreate before any onResume or observer uses them, so the
     * lateinit access cannot come too early in the normal lifecycle.
     */
    private lateinit var userId : String
    private lateinit var phoneNo : String
    /**
     * Holds the latest prize check result; in this class it is written and read only within the
     * prize observer.
     */
    private var checkPrizeEvent : Boolean = false

    /**
     * Holds the shop code of the first mission, and an empty string means not done. Observable
     * calls the callback on every assignment, even one with the same value, after the new value is
     * stored. That lets setMissionResultTitle read the updated value. The initial empty value does
     * not run the callback, so the card keeps its layout styling until the first result arrives.
     */
    private var mission1Result by Delegates.observable(""){ _, _, newValue ->
        setMissionResultTitle()
        if(newValue.isNotEmpty()){
            setBackgroundMissionButton(binding.layoutMission.btnMission1, true)
            setBackgroundMissionTitle(binding.layoutMission.layoutMissionTitle1, true)
            setTextColorMissionTitle(binding.layoutMission.txtMissionTitle1, true)
            binding.layoutMission.txtMissionContent1.apply {
                // The raw shop code is shown as a display name, falling back to the code itself
                // when the shop is unknown.
                text = convertToShopName(newValue)
                setTextColorMissionContent(this, true)
            }
            binding.layoutMission.txtMissionContent1Result.apply {
                text = getString(R.string.shoda_event_mission_content_1_result)
                setTextColorMissionContent(this, true)
            }
        }else{
            setBackgroundMissionButton(binding.layoutMission.btnMission1, false)
            setBackgroundMissionTitle(binding.layoutMission.layoutMissionTitle1, false)
            setTextColorMissionTitle(binding.layoutMission.txtMissionTitle1, false)
            binding.layoutMission.txtMissionContent1.apply {
                text = getString(R.string.shoda_event_mission_content_1)
                setTextColorMissionContent(this, false)
            }
            binding.layoutMission.txtMissionContent1Result.apply {
                text = getString(R.string.shoda_event_mission_content_1_result_fail)
                setTextColorMissionContent(this, false)
            }
        }
    }

    /**
     * True when the second mission is done. Unlike the first mission, its content text keeps its
     * layout string and only changes colour, while the result line switches between success and
     * failure strings.
     */
    private var mission2Success by Delegates.observable(false){ _, _, newValue ->
        setMissionResultTitle()
        if(newValue){
            setBackgroundMissionButton(binding.layoutMission.btnMission2, true)
            setBackgroundMissionTitle(binding.layoutMission.layoutMissionTitle2, true)
            setTextColorMissionTitle(binding.layoutMission.txtMissionTitle2, true)
            binding.layoutMission.txtMissionContent2.apply {
                setTextColorMissionContent(this, true)
            }
            binding.layoutMission.txtMissionContent2Result.apply {
                text = getString(R.string.shoda_event_mission_content_2_result)
                setTextColorMissionContent(this, true)
            }
        }else{
            setBackgroundMissionButton(binding.layoutMission.btnMission2, false)
            setBackgroundMissionTitle(binding.layoutMission.layoutMissionTitle2, false)
            setTextColorMissionTitle(binding.layoutMission.txtMissionTitle2, false)
            binding.layoutMission.txtMissionContent2.apply {
                setTextColorMissionContent(this, false)
            }
            binding.layoutMission.txtMissionContent2Result.apply {
                text = getString(R.string.shoda_event_mission_content_2_result_fail)
                setTextColorMissionContent(this, false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout comes from the app module's R, while the strings and colours used below come
        // from the common library's R imported at the top.
        binding = DataBindingUtil.setContentView(this, com.melmero.smartparcel.R.layout.activity_special_event)

        setToolbar(binding.toolbar)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Each ShoppingEventConfig.getInstance() result is asserted non-null, so the activity
        // crashes at creation if that config has not been set up.
        viewModel = SpecialEventViewModel(
            ShoppingEventControlUseCase(ShoppingEventConfig.getInstance()!!),
            ShoppingEventComponentUseCase(ShoppingEventConfig.getInstance()!!),
            ShoppingEventAPIUseCase(ShoppingEventDataRepository(), ErrorRepository.getInstance()),
            ShopLoginUseCase(ShoppingDiaryManager.getAccountDBAdapter(), null, ShoppingCoreInfoWrapper.getInstance(false)),
            IsSuccessLastLoginUseCase(AppPreferences(this))
        )
        // Observers are registered here, before onResume starts the loads, so no emission is
        // posted before anyone listens.
        setObserver()
        isDarkMode = SmartParcelThemePreference(this).isDarkModeActive
        userId = CommonFunction.getUserId(this)
        phoneNo = CommonFunction.getPhoneNo(this)
    }

    /**
     * Runs again after any opened login or gathering screen returns, so mission states, texts and
     * the shop list are refreshed. Dark mode is reread because a theme change elsewhere must reach
     * the text requests.
     */
    override fun onResume() {
        super.onResume()
        isDarkMode = SmartParcelThemePreference(this).isDarkModeActive
        viewModel?.getBannerContents(isDarkMode)
        // Only the first mission is checked here; the second mission and prize checks are started
        // from the observers, so they always follow this result.
        viewModel?.checkParticipatingConnectEvent(userId, phoneNo)

        viewModel?.checkEnableShopList(userId, phoneNo)
    }

    private fun setObserver(){
        // Any API error shows a dialog that cannot be cancelled, and its only button closes the
        // whole activity.
        viewModel?.apiError?.observe(this){
            val dialogBuilder = AlertDialog.Builder(this@SpecialEventActivity).setCancelable(false)
                .setMessage(getString(R.string.network_error_default)).setPositiveButton(getString(R.string.positive_btn_confirm)) { _, _ ->
                    finish()
                }
            val dialog = dialogBuilder.show()
            val color = ContextCompat.getColor(this@SpecialEventActivity, R.color.color_dark_keycolor)
            dialog.findViewById<TextView>(android.R.id.message)?.typeface =
                CommonFunction.getFontNomal(this@SpecialEventActivity)
            dialog.findViewById<TextView>(android.R.id.message)?.setLineSpacing(
                6 * resources.displayMetrics.scaledDensity, 1.0f)
            dialog.findViewById<TextView>(android.R.id.button1)?.typeface =
                CommonFunction.getFontNomal(this@SpecialEventActivity)
            dialog.findViewById<TextView>(android.R.id.button1)?.setTextColor(color)
        }

        viewModel?.bannerBackground?.observe(this){
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, such
            // as one without a leading '#', and that would crash this observer.
            val color = Color.parseColor(it)
            val colorStateList = ColorStateList.valueOf(color)
            binding.layoutEventCard.layoutEventBackground.backgroundTintList = colorStateList
        }

        viewModel?.bannerIcon?.observe(this){
            Glide.with(this).load(it).into(binding.layoutEventCard.imgEventIcon)
        }

        // The Triple fills the point line, the reward line and the bottom line, in that order.
        viewModel?.bannerText?.observe(this){
            setHtmlText(binding.layoutEventCard.textEventPoint, it.first)
            setHtmlText(binding.layoutEventCard.eventReward, it.second)
            setHtmlText(binding.layoutEventCard.eventBottomText, it.third)
        }

        // Each of these pairs carries a flag and an HTML string; the flag picks which of two views
        // receives the text. For example, (true, text) for the prize top text fills
        // txtPrizeContent1 and (false, text) fills txtNotPrizeContent1. Observers with one branch
        // drop the text when the flag does not match.
        viewModel?.descriptionPrizeBottomText?.observe(this){
            if(it.first){
                setHtmlText(binding.layoutDescription.txtPrizeContent2, it.second)
            }
        }

        viewModel?.descriptionPrizeTopText?.observe(this){
            if(it.first){
                setHtmlText(binding.layoutDescription.txtPrizeContent1, it.second)
            }else{
                setHtmlText(binding.layoutDescription.txtNotPrizeContent1, it.second)
            }
        }

        viewModel?.descriptionParticipatingEventTopText?.observe(this){
            if(it.first){
                setHtmlText(binding.layoutDescription.txtBeforeContent1, it.second)
            }else{
                setHtmlText(binding.layoutDescription.txtBeforeTxt1, it.second)
            }
        }

        viewModel?.descriptionParticipatingEventBottomText?.observe(this){
            if(it.first){
                setHtmlText(binding.layoutDescription.txtBeforeContent2, it.second)
            }else{
                setHtmlText(binding.layoutDescription.txtBeforeTxt2, it.second)
            }
        }

        viewModel?.bottomContentParticipatingEventTop?.observe(this){
            if(it.first){
                setHtmlText(binding.layoutMissionResult.txtBeforeContent1, it.second)
            }else{
                setHtmlText(binding.layoutMissionResult.txtBeforeTxt1, it.second)
            }
        }

        // Only the incomplete variant has a middle line, so a true flag leaves the view untouched.
        viewModel?.bottomContentParticipatingEventContent?.observe(this){
            if(!it.first){
                setHtmlText(binding.layoutMissionResult.txtBeforeTxt2, it.second)
            }
        }

        viewModel?.bottomContentParticipatingEventBottom?.observe(this){
            if(it.first){
                setHtmlText(binding.layoutMissionResult.txtBeforeContent2, it.second)
            }else{
                setHtmlText(binding.layoutMissionResult.txtBeforeTxt3, it.second)
            }
        }

        viewModel?.bottomContentPrizeTop?.observe(this){
            if(it.first){
                setHtmlText(binding.layoutMissionResult.txtPrizeContent1, it.second)
            }
        }

        // This is the second mission's result, which is always requested after the first mission's
        // observer has set mission1Result. The complete layouts are shown only when both missions
        // are done. For example, mission1Result "x" with false here shows the incomplete layouts.
        // The prize layouts are hidden until the prize observer decides.
        viewModel?.checkParticipatingCrawlingEvent?.observe(this){
            mission2Success = it
            // The prize check is requested before the layouts below are set, but its observer
            // reshows the same views, so its result is meant to override what this block sets.
            viewModel?.checkPrizeEvent(userId, phoneNo)
            if(!(mission2Success && mission1Result.isNotEmpty())){
                binding.layoutDescription.layoutBeforeIncomplete.visibility = View.VISIBLE
                binding.layoutDescription.layoutBeforeComplete.visibility = View.GONE
                binding.layoutMissionResult.layoutBeforeIncomplete.visibility = View.VISIBLE
                binding.layoutMissionResult.layoutBeforeComplete.visibility = View.GONE
            }else{
                binding.layoutDescription.layoutBeforeIncomplete.visibility = View.GONE
                binding.layoutDescription.layoutBeforeComplete.visibility = View.VISIBLE
                binding.layoutMissionResult.layoutBeforeIncomplete.visibility = View.GONE
                binding.layoutMissionResult.layoutBeforeComplete.visibility = View.VISIBLE
            }
            binding.layoutDescription.layoutPrize.visibility = View.GONE
            binding.layoutDescription.layoutNotPrize.visibility = View.GONE
            binding.layoutMissionResult.layoutPrize.visibility = View.GONE
            // The description texts depend on the second mission alone, while the bottom texts
            // need both missions done.
            viewModel?.getDescriptionParticipatingEventTopText(mission2Success, isDarkMode)
            viewModel?.getDescriptionParticipatingEventBottomText(mission2Success, isDarkMode)
            viewModel?.getBottomContentParticipatingEventTop(mission2Success && mission1Result.isNotEmpty(), isDarkMode)
            viewModel?.getBottomContentParticipatingEventContent(mission2Success && mission1Result.isNotEmpty(), isDarkMode)
            viewModel?.getBottomContentParticipatingEventBottom(mission2Success && mission1Result.isNotEmpty(), isDarkMode)
        }

        // The first mission's observer stores the shop code and then starts the second mission
        // check. The texts requested here use only the first mission's status. The second
        // mission's observer requests the same texts again with updated flags, so its values
        // replace these.
        viewModel?.checkParticipatingConnectEvent?.observe(this){
            mission1Result = it
            viewModel?.checkParticipatingCrawlingEvent(userId, phoneNo)
            viewModel?.getDescriptionParticipatingEventTopText(it.isNotEmpty(), isDarkMode)
            viewModel?.getDescriptionParticipatingEventBottomText(it.isNotEmpty(), isDarkMode)
            viewModel?.getBottomContentParticipatingEventTop(it.isNotEmpty(), isDarkMode)
            viewModel?.getBottomContentParticipatingEventContent(it.isNotEmpty(), isDarkMode)
            viewModel?.getBottomContentParticipatingEventBottom(it.isNotEmpty(), isDarkMode)
        }

        // An empty list hides the whole shop section. Otherwise a new adapter replaces the old one
        // on every emission, which happens on every onResume.
        viewModel?.enableShopList?.observe(this) { list ->
            if (list.isEmpty())
                binding.layoutShopList.root.visibility = View.GONE
            else {
                val companyAdapter = CompanyAdapter(list) {
                    goShop(it)
                }
                binding.layoutShopList.root.visibility = View.VISIBLE
                binding.layoutShopList.recyclerView.apply {
                    adapter = companyAdapter
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(
                        this@SpecialEventActivity,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    // The RecyclerView keeps its decorations between emissions; without this check
                    // the spacing would be added again on every refresh and keep growing.
                    if (itemDecorationCount == 0)
                        addItemDecoration(CompanyAdapter.SpacingDecoration())
                }
            }
        }

        // The prize result takes over the lower screen. It hides all four before-completion
        // layouts, shows the prize layout, and switches between the prize and no-prize description
        // blocks. The button listener is replaced on every emission.
        viewModel?.checkPrizeEvent?.observe(this){
            checkPrizeEvent = it
            if(checkPrizeEvent){
                binding.layoutDescription.layoutPrize.visibility = View.VISIBLE
                binding.layoutDescription.layoutNotPrize.visibility = View.GONE
                binding.layoutMissionResult.txtPrizeContent1.visibility = View.VISIBLE
            }else{
                binding.layoutDescription.layoutPrize.visibility = View.GONE
                binding.layoutDescription.layoutNotPrize.visibility = View.VISIBLE
                binding.layoutMissionResult.txtPrizeContent1.visibility = View.GONE
            }
            binding.layoutDescription.layoutBeforeIncomplete.visibility = View.GONE
            binding.layoutDescription.layoutBeforeComplete.visibility = View.GONE
            binding.layoutMissionResult.layoutBeforeIncomplete.visibility = View.GONE
            binding.layoutMissionResult.layoutBeforeComplete.visibility = View.GONE
            binding.layoutMissionResult.layoutPrize.visibility = View.VISIBLE
            viewModel?.getDescriptionPrizeTopText(it, isDarkMode)
            viewModel?.getDescriptionPrizeBottomText(it, isDarkMode)
            viewModel?.getBottomContentPrizeTop(it, isDarkMode)
            binding.layoutMissionResult.btnPrizeCheck.setOnClickListener {
                startActivity(Intent(this, PrizeCheckWebActivity::class.java))
            }
        }
    }

    /**
     * Looks the code up in the manager's company map and returns the company name, or the code
     * unchanged when there is no entry or the entry has no name.
     */
    internal fun convertToShopName(shopCode : String): String{
        var shopName = shopCode
        val map = ShoppingDiaryManager.getInstance().shopDiaryCompanyMap
        val shopDiaryCompany = map[shopCode]
        shopName = shopDiaryCompany?.name ?: shopCode
        return shopName
    }

    /**
     * Picks the screen that continues data gathering after a successful login. Code "41" goes
     * straight to goV1, with the target chosen by a stored flag. Every other code opens
     * ShopDiaryProcessActivity, but only when the manager has a status for that code; with no
     * status, nothing is started.
     */
    internal fun goGathering(loginInfo: LoginInfo){
        val pref = AppPreferences(this)
        if(loginInfo.shopDiaryCompany.code == "41"){
            var intent = if(pref.getBoolean("COMPLETE_MAKESHOP_AUTH", false)){
                Intent(this, CrawlingAuthShopActivity::class.java)
            }else{
                Intent(this, MainAuthActivity::class.java)
            }
            goV1(intent, loginInfo)
        }else{
            var intent = Intent(this, ShopDiaryProcessActivity::class.java)
            val statusMap = ShoppingDiaryManager.getInstance().shopStatusMap
            val shoppingDiaryStatus = statusMap?.get(loginInfo.shopDiaryCompany.code)
            shoppingDiaryStatus?.apply{
                SLog.e("shoppingDiaryStatus : $this")
                // A stored per-shop version of "V1" or "V2" decides the path and returns at once.
                // Any other stored value, including the empty default, falls through to the checks
                // below.
                if(isSmartChameleon){
                    val smartChameleonVersion = pref.getString(loginInfo.shopDiaryCompany.code + "_SMART_CHAMELEON", "")
                    if (smartChameleonVersion == "V1") {
                        goV1(intent, loginInfo)
                        return
                    } else if (smartChameleonVersion == "V2") {
                        goV2(intent, loginInfo)
                        return
                    }
                }
                // For example, a shop whose status is not ChameleonV2 but whose login has snsType
                // "sns" still takes the V2 path.
                if(isChameleonV2 || loginInfo.snsType == "sns") {
                    goV2(intent, loginInfo)
                }else {
                    goV1(intent, loginInfo)
                }
            }
        }
    }

    /**
     * Opens a fresh login for the shop, with type "choice", the company passed as JSON, and
     * request code 100. The !! on the code makes a null company throw here, even though goShop
     * accepts null.
     */
    internal  fun goLogin(shopDiaryCompany: ShopDiaryCompany?){
        val json = ShoppingDiaryUtils.shopDiaryCompanyToJson(shopDiaryCompany)
        val loginIntent : Intent
        if(TextUtils.equals(shopDiaryCompany!!.code, "41")){
            loginIntent = Intent(this, MainAuthActivity::class.java)
        }else{
            loginIntent = Intent(this, NewLoginActivity::class.java)
        }
        loginIntent.putExtra("type", "choice")
        loginIntent.putExtra("shopDiaryCompany", json)
        loginIntent.putExtra("iscapcha", false)
        loginIntent.putExtra("tracking", true)
        startActivityForResult(loginIntent, 100)
    }

    /**
     * Reads the first stored account row for the shop code. Column 1 is the id, 2 the password, 3
     * the auto-login flag and 8 the change flag. Only an auto-login value of 1 allows a login
     * attempt; 0, any other value or no row opens the login screen. With security in use, the row
     * is read again and column 4 decides whether the credentials must first be fetched with the
     * key in column 6.
     */
    internal fun goShop(shopDiaryCompany: ShopDiaryCompany?) {
        val _accountDB = ShoppingDiaryManager.getAccountDBAdapter()
        // A null company becomes an empty code, and the account query still runs with it.
        val code = shopDiaryCompany?.code ?: ""
        var isAuthLogin = false
        var id = ""
        var password = ""
        var isChange = false
        var accountCursor = _accountDB.fetchAccountsByShop(code)
        // Only the first matching row is used, even if the shop has several accounts.
        if (accountCursor.count > 0 && accountCursor.moveToNext()) {
            id = accountCursor.getString(1)
            password = accountCursor.getString(2)
            val authLogin = accountCursor.getInt(3)
            if (authLogin == 0) {
                isAuthLogin = false
            } else if (authLogin == 1) {
                isAuthLogin = true
            }
            accountCursor.getInt(4)
            isChange = accountCursor.getInt(8) == 1
        }
        accountCursor.close()
        if (isAuthLogin) {
            if (ShoppingDiaryUtils.isSecurityUsed(this)) {
                accountCursor = ShoppingDiaryManager.getAccountDBAdapter().fetchAccountsByShop(code)
                // If this second query finds no row, neither a login nor a login screen is
                // started.
                if (accountCursor.count > 0 && accountCursor.moveToNext()) {
                    val encryptKey = accountCursor.getString(6) // 암호화 키
                    isChange = accountCursor.getInt(8) == 1
                    if (accountCursor.getInt(4) == 1) {
                        try {
                            // The callback replaces the id and password with those from the
                            // returned PartnerInfo. Only arg1 equal to 1 leads to a login. Any
                            // other result ends silently, and the callback returns false.
                            SafeLoginManager.getInstance(this).getAccount(
                                this,
                                encryptKey,
                                Handler.Callback { message ->
                                    if (message.arg1 == 1) { // success
                                        val partnerInfo = message.obj as PartnerInfo
                                        SLog.w("TAG", "partnerInfos $partnerInfo")
                                        id = partnerInfo.userId
                                        password = partnerInfo.userPwd
                                        SLog.d("TAG", "onItem Click _id : $id")
                                        ShoppingDiaryManager.getInstance().login(
                                            this@SpecialEventActivity,
                                            LoginInfo(
                                                id,
                                                password,
                                                isAuthLogin,
                                                shopDiaryCompany,
                                                false,
                                                isChange)
                                        ) { loginInfo ->
                                            if (loginInfo.exception != null) {
                                                goLogin(shopDiaryCompany)
                                            } else {
                                                goGathering(loginInfo)
                                            }
                                        }
                                    }
                                    false
                                })
                        } catch (e: Exception) {
                            // A failure here is logged and the login screen opens instead.
                            e.printStackTrace()
                            // Only exceptions thrown while starting getAccount are caught here;
                            // failures reported later through the callback do not reach this
                            // block.
                            goLogin(shopDiaryCompany)
                        }
                    } else {
                        ShoppingDiaryManager.getInstance().login(
                            this,
                            LoginInfo(
                                id,
                                password,
                                isAuthLogin,
                                shopDiaryCompany,
                                false,
                                isChange)
                        ) { loginInfo ->
                            if (loginInfo.exception != null) {
                                goLogin(shopDiaryCompany)
                            } else {
                                goGathering(loginInfo)
                            }
                        }
                    }
                }
                // The key was already read into a local value, so closing the cursor here does not
                // affect the callback that runs later.
                accountCursor.close()
            } else {
                ShoppingDiaryManager.getInstance().login(
                    this,
                    LoginInfo(
                        id,
                        password,
                        isAuthLogin,
                        shopDiaryCompany,
                        false,
                        isChange)
                ) { loginInfo ->
                    if (loginInfo.exception != null) {
                        goLogin(shopDiaryCompany)
                    } else {
                        goGathering(loginInfo)
                    }
                }
            }
        } else {
            goLogin(shopDiaryCompany)
        }
    }

    /**
     * Starts the given screen in gathering mode with the login attached and the floating flag set.
     */
    private fun goV1(intent: Intent, loginInfo: LoginInfo) {
        intent.putExtra("login", loginInfo)
        intent.putExtra("type", "gathering")
        intent.putExtra("isFloating", true)
        intent.putExtra("tracking", true)
        startActivityForResult(intent, 100)
    }

    /**
     * Continues gathering only when a cookie is saved under the shop's code. Without one it
     * reopens the login screen in "modify" mode, prefilled with the current id and password. With
     * a cookie it starts the given screen with type "secondaryLogin".
     */
    private fun goV2(intent: Intent, loginInfo: LoginInfo) {
        //deep cookie 있는지 확인
        val cookie =
            ShoppingDiaryPreference(this).getValue(
                "CM_SHOP_DIARY_COOKIE_" + loginInfo.shopDiaryCompany.code,
                ""
            )
        if (TextUtils.isEmpty(cookie)) {

            var loginIntent =
                Intent(this, NewLoginActivity::class.java)
            loginIntent.putExtra("type", "modify")
            loginIntent.putExtra(
                "shopDiaryCompany",
                ShoppingDiaryUtils.shopDiaryCompanyToJson(
                    loginInfo.shopDiaryCompany
                )
            )
            loginIntent.putExtra("iscapcha", false)
            loginIntent.putExtra("id", loginInfo.id)
            loginIntent.putExtra("pw", loginInfo.password)
            loginIntent.putExtra("tracking", true)
            startActivityForResult(loginIntent, 100)
            return
        }

        //쿠키있으면 이어서 수집
        intent.putExtra("login", loginInfo)
        intent.putExtra("type", "secondaryLogin")
        intent.putExtra("tracking", true)
        startActivityForResult(intent, 100)
    }

    /**
     * A done mission tints the button with the key colour; a mission not done tints it grey.
     */
    internal fun setBackgroundMissionButton(view : RelativeLayout, isSuccess : Boolean){
        val colorStateList = if(isSuccess){
            ColorStateList.valueOf(ContextCompat.getColor(this@SpecialEventActivity, R.color.color_dark_keycolor))
        }else{
            ColorStateList.valueOf(ContextCompat.getColor(this@SpecialEventActivity, R.color.color_dark_e0e0e0))
        }
        view.backgroundTintList = colorStateList
    }

    /**
     * The title colours are swapped between states. A done mission gets a white title background
     * with key-coloured text (see setTextColorMissionTitle), and a mission not done gets the
     * reverse.
     */
    internal fun setBackgroundMissionTitle(view : RelativeLayout, isSuccess : Boolean){
        val colorStateList = if(isSuccess){
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@SpecialEventActivity,
                    R.color.color_dark_ffffff_non_change))
        }else{
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@SpecialEventActivity,
                    R.color.color_dark_keycolor))
        }
        view.backgroundTintList = colorStateList
    }

    /**
     * API 24 and above need an explicit mode, so FROM_HTML_MODE_LEGACY is passed there; older
     * versions only have the one-argument call.
     */
    private fun setHtmlText(view: TextView, string: String){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.text = Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY)
        } else {
            view.text = Html.fromHtml(string)
        }
    }

    /**
     * Chooses one of three titles. Both missions done gives "all", neither gives "none", and
     * exactly one gives "half". For example, mission1Result "x" with mission2Success false gives
     * the half title.
     */
    internal fun setMissionResultTitle() {
        binding.layoutMission.txtMissionResultTitle.text =
            if(mission1Result.isNotEmpty() && mission2Success){
                getString(R.string.shoda_event_mission_success_all)
            }else if(mission1Result.isEmpty() && !mission2Success){
                getString(R.string.shoda_event_mission_success_none)
            }else{
                getString(R.string.shoda_event_mission_success_half)
            }
    }

    internal fun setTextColorMissionTitle(view : TextView, isSuccess : Boolean){
        view.setTextColor(
            if(isSuccess){
                ContextCompat.getColor(this@SpecialEventActivity, R.color.color_dark_keycolor)
            }
            else{
                ContextCompat.getColor(this@SpecialEventActivity, R.color.color_dark_ffffff_non_change)
            }
        )
    }

    /**
     * Content text is white on a done card and dark grey on a card not done, to match the button
     * tint set by setBackgroundMissionButton.
     */
    internal fun setTextColorMissionContent(view : TextView, isSuccess : Boolean){
        view.setTextColor(
            if(isSuccess){
                ContextCompat.getColor(this@SpecialEventActivity, R.color.color_dark_ffffff_non_change)
            }
            else{
                ContextCompat.getColor(this@SpecialEventActivity, R.color.color_dark_212121)
            }
        )
    }

}
