/*
 * Shows the e-money screen in one of three page states (none, not linked, linked), kept in
 * binding.pageNumber, which sets margins, menu items and whether taps act or first offer linking.
 * onCreateView builds the presenter and its use cases and loads or creates the userData token.
 * onActivityCreated then either starts the identity check at once for event users, or subscribes
 * to bus events, checks the tutorial and asks for user history. Presenter results come back
 * through the View overrides: a linked user gets the balance view and an unlinked one the connect
 * view, and both then load promotions and, after those, missions. The linking chain of identity
 * check, terms or phone confirmation, sign URL and account upload moves forward through bus events
 * handled in listenRxEvent.
 */
package com.melmero.smartparcel.presentation.eclub

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.format.DateFormat
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.AbstractMainBinding
import com.google.android.material.snackbar.Snackbar
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.EventConfig
import com.melmero.commonlibrary.FirebaseAnalyticsUtils
import com.melmero.commonlibrary.WebLinksConfig
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.presentation.SmartParcelFragment
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.log.SLog
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.model.ShoppingDiaryStatus
import com.melmero.shopping.presentation.shoplist.ShopDiaryConnectActivity
import com.melmero.shopping.ui.NewLoginActivity
import com.melmero.shopping.ui.ShopDiaryGuideActivity
import com.melmero.smartparcel.R
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.data.EclubDataRepository
import com.melmero.smartparcel.domain.model.EclubPromotionModel
import com.melmero.smartparcel.domain.model.EmoneyMissionDetail
import com.melmero.smartparcel.domain.model.EnuriAccount
import com.melmero.smartparcel.domain.usecase.eclub.EclubConnectCheckUseCase
import com.melmero.smartparcel.domain.usecase.eclub.GetEclubPromotionListUseCase
import com.melmero.smartparcel.domain.usecase.eclub.GetRouletteUrlUseCase
import com.melmero.smartparcel.domain.usecase.eclub.GetSignInUrlUseCase
import com.melmero.smartparcel.domain.usecase.eclub.GetTnkMissionListUseCase
import com.melmero.smartparcel.presentation.EmoneySignWebView
import com.melmero.smartparcel.presentation.EnuriTermsActivity
import com.melmero.smartparcel.presentation.EnuriUserConfigActivity
import com.melmero.smartparcel.presentation.NoticeActivity
import com.melmero.smartparcel.presentation.PhoneConfirmActivity
import com.melmero.smartparcel.presentation.eclub.adapter.EclubPromotionAdapter
import com.melmero.smartparcel.presentation.eclubmission.EclubMissionMainActivity
import com.melmero.smartparcel.presentation.eclubmissiondetail.EclubMissionDetailActivity
import com.melmero.smartparcel.presentation.tab.SmartParcelTab
import com.melmero.smartparcel.util.RxBus
import com.melmero.smartparcel.util.RxEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import java.util.UUID
import config.DefaultText

/**
 * Implements EclubContract.View, so the presenter built in onCreateView drives this fragment by
 * calling the overrides below.
 */
class EclubFragment : SmartParcelFragment(), EclubContract.View {

  /**
   * Assigned in onCreateView; as a lateinit, any use before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var presenter: EclubContract.Presenter
  /**
   * Inflated in onCreateView; its pageNumber holds the page state that setMenuItems, onResume and
   * every click handler read.
   */
  private lateinit var binding: AbstractMainBinding
  /**
   * Kept from onCreateOptionsMenu; until then it is null and setMenuItems changes nothing because
   * of the safe calls.
   */
  private var menu: Menu? = null

  /**
   * Holds the bus subscriptions; listenRxEvent clears it first so calling it again does not stack
   * listeners, and onDestroy disposes it for good.
   */
  private val compositeDisposable = CompositeDisposable()
  /**
   * Filled by getUserInfoSuccess, isDuplicationUser and both send callbacks, and set back to null
   * on ReloadEnuriAccount; readers use ?. so a missing account passes a null or empty id.
   */
  private var enuriAccount: EnuriAccount? = null
  /**
   * Read once on first use and then cached; requireContext throws if the fragment is not attached
   * at that moment.
   */
  private val userId: String by lazy { CommonFunction.getUserId(requireContext()) }
  /**
   * Loaded from the alarm preferences in onCreateView and replaced with a random UUID in
   * initBaseView when empty; callers pass it as userData ?: "".
   */
  private var userData: String? = null
  private val phoneNum: String by lazy { CommonFunction.getPhoneNo(requireContext()) }

  /**
   * Read from the "isEventUser" argument in onActivityCreated; when true, startup only runs
   * checkCI.
   */
  private var isEventUser: Boolean = false // 이벤트를 통해 접속하였는가?

  /**
   * Set to true in checkAdSetting when the presenter already has an ad id.
   */
  private var tnkClickable: Boolean = false

  /**
   * Page states compared with binding.pageNumber: NONE hides both menu items, NOT_CONNECTED shows
   * only info, CONNECTED shows only config.
   */
  private var NONE: Int = 0
  private val NOT_CONNECTED = 1
  private val CONNECTED = 2

