/*
 * Runs the add-to-cart flow for one shop. onCreate reads the shop code, the cart as JSON, the
 * login info and the shop name from the intent, shows the shop's login image and calls doCart.
 * doCart gives the login info, the parsed basket and a listener to AddCartWeb, then starts
 * doLogin. The listener's callbacks update the progress title or open dialogs for a failed login,
 * a PIN request, a captcha and the final result. While the activity is resumed, a
 * CompletedSaveAccount event on CommonRxBus writes the new id and password into loginInfo and runs
 * doCart again.
 */
package com.melmero.shopping.presentation

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.webkit.WebView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.log.SLog
import com.melmero.shopping.R
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.cart.AddCartWeb
import com.melmero.shopping.cart.BasketData
import com.melmero.shopping.model.LoginInfo
import com.melmero.shopping.resolver.ShoppingCoreInfoWrapper
import com.melmero.shopping.ui.BaseActionBarActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import app.binding.DialogConfirmBinding
import app.binding.LottieBinding
import app.binding.WebInputBinding

import addcart.AddCartListener

class AddCartActivity : BaseActionBarActivity() {

    /**
     * Data-bound activity_addcart layout. Its titleText shows progress and is set from the
     * listener callbacks on the UI thread.
     */
    private lateinit var binding: LottieBinding
    /**
     * Created in onCreate before doCart. doCart calls init and then doLogin on it, and onCaptcha
     * and onCompleted call it again later.
     */
    private lateinit var addCartWeb: AddCartWeb
    /**
     * Parsed from the cart JSON extra. If Gson returns null, doCart shows the error dialog instead
     * of starting login.
     */
    private var basketArray: List<BasketData>? = null
    /**
     * Read by doCart and the login buttons. The bus subscriber in onResume overwrites its id and
     * password before retrying.
     */
    private var loginInfo: LoginInfo? = null
    private var shopName: String? = null

