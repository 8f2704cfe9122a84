/*
 * Lets the user search shops and turn a stored authentication flag on or off. onCreate shows the
 * loading state, requests the total count, and wires up the search field, search button, switch
 * and back handling. Results come back through getShopListListener, which hides loading and picks
 * step 1 (results list) or step 2 (nothing found). Turning the switch on and tapping a found shop
 * both launch other screens with request code 100. onActivityResult passes their result codes to
 * setAuthInfo, the one place here that writes the flag.
 */
package com.melmero.shopping.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SearchShopBinding
import app.dashboard.AuthShopAdapter
import app.shopping.helpers.MakeshopAuth
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.log.SLog
import com.melmero.shopping.R
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.chameleon.listener.GetShopListListener
import com.melmero.shopping.chameleon.model.AuthShop
import com.melmero.shopping.chameleon.utils.ChameleonApiHelper
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.model.LoginInfo
import com.melmero.shopping.utils.SearchEditText

class SearchMakeShopActivity : BaseActionBarActivity() {
    lateinit var activitySearchAuthBinding: SearchShopBinding
    /**
     * Platform back callback for API 33 and up. It is created lazily, so the object registered in
     * onCreate is the same one unregistered in onDestroy.
     */
    private val invokedCallback: OnBackInvokedCallback by lazy {
        OnBackInvokedCallback { backPressEvent() }
    }

