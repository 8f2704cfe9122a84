/*
 * Shows the screen where the user links online shop accounts so their orders can be imported. It
 * has a horizontal list of linked shops, a category-filtered vertical list of all supported shops,
 * a notice card and a linking panel. onCreate builds the use cases and ShopDiaryConnectVm, wires
 * the views, and subscribes to the view model's LiveData and to RxBus events before requesting
 * notices, categories and terms status; onResume reloads both shop lists. Tapping a shop asks the
 * view model for its LoginInfo, and the getLoginInfo observer picks which login or gathering
 * activity to start. The category index, allList/showList and showAllItem are shared by the
 * category chips, the show-all button and the shop-list observer.
 */
package com.melmero.shopping.presentation.shoplist

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.SnapHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.HangrooConfig
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.ShopCategoryConfig
import com.melmero.commonlibrary.WebLinksConfig
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.preference.SmartParcelThemePreference
import com.melmero.commonlibrary.presentation.adapter.HorizontalSpaceDecorator
import com.melmero.commonlibrary.presentation.slideview.CommonSlideFragment
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.log.SLog
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.chameleon.utils.ChameleonApiHelper
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.data.HangrooDataRepository
import com.melmero.shopping.data.ShoppingDiaryDataRepository
import com.melmero.shopping.domain.usecase.DeleteAlarmItemUseCase
import com.melmero.shopping.domain.usecase.GetNoticeUseCase
import com.melmero.shopping.domain.usecase.IsMakeshopAuthCompletedUseCase
import com.melmero.shopping.domain.usecase.IsSuccessLastLoginUseCase
import com.melmero.shopping.domain.usecase.ShopDiaryUsecase
import com.melmero.shopping.domain.usecase.ShopLoginUseCase
import com.melmero.shopping.model.LoginInfo
import com.melmero.shopping.model.ShoppingDiaryStatus
import com.melmero.shopping.presentation.shoplist.adapter.ConnectedShopListAdapter
import com.melmero.shopping.presentation.shoplist.adapter.WholeShopListAdapter
import com.melmero.shopping.resolver.ShoppingCoreInfoWrapper
import com.melmero.shopping.safelogin.SafeLoginManager
import com.melmero.shopping.ui.BaseActionBarActivity
import com.melmero.shopping.ui.CrawlingAuthShopActivity
import com.melmero.shopping.ui.DialogAuthShop
import com.melmero.shopping.ui.MainAuthActivity
import com.melmero.shopping.ui.NewLoginActivity
import com.melmero.shopping.ui.SearchMakeShopActivity
import com.melmero.shopping.ui.ShopDiaryProcessActivity
import com.melmero.shopping.ui.ShoppingWebActivity
import com.melmero.smartparcel.db.GiftDatabaseRepository
import com.melmero.smartparcel.db.PurchaseDatabaseRepository
import app.binding.AppBarBinding
import app.binding.ItemCountBinding
import app.binding.ShopModifyPopupBinding
import device.DeviceInfoHelper2
import helpers.ShopListSnapHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

class ShopDiaryConnectActivity : BaseActionBarActivity() {
    lateinit var binding : AppBarBinding
    /**
     * Holds the full result of the latest getShopList emission for the current category, replaced
     * wholesale on each non-empty emission.
     */
    private val allList: MutableList<ShopDiaryCompany> = mutableListOf()
    /**
     * The slice actually displayed, and the same list object handed to WholeShopListAdapter. It
     * must be cleared and refilled in place rather than reassigned, or the adapter would keep
     * drawing the old list.
     */
    private val showList: MutableList<ShopDiaryCompany> = mutableListOf()
    /**
     * Collects the RxBus listeners and the delayed fromDash singles so onDestroy can dispose them
     * together.
     */
    private var compositeDisposable = CompositeDisposable()
    lateinit var viewModel: ShopDiaryConnectVm
    private val themePreference by lazy { SmartParcelThemePreference(this) }