    /**
     * Copies both fields into locals so the null check smart-casts them. If either is missing it
     * shows an error dialog; otherwise it initialises addCartWeb and starts login. After an
     * account save it can run again, each time passing init a fresh listener.
     */
    private fun doCart() {
        val loginInfo = loginInfo
        val basketArray = basketArray

        if(loginInfo == null || basketArray == null) {
            errorDialog("데이터 처리도중 에러가 발생하였습니다.\n지속해서 반복되면 1:1이나 \n이메일로 문의해주세요.")
        } else {
            addCartWeb.init(this, loginInfo, object: AddCartListener {
                override fun onLoginFailed() {
                    // Each callback returns early once the activity is finishing, so no dialog is
                    // shown over a closing window.
                    if(isFinishing) {
                        return
                    }
                    // The dialog is built inside runOnUiThread, so the callback can be invoked
                    // from any thread.
                    runOnUiThread {
                        SLog.e("onLoginFailed")
                        val binding = DataBindingUtil.inflate<DialogConfirmBinding>(LayoutInflater.from(this@AddCartActivity), R.layout.layout_login_failed, null, false)

                        binding.loginButton.setOnClickListener {
                            // Opens LoginTestBrowser with the current login info and shop code.
                            // The dialog stays open until the onResume subscriber dismisses it
                            // after the account is saved.
                            val intent = Intent(this@AddCartActivity, LoginTestBrowser::class.java)
                            intent.putExtra("login", this@AddCartActivity.loginInfo)
                            intent.putExtra("shopCode", this@AddCartActivity.loginInfo!!.shopDiaryCompany.code)
                            startActivity(intent)
                        }

                        binding.closeButton.setOnClickListener {
                            finish()
                        }

                        val builder = AlertDialog.Builder(this@AddCartActivity)
                                .setView(binding.root)
                        builder.setOnCancelListener {
                            finish()
                        }

                        // Kept in a field so the onResume subscriber can dismiss it before
                        // retrying.
                        loginFailedDialog = builder.create()
                        loginFailedDialog?.show()
                    }
                }

                override fun onRequestPinCode() {
                    if(isFinishing) {
                        return
                    }
                    runOnUiThread {
                        SLog.e("onLoginFailed")
                        val binding = DataBindingUtil.inflate<DialogConfirmBinding>(LayoutInflater.from(this@AddCartActivity), R.layout.layout_login_failed, null, false)
                        // Reuses the login-failed layout with a different title and an HTML
                        // message. The SDK check picks the Html.fromHtml overload with a mode
                        // flag, which exists from Android N on.
                        binding.titleText.text = "이중인증시작"
                        binding.messageText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Html.fromHtml("쿠팡의 이중인증 정책으로 인해<br>로그인 시 인증이 필요합니다.<br><font color='#ff0000'>인증 이후 새로운 환경에서 로그인되었다는<br>쿠팡의 문자메시지를 받은 이후 재시도해주세요!</font>", Html.FROM_HTML_MODE_LEGACY)
                        } else Html.fromHtml("쿠팡의 이중인증 정책으로 인해<br>로그인 시 인증이 필요합니다.<br><font color='#ff0000'>인증 이후 새로운 환경에서 로그인되었다는<br>쿠팡의 문자메시지를 받은 이후 재시도해주세요!</font>")

                        binding.loginButton.setOnClickListener {
                            val intent = Intent(this@AddCartActivity, LoginTestBrowser::class.java)
                            intent.putExtra("login", this@AddCartActivity.loginInfo)
                            intent.putExtra("shopCode", this@AddCartActivity.loginInfo!!.shopDiaryCompany.code)
                            startActivity(intent)
                        }

                        binding.closeButton.setOnClickListener {
                            finish()
                        }

                        val builder = AlertDialog.Builder(this@AddCartActivity)
                                .setView(binding.root)
                        builder.setOnCancelListener {
                            finish()
                        }

                        loginFailedDialog = builder.create()
                        loginFailedDialog?.show()
                    }
                }

                override fun onCaptcha(view: WebView?) {
                    if(isFinishing) {
                        return
                    }

                    // Moves the supplied WebView into the dialog's container, and the icon reloads
                    // it. The positive button calls doCaptcha only when the input is non-empty.
                    val binding = DataBindingUtil.inflate<WebInputBinding>(LayoutInflater.from(this@AddCartActivity), R.layout.confirm_view, null, false)
                    // Clears the container so that only the supplied view is shown.
                    binding.webContent.removeAllViews()
                    binding.webContent.addView(view)
                    binding.imgIcon.setOnClickListener { _ ->
                        view?.reload()
                    }

                    val builder = AlertDialog.Builder(this@AddCartActivity, R.style.Dialog)
                            .setView(binding.root)
                            .setPositiveButton("확인") { dialog, _ ->
                                if (binding.inputText.text.toString().length > 0) {
                                    addCartWeb.doCaptcha(binding.inputText.text.toString())
                                    dialog.dismiss()
                                }
                            }
                    builder.create().show()
                }

                override fun onAddCartProcess(name: String) {
                    if(isFinishing) {
                        return
                    }
                    SLog.e("onAddCartProcess name : $name")
                    runOnUiThread {
                        // Names over 25 characters are cut to their first 21 plus an ellipsis. For
                        // example, a 30-character name shows characters 0 to 20 and then the
                        // suffix, while a 25-character name is shown whole.
                        val text = if(name.length > 25) {
                            name.substring(0, 21) + "... 담는중"
                        } else name + " 담는중"
                        binding.titleText.text = text
                    }
                }



                override fun onCompleted(successCount: Int, failedCount: Int) {
                    if(isFinishing) {
                        return
                    }
                    runOnUiThread {
                        // Unregisters this activity from ShoppingDiaryManager before showing the
                        // result.
                        ShoppingDiaryManager.removeActivity(this@AddCartActivity)
                        SLog.e("onCompleted, successCount : $successCount, failedCount : $failedCount")
                        // A non-zero failedCount selects the partial message. For example, 2
                        // failed out of 5 reports 2 items not added; zero failures reports that
                        // every item was added.
                        val message = if (failedCount > 0) {
                            "확인되지 않은 문제로\n" +
                                    "${failedCount}건이 담기지 않았습니다.\n\n" +
                                    "${shopName}에서 확인해주세요."

                        } else {
                            "${shopName} 장바구니에 \n" +
                                    "모두 담았습니다.\n\n" +
                                    "이제 ${shopName}에서\n" +
                                    "결제하세요!"
                        }

                        val builder = AlertDialog.Builder(this@AddCartActivity)
                                .setMessage(message)
                                .setNegativeButton("취소") { _, _ ->
                                    finish()
                                }
                                .setPositiveButton("바로가기") { _, _ ->
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    // Opens the basket URL from addCartWeb's login rule info in an
                                    // external viewer, then finishes.
                                    intent.data = Uri.parse(addCartWeb.getLoginRuleInfo().basketURL)
                                    startActivity(intent)
                                    finish()
                                }
                        // The dialog is not cancelable, so it closes only through its two buttons,
                        // and both of them finish the activity.
                        builder.setCancelable(false)
                        if(!isFinishing) {
                            builder.create().show()
                        }

                    }
                }

                override fun onLoginRuleFailed() {
                }

                override fun onLoginSuccess() {
                    // Only updates the title to show that adding items has begun.
                    SLog.e("onLoginSuccess")
                    runOnUiThread {
                        binding.titleText.text = "장바구니에 담기 시작합니다."
                    }
                }

                fun getName(name: String) {

                    runOnUiThread {
                    }
                }

                fun onSuccess(msg: String) {
                    SLog.e("onSuccess msg : $msg")
                }

                fun onFailed(msg: String) {
                    SLog.e("onFailed msg : $msg")
                }
            }, basketArray)
            // Login starts only after init has registered the listener and the basket.
            addCartWeb.doLogin()
        }

    }

    /**
     * Shows a message whose close button and cancel both finish the activity. Nothing is shown
     * once the activity is finishing.
     */
    private fun errorDialog(message: String) {

        if(isFinishing) {
            return
        }

        val builder = AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("닫기") { dialog, which -> finish() }
        builder.setOnCancelListener {
            finish()
        }
        if(!isFinishing) {
            builder.create().show()
        }
    }

    /**
     * Subscription to the account-save event. It is replaced on each resume and disposed in
     * onDestroy.
     */
    private var disposable: Disposable? = null
    /**
     * Holds the last login-failed or PIN dialog, so the subscriber can dismiss it before calling
     * doCart again.
     */
    private var loginFailedDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_addcart)
        // The animation's image assets are loaded from the images folder.
        binding.animationView.imageAssetsFolder = "images"

        addCartWeb = AddCartWeb()

        val shopCode = intent.getStringExtra("shopCode")
        val cart = intent.getStringExtra("cart")
        val loginInfo = intent.getParcelableExtra<LoginInfo>("loginInfo")
        val shopName = intent.getStringExtra("shopName")
        // The TypeToken keeps the generic element type, so Gson builds BasketData objects rather
        // than maps.
        val basketType = object : TypeToken<ArrayList<BasketData>>() {}.type
        basketArray = Gson().fromJson<List<BasketData>>(cart, basketType)

        this.loginInfo = loginInfo
        this.shopName = shopName

        // Looks up the shop by the code extra to get its login image URL.
        val item: ShopDiaryCompany = ShoppingCoreInfoWrapper.getInstance(false).getShop(this, shopCode)

        // The icon is cached on disk but kept out of the memory cache.
        val glideBuilder = Glide.with(this)
                .load(item.loginImgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
        glideBuilder.into(binding.iconImage)

        binding.titleText.text = "로그인을 시작합니다."
        // doCart runs directly from onCreate, so login starts as soon as the screen opens.
        doCart()



    }

    override fun onResume() {
        super.onResume()
        // Drop the subscription of an earlier resume so an event is handled only once
        disposable?.dispose()
        // Events are observed on the main thread because the handler dismisses a dialog and starts
        // doCart. The id and password are destructured from the event. A stream error shows the
        // error dialog, which finishes the activity.
        disposable = CommonRxBus.listen(CommonRxEvent.CompletedSaveAccount::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (id, password) ->
                    loginFailedDialog?.dismiss()
                    loginInfo?.id = id
                    loginInfo?.password = password
                    doCart()
                }, {
                    errorDialog("아이디, 비밀번호 저장 도중 에러가 \n발생하였습니다.\n지속해서 반복되면 1:1이나 \n이메일로 문의해주세요.")
                }, {
                })
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so that no further event reaches the destroyed activity.
        disposable?.dispose()
        disposable = null
        super.onDestroy()
    }

}