  /**
   * Runs from onCreateView after userData is read from preferences, so the empty check below sees
   * the stored value.
   */
  private fun initBaseView() {

    // On first run the preference gives "", so a new UUID is made and saved under "userData", and
    // later launches reuse the same token.
    if (userData.isNullOrEmpty()) {
      userData = UUID.randomUUID().toString()
      presenter.setPreferencesValue("userData", userData!!)
    }
    // The missions card: the listener opens the missions once linked and asks to link before.
    binding.root.findViewById<View>(R.id.cardview_total_score)?.setOnClickListener(listener)

    // For this one fixed stored number, the e-money use and detail controls of the linked layout
    // are hidden, so their listeners set in checkEmoneySuccess cannot be tapped.
    if (phoneNum == "01000000000") {
      // 이 번호에서는 e머니 사용/상세 버튼을 숨긴다
      binding.connectedBinding.layoutUseEmoney.visibility = View.GONE
      binding.connectedBinding.pointDetail.visibility = View.GONE
    }
  }

  /**
   * Sets the not-linked page state, lays out the list, wires the connect buttons and requests
   * promotions; reached from getUserInfoSuccess when the account is not linked.
   */
  private fun initNotConnectedView() {
    binding.pageNumber = NOT_CONNECTED

    // promotion 의 여백을 다시 수정한다.
    val param = binding.promotionRecyclerView.layoutParams as LinearLayout.LayoutParams
    // 8 dp turned into pixels for the screen density; the bottom margin is 0 here but 86 dp in the
    // linked layout.
    val margin = ShoppingDiaryUtils.scaleByDensityDpi(8.0, context)
    param.setMargins(margin, margin, margin, 0)
    binding.promotionRecyclerView.layoutParams = param

    // With pageNumber now NOT_CONNECTED, this shows the info item and hides the config item.
    setMenuItems()
    binding.enableConnectBinding.title.text = setSpanTitle(TextType.MAIN)

    binding.run {
      enableConnectBinding.emoneyEnableStart.setOnClickListener(listener)
      connectBenefitBinding.root.setOnClickListener(listener)
      txtTitle.setOnClickListener(listener)
    }

    // The reply arrives in setPromotionAdapter, which fills the benefit card while the page is not
    // linked.
    presenter.getEclubPromotion(userId, phoneNum)
  }

  /**
   * Linked path: switches to the balance page and shows money exactly as given, with no
   * formatting.
   */
  override fun checkEmoneySuccess(money: String) {
    binding.pageNumber = CONNECTED

    // promotion 의 여백을 다시 수정한다.
    val param = binding.promotionRecyclerView.layoutParams as LinearLayout.LayoutParams
    // Bottom margin of 86 dp in this state; with a density factor of 3.0 that is about 258 px.
    val marginBottom = ShoppingDiaryUtils.scaleByDensityDpi(86.0, context)
    val margin = ShoppingDiaryUtils.scaleByDensityDpi(8.0, context)
    param.setMargins(margin, margin, margin, marginBottom)
    binding.promotionRecyclerView.layoutParams = param

    setMenuItems()

    binding.connectedBinding.useEmoneyTitle.text = setSpanTitle(TextType.USE_EMONEY)
    binding.connectedBinding.emoneyAmount.text = money

    binding.run {
      connectedBinding.pointDetail.setOnClickListener(listener)
      connectedBinding.layoutUseEmoney.setOnClickListener(listener)
    }

    // Promotions reload here too, but setPromotionAdapter skips the benefit card because
    // pageNumber is now CONNECTED.
    presenter.getEclubPromotion(userId, phoneNum)

    // Runs after the view is set, so the ad-id state is checked only for linked users.
    checkAdSetting()
  }

  /**
   * Result of checkCI: true opens the terms screen; false opens phone confirmation with
   * isEnuriAuth set. SINGLE_TOP reuses the screen if it is already on top of the task.
   */
  override fun existCI(existTermsOfService: Boolean, userId: String) {
    hideLottieView()
    activity?.let {
      if (existTermsOfService) {
        val enuriTermsIntent = Intent(it, EnuriTermsActivity::class.java)
        enuriTermsIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        it.startActivity(enuriTermsIntent)
      } else {
        val intent = Intent(it, PhoneConfirmActivity::class.java)
        intent.putExtra("isEnuriAuth", true)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        it.startActivity(intent)
      }
    }
  }

  /**
   * Opens the roulette page in the web view without the isSign extra that goToWeb adds.
   */
  override fun getRuletteUrlSuccess(url: String) {
    hideLottieView()
    activity?.let {
      val intent = Intent(it, EmoneySignWebView::class.java)
      intent.putExtra("url", url)
      intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
      it.startActivity(intent)
    }
  }

  /**
   * Reply to getUserHistory; the ad-id check is requested on both branches, before the linked or
   * unlinked path is chosen.
   */
  override fun getUserInfoSuccess(isConnected: Boolean, enrId: String, enrName: String,
                                  activeYn: String, regTime: String, cancelTime: String) {
    presenter.checkAdId()

    if (isConnected) {
      // emoney 연동된 사용자
      enuriAccount = EnuriAccount(enrId, enrName, regTime)

      // enuriId 저장
      presenter.setPreferencesValue("enrId", enrId)

      // e머니 적립금액 조회
      presenter.checkEmoney(userId, enrId, userData ?: "", phoneNum)
    } else {
      // emoney 연동되지 않은 사용자
      initNotConnectedView()
    }
  }