    /**
     * The account-modify sheet most recently built by showAccountModifyPopup. It is null until the
     * first call and replaced on each later call, so every use goes through a safe call.
     */
    var modifySlide : CommonSlideFragment? = null
    /**
     * Index of the selected category chip. It is 0, the first chip, until a chip is tapped, and it
     * is compared with the chip view tags set in the categories observer.
     */
    private  var category : Int = 0
    /**
     * Read from the "fromDash" intent extra. While true, the next shop-list emission scrolls the
     * page down to the all-shops list, then clears the flag so this happens once.
     */
    private var fromDash : Boolean = false
    /**
     * Setting this also shows or hides the show-all button. The button sets it to true, and
     * choosing another category chip sets it back to false, so a new category starts with at most
     * ten shops.
     */
    private var showAllItem : Boolean by Delegates.observable(false){ _, _, new ->
        run {
            if(!new){
                binding.makeshopBinding.showAllButton.visibility = View.GONE
            }else{
                binding.makeshopBinding.showAllButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Mirrors the makeshop authorization state read in onResume and after a disconnect. True hides
     * the help layout and labels the button as unlinking; false shows the help and the linking
     * label.
     */
    private var isConnectedMakeShop : Boolean by Delegates.observable(false){ _, _, new ->
        run {
            if(new) {
                binding.shopNoticeBinding.connectHelpLayout.visibility = View.GONE
                binding.shopNoticeBinding.connectButton.text = "연동 해제"
            }else{
                binding.shopNoticeBinding.connectHelpLayout.visibility = View.VISIBLE
                binding.shopNoticeBinding.connectButton.text = "주문 간편 연동"
            }
        }
    }

    /**
     * Status of each shop keyed by shop code, read from ShoppingDiaryManager on first use and
     * passed to both adapters. If a code is missing from this map, goLogin keeps the "choice" type
     * and the getLoginInfo observer starts nothing.
     */
    private val statusMap: Map<String, ShoppingDiaryStatus> by lazy { ShoppingDiaryManager.getInstance().getShopStatusMap() }

    /**
     * Platform back callback for API 33 and up. If a modify sheet is active it animates the sheet
     * back to its default state; only when no sheet is active does it finish the activity.
     */
    private val invokedCallback by lazy {
        OnBackInvokedCallback {
            if( modifySlide?.isActive == true) {
                modifySlide?.initAnimation(CommonSlideFragment.ViewType.DEFAULT)
            }else{
                finish()
            }
        }
    }

    /**
     * AndroidX back handler registered on every API level with this activity as lifecycle owner;
     * it behaves exactly like invokedCallback.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if( modifySlide?.isActive == true) {
                    modifySlide?.initAnimation(CommonSlideFragment.ViewType.DEFAULT)
                }else{
                    finish()
                }
            }
        }
    }

    /**
     * Returns true when no launch time is stored (the 0 default) or when less than 86,400,000 ms,
     * i.e. 24 hours, have passed since it. Example: stored 1,000,000 and now 90,000,000 gives
     * 90,000,000 < 87,400,000, which is false, so onActivityResult shows DialogAuthShop.
     */
    private fun checkTwentyHours(): Boolean {
        val lastTime =
            AppPreferences(this@ShopDiaryConnectActivity).getLong("APP_LAUNCHER_TIME", 0L)
        if (lastTime > 0) {
            val current = System.currentTimeMillis()
            return current < lastTime + 86400000
        }
        return true
    }

    /**
     * Opens NewLoginActivity for one shop, passing the company serialized as JSON. Without
     * isModify the type is "choice". With isModify the type becomes "modifyInV2" or "modify" from
     * the shop's status, and the saved id and password are added. If statusMap has no entry for
     * the code, the type stays "choice" although id and pw are still added. Request code 100 is
     * not handled in onActivityResult; onResume refreshes the lists instead.
     */
    private fun goLogin(
        shopDiaryCompany: ShopDiaryCompany,
        iscapcha: Boolean,
        isModify: Boolean,
        id : String? = null,
        pw : String? = null
    ){
        SLog.e("shopDiaryCompany : " + shopDiaryCompany)
        val json = ShoppingDiaryUtils.shopDiaryCompanyToJson(shopDiaryCompany)
        SLog.e("shopDiaryCompany json: $json")
        val loginIntent =
            Intent(this@ShopDiaryConnectActivity, NewLoginActivity::class.java)
        loginIntent.putExtra("type", "choice")
        loginIntent.putExtra("shopDiaryCompany", json)
        loginIntent.putExtra("iscapcha", iscapcha)
        if(isModify){
            val shopDiaryStatus = statusMap[shopDiaryCompany.getCode()]
            shopDiaryStatus?.apply {
                if (isChameleonV2()) {
                    loginIntent.putExtra("type", "modifyInV2")
                } else {
                    loginIntent.putExtra("type", "modify")
                }
            }
            loginIntent.putExtra("id", id)
            loginIntent.putExtra("pw", pw)
        }
        startActivityForResult(loginIntent, 100)
    }

    /**
     * Starts the V1 gathering flow: ShopDiaryProcessActivity with type "gathering" and the
     * LoginInfo as a parcelable extra.
     */
    private fun goV1(loginInfo: LoginInfo){
        val intent =
            Intent(this@ShopDiaryConnectActivity, ShopDiaryProcessActivity::class.java)
        intent.putExtra("login", loginInfo)
        intent.putExtra("type", "gathering")
        startActivityForResult(intent, 100)
    }

    /**
     * Starts the V2 flow. If the view model has no stored cookie for the shop code, the user goes
     * back through NewLoginActivity in "modify" mode with the stored id and password and no
     * captcha. Otherwise ShopDiaryProcessActivity opens with type "secondaryLogin".
     */
    private fun goV2(loginInfo: LoginInfo){
        // 쿠키값
        val cookie =
            viewModel.getCookie(loginInfo.getShopDiaryCompany().getCode())
        SLog.e("cookie : $cookie")
        if (cookie.isEmpty()) {
            val loginIntent =
                Intent(this@ShopDiaryConnectActivity, NewLoginActivity::class.java)
            loginIntent.putExtra("type", "modify")
            loginIntent.putExtra(
                "shopDiaryCompany",
                ShoppingDiaryUtils.shopDiaryCompanyToJson(loginInfo.getShopDiaryCompany())
            )
            loginIntent.putExtra("iscapcha", false)
            loginIntent.putExtra("id", loginInfo.getId())
            loginIntent.putExtra("pw", loginInfo.getPassword())
            startActivityForResult(loginIntent, 100)
        } else {
            val intent =
                Intent(this@ShopDiaryConnectActivity, ShopDiaryProcessActivity::class.java)
            intent.putExtra("login", loginInfo)
            intent.putExtra("type", "secondaryLogin")
            startActivityForResult(intent, 100)
        }
    }

    /**
     * Sets up the vertical list of all shops and attaches ShopListSnapHelper to control where
     * scrolling settles.
     */
    private fun initAllShopListRecyclerView(){
        binding.makeshopBinding.allShopRecycler.layoutManager = LinearLayoutManager(this@ShopDiaryConnectActivity, LinearLayoutManager.VERTICAL, false)
        val pagerSnapHelper = ShopListSnapHelper()
        pagerSnapHelper.attachToRecyclerView(binding.makeshopBinding.allShopRecycler)
    }

    /**
     * Sets up the horizontal carousel of linked shops. A 16 dp gap, converted to pixels by
     * CommonFunction, separates items, and a LinearSnapHelper settles the item nearest the center
     * after a fling.
     */
    private fun initConnectedRecyclerView(){
        binding.shopListBinding.connectedRecycler.layoutManager = LinearLayoutManager(this@ShopDiaryConnectActivity, LinearLayoutManager.HORIZONTAL, false);
        val spaceInPixels: Int = CommonFunction.convertDpToPixel(16.0, this).toInt()
        binding.shopListBinding.connectedRecycler.addItemDecoration(
            HorizontalSpaceDecorator(spaceInPixels)
        )
        val snapHelper: SnapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.shopListBinding.connectedRecycler)
    }

    private fun initView(){

        // The back image starts hidden; each tap on the notice toggle flips it between visible and
        // gone.
        binding.backImage.visibility = View.GONE
        binding.shopNoticeBinding.noticeToggle.setOnClickListener {
            if(binding.backImage.visibility == View.GONE){
                binding.backImage.visibility = View.VISIBLE
            }else{
                binding.backImage.visibility = View.GONE
            }
        }
        binding.myConnectedShopBinding.supportButton.setOnClickListener { startActivity(Intent(this, ShopDiarySupportActivity::class.java)) }

        // Tapping the empty placeholder scrolls the page so the all-shops list moves to where the
        // placeholder sits. The delta is the on-screen vertical gap between the two views plus the
        // list's scrollY. Example: placeholder at y=300, list at y=1100 and scrollY 0 scroll the
        // page by 800 px. The fromDash path reuses this through performClick.
        binding.shopListBinding.emptyLayout.setOnClickListener {
            val makeshopLoc  = IntArray(2)
            val recyclerLoc = IntArray(2)
            binding.shopListBinding.emptyLayout.getLocationOnScreen(makeshopLoc)
            binding.makeshopBinding.allShopRecycler.getLocationOnScreen(recyclerLoc)
            binding.rootScrollView.smoothScrollBy(0, binding.makeshopBinding.allShopRecycler.scrollY + recyclerLoc[1] - makeshopLoc[1])
        }

        // Initial state until the view model answers: no show-all button, the notice shimmer
        // running, and the empty placeholder shown instead of the linked-shop carousel.
        binding.makeshopBinding.showAllButton.visibility = View.GONE
        binding.addResearchBinding.shimmerLayout.startShimmer()
        binding.shopListBinding.emptyLayout.visibility = View.VISIBLE
        binding.shopListBinding.connectedRecycler.visibility = View.GONE
        binding.shopListBinding.emptyText.visibility = View.VISIBLE

        // Opens the shopping diary notice page in ShoppingWebActivity. It uses the WebLinksConfig
        // URL when that config exists and a fixed fallback address otherwise.
        binding.addResearchBinding.cardLayout.setOnClickListener {
            val intent = Intent(this@ShopDiaryConnectActivity, ShoppingWebActivity::class.java)
            intent.putExtra(
                "url", WebLinksConfig.getInstance()?.shoppingDiaryNoticeUrl ?: "https://open-rest.service.example/notice-html?deviceTyps=S&serviceType=SD"
            )
            intent.putExtra("actionbar", true)
            intent.putExtra("title", "쇼핑다이어리 공지사항")
            startActivity(intent)
        }

        // Sets showAllItem before reloading, so the list observer copies every item of the current
        // category into showList.
        binding.makeshopBinding.showAllButton.setOnClickListener {
            showAllItem = true
            viewModel.getShopList(category)
        }

        // Layout managers, decorations and snap helpers are attached before any adapter arrives
        // from the observers.
        initConnectedRecyclerView()
        initAllShopListRecyclerView()

        // Both panel buttons start their screens with request code 100. Their results are not
        // read; the linking state and lists are re-read in onResume when they return.
        binding.shopNoticeBinding.connectButton.setOnClickListener {
            startActivityForResult(Intent(this, MainAuthActivity::class.java),100)
        }

        binding.shopNoticeBinding.addMakeshopButton.setOnClickListener {
            startActivityForResult(Intent(this, SearchMakeShopActivity::class.java),100)
        }

    }

    /**
     * Listens for app-wide events. A DisconnectShop event first clears that shop's cookie. It also
     * clears the stored Hangroo customer id when HangrooConfig reports the code as a checked
     * account. Then it passes the user id and shop code to setDisconnectShop. A FinishConnectView
     * event closes this screen. Errors on the first stream are printed; errors on the second are
     * ignored.
     */
    private fun registerForRxBus() {

        val disconnectShopRxBus = CommonRxBus.listen(CommonRxEvent.DisconnectShop::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .map {
                ShoppingDiaryUtils.clearCookie(this@ShopDiaryConnectActivity, it.shopCode)
                if (HangrooConfig.getInstance()!!.isCheckAccount(it.shopCode)) {
                    CommonFunction.clearHangrooCustomerId(this@ShopDiaryConnectActivity)
                }

                it.shopCode
            }
            .subscribe(
                {
                    val userId = CommonFunction.getUserId(this@ShopDiaryConnectActivity)
                    viewModel.setDisconnectShop(userId, it)
                },
                {
                    it.printStackTrace()
                }
            )

        compositeDisposable.add(disconnectShopRxBus)

        val finishRxBus = CommonRxBus.listen(CommonRxEvent.FinishConnectView::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    finish()
                }, {}
            )
        compositeDisposable.add(finishRxBus)


    }

    /**
     * Highlights the chip at the given index with the key-color background and text color and
     * resets every other chip to the grey style. Chips are matched by child position, which equals
     * the tag given when they were added only while categoryLayout holds nothing but those chips.
     * Each chip's text views are found through their "name" and "count" tags.
     */
    private fun setCategory(category : Int){
        val nowLayout = binding.makeshopBinding.categoryLayout
        nowLayout.let {
            for(i in 0 until it.childCount) {
                if(i == category){
                    it.getChildAt(i).setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_radius_14_keycolor))
                    it.getChildAt(i).findViewWithTag<TextView>("name").setTextColor(ContextCompat.getColor(this, R.color.color_dark_ffffff_hangroo))
                    it.getChildAt(i).findViewWithTag<TextView>("count").setTextColor(ContextCompat.getColor(this, R.color.color_dark_ffffff_hangroo))
                }else{
                    it.getChildAt(i).setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_radius_14_e0e0e0))
                    it.getChildAt(i).findViewWithTag<TextView>("name").setTextColor(ContextCompat.getColor(this, R.color.color_dark_757575))
                    it.getChildAt(i).findViewWithTag<TextView>("count").setTextColor(ContextCompat.getColor(this, R.color.color_dark_757575))
                }
            }
        }
    }

    /**
     * Connects each view model stream to the views. It is called once from onCreate with this
     * activity as lifecycle owner, so the observers stop when the activity is destroyed.
     */
    private fun setObserver(){
        // When data.first is false the agreement dialog is shown. On a cancel after the limit day,
        // data.second decides whether to offer deleting every stored shop account or simply close
        // the screen.
        viewModel.getShowTerms().observe(this){data ->
            if (!data.first) {
                ShoppingDiaryUtils.showAgreementDialog(
                    this,
                    object : ShoppingDiaryUtils.AgreementCallback {
                        override fun agree() {
                            // 약관 동의
                            val intent =
                                Intent(this@ShopDiaryConnectActivity, PopupShopTutorial::class.java)
                            // Agreeing opens PopupShopTutorial with request code 101.
                            // onActivityResult then checks result code 1000 against
                            // checkTwentyHours.
                            startActivityForResult(intent, 101)
                        }

                        override fun cancelBeforLimitDay() {
                            // 쇼핑다이어리 노출 기한 전 취소
                        }

                        override fun cancelAfterLimitDay() {
                            // 쇼핑다이어리 노출 기한 후 취소
                            if (data.second) {
                                // Yes deletes the account database and the stored device info
                                // before closing. Either button closes the screen, and the dialog
                                // cannot be dismissed any other way.
                                AlertDialog.Builder(this@ShopDiaryConnectActivity)
                                    .setMessage("'쇼핑몰에서 불러오기'기능에 등록된 모든 계정을 삭제하시겠습니까?")
                                    .setPositiveButton("예") { _, _ ->
                                        viewModel.deleteAccountDB()
                                        DeviceInfoHelper2.clearDeviceInfo(this@ShopDiaryConnectActivity)
                                        finish()
                                    }
                                    .setNegativeButton("아니오") { _, _ -> finish() }
                                    .setCancelable(false)
                                    .show().apply {
                                        // The message and button views exist only after show() has
                                        // built the dialog, which is why styling is applied after
                                        // show(). Each line gets 6 sp of extra spacing; with
                                        // scaledDensity 3.0 that is 18 px. Both buttons get the
                                        // normal font and the key color.
                                        val keyColor =
                                            ContextCompat.getColor(
                                                this@ShopDiaryConnectActivity,
                                                R.color.color_dark_keycolor
                                            )
                                        findViewById<TextView>(android.R.id.message)
                                            ?.typeface =
                                            CommonFunction.getFontNomal(this@ShopDiaryConnectActivity)
                                        findViewById<TextView>(android.R.id.message)
                                            ?.setLineSpacing(
                                                6 * resources.displayMetrics.scaledDensity,
                                                1.0f
                                            )
                                        findViewById<TextView>(android.R.id.button1)
                                            ?.typeface =
                                            CommonFunction.getFontNomal(this@ShopDiaryConnectActivity)
                                        findViewById<TextView>(android.R.id.button1)
                                            ?.setTextColor(keyColor)
                                        findViewById<TextView>(android.R.id.button2)
                                            ?.typeface =
                                            CommonFunction.getFontNomal(this@ShopDiaryConnectActivity)
                                        findViewById<TextView>(android.R.id.button2)
                                            ?.setTextColor(keyColor)
                                    }
                            } else {
                                finish()
                            }
                        }

                    })
            }
        }

        // After a disconnect, the shop's stored chameleon version is blanked, so its next login
        // falls back to statusMap. Then both lists and the makeshop flag are reloaded the same way
        // onResume does.
        viewModel.getDisconnectShop().observe(this){ code ->
            AppPreferences(this).putString(code + "_SMART_CHAMELEON", "")
            viewModel.getConnectedShopList()
            viewModel.getShopList(category)
            isConnectedMakeShop = viewModel.isMakeshopAuthCompleted()
        }

        // Runs on every shop-list emission. A single waits 100 ms on the computation scheduler,
        // then on the main thread performs the fromDash scroll-down and clears the flag. Non-empty
        // lists are copied into allList and trimmed into showList. Example: with 15 shops and
        // showAllItem false, the button shows and 10 rows are listed; after tapping show-all, all
        // 15 are listed and the button hides. A null or empty list leaves the current rows
        // untouched.
        viewModel.getAllList().observe(this){ list ->
            Single.just(fromDash)
                .subscribeOn(Schedulers.computation())
                .delay(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if(it) {
                        binding.shopListBinding.emptyLayout.performClick()
                        fromDash = false
                    }
                },{})?.apply {
                    compositeDisposable.add(this)
                }
            if (!list.isNullOrEmpty()) {
                if (list.size > 10) {
                    binding.makeshopBinding.showAllButton.visibility = View.VISIBLE
                }
                allList.clear()
                allList.addAll(list)
                showList.clear()
                if(showAllItem) {
                    binding.makeshopBinding.showAllButton.visibility = View.GONE
                    showList.addAll(allList)
                }else{
                    if (allList.size > 9) {
                        showList.addAll(allList.subList(0, 10))
                    }else{
                        showList.addAll(allList)
                    }
                }
                // The adapter holds showList itself, so after the first emission a data-set
                // notification is enough. The adapter and its callback are built only once.
                if(binding.makeshopBinding.allShopRecycler.adapter != null){
                    binding.makeshopBinding.allShopRecycler.adapter?.notifyDataSetChanged()
                    return@observe
                }
                // When isAddress is true, a shop that is auto-login and not under construction
                // requests its login info, with captcha required when its last login did not
                // succeed. Otherwise, an auto-login shop opens the modify sheet with its dark or
                // light icon following the theme, and any other shop goes straight to a fresh
                // goLogin.
                val wholeShopListAdapter = WholeShopListAdapter(
                    showList,
                    statusMap,
                    { isAddress, shopDiaryCompany ->
                        SLog.e("shopDiaryCompany : " + shopDiaryCompany)
                        if (isAddress) {
                            if(!shopDiaryCompany.isConstruct()) {
                                if (shopDiaryCompany.isAutoLogin()) { // 자동 로그인일때..
                                    val shopCode = shopDiaryCompany.getCode()
                                    val isCaptcha = !shopDiaryCompany.isSuccessLastLogin()
                                    viewModel.getLoginInfo(shopCode, isCaptcha)
                                }
                            }
                        } else {
                            if(shopDiaryCompany.isAutoLogin()){
                                val shopImg = if(themePreference.isDarkModeActive) shopDiaryCompany.getDarkIconImg() else shopDiaryCompany.getLightIconImg()
                                val shopName = shopDiaryCompany.getName()
                                val shopCode = shopDiaryCompany.getCode()
                                showAccountModifyPopup(shopImg, shopName, shopCode, shopDiaryCompany.isConstruct())
                            }else {
                                goLogin(shopDiaryCompany, false, false)
                            }
                        }
                    })
                // Stable ids let RecyclerView keep each row's view across notifyDataSetChanged,
                // and disabling change animations stops refreshed rows from cross-fading.
                wholeShopListAdapter.setHasStableIds(true)
                binding.makeshopBinding.allShopRecycler.adapter = wholeShopListAdapter
                (binding.makeshopBinding.allShopRecycler.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            }
        }

        // Adds one chip per (name, count) pair; only the first chip has no "#" prefix. Each chip's
        // tag is its index. Its click handler compares that tag with category to ignore repeat
        // taps, then resets showAllItem, highlights the chip and loads that category. Chip 0 is
        // highlighted after all chips are added.
        viewModel.getShopCategories().observe(this){
            if (it != null) {
                if (it.isNotEmpty()) {
                    for(i in 0 until it.size){
                        val name = it[i].first
                        val count = it[i].second
                        val itemCountBinding =
                            DataBindingUtil.inflate<ItemCountBinding>(
                                LayoutInflater.from(this),
                                com.melmero.shopping.R.layout.item_connect_shop_category,
                                null,
                                false
                            )
                        itemCountBinding.nameText.text = if(i == 0) name else "#" + name
                        itemCountBinding.countText.text = count.toString()
                        itemCountBinding.root.tag = i
                        itemCountBinding.nameText.tag = "name"
                        itemCountBinding.countText.tag = "count"
                        itemCountBinding.root.setOnClickListener { view ->
                            if(category == view.tag) return@setOnClickListener
                            showAllItem = false
                            category = view.tag as Int
                            setCategory(category)
                            viewModel.getShopList(category)

                        }
                        binding.makeshopBinding.categoryLayout.addView(itemCountBinding.root)
                    }
                    setCategory(0)
                }
            }
        }

        // The shimmer placeholder stays until a non-empty notice arrives; a null or empty notice
        // keeps it running.
        viewModel.getNotice().observe(this){ notice ->
            if (!notice.isNullOrEmpty()) {
                binding.addResearchBinding.shimmerLayout.stopShimmer()
                binding.addResearchBinding.shimmerLayout.visibility = View.GONE
                binding.addResearchBinding.subtitleText.text = notice
            }
        }

        // A non-empty list hides the placeholder, shows the count, and installs a new
        // ConnectedShopListAdapter on each emission. Tapping a linked shop requests its login info
        // with the captcha flag the adapter supplies. An empty list restores the placeholder and
        // sets the count to "0".
        viewModel.getConnectedList().observe(this) {

            if (it.isNotEmpty()) {
                binding.shopListBinding.emptyLayout.visibility = View.GONE
                binding.shopListBinding.connectedCountText.text = it.size.toString()
                binding.shopListBinding.connectedRecycler.visibility = View.VISIBLE
                binding.shopListBinding.emptyText.visibility = View.GONE
                val connectedAdapter = ConnectedShopListAdapter(it, statusMap) { shopDiaryCompany, isCaptcha ->
                    SLog.e("shopDiaryCompany : " + shopDiaryCompany)
                    SLog.e(shopDiaryCompany.getName().toString())
                    val shopCode = shopDiaryCompany.getCode()

                    viewModel.getLoginInfo(shopCode, isCaptcha)

                }
                binding.shopListBinding.connectedRecycler.adapter = connectedAdapter
            }else{
                binding.shopListBinding.connectedCountText.text = "0"
                binding.shopListBinding.emptyLayout.visibility = View.VISIBLE
                binding.shopListBinding.connectedRecycler.visibility = View.GONE
                binding.shopListBinding.emptyText.visibility = View.VISIBLE
            }
        }

        // Routes a requested login; it.first is the LoginInfo and it.second the boolean paired
        // with it. Any open modify sheet is closed first. If the flag is set, shop code "41" goes
        // to MainAuthActivity and other shops to goLogin in modify mode. Without the flag, "41"
        // goes to CrawlingAuthShopActivity. Any other smart-chameleon shop uses its stored "V1" or
        // "V2" choice if present; otherwise chameleon V2 or "sns" logins use goV2 and all others
        // goV1. A shop missing from statusMap starts nothing.
        viewModel.getLoginInfo().observe(this) {

            val loginInfo = it.first
            // A result without a company is ignored before any sheet is closed or screen started.
            if( loginInfo.getShopDiaryCompany() == null) return@observe

            if(modifySlide?.isActive ?: false) {
                modifySlide?.initAnimation(CommonSlideFragment.ViewType.DEFAULT)
            }

            if(it.second) {
                if(loginInfo.getShopDiaryCompany().getCode() ==  "41") {
                    startActivityForResult(
                        Intent(
                            this@ShopDiaryConnectActivity,
                            MainAuthActivity::class.java
                        ), 100
                    )
                } else {
                    goLogin(loginInfo.getShopDiaryCompany(), false, true, loginInfo.getId(), loginInfo.getPassword())
                }
                return@observe
            }

            if (loginInfo.getShopDiaryCompany().getCode() ==  "41") {
                val intent = Intent(this, CrawlingAuthShopActivity::class.java).apply {
                    putExtra("login", it.first as Parcelable)
                    putExtra("type", "gathering")
                }
                startActivityForResult(intent, 100)
                return@observe
            }

            val shopDiaryStatus = statusMap[loginInfo.getShopDiaryCompany().getCode()]

            shopDiaryStatus?.apply {
                if(isSmartChameleon()){
                    val smartCham = AppPreferences(this@ShopDiaryConnectActivity).getString(loginInfo.getShopDiaryCompany().code + "_SMART_CHAMELEON", "")
                    if(smartCham == "V1"){
                        goV1(loginInfo)
                        return@observe
                    } else if(smartCham == "V2") {
                        goV2(loginInfo)
                        return@observe
                    }
                }
                if (isChameleonV2() || loginInfo.getSNSType().equals("sns")) {
                    goV2(loginInfo)
                } else {
                    goV1(loginInfo)
                }
            }
        }
    }

    /**
     * Only two results are acted on. Request 101 with result 1000 shows DialogAuthShop when
     * checkTwentyHours returns false. Request 512 is checked only while safe login is enabled and
     * the security device is checked. With RESULT_OK and a "result" extra of "success", it marks
     * security as used and reloads the current category. Request 100 results pass through
     * unhandled.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        SLog.e("requestCode : $requestCode")
        SLog.e("resultCode : $resultCode")

        if (requestCode == 101 && resultCode == 1000) {
            if(!checkTwentyHours()) {
                startActivity(Intent(this, DialogAuthShop::class.java))
            }
        }

        if (ShoppingDiaryManager.getInstance().isSafeLoginEnabled(this) && ShoppingDiaryUtils.isSecurityDeviceChecked(
                this
            )
        ) {
            if (requestCode == 512) {
                if (resultCode == RESULT_OK) {
                    val result = data!!.getStringExtra("result")
                    if (SafeLoginManager.isLogcat) {
                        System.out.println("전화번호 안심 로그인 SET_PIN 성공 여부 : $result")
                    }
                    if (TextUtils.equals("success", result)) {
                        ShoppingDiaryUtils.setSecurityUsed(
                            this,
                            true
                        )
                        viewModel.getShopList(category)
                    }
                }
            }
        }
    }

    /**
     * Order matters. The binding must exist before the toolbar lookup and initView. viewModel is
     * lateinit and must be assigned before initView, registerForRxBus and setObserver use it.
     * Notice, categories and terms are requested only after the observers are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, com.melmero.shopping.R.layout.activity_login_shop_list)

        title = "새 주문 가져오기"
        // API 33+ also registers on OnBackInvokedDispatcher, which is called only when the manifest
        // sets enableOnBackInvokedCallback. Every version uses the AndroidX dispatcher tied to this
        // lifecycle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT, invokedCallback
            )
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        val toolbar = findViewById<Toolbar>(com.melmero.shopping.R.id.toolbar)
        setToolbar(toolbar)
        setSupportActionBar(toolbar)
        setMyActionBar(supportActionBar)

        fromDash = intent.getBooleanExtra("fromDash", false)

        // Dependencies are built directly here, and each use case gets its own AppPreferences and
        // repository instances.
        val shopDiaryUsecase = ShopDiaryUsecase(
            purchaseDBAdapter = ShoppingDiaryManager.getPurchaseDBAdapter(),
            giftDatabaseRepository = GiftDatabaseRepository.getInstance(this),
            hamaRepository = ShoppingDiaryDataRepository(),
            errorRepository = ErrorRepository.getInstance(),
            shopDiaryPreference = AppPreferences(this),
            purchaseDatabaseRepository = PurchaseDatabaseRepository(this)
        )

        val shopLoginUsecase = ShopLoginUseCase(
            accountDBAdapter = ShoppingDiaryManager.getAccountDBAdapter(),
            hangrooRepository = HangrooDataRepository(),
            shoppingCoreInfoWrapper = ShoppingCoreInfoWrapper.getInstance(false),
            shopCategoryConfig = ShopCategoryConfig.getInstance(),
            errorRepository = ErrorRepository.getInstance(),
            shopDiaryPreference = AppPreferences(this),
            chameleonApiHelper = ChameleonApiHelper()
        )

        val deleteAlarmItemUseCase = DeleteAlarmItemUseCase(PurchaseDatabaseRepository(this))
        val getNoticeUseCase = GetNoticeUseCase(ShoppingDiaryDataRepository(), AppPreferences(this))
        val isSuccessLastLoginUseCase = IsSuccessLastLoginUseCase(AppPreferences(this))
        val isMakeshopAuthCompletedUseCase = IsMakeshopAuthCompletedUseCase(AppPreferences(this))

        // The view model is created directly, so each new instance of this activity gets a fresh
        // one.
        viewModel = ShopDiaryConnectVm(
            shopDiaryUsecase,
            shopLoginUsecase,
            deleteAlarmItemUseCase,
            getNoticeUseCase,
            isSuccessLastLoginUseCase,
            isMakeshopAuthCompletedUseCase
        )

        initView()

        registerForRxBus()
        setObserver()

        viewModel.requestNotice()
        viewModel.getCatogories()

        // Publishes GetIsPromotionUser on the RxBus; nothing in this activity subscribes to a
        // reply.
        showExtraPromotion()
        viewModel.checkShoppingDiaryTerms()

    }

    /**
     * Disposing stops the RxBus listeners and any pending fromDash delay, so no event reaches a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    /**
     * Runs on first start and after every return from a child screen. It reloads the linked shops,
     * the current category's list with the current showAllItem setting, and the makeshop linking
     * state.
     */
    override fun onResume() {
        super.onResume()

        viewModel.getConnectedShopList()
        viewModel.getShopList(category)
        isConnectedMakeShop = viewModel.isMakeshopAuthCompleted()
    }

    /**
     * Builds and shows the sheet for an auto-login shop. The icon is loaded by Glide without disk
     * or memory caching and with corners rounded by scaleByDensityDpi(10.0). Below the icon and
     * name: a disconnect action that closes the sheet and opens PopupShopDisconnect, and a
     * re-login action, hidden for shops under construction, that requests login info with the flag
     * true. A close action dismisses the sheet. The call does nothing once the activity is
     * finishing.
     */
    fun showAccountModifyPopup(imgUrl : String, shopName : String, shopCode : String, isConstruct : Boolean? = false){

        if(isFinishing) return
        val spaceInPixels = ShoppingDiaryUtils.scaleByDensityDpi(10.0, this)
        val modifyBinding = ShopModifyPopupBinding.inflate(layoutInflater)
        modifySlide = CommonSlideFragment(modifyBinding.root).also { commonSlideFragment ->
            Glide.with(this).load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .transform(RoundedCornersTransformation(spaceInPixels, 0))
                .into(modifyBinding.secondImage)
            modifyBinding.thirdText.text = shopName
            modifyBinding.firstImage.setOnClickListener {
                if (modifySlide?.isActive == true) {
                    modifySlide?.initAnimation(CommonSlideFragment.ViewType.DEFAULT)
                }
                val intent =
                    Intent(this@ShopDiaryConnectActivity, PopupShopDisconnect::class.java)
                intent.putExtra("shopName", shopName)
                intent.putExtra("shopCode", shopCode)
                startActivity(intent)
            }
            if (isConstruct == true) {
                modifyBinding.secondLayout.visibility = View.GONE
            } else {
                modifyBinding.secondLayout.visibility = View.VISIBLE
            }
            modifyBinding.secondLayout.setOnClickListener {
                viewModel.getLoginInfo(shopCode, true)
            }
            modifyBinding.firstLayout.setOnClickListener {
                if(isFinishing) return@setOnClickListener
                modifySlide?.initAnimation(CommonSlideFragment.ViewType.DEFAULT)
            }
            // isActive flips at the start of every animation, so it becomes true when opening
            // begins and false when closing begins. A default-state animation that ends with
            // isActive false closes the view; an event-image animation closes the event image.
            commonSlideFragment.setInteractionListener(object :
                CommonSlideFragment.InteractionListener {
                override fun onStart() {
                    modifySlide?.isActive = modifySlide?.isActive != true
                }

                override fun onEnd() {
                    when (modifySlide?.mViewType) {
                        CommonSlideFragment.ViewType.VIEW_EVENT_IMG -> {
                            modifySlide?.closeEventImageView()
                        }

                        CommonSlideFragment.ViewType.DEFAULT -> {
                            if (modifySlide?.isActive != true) {
                                modifySlide?.closeView()
                            }
                        }

                        else -> {}
                    }
                }
            })

            // The sheet is added to bubbleLayout only while it is not active.
            // commitAllowingStateLoss lets the add go through even after the activity's state has
            // been saved.
            if(!commonSlideFragment.isActive){
                supportFragmentManager.beginTransaction().add(binding.bubbleLayout.id, commonSlideFragment).commitAllowingStateLoss()
            }
        }

    }

    private fun showExtraPromotion(){
        CommonRxBus.publish(CommonRxEvent.GetIsPromotionUser())
    }
}
