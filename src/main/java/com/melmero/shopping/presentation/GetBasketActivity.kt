/*
 * Shows a list of shops read from remote config JSON and, when one is tapped, sends the user
 * either to the basket loading screen or to a login screen. A tap checks the shop's data and
 * status, then tries the account stored for that shop: a `SafeLoginManager` lookup when the
 * account is authenticated, otherwise the stored id and password. If that fails,
 * `NewLoginActivity` opens for a result. The tapped model and its resolved company are kept in the
 * `entity` and `shopDiaryCompany` fields, so `doCrawling` and `onActivityResult` can use them
 * after asynchronous callbacks. Any error dialog closes the activity.
 */
package com.melmero.shopping.presentation

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AbstractListBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melmero.commonlibrary.RemoteConfigUtil
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.log.SLog
import com.melmero.shopping.R
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.model.LoginInfo
import com.melmero.shopping.model.ShoppingDiaryStatus
import com.melmero.shopping.presentation.getbasket.BasketMainAdapter
import com.melmero.shopping.presentation.getbasket.model.GetBasketModel
import com.melmero.shopping.resolver.ShoppingCoreInfoWrapper
import com.melmero.shopping.safelogin.PartnerInfo
import com.melmero.shopping.safelogin.SafeLoginManager
import com.melmero.shopping.ui.BaseActionBarActivity
import com.melmero.shopping.ui.NewLoginActivity
import io.reactivex.disposables.Disposable
import org.json.JSONException

