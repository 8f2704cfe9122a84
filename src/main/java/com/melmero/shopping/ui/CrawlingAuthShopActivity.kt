/*
 * Runs a data-gathering pass for the shop entry keyed "41" and shows its progress and outcome.
 * onCreate resets the bound counters and shows the loading view, checks that the company map has
 * "41" and that the shop status map exists, then builds a ChameleonWrapper with the intent's
 * login, attaches uiHandler and starts gathering. Results come back as messages on the main
 * looper: code 2 shows the gathered count, and code 1024 ends loading only on an ERROR status.
 * Either outcome hides the loading view after a short delay and turns on the two buttons. The
 * result defaults to 10001 and becomes 10000 only through the second button.
 */
package com.melmero.shopping.ui

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.binding.ShopLoadingBinding
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.log.SLog
import com.melmero.shopping.R
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.model.LoginInfo
import status.GatheringStatus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CrawlingAuthShopActivity : BaseActionBarActivity() {

    /**
     * Its totalCount, currentCount and hideLoading fields drive the layout and are written only
     * from onCreate and uiHandler.
     */
    lateinit var activityAuthCrawlingBinding : ShopLoadingBinding
    /**
     * Stays null when onCreate returns early, so every use goes through a safe call.
     */
    private var shoppingWebView: ShoppingDiaryAgent? = null

    /**
     * Used when required shop data is missing, and dismissing it ends the activity with the
     * default result 10001.
     */
    private fun errorDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setMessage("쇼핑몰 데이터를 정상적으로 수신하지 못했습니다.\n잠시 후 다시 시도해주세요.")
        builder.setPositiveButton("확인") { _, _ ->
            finish()
        }
        builder.show()
    }

    @SuppressLint("CheckResult")
    private fun hideLottieView(){
        // Waits 200 ms before hiding the loading view, and sets hideLoading on both the success
        // and the error path, so the view is hidden either way.
        Observable.timer(200, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                activityAuthCrawlingBinding.hideLoading = true
            }, {
                activityAuthCrawlingBinding.hideLoading = true
            })
    }

    /**
     * Bound to the main looper, so the binding updates below run on the UI thread whichever thread
     * sends the message.
     */
    private val uiHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            super.handleMessage(message)
            SLog.e("result code : " + message.what)
            // Drops any message handled after the activity is destroyed, before it touches the
            // binding.
            if (isDestroyed) return

            when (message.what) {
                // gathering result; obj carries the collected count
                2 -> {
                    // totalCount is fixed at 1 and currentCount comes from obj[0], so obj must be
                    // a non-empty IntArray. For example, obj = [5] shows 5 of 1.
                    activityAuthCrawlingBinding.totalCount = 1
                    val info = message.obj as IntArray
                    val gatheringCount = info[0]
                    activityAuthCrawlingBinding.currentCount = gatheringCount

                    hideLottieView()
                    setBtn()
                    FragmentShopDiaryList.getPurchaseList()
                }

                // status report; only an error state ends the loading
                1024 -> {
                    // The status is read from the wrapper, not from the message, and any status
                    // other than ERROR leaves the loading view showing.
                    val status: GatheringStatus? = shoppingWebView?.gatheringStatus
                    SLog.e("mGatheringStatus : $status")
                    if (status == GatheringStatus.ERROR) {
                        activityAuthCrawlingBinding.totalCount = 1
                        // An error shows 0 of 1.
                        activityAuthCrawlingBinding.currentCount = 0

                        hideLottieView()
                        setBtn()
                    }
                }
            }
        }
    }

    /**
     * Listeners are attached only once a result or an error arrives, so neither layout responds
     * while loading.
     */
    private fun setBtn(){
        activityAuthCrawlingBinding.firstLayout.setOnClickListener {
            // Publishes an event on the bus and leaves this activity open.
            CommonRxBus.publish(CommonRxEvent.GoHappyTalkActivity())
        }
        activityAuthCrawlingBinding.secondLayout.setOnClickListener {
            // Replaces the default 10001 set in onCreate before finishing.
            this.setResult(10000)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set first, so a back press or the error dialog's finish also reports 10001.
        this.setResult(10001)
        activityAuthCrawlingBinding = DataBindingUtil.setContentView(this, R.layout.activity_auth_crawling)

        val toolBar = findViewById<View>(R.id.toolbar) as Toolbar
        setToolbar(toolBar)
        setSupportActionBar(toolBar)
        val mActionBar = supportActionBar
        // Also stores the action bar in the inherited mActionBar field.
        this.mActionBar = supportActionBar

        mActionBar?.setDisplayUseLogoEnabled(true)
        mActionBar?.setDisplayShowTitleEnabled(true)
        mActionBar?.setDisplayHomeAsUpEnabled(true)
        mActionBar?.setDisplayShowHomeEnabled(true)
        mActionBar?.setIcon(ColorDrawable(resources.getColor(android.R.color.transparent)))

        // Starts with 0 of 0 and the loading view visible until a message arrives.
        activityAuthCrawlingBinding.totalCount = 0
        activityAuthCrawlingBinding.currentCount = 0
        activityAuthCrawlingBinding.hideLoading = false

        // The also block runs the check, and its return leaves onCreate, so no wrapper is created
        // and no handler is attached.
        val availableCompanyMap: Map<String, ShopDiaryCompany>? = ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap().also {
            if (it?.get("41") == null) {
                errorDialog()
                return
            }
        }
        // The login may be null and is passed on unchanged.
        val loginInfo: LoginInfo? = intent.getParcelableExtra<LoginInfo?>("login").also {
            if(ShoppingDiaryManager.getInstance().getShopStatusMap() == null){
                errorDialog()
                return
            }
        }
        shoppingWebView = ChameleonWrapper(this, loginInfo).apply { isCycle(false) }
        shoppingWebView?.setLoginInfo(loginInfo)
        // The handler is attached before gathering starts, so results from gathering(false) can be
        // delivered.
        shoppingWebView?.setHandler(uiHandler)
        shoppingWebView?.variableInitialize(availableCompanyMap?.get("41"))
        shoppingWebView?.gathering(false)
    }

    override fun onDestroy() {
        // Clears queued messages so none reach the handler after destruction, then drops the
        // wrapper reference.
        uiHandler.removeCallbacksAndMessages(null)
        shoppingWebView = null
        super.onDestroy()
    }
}