  /**
   * Hides the loading animation; showLottieView passes false to show it again.
   */
  override fun hideLottieView() {
    binding.setHideLoading(true)
  }

  override fun refreshList(savePoint: Int) {
    // not used
  }

  override fun refreshUsingUserID(userId: String) {
    // EClub 에서는 not used
  }

  override fun setNoMissionView() {
    // EClub 에서는 not used
  }

  override fun setSavePoint(point: String) {
    // not used
  }

  override fun setTnkAdapter(items: ArrayList<EmoneyMissionDetail>) {
    // not used
  }

  override fun showLottieView() {
    binding.setHideLoading(false)
  }

  /**
   * Besides the message, this resets pageNumber to NONE, so later taps treat the user as not
   * linked and onResume stops publishing reloads until a later load sets the state again. Tapping
   * the action only dismisses the bar.
   */
  override fun showSnackbar(msg: String) {
    hideLottieView()
    binding.pageNumber = NONE
    activity?.let {
      Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG)
          .setAction("확인") {}.show()
    }
  }

  /**
   * The dialog is styled after show() because findViewById on an AlertDialog finds its message and
   * button views only once it has been shown.
   */
  override fun showDialog(msg: String) {
    hideLottieView()
    activity?.let {
      val dialog = AlertDialog.Builder(it)
          .setMessage(msg)
          .setNegativeButton("닫기") { dialog, which -> }
          .show()

      val textViewColor = ContextCompat.getColor(requireContext(),
          com.melmero.commonlibrary.R.color.color_dark_keycolor)

      val messageText = dialog.findViewById<TextView>(android.R.id.message)
      messageText?.run {
        typeface = CommonFunction.getFontNomal(requireContext())
      }

      val messageText1 = dialog.findViewById<TextView>(android.R.id.message)
      messageText1?.run {
        // Extra spacing in pixels is 6 times scaledDensity; for example a factor of 3.0 adds 18 px
        // per line.
        setLineSpacing((6 * it.resources.displayMetrics.scaledDensity), 1f) // 첫번째 인자는 픽셀
      }

      // button2 is the negative ("닫기") button; it gets the normal font and the key color.
      val btn_negative = dialog.findViewById<TextView>(android.R.id.button2)
      btn_negative?.run {
        typeface = CommonFunction.getFontNomal(requireContext())
      }
      val btn_negative1 = dialog.findViewById<TextView>(android.R.id.button2)
      btn_negative1?.setTextColor(textViewColor)
    }
  }

  override fun showTrackingView(savePoint: Long) {
    /* not used */
  }

  /**
   * Stores the account and sends it again, using the given regTime or, when that is empty, the
   * current local time in "yyyy-MM-dd HH:mm:ss" form.
   */
  override fun isDuplicationUser(enrId: String, enrName: String, regTime: String) {
    SLog.e("isDuplicationUser")
    enuriAccount = EnuriAccount(enrId, enrName, regTime)
    if (regTime.isNotEmpty()) {
      presenter.sendEnuriAccount(userId, enrId, enrName, userData ?: "", regTime, phoneNum)
    } else {
      // For example, 3:05:09 PM on the first day of a month is sent as "...-01 15:05:09", a
      // 24-hour local time.
      val reg = DateFormat.format("yyyy-MM-dd HH:mm:ss", Date()).toString()
      presenter.sendEnuriAccount(userId, enrId, enrName, userData ?: "", reg, phoneNum)
    }
  }

  /**
   * Even on failure the account is kept locally: the id, nickname and date are saved and the
   * balance is queried, as on success. The userData here is the parameter, not the field.
   */
  override fun sendEnuriAccountFailed(error: String, message: String, enrId: String,
                                      enrNickName: String, userData: String, regDate: String) {
    SLog.e("++sendEnuriAccountFailed++")
    enuriAccount = EnuriAccount(enrId, enrNickName, regDate)

    // enuriId 저장
    presenter.setPreferencesValue("enrId", enrId)

    // nickname, regDate 저장
    presenter.setPreferencesValue("enrNickName", enrNickName)
    presenter.setPreferencesValue("regDate", regDate)

    // e머니 적립금액 조회
    presenter.checkEmoney(userId, enrId, userData, phoneNum)
  }

  /**
   * Unlike the failure path, only enrId is saved to preferences here before the balance is
   * queried.
   */
  override fun sendEnuriAccountSuccess(enrId: String, enrName: String, regTime: String) {
    SLog.e("++ sendEnuriAccountSuccess ++")
    enuriAccount = EnuriAccount(enrId, enrName, regTime)

    // enuriId 저장
    presenter.setPreferencesValue("enrId", enrId)
    presenter.checkEmoney(userId, enrId, userData ?: "", phoneNum)
  }

  /**
   * Opens the web view with isSign set to true, which the roulette path does not set.
   */
  override fun goToWeb(url: String) {
    activity?.let {
      val intent = Intent(it, EmoneySignWebView::class.java)
      intent.putExtra("url", url)
      intent.putExtra("isSign", true)
      intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
      it.startActivity(intent)
    }
  }

  /**
   * The first item with eventAction "first_link" fills the benefit card while the page is not
   * linked, and is then removed from the list in every case, so it never shows in the recycler.
   */
  override fun setPromotionAdapter(items: ArrayList<EclubPromotionModel>) {
    for (index in 0 until items.size) {
      // A non-null promotions list must hold at least two entries, because get(0) and get(1) are
      // called on it directly.
      if (items[index].eventAction == "first_link") { // 첫 ViewHolder 노출
        if (binding.pageNumber != CONNECTED) {
          binding.connectBenefitBinding.benefitTitle.text = items[index].title ?: ""
          binding.connectBenefitBinding.benefitDescription.text =
              setHtmlText(items[index].description ?: "")
          binding.connectBenefitBinding.firstPromotionTitle.text =
              setHtmlText(items[index].promotions?.get(0)?.title ?: "")
          binding.connectBenefitBinding.secondPromotionTitle.text =
              setHtmlText(items[index].promotions?.get(1)?.title ?: "")
          binding.connectBenefitBinding.firstPromotionPoint.text =
              items[index].promotions?.get(0)?.point ?: ""
          binding.connectBenefitBinding.secondPromotionPoint.text =
              items[index].promotions?.get(1)?.point ?: ""
          binding.connectBenefitBinding.firstPromotionDescription.text =
              items[index].promotions?.get(0)?.description ?: ""
          binding.connectBenefitBinding.secondPromotionDescription.text =
              items[index].promotions?.get(1)?.description ?: ""
          binding.connectBenefitBinding.root.visibility = View.VISIBLE
        }
        // The loop stops right after removeAt, since removing during an index loop shifts the
        // later items and shrinks the size the range was built from.
        items.removeAt(index)
        break
      }
    }

    binding.promotionRecyclerView.setHasFixedSize(true)
    binding.promotionRecyclerView.layoutManager = LinearLayoutManager(activity)
    // A new adapter is made on every call, using the same list after the removal above.
    binding.promotionRecyclerView.adapter = EclubPromotionAdapter(items, promotionClickListener)

    // Missions are requested only after promotions are shown; this class handles the mission
    // callbacks as no-ops.
    presenter.getMissionList(userId, phoneNum)
  }

  /**
   * With an ad id present, tnkClickable is set to true; otherwise the OS version string is cut to
   * its major part, for example "12.1" becomes "12", and parsed. A non-numeric part makes parseInt
   * throw NumberFormatException.
   */
  private fun checkAdSetting() {
    if (presenter.getAdId().isNotEmpty()) {
      tnkClickable = true
    } else {
      var osVersion = com.melmero.smartparcel.util.CommonFunction.getOSVersion()
      if (osVersion.contains(".")) {
        osVersion = osVersion.split(".")[0]
      }

      Integer.parseInt(osVersion)
    }
  }

  /**
   * When the tutorial flag is already true, only the saved bubble value is updated to the current
   * config; otherwise the tutorial screen opens.
   */
  private fun checkTutorial() {
    // BUBBLE 값이 다를 경우 처리

    if (presenter.getEmoneyTutorialToBoolean()) {
      val pref = SmartParcel().getAlarmPreferences()

      val savedBubble = pref.getString("BUBBLE_EMONEY", "") ?: ""
      val currentBubble = EventConfig.getInstance()?.getEmoneyBubble() ?: ""

      // The preference is written only when the value changed; a missing config counts as "".
      if (savedBubble != currentBubble) {
        presenter.setPreferencesValue("BUBBLE_EMONEY", currentBubble)
      }
    } else {
      goTutorial()
    }
  }

  /**
   * Opens the guide with the URL from WebLinksConfig, or the built-in default when the config
   * instance or its URL is null; overridePendingTransition(0, 0) turns off the open animation.
   */
  private fun goTutorial() {
    activity?.let {
      val intent = Intent(it, ShopDiaryGuideActivity::class.java)

      // 기본 url
      var tutorialUrl = "https://img.example-cdn.example/image/emoney/emoney_popup.jpg"

      val url = WebLinksConfig.getInstance()?.emoneyGuideUrl
      if (url != null) {
        tutorialUrl = url
      }

      intent.putExtra("url", tutorialUrl)

      it.startActivity(intent)

      it.overridePendingTransition(0, 0)
    }
  }

  /**
   * Builds each title from its string resource and styles a fixed character range. For MAIN with a
   * 12-character title, the semibold and color spans cover indices 5 to 9 (end 10 is exclusive).
   * The string must be long enough for each range, such as at least 34 characters for
   * AD_OS_UNDER_12, or setSpan throws IndexOutOfBoundsException.
   */
  private fun setSpanTitle(type: TextType) : SpannableString {
    val title = getString(type.title)
    val spannableTag = SpannableString(title)

    when(type) {
      TextType.MAIN -> {
        spannableTag.setSpan(CommonFunction.getFontSemiboldSpan(requireContext()),
            5, title.length - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableTag.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(),
                com.melmero.commonlibrary.R.color.color_dark_keycolor)),
            5, title.length - 2, 0)
      }
      // From index 4 to the end in semibold, with no color change.
      TextType.USE_EMONEY -> {
        spannableTag.setSpan(CommonFunction.getFontSemiboldSpan(requireContext()),
            4, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
      TextType.AD_OS_12 -> {
        spannableTag.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(),
                com.melmero.commonlibrary.R.color.color_dark_keycolor)),
            19, 30, 0)
      }
      TextType.AD_OS_UNDER_12 -> {
        spannableTag.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(),
                com.melmero.commonlibrary.R.color.color_dark_keycolor)),
            19, 34, 0)
      }
    }
    return spannableTag
  }

  /**
   * Shown whenever a linked-only action is tapped while not linked; "연동하기" starts the same checkCI
   * chain as the connect buttons.
   */
  private fun showEmoneyConnectDialog() {
    activity?.let {
      val dialog = AlertDialog.Builder(it)
          .setMessage(getString(R.string.emoney_recommend))
          .setPositiveButton("연동하기") { dialog, which ->
            presenter.checkCI(userId, phoneNum)
          }
          .setNegativeButton("닫기") { dialog, which -> }
          .show()

      val textViewColor = ContextCompat.getColor(requireContext(),
          com.melmero.commonlibrary.R.color.color_dark_keycolor)

      val messageText = dialog.findViewById<TextView>(android.R.id.message)
      messageText?.run {
        typeface = CommonFunction.getFontNomal(requireContext())
      }

      val messageText1 = dialog.findViewById<TextView>(android.R.id.message)
      messageText1?.run {
        setLineSpacing((6 * it.resources.displayMetrics.scaledDensity), 1f) // 첫번째 인자는 픽셀
      }

      // button1 is the positive button; both buttons get the normal font and the key color.
      val btn_positive = dialog.findViewById<TextView>(android.R.id.button1)
      btn_positive?.run {
        typeface = CommonFunction.getFontNomal(requireContext())
      }
      val btn_positive1 = dialog.findViewById<TextView>(android.R.id.button1)
      btn_positive1?.setTextColor(textViewColor)

      val btn_negative = dialog.findViewById<TextView>(android.R.id.button2)
      btn_negative?.run {
        typeface = CommonFunction.getFontNomal(requireContext())
      }
      val btn_negative1 = dialog.findViewById<TextView>(android.R.id.button2)
      btn_negative1?.setTextColor(textViewColor)
    }
  }

  /**
   * Opens the URI with an ACTION_VIEW intent; an ActivityNotFoundException from startActivity goes
   * back to the caller, where the click handlers catch it and fall back to the Play Store.
   */
  private fun startActivityWithUri(uri: String) {
    val intent = Uri.parse(uri)?.let { u ->
      Intent(Intent.ACTION_VIEW, u)
    }
    intent?.let { startActivity(it) }
  }

  private fun goToPlayStore() {
    val url = getString(R.string.playstore_enuriApp_url)
    startActivityWithUri(url)
  }

  /**
   * Subscribes to the five bus events that move the linking flow forward; all work runs on the
   * main thread, so the handlers can touch views directly.
   */
  private fun listenRxEvent() {
    compositeDisposable.clear()

    compositeDisposable.add(
        CommonRxBus.listen(CommonRxEvent.TutorialCompleted::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                  // Saving the current bubble and setting the flag means checkTutorial will not
                  // open the tutorial again on later starts.
                  var event = EventConfig.getInstance()?.getEmoneyBubble() ?: ""
                  presenter.setPreferencesValue("BUBBLE_EMONEY", event)
                  presenter.setEmoneyTutorialToBoolean(true)
                },
                { SLog.e("TutorialCompleted error : $it") },
                { /* complete */ }
            )
    )

    // Carries the account id, nickname and registration date; they are uploaded, and the presenter
    // answers through isDuplicationUser or one of the send callbacks.
    compositeDisposable.add(
        RxBus.listen(RxEvent.GetEnuriId::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { enuriId ->
                  showLottieView()
                  presenter.sendEnuriAccount(userId, enuriId.id, enuriId.nickName, userData ?: "",
                      enuriId.regDate, phoneNum)
                },
                {
                  // Every error handler here ends in showSnackbar, which also resets the page
                  // state to NONE.
                  SLog.e("GetEnuriId error : $it")
                  val msg = getString(R.string.emoney_join_error)
                  showSnackbar(msg)
                },
                { /* complete */ }
            )
    )

    // Reloads from scratch: the cached account is dropped and the menu is hidden under NONE, then
    // the same history lookup as at startup runs again, ending in getUserInfoSuccess.
    compositeDisposable.add(
        RxBus.listen(RxEvent.ReloadEnuriAccount::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                  SLog.e("++ReloadEnuriAccount++")

                  enuriAccount = null
                  binding.pageNumber = NONE
                  setMenuItems()
                  showLottieView()
                  presenter.getUserHistory(userId, phoneNum)
                },
                {
                  SLog.e("ReloadEnuriAccount error : $it")
                  val msg = getString(R.string.emoney_reload_ui_error)
                  showSnackbar(msg)
                },
                { /* complete */ }
            )
    )

    // Runs the identity check again, whose answer comes back through existCI.
    compositeDisposable.add(
        RxBus.listen(RxEvent.AuthFinish::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                  showLottieView()
                  presenter.checkCI(userId, phoneNum)
                },
                {
                  SLog.e("AuthFinish error : $it")
                  val msg = getString(R.string.emoney_checkci_error)
                  showSnackbar(msg)
                },
                { /* complete */ }
            )
    )

    // Requests the sign URL once the terms screen has finished.
    compositeDisposable.add(
        RxBus.listen(RxEvent.EnuriTermsFinish::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                  showLottieView()
                  presenter.getSignUrl(userId, userData ?: "", phoneNum)
                },
                {
                  SLog.e("EnuriTermsFinish error : $it")
                  val msg = getString(R.string.emoney_checkci_error)
                  showSnackbar(msg)
                },
                { /* complete */ }
            )
    )
  }

  /**
   * The enuriId extra is null when no account is loaded; detail must be a type putExtra can store,
   * such as a Parcelable or Serializable.
   */
  private fun goMissionDetailActivity(detail: EmoneyMissionDetail) {
    activity?.let {
      val intent = Intent(it, EclubMissionDetailActivity::class.java)
      intent.putExtra("enuriId", enuriAccount?.enrId)
      intent.putExtra("adId", presenter.getAdId())
      intent.putExtra("data", detail)
      it.startActivity(intent)
    }
  }

  /**
   * From API 24 (N) the mode-taking overload is used with legacy mode; older versions use the
   * single-argument form, and both return a Spanned.
   */
  private fun setHtmlText(text: String): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
      Html.fromHtml(text)
    }
  }

  /**
   * Reports no inner back history, and goBack does nothing.
   */
  override fun canGoBack(): Boolean {
    return false
  }

  override fun goBack() {
  }

  /**
   * The order matters: arguments are read first, a missing userId stops everything with a
   * snackbar, then the event or normal path starts.
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    SLog.e("++onActivityCreated++")

    arguments?.let {
      isEventUser = it.getBoolean("isEventUser", false)
    }

    // With an empty userId, nothing is requested and no bus listeners are registered.
    if (userId.isEmpty()) {
      val message = getString(R.string.no_userId_error)
      showSnackbar(message)
      return
    }

    // Event users skip listenRxEvent, so the bus events that continue linking are not observed on
    // this path.
    if (isEventUser) { // 이벤트를 통해 유입
      presenter.checkCI(userId, phoneNum)
    } else {
      listenRxEvent()

      // NONE keeps both menu items hidden until the history reply chooses a page.
      binding.pageNumber = NONE
      checkTutorial()
      showLottieView()
      presenter.getUserHistory(userId, phoneNum)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without this call, onCreateOptionsMenu would not be invoked for this fragment.
    setHasOptionsMenu(true)
  }

  /**
   * Only stores and inflates the menu; item visibility is set in onPrepareOptionsMenu through
   * setMenuItems.
   */
  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    this.menu = menu
    inflater.inflate(R.menu.menu_emoney, menu)
  }

  /**
   * Inflates with a null parent and attachToRoot false. The host must be a SmartParcelTab or the
   * cast throws ClassCastException, and ErrorRepository.getInstance() must not return null because
   * of the !!.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    SLog.e("++onCreateView++")

    val layoutId = R.layout.activity_new_emoney_main
    binding = DataBindingUtil.inflate(inflater, layoutId, null, false)

    (activity as SmartParcelTab).let {
      it.setToolbar(binding.toolbar)
      it.setSupportActionBar(binding.toolbar)
      binding.toolbar.title = "e머니"
    }

    // Dependency Injection
    val dataRepository = EclubDataRepository()
    val errorRepository = ErrorRepository.getInstance()!!
    // All five use cases share one repository instance and one error repository.
    val connectUseCase = EclubConnectCheckUseCase(dataRepository, errorRepository)
    val promotionUseCase = GetEclubPromotionListUseCase(dataRepository, errorRepository)
    val rouletteUrlUseCase = GetRouletteUrlUseCase(dataRepository, errorRepository)
    val signInUrlUseCase = GetSignInUrlUseCase(dataRepository, errorRepository)
    val missionListUseCase = GetTnkMissionListUseCase(dataRepository, errorRepository)

    presenter = EclubPresenter(
        this,
        connectUseCase,
        promotionUseCase,
        rouletteUrlUseCase,
        signInUrlUseCase,
        missionListUseCase,
        requireActivity()
    )

    // userData - 최초 유저의 경우 random value 를 생성하여 저장
    val alarmPref = SmartParcel().getAlarmPreferences()
    // A missing preference becomes "", which initBaseView then replaces with a new UUID.
    userData = alarmPref.getString("userData", "") ?: ""

    initBaseView()

    return binding.root
  }

  /**
   * Disposing ends the bus subscriptions, so no handler can touch the binding after destruction;
   * the presenter is released after that.
   */
  override fun onDestroy() {
    super.onDestroy()
    SLog.e("++onDestroy++")

    if (!compositeDisposable.isDisposed) {
      compositeDisposable.dispose()
    }
    presenter.dispose()
  }

  /**
   * Info opens the tutorial; config opens the account settings with the cached account fields,
   * which are null if no account is loaded. The super result is returned in both cases.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.show_info) {
      goTutorial()
    } else if (item.itemId == R.id.show_config) {

      val intent = Intent(context, EnuriUserConfigActivity::class.java)
      intent.putExtra("enuriId", enuriAccount?.enrId)
      intent.putExtra("regDate", enuriAccount?.regTime)
      intent.putExtra("userId", userId)
      intent.putExtra("userData", userData)
      intent.putExtra("nickName", enuriAccount?.nickName)

      startActivity(intent)
    }

    return super.onOptionsItemSelected(item)
  }

  /**
   * Called each time the menu is prepared, so visibility follows the current page state.
   */
  override fun onPrepareOptionsMenu(menu: Menu) {
    setMenuItems()
  }

  /**
   * While linked, each return to this screen publishes ReloadEnuriAccount so the handler in
   * listenRxEvent reloads the account and balance; nothing happens if that handler was never
   * subscribed.
   */
  override fun onResume() {
    super.onResume()
    if (binding.pageNumber == CONNECTED) {
      RxBus.publish(RxEvent.ReloadEnuriAccount())
    }
  }

  /**
   * Any pageNumber other than the three states leaves the items as they are.
   */
  private fun setMenuItems() {
    when (binding.pageNumber) {
      NONE -> {
        menu?.findItem(R.id.show_info)?.isVisible = false
        menu?.findItem(R.id.show_config)?.isVisible = false
      }
      NOT_CONNECTED -> {
        menu?.findItem(R.id.show_info)?.isVisible = true
        menu?.findItem(R.id.show_config)?.isVisible = false
      }
      CONNECTED -> {
        menu?.findItem(R.id.show_info)?.isVisible = false
        menu?.findItem(R.id.show_config)?.isVisible = true
      }
    }
  }

  private val listener = View.OnClickListener {
    when (it.id) {
      // These three ids all start linking through the identity check.
      R.id.emoney_enable_start, R.id.btn_start_emoney, R.id.emoney_benefit -> {
        presenter.checkCI(userId, phoneNum)
      }

      // Logs the analytics event, then opens the app URI; if no app handles it, the caught
      // ActivityNotFoundException leads to the Play Store page.
      R.id.layout_use_emoney -> {
        try {
          activity?.let { a ->
            FirebaseAnalyticsUtils.sendParcelEventName(a,
              "스마트택배_이머니_스토어_클릭")
          }
          var enuriAppUri = getString(R.string.startEnuriAppUri)

          startActivityWithUri(enuriAppUri)
        } catch (e: ActivityNotFoundException) {
          e.printStackTrace()
          goToPlayStore()
        }
      }

      R.id.point_detail -> {
        try {
          activity?.let { a ->
            FirebaseAnalyticsUtils.sendParcelEventName(a,
              "스마트택배_이머니_상세_클릭")
          }
          var detailUrl = getString(R.string.enuri_app_detail_url)
          startActivityWithUri(detailUrl)
        } catch (e: ActivityNotFoundException) {
          e.printStackTrace()
          goToPlayStore()
        }
      }

      // Linked users open the mission list with the account id and ad id; others get the connect
      // dialog.
      R.id.cardview_total_score -> {
        // 미션화면으로 이동
        if (binding.pageNumber != CONNECTED) {
          showEmoneyConnectDialog()
        } else {
          activity?.let {
            val intent = Intent(it, EclubMissionMainActivity::class.java)
            intent.putExtra("enuriId", enuriAccount?.enrId)
            intent.putExtra("adId", presenter.getAdId())
            it.startActivity(intent)
          }
        }
      }

      R.id.btn_ad_setting -> {
        // Opens the ad privacy settings through an implicit action string; no exception is caught
        // here.
        val intent = Intent("com.google.android.gms.settings.ADS_PRIVACY")
        startActivity(intent)
      }
    }
  }

  /**
   * Every callback first checks for CONNECTED and otherwise offers the connect dialog, so
   * promotion actions work only for linked users.
   */
  private val promotionClickListener = object : EclubPromotionAdapter.PromotionClickListener {

    override fun useEmoneyClickListener(data: EclubPromotionModel) {
      if (binding.pageNumber != CONNECTED) {
        showEmoneyConnectDialog()
      } else {
        try {
          activity?.let {
            FirebaseAnalyticsUtils.sendParcelEventName(it,
              "스마트택배_이머니_스토어_클릭")
          }
          var enuriAppUri = getString(R.string.startEnuriAppUri)
          startActivityWithUri(enuriAppUri)
        } catch (e: ActivityNotFoundException) {
          e.printStackTrace()
          goToPlayStore()
        }
      }
    }

    override fun rouletteClickListener(data: EclubPromotionModel) {
      if (binding.pageNumber != CONNECTED) {
        showEmoneyConnectDialog()
      } else {
        // An empty id is sent when no account is cached.
        presenter.getRouletteUrl(userId, enuriAccount?.enrId ?: "", userData ?: "", phoneNum)
      }
    }

    override fun shodaClickListener(data: EclubPromotionModel) {
      if (binding.pageNumber != CONNECTED) {
        showEmoneyConnectDialog()
      } else {
        activity?.let {
          val intent = Intent(it, ShopDiaryConnectActivity::class.java)
          it.startActivity(intent)
        }
      }
    }

    // Needs both eventParam and shopCode, or an error dialog is shown. The notice button opens
    // BANNER_URL plus eventParam; otherwise the shop is looked up in the shopping diary maps
    // before login.
    override fun noticeClickListener(data: EclubPromotionModel, isBtnNoticeClicked: Boolean) {
      if (binding.pageNumber != CONNECTED) {
        showEmoneyConnectDialog()
      } else {
        if (!data.eventParam.isNullOrEmpty() && !data.shopCode.isNullOrEmpty()) {
          activity?.let {
            if (isBtnNoticeClicked) {
              val intent = Intent(it, NoticeActivity::class.java)
              val url = DefaultText.BANNER_URL + data.eventParam
              intent.putExtra("url", url)
              intent.putExtra("actionbar", true)
              intent.putExtra("button", true)
              it.startActivity(intent)
            } else {
              val mapDetailStatus = ShoppingDiaryManager.getInstance().getShopStatusMap()
              val companys = ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap()
              var shopDiaryCompany: ShopDiaryCompany? =
                  companys.get(data.shopCode)

              // A missing company, a missing status map, a missing entry or a status marked
              // isConstruct all show the under-construction message instead of login.
              if (shopDiaryCompany == null || mapDetailStatus == null ||
                  mapDetailStatus.get(data.shopCode) == null ||
                  (mapDetailStatus.get(data.shopCode) as ShoppingDiaryStatus).isConstruct) {
                AlertDialog.Builder(this@EclubFragment.requireContext())
                    .setMessage("해당 쇼핑몰은 공사중입니다.")
                    .setPositiveButton("확인") { _, _ ->
                    }
                    .show().run {
                      val textViewColor = ContextCompat.getColor(this@EclubFragment.requireContext(),
                          com.melmero.commonlibrary.R.color.color_dark_keycolor)
                      this.findViewById<TextView>(android.R.id.message)?.typeface =
                          CommonFunction.getFontNomal(this@EclubFragment.requireContext());
                      val messageText = this.findViewById<TextView>(android.R.id.message)
                      messageText?.run {
                        setLineSpacing((6 * it.resources.displayMetrics.scaledDensity),
                            1f); // 첫번째 인자는 픽셀
                      }
                      this.findViewById<TextView>(android.R.id.button1)?.typeface =
                          CommonFunction.getFontNomal(requireContext())
                      this.findViewById<TextView>(android.R.id.button1)?.setTextColor(textViewColor);

                    }
              } else {
                val gsonString =
                    ShoppingDiaryUtils.shopDiaryCompanyToJson(shopDiaryCompany)
                SLog.e("shopDiaryCompany : " + shopDiaryCompany.toString())
                SLog.e("shopDiaryCompany json: " + gsonString.toString())
                val intent = Intent(it, NewLoginActivity::class.java)
                intent.putExtra("type", "choice")
                intent.putExtra("shopDiaryCompany", gsonString)
                intent.putExtra("iscapcha", false)
                // Started from the activity with request code 100, so the result goes to the
                // hosting activity, not to this fragment.
                it.startActivityForResult(intent, 100)
              }
            }
          }
        } else {
          AlertDialog.Builder(this@EclubFragment.requireContext())
              .setMessage(getString(R.string.emoney_mission_data_error))
              .setPositiveButton("확인") { _, _ ->
              }
              .show().run {
                val textViewColor = ContextCompat.getColor(this@EclubFragment.requireContext(),
                    com.melmero.commonlibrary.R.color.color_dark_keycolor)
                this.findViewById<TextView>(android.R.id.message)?.typeface =
                    CommonFunction.getFontNomal(this@EclubFragment.requireContext());
                val messageText = this.findViewById<TextView>(android.R.id.message)
                messageText?.run {
                  setLineSpacing((6 * this@EclubFragment.resources.displayMetrics.scaledDensity),
                      1f); // 첫번째 인자는 픽셀
                }
                this.findViewById<TextView>(android.R.id.button1)?.typeface =
                    CommonFunction.getFontNomal(requireContext())
                this.findViewById<TextView>(android.R.id.button1)?.setTextColor(textViewColor);
              }
        }
      }
    }
  }

  /**
   * Each constant carries the string resource that setSpanTitle loads and then styles with the
   * range chosen for that constant.
   */
  enum class TextType(val title: Int) {
    MAIN(R.string.eclub_main),
    USE_EMONEY(R.string.eclub_use_emoney),
    AD_OS_12(R.string.eclub_os_12),
    AD_OS_UNDER_12(R.string.eclub_os_under_12)
  }
}