class GetBasketActivity : BaseActionBarActivity() {
    /**
     * Serves as both the request code sent to the login screen and the result code expected back
     * from it.
     */
    private val LOGIN_RESULT = 1111
    private var userID: String? = null
    private var loginFailedDialog: Dialog? = null
    private var entity: GetBasketModel? = null
    lateinit var binding: AbstractListBinding
    /**
     * Filled by getRemoteConfig; stays null when the config is missing or fails to parse, in which
     * case no adapter or header text is set.
     */
    private var getBaksetArray: List<GetBasketModel>? = null
    private var mainText: String? = null
    private var disposable: Disposable? = null
    private var shopDiaryCompany: ShopDiaryCompany? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the getBaksetArray block below, since it fills both getBaksetArray and
        // mainText.
        getRemoteConfig()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_get_basket)
        userID = intent.getStringExtra("userID")
        val toolbar = binding.toolbar
        toolbar.setBackgroundColor(Color.WHITE)
        setToolbar(toolbar)
        setSupportActionBar(toolbar)
        mActionBar = supportActionBar
        setMyActionBar(mActionBar)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        getBaksetArray?.let {
            val adapter = BasketMainAdapter(it)
            adapter.setOnItemClickListener(object : BasketMainAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    SLog.e("position : $position")
                    // Kept in a field because doCrawling later puts it into the loading screen's
                    // intent.
                    entity = getBaksetArray?.get(position)
                    if (entity == null) {
                        errorDialog("데이터 처리도중 에러가 발생하였습니다.\n지속해서 반복되면\n이메일로 문의해주세요.")
                        return
                    }
                    val wrapper = ShoppingCoreInfoWrapper.getInstance(false)
                    // Stored in a field so onActivityResult can rebuild LoginInfo once the login
                    // screen returns.
                    shopDiaryCompany = wrapper.getShop(this@GetBasketActivity, entity?.code)
                    // A missing status map aborts the tap, but a shop with no entry in the map is
                    // let through; only isConstruct == true blocks it.
                    if (null == ShoppingDiaryManager.getInstance().getShopStatusMap()) {
                        errorDialog("데이터 처리도중 에러가 발생하였습니다.\n잠시 후 다시 이용해주세요.")
                        return
                    } else {
                        val shoppingDiaryStatus =
                            ShoppingDiaryManager.getInstance().getShopStatusMap().get(entity?.code) as ShoppingDiaryStatus?
                        if (shoppingDiaryStatus != null) {
                            if (shoppingDiaryStatus.isConstruct) {
                                errorDialog("현재 공사중인 쇼핑몰입니다.")
                                return
                            }
                        }
                    }
                    // Null when the wrapper cannot resolve the tapped model's code.
                    shopDiaryCompany?.let {
                        doClickItem(it)
                    } ?: errorDialog("데이터 처리도중 에러가 발생하였습니다.\n지속해서 반복되면 1:1이나 \n이메일로 문의해주세요.")
                }

            })
            binding.recyclerView.adapter = adapter
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Uses the legacy-mode flag on API 24 and above and the single-argument form below
                // it; a null mainText is shown as empty text.
                binding.textView.text = Html.fromHtml(mainText ?: "", Html.FROM_HTML_MODE_LEGACY)
            } else {
                binding.textView.text = Html.fromHtml(mainText ?: "")
            }
        }

    }

    override fun onResume() {
        super.onResume()
    }

    fun doClickItem(shopDiaryCompany: ShopDiaryCompany) {
        // Only a checkAutoLogin result of 1 uses stored credentials; any other value goes straight
        // to the manual login screen.
        if (ShoppingDiaryManager.getAccountDBAdapter().checkAutoLogin(shopDiaryCompany.code) == 1) {
            val companyCursor = ShoppingDiaryManager.getAccountDBAdapter().fetchAccountsByShop(shopDiaryCompany.code)
            var userid: String? = null
            var passwd: String? = null
            var isAuthenticated = false
            var isClearIndicatorExists = false
            var appData: String? = null
            // Reads only the first row, by column index. With no rows, userid and passwd stay null
            // and isAuthenticated stays false, so the plain login branch below runs with null
            // credentials.
            if (companyCursor.count > 0 && companyCursor.moveToNext()) {
                userid = companyCursor.getString(1)
                passwd = companyCursor.getString(2)
                isAuthenticated = companyCursor.getInt(4) == 1
                companyCursor.getString(5)
                appData = companyCursor.getString(6)
                isClearIndicatorExists = companyCursor.getInt(8) == 1
            }
            // The cursor is closed before the asynchronous login calls, which use only the values
            // copied out of it.
            companyCursor.close()
            // For an authenticated account, the id and password come from SafeLoginManager using
            // the stored appData rather than from the cursor's password column.
            if (isAuthenticated) {
                try {
                    SafeLoginManager.getInstance(this).getAccount(this, appData) { msg ->
                        // arg1 == 1 carries the stored account; any other result falls back to manual login
                        if (msg.arg1 == 1) {
                            val loginInfo = msg.obj as PartnerInfo
                            ShoppingDiaryManager.getInstance().login(this@GetBasketActivity, LoginInfo(loginInfo.userId, loginInfo.userPwd, true, shopDiaryCompany, false,
                                isClearIndicatorExists)) { result ->
                                if (result?.exception == null) {
                                    // Any exception on the returned LoginInfo sends the user to
                                    // manual login; success opens the loading screen.
                                    doCrawling(result)
                                } else {
                                    onLogin(shopDiaryCompany)
                                }
                            }
                        } else if (msg.arg1 == 3) {
                            onLogin(shopDiaryCompany)
                        } else {
                            onLogin(shopDiaryCompany)
                        }
                        false
                    }
                } catch (e: JSONException) {
                    // A JSONException thrown by getAccount also falls back to manual login.
                    e.printStackTrace()
                    onLogin(shopDiaryCompany)
                }
                return
            } else {
                // Logs in with the id and password read from the cursor, and falls back to manual
                // login on an exception result.
                ShoppingDiaryManager.getInstance().login(this@GetBasketActivity, LoginInfo(userid, passwd, true, shopDiaryCompany, false, isClearIndicatorExists)) { loginInfo ->
                    if (loginInfo?.exception == null) {
                        doCrawling(loginInfo)
                    } else {
                        onLogin(shopDiaryCompany)
                    }
                }
            }
            return
        } else {
            onLogin(shopDiaryCompany)
        }
    }

    /**
     * Combines the userID from this activity's launch intent with the entity from the most recent
     * tap, so it is valid only after an item click.
     */
    private fun doCrawling(loginInfo: LoginInfo) {
        val intent = Intent(this, GetBasketLoadingActivity::class.java)
        intent.putExtra("userID", userID)
        intent.putExtra("entity", entity)
        intent.putExtra("loginInfo", loginInfo)
        intent.putExtra("shopName", loginInfo.shopDiaryCompany.name)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Continues only when both the request code and the result code equal LOGIN_RESULT and
        // data is present. Any other result, including a cancel, does nothing.
        if (requestCode == LOGIN_RESULT && resultCode == LOGIN_RESULT && data != null) {
            val id = data.getStringExtra("id")
            val pw = data.getStringExtra("passwd")
            // Uses the shopDiaryCompany kept in the field from the tap that opened the login
            // screen.
            doCrawling(LoginInfo(id, pw, true, shopDiaryCompany, true, true))
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun onLogin(shopDiaryCompany: ShopDiaryCompany) {
        // The company is passed to the login screen as a JSON string rather than as an object.
        val companyJson = ShoppingDiaryUtils.shopDiaryCompanyToJson(shopDiaryCompany)
        val intent = Intent(this, NewLoginActivity::class.java)
        intent.putExtra("isSmart", true)
        intent.putExtra("type", "choice")
        intent.putExtra("shopDiaryCompany", companyJson)
        intent.putExtra("iscapcha", false)
        intent.putExtra("isAddCart", true)
        startActivityForResult(intent, LOGIN_RESULT)
    }

    private fun getRemoteConfig() {
        try {
            // Expects an object with a "mainText" string and a "shopData" array of GetBasketModel
            // entries.
            val jsonObject = RemoteConfigUtil.getInstance().smartBasketData
            mainText = jsonObject?.getString("mainText")
            val jsonArray = jsonObject?.getJSONArray("shopData")
            val gson = Gson()
            val typeToken = object : TypeToken<ArrayList<GetBasketModel>>() {
            }.type
            // When jsonObject is null, jsonArray is null, and its toString() yields "null", which
            // Gson parses to a null list, so getBaksetArray stays null.
            getBaksetArray = gson.fromJson(jsonArray.toString(), typeToken)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Both the close button and cancelling the dialog finish the activity, so every error ends
     * this screen. No dialog is shown once the activity is finishing.
     */
    private fun errorDialog(text: String){
        if(!this.isFinishing) {
            AlertDialog.Builder(this)
                .setMessage(text)
                .setPositiveButton("닫기",
                    DialogInterface.OnClickListener { dialog, which ->
                        finish()
                    })
                .setOnCancelListener(DialogInterface.OnCancelListener {
                    finish()
                })
                .also {
                    if(!this.isFinishing) {
                        it.create().show()
                    }
                }
        }
    }
}