    /**
     * AndroidX back callback, enabled from construction; like the platform one, it routes to
     * backPressEvent.
     */
    private val backPressedCallback: OnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressEvent()
            }
        }
    }

    /**
     * Every back gesture ends here, so any result set earlier by setAuthInfo is replaced by
     * RESULT_OK.
     */
    internal fun backPressEvent() {
        this.setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Keeps the stored COMPLETE_MAKESHOP_AUTH flag, the bound checked state and the switch in
     * step, then registers or clears the account. The result 1000 (on) or 1001 (off) uses the same
     * codes that onActivityResult accepts.
     */
    private fun setAuthInfo(isAuth: Boolean) {
        val appPreferences = AppPreferences(this)
        appPreferences.putBoolean("COMPLETE_MAKESHOP_AUTH", isAuth)
        activitySearchAuthBinding.setChecked(isAuth)
        activitySearchAuthBinding.toggleSwitch.isChecked = isAuth

        if (isAuth) {
            MakeshopAuth.registerAccount(this)
            setResult(1000)
        } else {
            MakeshopAuth.clearAuth(this)
            setResult(1001)
        }
    }

    /**
     * Request 100 comes from both AuthPhoneActivity and CrawlingAuthShopActivity. 1000 and 1001
     * turn the flag on or off. 10000 is passed up to this activity's caller and the screen closes.
     * Any other code, such as a cancel, leaves the switch unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            when (resultCode) {
                1000 -> {
                    setAuthInfo(true)
                }
                1001 -> {
                    setAuthInfo(false)
                }
                10000 -> {
                    setResult(10000)
                    finish()
                }
            }
        }
    }

    /**
     * What a tap does depends only on the stored flag, not on which shop was tapped. With the flag
     * set, it opens CrawlingAuthShopActivity in gathering mode with tracking on. Otherwise it
     * sends the user to AuthPhoneActivity, whose result comes back through onActivityResult.
     */
    var onRecyclerItemClickListener =
            object : AuthShopAdapter.OnItemClickListener {
                override fun onItemClick() {
                    val appPreferences = AppPreferences(this@SearchMakeShopActivity)
                    val isAuth = appPreferences.getBoolean("COMPLETE_MAKESHOP_AUTH", false)

                    if (isAuth) {
                        val intent =
                                Intent(
                                        this@SearchMakeShopActivity,
                                        CrawlingAuthShopActivity::class.java
                                )
                        val diaryCompanyList: Map<String, ShopDiaryCompany> =
                                ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap()
                        // The company under key "41" may be absent from the map; LoginInfo then
                        // receives null.
                        val company = diaryCompanyList["41"]
                        val loginInfo =
                                LoginInfo(
                                        "makeshop",
                                        "makeshop",
                                        true,
                                        company,
                                        true,
                                        true,
                                )
                        intent.putExtra("login", loginInfo)
                        intent.putExtra("type", "gathering")
                        intent.putExtra("tracking", true)
                        startActivityForResult(intent, 100)
                    } else {
                        val intent =
                                Intent(this@SearchMakeShopActivity, AuthPhoneActivity::class.java)
                        startActivityForResult(intent, 100)
                    }
                }
            }

    /**
     * Receives both the total count and the search results from ChameleonApiHelper; each callback
     * clears the loading state set before its request.
     */
    private val getShopListListener =
            object : GetShopListListener {
                override fun getShopList(shopList: ArrayList<AuthShop>?) {
                    SLog.e("list : $shopList")
                    activitySearchAuthBinding.setHideLoading(true)
                    // A null or empty list shows step 2 with the typed query as the hint; for
                    // example, searching "abc" with no match sets the hint to "abc".
                    if (shopList == null || shopList.size == 0) {
                        activitySearchAuthBinding.setHint(
                                activitySearchAuthBinding.searchEdit.text.toString()
                        )
                        activitySearchAuthBinding.setStep(2)
                    } else {
                        SLog.e("activitySearchAuthBinding.viewType = 1")
                        // A new layout manager and adapter are built on every successful search,
                        // so the list shows only the latest results.
                        val layoutManager = LinearLayoutManager(this@SearchMakeShopActivity)
                        layoutManager.orientation = LinearLayoutManager.VERTICAL
                        activitySearchAuthBinding.foundShopList.setLayoutManager(layoutManager)

                        val manager = AuthShopAdapter(shopList)
                        manager.setOnItemClickListener(onRecyclerItemClickListener)
                        activitySearchAuthBinding.foundShopList.adapter = manager
                        activitySearchAuthBinding.setStep(1)
                    }
                }

                override fun getTotalCount(count: String?) {
                    // A null count is shown as "0".
                    activitySearchAuthBinding.setName(count ?: "0")
                    activitySearchAuthBinding.setHideLoading(true)
                }
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activitySearchAuthBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_search_auth)
        activitySearchAuthBinding.lottieView.setImageAssetsFolder("images")

        val toolbar: Toolbar = findViewById(R.id.toolbar)!!
        setToolbar(toolbar)
        setSupportActionBar(toolbar)

        mActionBar = (supportActionBar)
        setMyActionBar(mActionBar)

        // The screen starts in step 0, with loading shown until getTotalCount answers.
        activitySearchAuthBinding.setHideLoading(false)
        activitySearchAuthBinding.setStep(0)

        // API 33+ also registers the platform callback, which is called only when the manifest sets
        // enableOnBackInvokedCallback, so the AndroidX one is added on every version. onDestroy
        // removes the platform one, and the lifecycle the AndroidX one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    invokedCallback
            )
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // One helper serves the count request here and every later search.
        val apiHelper = ChameleonApiHelper()
        apiHelper.getTotalCount(getShopListListener)

        activitySearchAuthBinding.searchEdit.setOnTextChangedListener(
                object : SearchEditText.OnTextChangedEnableListener {
                    // The search button's enabled state and background follow the flag reported by
                    // the edit text.
                    override fun onBtnChangedEnable(enable: Boolean) {
                        activitySearchAuthBinding.searchInputLayout.isEnabled = enable
                        if (enable) {
                            activitySearchAuthBinding.searchInputLayout.setBackgroundResource(
                                    com.melmero.commonlibrary.R.drawable
                                            .phone_confirm_button
                            )
                        } else {
                            activitySearchAuthBinding.searchInputLayout.setBackgroundResource(
                                    R.drawable.btn_phone
                            )
                        }
                    }
                }
        )

        activitySearchAuthBinding.searchInputLayout.setOnClickListener {
            activitySearchAuthBinding.setHideLoading(false)
            // Searches with the current text; loading stays visible until getShopList answers.
            apiHelper.getShopList(
                    activitySearchAuthBinding.searchEdit.text.toString(),
                    getShopListListener
            )
        }

        val appPreferences = AppPreferences(this)
        val isAuth = appPreferences.getBoolean("COMPLETE_MAKESHOP_AUTH", false)
        activitySearchAuthBinding.setChecked(isAuth)
        SLog.e("isCompletedAuth : $isAuth")

        activitySearchAuthBinding.toggleSwitch.isChecked = isAuth
        // The click has already flipped isChecked, so isAuth here is the requested state, which
        // the next line reverts. Requesting on opens AuthPhoneActivity. Requesting off shows the
        // reauth dialog: its first listener clears auth, and its second does nothing, which leaves
        // the switch on.
        activitySearchAuthBinding.toggleSwitch.setOnClickListener {
            // The switch keeps its old state until authentication or its cancellation is confirmed
            val isAuth = activitySearchAuthBinding.toggleSwitch.isChecked
            activitySearchAuthBinding.toggleSwitch.isChecked = !isAuth

            if (isAuth) {
                val intent = Intent(this, AuthPhoneActivity::class.java)
                startActivityForResult(intent, 100)
            } else {
                MakeshopAuth.showReauthDialog(
                        this,
                        { _, _ -> setAuthInfo(false) },
                        { _, _ -> }
                )
            }
        }
    }

    /**
     * From API 33 only the platform callback is unregistered; before API 33 only the AndroidX
     * callback is removed, matching the version check in onCreate.
     */
    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.unregisterOnBackInvokedCallback(invokedCallback)
        } else {
            backPressedCallback.remove()
        }

        super.onDestroy()
    }
}
