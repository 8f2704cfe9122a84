/*
 * Logs in to a shop through an off-screen WebView driven by a ChameleonFactory web view object,
 * then asks the presenter to crawl the basket and passes the JSON result on to
 * GetBasketListActivity. Control runs from onCreate to doLogin, then to the listener's
 * onLoginSuccess, then to doCrawling and the presenter, and finally to crawlingSuccess. Several
 * failure callbacks share one dialog that offers LoginTestBrowser. While the screen is resumed, a
 * CompletedSaveAccount bus event updates loginInfo and starts the login again. onDestroy releases
 * the presenter, the dialog and the bus subscription.
 */
package com.melmero.shopping.presentation

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.binding.DialogConfirmBinding
import app.binding.ShopDiaryToolbarBinding
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.log.SLog
import com.melmero.shopping.R
import com.melmero.shopping.chameleon.ChameleonFactory
import com.melmero.shopping.chameleon.listener.ChameleonListener
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.model.LoginInfo
import com.melmero.shopping.presentation.getbasket.GetBasketContract
import com.melmero.shopping.presentation.getbasket.GetBasketPresenter
import com.melmero.shopping.presentation.getbasket.model.GetBasketModel
import com.melmero.shopping.ui.BaseActionBarActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class GetBasketLoadingActivity : BaseActionBarActivity(), GetBasketContract.View {
	private lateinit var binding : ShopDiaryToolbarBinding
	private var loginInfo : LoginInfo? = null
	private lateinit var presenter : GetBasketContract.Presenter
	/**
	 * Held so that a repeated failure replaces the previous dialog and onDestroy can dismiss it.
	 */
	private var loginFailedDialog : Dialog? = null
	/**
	 * Subscription to CompletedSaveAccount events; it is replaced on each onResume.
	 */
	private var disposable : Disposable? = null
	private var entity : GetBasketModel? = null
	private var userID : String? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = DataBindingUtil.setContentView(this, R.layout.activity_get_basket_loading)
		val toolbar = binding.toolbar
		setToolbar(toolbar)
		setSupportActionBar(toolbar)
		mActionBar = supportActionBar
		setMyActionBar(mActionBar)

		presenter = GetBasketPresenter(this)

		// Lottie looks up the animation's image assets in the "images" assets folder.
		binding.lottieView.setImageAssetsFolder("images")

		entity = intent.getParcelableExtra("entity")
		loginInfo = intent.getParcelableExtra("loginInfo")
		userID = intent.getStringExtra("userID")

		// Without an entity there is no header text to show and no code or type to crawl, so the
		// screen closes before login starts.
		if (entity == null) {
			finish()
			return
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			binding.txtOrderNum.text = Html.fromHtml(entity!!.getBasketText, Html.FROM_HTML_MODE_LEGACY)
		}
		else {
			binding.txtOrderNum.text = Html.fromHtml(entity!!.getBasketText)
		}
		doLogin()
	}

	override fun onDestroy() {
		super.onDestroy()
		presenter.onDestroy()
		loginFailedDialog?.dismiss()
		if (disposable != null && !disposable!!.isDisposed) {
			disposable!!.dispose()
		}
	}

	/**
	 * Each call creates a new listener and a non-focusable WebView that is never added to the
	 * layout, so a retry from onResume starts a fresh session; setWebView, init and onLogin are
	 * called in that order.
	 */
	private fun doLogin() {
		val listener = AddCartChameleonWebListener()
		val chameleon = ChameleonFactory.getChameleonWebView(this, loginInfo, listener)
		val webView = WebView(this)
		webView.isFocusable = false
		chameleon.setWebView(webView)
		chameleon.init(null)
		chameleon.onLogin()
	}

	/**
	 * loginData is whatever the chameleon passed to onLoginSuccess, and loginID comes from the
	 * "USERID" preference with an empty default, separate from the userID extra.
	 */
	private fun doCrawling(loginData : String?) {
		if (loginInfo == null || entity == null) {
			errorDialog("데이터 처리도중 에러가 발생하였습니다.\n지속해서 반복되면 1:1이나 \n이메일로 문의해주세요.")
			return
		}
		val loginID = AppPreferences(this).getString("USERID", "")
		runOnUiThread {
			presenter.doCrawling(loginData, loginID, entity?.code, entity?.type)
		}
	}

	/**
	 * Both the close button and cancelling the dialog finish the activity, so any error shown here
	 * ends the screen.
	 */
	private fun errorDialog(msg : String?) {
		if (isFinishing) return
		val build = AlertDialog.Builder(this)
			.setMessage(msg)
			.setPositiveButton("닫기") { dialog, which ->
				finish()
			}
		build.setOnCancelListener {
			finish()
		}
		if (!isFinishing) {
			build.create().show()
		}
	}

	/**
	 * Login opens LoginTestBrowser with loginInfo and its shop code, while close and cancel finish
	 * the activity; any earlier dialog is dismissed before the new one is shown.
	 */
	fun onLoginFailed() {
		if (isFinishing) return
		runOnUiThread {
			SLog.e("onLoginFailed")
			val view : DialogConfirmBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_login_failed, null, false)
			view.loginButton.setOnClickListener {
				val i = Intent(this, LoginTestBrowser::class.java)
				i.putExtra("login", loginInfo)
				i.putExtra("shopCode", loginInfo!!.shopDiaryCompany.code)
				startActivity(i)
			}
			view.closeButton.setOnClickListener {
				finish()
			}

			val suchuBuilder = AlertDialog.Builder(this)
				.setView(view.root)
			suchuBuilder.setOnCancelListener {
				finish()
			}

			loginFailedDialog?.dismiss()
			loginFailedDialog = suchuBuilder.create()
			if (loginFailedDialog != null) {
				loginFailedDialog!!.show()
			}
		}
	}

	/**
	 * Only onLoginSuccess and four failure callbacks take action: onLoginFailed,
	 * onGetLoginRuleFailed, onLoginFailedEnableClear and onRequestPinCode. The captcha, alert and
	 * promotion callbacks are left empty.
	 */
	inner class AddCartChameleonWebListener : ChameleonListener {
		override fun onCaptcha(webView : WebView?) {

		}

		override fun onLoginFailed(message : String?) {
			SLog.e("onLoginFailed")
			this@GetBasketLoadingActivity.onLoginFailed()
		}

		override fun onLoginSuccess(data : String?) {
			SLog.e("onLoginSuccess")
			doCrawling(data)
		}

		override fun onCaptcha(first : String?, second : String?) {

		}

		override fun onAlertToUser(message : String?) {

		}

		override fun onGetLoginRuleFailed(message : String?) {
			this@GetBasketLoadingActivity.onLoginFailed()
		}

		override fun onLoginFailedEnableClear(message : String?) {
			this@GetBasketLoadingActivity.onLoginFailed()
		}

		override fun onLoginFailedListener(message : String?) {

		}

		override fun onReCaptcha(first : String?, second : String?) {

		}

		/**
		 * A request for a PIN code is handled the same way as a failed login.
		 */
		override fun onRequestPinCode() {
			this@GetBasketLoadingActivity.onLoginFailed()
		}

		override fun onRequestPromotionPage(first : String?, second : String?, third : String?, fourth : String?, firstFlag : Boolean, fifth : String?, sixth : String?, secondFlag : Boolean) {

		}

		override fun refreshCaptcha(first : String?, second : String?) {

		}

		override fun showCaptcha(first : String?, second : String?, third : String?, firstFlag : Boolean, secondFlag : Boolean) {

		}


	}

	/**
	 * Disposing first keeps only one subscription alive across repeated resumes. When credentials
	 * are saved, for example after the user logs in through LoginTestBrowser, the new id and
	 * password are set on loginInfo and login runs again. A stream error shows errorDialog.
	 */
	override fun onResume() {
		super.onResume()
		disposable?.dispose()
		disposable = CommonRxBus.listen(CommonRxEvent.CompletedSaveAccount::class.java).observeOn(AndroidSchedulers.mainThread())
			.subscribe({ (id, password) ->
				loginInfo?.setId(id)
				loginInfo?.setPassword(password)
				doLogin()
			}, { throwable -> errorDialog("아이디, 비밀번호 저장 도중 에러가 \n발생하였습니다.\n지속해서 반복되면 1:1이나 \n이메일로 문의해주세요.") }, { })
	}

	override fun getContext() : Context {
		return this
	}


	override fun crawlingFailed() {

	}

	/**
	 * Hands the JSON, userID and entity to the list screen under the keys it reads, then finishes
	 * so the loading screen leaves the back stack.
	 */
	override fun crawlingSuccess(json : String) {
		SLog.e("json : $json")
		runOnUiThread {
			val i = Intent(this, GetBasketListActivity::class.java)
			i.putExtra("crawlingResult", json)
			i.putExtra("userID", userID)
			i.putExtra("entity", entity)
			startActivity(i)
			finish()
		}
	}

}
