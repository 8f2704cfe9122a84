/*
 * Opens an in-app customer-support chat in a WebView. On create, it builds a login model from
 * stored preferences and a SHA-1 hex hash of the stored CI value, then asks the auth repository
 * for a uuid. When a uuid comes back, it builds a long query string and loads the chat page. If no
 * uuid comes back, it shows a failure dialog and loads nothing. The chrome client and
 * onActivityResult share the filePathCallback field so a page's image picker can run through a
 * storage-permission dialog and a content chooser. Back navigation from either dispatcher goes
 * through backPressEvent.
 */
package com.melmero.smartparcel.presentation

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import app.databinding.WebAnimationBinding

import com.google.gson.Gson
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.WebLinksConfig
import com.melmero.commonlibrary.permission.CheckPermission
import com.melmero.log.SLog
import com.melmero.shopping.ui.BaseActionBarActivity
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.data.AuthApiRepository
import com.melmero.smartparcel.login.LoginModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.net.URLEncoder
import java.security.MessageDigest

/**
 * The WebView lives in the data-bound layout and is destroyed in onDestroy, so every callback
 * below works on it only while the activity is alive.
 */
class HappyTalkActivity : BaseActionBarActivity() {
    private lateinit var binding: WebAnimationBinding
    /**
     * Holds the WebView's pending file-chooser callback from the moment storage permission is
     * granted until onActivityResult answers it. It is null whenever no chooser is open.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    private var disposable: Disposable? = null

    /**
     * Lazy, so the platform callback object is only created on API 33 and later, where onCreate
     * registers it and onDestroy unregisters the same instance.
     */
    private val invokedCallback by lazy{
        OnBackInvokedCallback { backPressEvent() }
    }
    /**
     * Enabled from construction. It is added with the activity as lifecycle owner, so androidx
     * also drops it when the activity is destroyed.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressEvent()
            }
        }
    }

    /**
     * Shared by both back routes. The local error page is handled separately because the WebView
     * history holds the failing entry right behind it.
     */
    fun backPressEvent() {
        if (binding.webView.url == "file:///android_asset/errorPage.html") {
            // The entry behind the error page is the page that failed, so step over it as well.
            if (binding.webView.canGoBackOrForward(-2)) binding.webView.goBackOrForward(-2) else finish()
        } else if (binding.webView.canGoBack()) {
            // Ordinary history step. finish runs only once the WebView has no earlier entry.
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    /**
     * Builds only the query part, starting with '?'. onCreate prefixes it with the chat domain.
     * uid must already be URL-encoded, and the other arguments are inserted as given.
     */
    private fun getHappyTalkUrl(
        uid: String?,
        deviceId: String,
        title: String,
        userId: String
    ): String {
        // A safe cast, so a missing telephony service gives a null operator name instead of a
        // crash.
        val tm = this.getSystemService(TELEPHONY_SERVICE) as? TelephonyManager

        val phone_model = Build.MODEL

        // Flags 0 asks for no extra package data. Only versionName is used.
        val pInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)

        val app_version = pInfo.versionName

        val OS_ver = Build.VERSION.RELEASE

        val phone_telecomm = tm?.simOperatorName


        // The eight %s slots are filled in order: uid, title, deviceId (under app_hash), app
        // version, model, SIM operator, OS release, userId (as parameter1). A null uid becomes an
        // empty string, so the query still has "uid=&".
        return String.format(
            "?go=L&is_login=Y&sns_type=st&uid=%s&site_id=1&category_id=49&division_id=50&title=%s&app_hash=%s&app_ver=%s&phone_model=%s&company_code=19&parcel_number=&" +
                    "type=C&company_type=S&payload=&order_number=&usergb=S&parcel_company_code=04&push_company_id=&parcel_company_type=&product_number=&phone_os=A&push_user_id=&" +
                    "phone_telecomm=%s&room_ver=1.0&phone_os_ver=%s&parameter1=%s&parameter2=&parameter3=&parameter4=&parameter5=",
             uid ?: "", title, deviceId, app_version, phone_model, phone_telecomm, OS_ver, userId
        )
    }

    /**
     * Request code 0 matches the picker started in onPermissionGranted. A successful pick is not
     * delivered straight away: the user confirms it first, and each dialog exit answers the
     * WebView callback exactly once.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        SLog.d("onActivityResult() ", "requestCode = $requestCode")
        SLog.d("onActivityResult() ", "resultCode = $resultCode")
        SLog.d("onActivityResult() ", "data = ${data?.dataString}")
        if (requestCode == 0 && resultCode == RESULT_OK) {
            val chooseImage = "선택한 이미지를 전송하시겠습니까?"


            val dialog = AlertDialog.Builder(this)
                .setMessage(chooseImage)
                .setPositiveButton("확인") { _: DialogInterface, i: Int ->
                    filePathCallback?.onReceiveValue(
                        WebChromeClient.FileChooserParams.parseResult(
                            resultCode,
                            data
                        )
                    )
                    // Clearing after delivery keeps a later chooser from reusing a callback the
                    // WebView has already consumed.
                    filePathCallback = null
                }.setNegativeButton("취소") { _: DialogInterface, i: Int ->
                    filePathCallback?.onReceiveValue(null)
                    filePathCallback = null
                }.setOnCancelListener {
                    // Covers back-press or outside-tap dismissal. Without it the WebView would
                    // keep waiting and would not open another chooser.
                    filePathCallback?.onReceiveValue(null)
                    filePathCallback = null
                }.show()

            // Styling is applied after show(), because the dialog's message and button views only
            // exist once it has been created.
            val dialogButtonColor = ContextCompat.getColor(this, R.color.color_dark_keycolor)

            var textView = dialog.findViewById<TextView>(android.R.id.message)
            if (textView != null) {
                textView.typeface = CommonFunction.getFontNomal(this)
            }

            textView = dialog.findViewById(android.R.id.message)
            if (textView != null) {
                // Adds a fixed extra of 6 scaled pixels between lines. With scaledDensity 3.0 that
                // is 18 px on top of the normal spacing, with the multiplier kept at 1.
                textView.setLineSpacing(6 * resources.displayMetrics.scaledDensity, 1f)
            }

            textView = dialog.findViewById(android.R.id.button1)
            if (textView != null) {
                textView.typeface = CommonFunction.getFontNomal(this)
            }
            if (textView != null) {
                textView.setTextColor(dialogButtonColor)
            }

            val button2 = dialog.findViewById<TextView>(android.R.id.button2) //cancel btn
            if (button2 != null) {
                button2.typeface = CommonFunction.getFontNomal(this)
            }
            if (button2 != null) {
                button2.setTextColor(dialogButtonColor)
            }

        } else {
            // A cancelled pick or any other request still answers the WebView with null, so the
            // page's file input is released.
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
            super.onActivityResult(requestCode, resultCode, data)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything that touches binding, because binding is lateinit.
        binding = DataBindingUtil.setContentView(this, com.melmero.smartparcel.R.layout.activity_happytalk_web)
        setToolbar(binding.toolbar)
        setSupportActionBar(binding.toolbar)
        setMyActionBar(supportActionBar)
        Gson()

        // API 33 and later uses the platform back dispatcher when the manifest sets
        // enableOnBackInvokedCallback, and every version uses the androidx one. Both routes call
        // backPressEvent.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                invokedCallback
            )
        }
        // Added on every API level. On API 33 and later with the platform dispatcher active, the
        // platform callback handles back instead.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        (applicationContext as SmartParcel).let { parcel ->

            val deviceId =  CommonFunction.getDeviceID(this)
            // Missing keys fall back to empty strings, so userId and ci are never null below.
            val userId = parcel.alarmPreferences.getString("USER_ID", "") ?: ""
            val ci = parcel.alarmPreferences.getString("CI", "") ?: ""

            // The same 40-character uppercase hex digest fills three LoginModel fields.
            val hash = ci.StringToHashSha("SHA-1")
            // A null or empty activity title falls back to a fixed label. The chat page itself
            // later gets its own fixed title instead.
            if (title == null || title?.isEmpty() == true) {
                title = "스마트택배"
            }
            val webSettings = binding.webView.settings
            // The chat page needs JavaScript, and DOM storage is enabled further down.
            // LOAD_NO_CACHE makes every load fetch from the network.
            webSettings.javaScriptEnabled = true
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            webSettings.loadWithOverviewMode = true
            webSettings.useWideViewPort = true
            webSettings.javaScriptCanOpenWindowsAutomatically = true

            webSettings.allowFileAccessFromFileURLs = false
            webSettings.allowUniversalAccessFromFileURLs = false
            webSettings.databaseEnabled = true
            webSettings.domStorageEnabled = true
            webSettings.allowFileAccess = false
            webSettings.setNeedInitialFocus(false);
            // Multiple-window support is turned on, but the chrome client below does not override
            // onCreateWindow.
            webSettings.setSupportMultipleWindows(true);
            webSettings.mediaPlaybackRequiresUserGesture = false;
            webSettings.setAllowContentAccess(true)
            binding.webView.apply {
                webViewClient = NoticeWebViewClient()
                webChromeClient = NoticeWebChromeClient()
            }


            val phoneNo = CommonFunction.getPhoneNo(this)
            // Positional fields. Only hash, deviceId and phoneNo vary; the rest are fixed values.
            val loginModel = LoginModel(
                "st", hash, hash, hash, "st", "jt",
                "1900-00-00", "user@mail.example",
                deviceId, phoneNo, "S", "M", " "
            )
            // The loading animation stays visible until one of the two subscribe handlers hides
            // it.
            binding.animation.visibility = View.VISIBLE
            // Results are observed on the main thread so the subscribers can touch views. The
            // disposable is kept so onDestroy can cancel a call still in flight.
            disposable = AuthApiRepository.getInstance()?.getUUID(loginModel)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.map { result ->
                    SLog.e(result.toString())
                    // Returns results.uuid only when code equals "success". For example,
                    // {"code":"success","results":{"uuid":"u1"}} maps to "u1". Any other shape,
                    // such as {"code":"fail"}, maps to "".
                    if (result.has("code")) {
                        if (result.getString("code") == "success") {
                            if (result.has("results")) {
                                val res = result.getJSONObject("results")
                                if (res.has("uuid")) {
                                    return@map res.getString("uuid") ?: ""
                                }
                            }
                        }
                    }
                    ""
                }
                ?.subscribe({
                    binding.animation.visibility = View.GONE
                    SLog.e(it.toString())
                    // An empty uuid is treated like a network error: a dialog is shown and no page
                    // is loaded.
                    if (it.isNullOrEmpty()) {
                        val dialog = AlertDialog.Builder(this@HappyTalkActivity)
                            .setMessage("고객센터 연결에 실패하였습니다.\n잠시 후 다시 이용해주세요.")
                            .setPositiveButton("확인", null).show()

                        val dialogButtonColor = ContextCompat.getColor(this, R.color.color_dark_keycolor)

                        var textView = dialog.findViewById<TextView>(android.R.id.message)
                        if (textView != null) {
                            textView.typeface = CommonFunction.getFontNomal(this)
                        }
                        textView = dialog.findViewById(android.R.id.message)
                        if (textView != null) {
                            textView.setLineSpacing(6 * resources.displayMetrics.scaledDensity, 1f)
                        }
                        textView = dialog.findViewById(android.R.id.button1)
                        if (textView != null) {
                            textView.typeface = CommonFunction.getFontNomal(this)
                        }
                        if (textView != null) {
                            textView.setTextColor(dialogButtonColor)
                        }


                        // Leaves the success handler without loading any URL, so the WebView stays
                        // blank behind the dialog.
                        return@subscribe
                    }

                    // The uuid is URL-encoded as UTF-8 here. For example, "a b/c" becomes
                    // "a+b%2Fc" before it goes into the query.
                    val uid = URLEncoder.encode(it, "UTF-8")


                    val happyTalkUrl = getHappyTalkUrl(uid, deviceId, "스마트택배 고객센터", userId)


                    // A configured chat address takes precedence. The literal is used only when
                    // the config instance or its field is null.
                    val webDomain = WebLinksConfig.getInstance()?.happytalkUrl ?: "https://customer.happytalk.io/public_v1/chat_v4/public_point"

                    SLog.e("url : $webDomain$happyTalkUrl")
                    // The query starts with '?', so plain concatenation forms a complete URL.
                    binding.webView.loadUrl("$webDomain$happyTalkUrl")

                },{
                    // The error branch of the repository call, for example a network failure. It
                    // shows the same failure dialog as an empty uuid.
                    it.printStackTrace()
                    binding.animation.visibility = View.GONE
                    val dialog = AlertDialog.Builder(this@HappyTalkActivity)
                        .setMessage("고객센터 연결에 실패하였습니다.\n잠시 후 다시 이용해주세요.")
                        .setPositiveButton("확인", null)
                        .show()

                    val dialogButtonColor = ContextCompat.getColor(this, R.color.color_dark_keycolor)

                    var textView = dialog.findViewById<TextView>(android.R.id.message)
                    if (textView != null) {
                        textView?.typeface = CommonFunction.getFontNomal(this)
                    }
                    textView = dialog.findViewById(android.R.id.message)
                    if (textView != null) {
                        textView?.setLineSpacing(6 * resources.displayMetrics.scaledDensity, 1f)
                    }
                    textView = dialog.findViewById(android.R.id.button1)
                    if (textView != null) {
                        textView?.typeface = CommonFunction.getFontNomal(this)
                    }
                    if (textView != null) {
                        textView?.setTextColor(dialogButtonColor)
                    }

                })

        }
    }

    /**
     * Unregisters the platform callback on API 33 and later, and otherwise removes the androidx
     * one directly.
     */
    override fun onDestroy() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.unregisterOnBackInvokedCallback(invokedCallback)
        } else backPressedCallback.remove()
        // The request is disposed before the WebView is destroyed, so a late response cannot call
        // loadUrl on a destroyed view.
        disposable?.takeIf { !it.isDisposed }?.dispose()
        binding.webView.destroy()
        super.onDestroy()

    }


    private fun onReceiveValue(ignoredFilePathCallback: Any?, uris: Array<Uri>?) {

    }

    /**
     * Routes page file inputs through a storage-permission dialog and the activity's chooser, and
     * replaces JavaScript alerts with styled native dialogs.
     */
    inner class NoticeWebChromeClient : WebChromeClient() {

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // A local copy that the denial and close paths answer and clear. The grant path
            // instead moves the callback into the activity field.
            var pendingCallback = filePathCallback
            CheckPermission.showStoragePermissionDialog(this@HappyTalkActivity, object : CheckPermission.CheckPermissionListener {
                override fun onPermissionGranted() {

                    // Before a new callback is stored, an older unanswered one gets null, so the
                    // WebView is never left waiting on it.
                    if (this@HappyTalkActivity.filePathCallback != null) {
                        this@HappyTalkActivity.filePathCallback?.onReceiveValue(null)
                        this@HappyTalkActivity.filePathCallback = null
                    }

                    this@HappyTalkActivity.filePathCallback = filePathCallback
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.setType("image/*")

                    // The result comes back through onActivityResult with request code 0.
                    this@HappyTalkActivity.startActivityForResult(intent, 0)
                }

                // Closing the permission dialog counts as a cancelled pick, and the page receives
                // null.
                override fun onClickCloseButton() {
                    pendingCallback?.onReceiveValue(null)
                    pendingCallback = null
                }

                // Both denial overloads answer the same way, whether or not the denied permissions
                // are listed.
                override fun onPermissionDenided(deniedPermissions: List<String>?) {
                    pendingCallback?.onReceiveValue(null)
                    pendingCallback = null
                }

                override fun onPermissionDenided() {
                    pendingCallback?.onReceiveValue(null)
                    pendingCallback = null
                }
            })

            // Returning true tells the WebView that this client owns the callback. Every branch
            // above must eventually call onReceiveValue.
            return true
        }

        /**
         * The base implementation denies the request, so page requests for camera or microphone
         * are refused and only logged.
         */
        override fun onPermissionRequest(request: PermissionRequest) {
            super.onPermissionRequest(request)
            SLog.e("++onPermissionRequest++")

        }

        /**
         * Returning true takes over the alert, so result.confirm() must run to unblock the page's
         * script. The dialog is not cancelable, so the button is the only way out.
         */
        override fun onJsAlert(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            val dialog = AlertDialog.Builder(this@HappyTalkActivity)
                .setMessage(message)
                .setPositiveButton("확인") { dialogInterface: DialogInterface, i: Int ->
                    result?.confirm()
                }
                .setCancelable(false).show()

            val dialogButtonColor = ContextCompat.getColor(this@HappyTalkActivity, R.color.color_dark_keycolor)

            var textView = dialog.findViewById<TextView>(android.R.id.message)
            if (textView != null) {
                textView.typeface = CommonFunction.getFontNomal(this@HappyTalkActivity)
            }
            textView = dialog.findViewById(android.R.id.message)
            if (textView != null) {
                textView.setLineSpacing(6 * resources.displayMetrics.scaledDensity, 1f)
            }
            textView = dialog.findViewById(android.R.id.button1)
            if (textView != null) {
                textView.typeface = CommonFunction.getFontNomal(this@HappyTalkActivity)
            }
            if (textView != null) {
                textView.setTextColor(dialogButtonColor)
            }
            return true
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Mostly logs navigation. Its one behavior change is replacing a main-frame DNS failure with
     * the bundled error page.
     */
    inner class NoticeWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            SLog.e("", "++onPageFinished++")

        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            SLog.e("", "++onPageStarted++")
        }

        override fun shouldOverrideUrlLoading(
            webView: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            SLog.e("", "++shouldOverrideUrlLoading++")
            SLog.e("", "${request?.url}")
            SLog.e("", "${webView?.url ?: ""}")

            // Keeps the default handling, so links load inside this WebView.
            return super.shouldOverrideUrlLoading(webView, request)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            SLog.e("", "errorCode : ${error?.errorCode}")
            SLog.e("", "description : ${error?.description}")

            // Only main-frame host-lookup failures switch to the local page. Subresource failures
            // and other error codes are only logged.
            if(request?.isForMainFrame == true && error != null && error.errorCode == WebViewClient.ERROR_HOST_LOOKUP){
                // Loading the error page adds a history entry. backPressEvent steps back two
                // entries from it, which skips both the error page and the failed URL.
                binding.webView.loadUrl("file:///android_asset/errorPage.html")
            }
        }

        /**
         * The older error callback only logs. Navigation to the error page happens only in the
         * request-based overload above.
         */
        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            SLog.e("", "errorCode : $errorCode")
            SLog.e("", "description : $description")
            SLog.e("", "failingUrl : $failingUrl")
        }
    }
}


// Hex digest of the string with the given MessageDigest algorithm
private fun String.StringToHashSha(transformation: String): String {

    // Throws NoSuchAlgorithmException for an unknown name. toByteArray uses UTF-8, so SHA-1 always
    // gives 20 bytes.
    val dig = MessageDigest.getInstance(transformation)
        .digest(this.toByteArray())

    val str = StringBuilder()
    // Each byte becomes two uppercase hex digits, and negative bytes print unsigned, so -1 gives
    // "FF". A 20-byte digest yields 40 characters.
    for (data: Any? in dig) {
        str.append(String.format("%02X", data))
    }
    return str.toString()
}
