/*
 * Shows the gifts received through KakaoTalk in two tabs, usable and used, and lets the user
 * refresh the data for shop code "52". onCreate binds the layout, wires the two tab clicks and the
 * update click, and asks the presenter for usable gifts. The presenter answers through
 * setUsableGiftInfo and setUsedGiftInfo, which store each list and rebuild the RecyclerView
 * adapter. A tab click reuses its stored list when it is non-null and otherwise asks the presenter
 * again. doUpdate picks a login route from the stored account, the shop status flags and a
 * preference, and starts another screen with request code 100; that result makes onActivityResult
 * reload.
 */
package com.melmero.shopping.presentation

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.preference.ShoppingDiaryPreference
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.log.SLog
import com.melmero.shopping.R
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.domain.model.KakaoGiftInfo
import com.melmero.shopping.model.LoginInfo
import com.melmero.shopping.model.ShoppingDiaryStatus
import com.melmero.shopping.presentation.kakaogift.ShopDiaryKakaoGiftContract
import com.melmero.shopping.presentation.kakaogift.ShopDiaryKakaoGiftPresenter
import com.melmero.shopping.presentation.kakaogift.ShopDiaryKakaoGiftRecyclerAdapter
import com.melmero.shopping.ui.BaseActionBarActivity
import com.melmero.shopping.ui.NewLoginActivity
import com.melmero.shopping.ui.ShopDiaryProcessActivity
import app.binding.GiftBindingBase as KakaoGiftActivityMainBinding

class ShopDiaryKakaoGiftActivity : BaseActionBarActivity(), ShopDiaryKakaoGiftContract.View {
    /**
     * Created on first access, which is initView during onCreate, so binding is already assigned
     * by then.
     */
    private val presenter: ShopDiaryKakaoGiftPresenter by lazy {ShopDiaryKakaoGiftPresenter(this, this)}

    private lateinit var binding:KakaoGiftActivityMainBinding
    /**
     * Each tab click restyles both tabs first and then shows either the stored list or a fresh
     * presenter request; the update button only runs doUpdate.
     */
    private val listener: View.OnClickListener = View.OnClickListener { v: View ->
        if (v.id == R.id.gift_usable) {
            setTextStyle(binding.giftUsable, binding.giftUsed)
            if (giftUsableList == null) presenter.getUsableGiftInfo() else setAdapter(giftUsableList!!)
        } else if (v.id == R.id.gift_used) {
            setTextStyle(binding.giftUsed, binding.giftUsable)
            if (giftUsedList == null) presenter.getUsedGiftInfo() else setAdapter(giftUsedList!!)
        } else if (v.id == R.id.kakao_gift_update) {
            doUpdate()
        }
    }
    /**
     * Null means the list has not been received yet; onActivityResult sets giftUsedList back to
     * null so the next used-tab click asks the presenter again.
     */
    private var giftUsableList: ArrayList<KakaoGiftInfo?>? = null
    private var giftUsedList: ArrayList<KakaoGiftInfo?>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // binding is lateinit and must be assigned here, before the listeners and initView touch
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.kakao_gift_activity_main)
        title = "카카오톡 받은 선물"

        val toolbar = findViewById<Toolbar>(R.id.toolbar) as Toolbar
        setToolbar(toolbar)
        setSupportActionBar(toolbar)
        setMyActionBar(supportActionBar)
        
        binding.giftUsed.setOnClickListener(listener)
        binding.giftUsable.setOnClickListener(listener)
        binding.kakaoGiftUpdate.setOnClickListener(listener)

        initView()
    }

    /**
     * Opens the process screen with type "gathering" and request code 100, so returning from it
     * reloads the gift lists.
     */
    private fun goV1(loginInfo: LoginInfo) {
        val intent = Intent(this, ShopDiaryProcessActivity::class.java)
        intent.putExtra("login", loginInfo)
        intent.putExtra("type", "gathering")
        intent.putExtra("tracking", true)
        startActivityForResult(intent, 100)
    }

    /**
     * Chooses the target from the stored shop-52 cookie: with no cookie or an empty one, the login
     * screen opens in "modify" mode with the company JSON and the stored id and password;
     * otherwise the process screen opens in "secondaryLogin" mode.
     */
    private fun goV2(loginInfo: LoginInfo, shopDiaryCompany: ShopDiaryCompany?) {
        //check is cookie exist or not cookie
        val shoppingDiaryPreference = ShoppingDiaryPreference(this)
        val cookie = shoppingDiaryPreference.getValue("CM_SHOP_DIARY_COOKIE_52","")
        SLog.e("cookie : ${cookie == null || cookie.isEmpty()}")
        //make intent
        val intent = Intent(this, ShopDiaryProcessActivity::class.java)
        if (cookie == null || cookie.isEmpty()) {
            // This local intent shadows the outer one, so only this NewLoginActivity intent is
            // started in this branch.
            val intent = Intent(this, NewLoginActivity::class.java)
            intent.putExtra("type", "modify")
            intent.putExtra("shopDiaryCompany", ShoppingDiaryUtils.shopDiaryCompanyToJson(shopDiaryCompany))
            intent.putExtra("iscapcha", false)
            intent.putExtra("id", loginInfo.id)
            intent.putExtra("pw", loginInfo.password)
            intent.putExtra("tracking", true)
            startActivityForResult(intent, 100)
        } else {
            intent.putExtra("login", loginInfo)
            intent.putExtra("type", "secondaryLogin")

            intent.putExtra("tracking", true)
            startActivityForResult(intent, 100)
        }
    }

    /**
     * Stops with the construction message when the status map is missing, has no "52" entry, or
     * that entry is marked isConstruct.
     */
    override fun doUpdate() {
        val shoppingStatus = ShoppingDiaryManager.getInstance().getShopStatusMap()
        if (shoppingStatus == null || shoppingStatus["52"] == null || (shoppingStatus["52"] as ShoppingDiaryStatus).isConstruct) {
            dialog(getString(com.melmero.commonlibrary.R.string.shop_status_construct))
            return
        }

        val code = "52"
        val shopDiaryCompany = ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap()[code] as ShopDiaryCompany?

        val registed = ShoppingDiaryManager.getAccountDBAdapter().checkAutoLogin(code) == 1
        if (registed) {
            val cur = ShoppingDiaryManager.getAccountDBAdapter().fetchAccountsByShop(code)
            var id: String? = null
            var pw: String? = null
            var iscapcha: Boolean = false
            // Reads the first row only: column 1 is the id, 2 the password, and column 8 equal to
            // 1 sets the captcha flag; with no rows, id and pw stay null and the flag stays false.
            if (cur.count > 0 && cur.moveToNext()) {
                id = cur.getString(1)
                pw = cur.getString(2)
                iscapcha = (cur.getInt(8) == 1)
            }
            cur.close()

            val loginInfo = LoginInfo(id, pw, true, shopDiaryCompany, false, iscapcha)

            // Routing runs in the login callback, after the login call on ShoppingDiaryManager.
            ShoppingDiaryManager.getInstance().login(this, loginInfo) { shopRs ->
                if (shoppingStatus == null)  return@login

                val prfs = ShoppingDiaryPreference(this)
                val shoppingStatus = shoppingStatus[code] as ShoppingDiaryStatus? ?: return@login
                // The stored version preference only decides the route when isSmartChameleon is
                // set. For example, if isSmartChameleon is set, the preference is "" and
                // isChameleonV2 is true, both version checks fail and the code falls through to
                // goV2.
                if (shoppingStatus.isSmartChameleon) {
                    val smart_chameleon_version = prfs.getValue("52_SMART_CHAMELEON", "")

                    if (smart_chameleon_version == "V1") {
                        goV1(loginInfo)
                        return@login
                    }
                    if (smart_chameleon_version == "V2") {
                        goV2(loginInfo, shopDiaryCompany)
                        return@login
                    }
                }
                // Reached when the shop is not a smart chameleon or its preference is neither "V1"
                // nor "V2".
                if (shoppingStatus.isChameleonV2) {
                    goV2(loginInfo, shopDiaryCompany)
                } else {
                    goV1(loginInfo)
                }
            }
        } else {
            SLog.e("shopDiaryCompany : $shopDiaryCompany")
            val jsonData = ShoppingDiaryUtils.shopDiaryCompanyToJson(shopDiaryCompany)
            SLog.e("shopDiaryCompany json: $jsonData")
            // With no registered auto login, opens the login screen in "choice" mode with the
            // company JSON and the captcha flag off.
            val intent = Intent(this, NewLoginActivity::class.java)

            intent.putExtra("type", "choice")
            intent.putExtra("shopDiaryCompany", jsonData)
            intent.putExtra("iscapcha", false)

            startActivityForResult(intent, 100)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads for any result code on request 100, including a cancelled one.
        if (requestCode == 100) {
            giftUsedList = null
            initView()
        }
    }

    /**
     * Always fetches usable gifts and selects the usable tab, whatever tab was showing before.
     */
    private fun initView() {
        presenter.getUsableGiftInfo()
        binding.kakaoUpdateText.text = presenter.getUpdateTime() + "에 업데이트 됨"
        setTextStyle(binding.giftUsable, binding.giftUsed)
    }

    /**
     * Builds a new layout manager and adapter on every call; nulls are filtered out into a new
     * ArrayList, so the stored list keeps its null entries.
     */
    private fun setAdapter(giftInfoList:ArrayList<KakaoGiftInfo?>) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        binding.recyclerView.adapter = ShopDiaryKakaoGiftRecyclerAdapter(ArrayList(giftInfoList.filterNotNull()),ShoppingDiaryManager.getAccountDBAdapter(),{
            // The adapter calls this lambda when it needs the different-account message.
            dialog(getString(com.melmero.commonlibrary.R.string.kakao_gift_different_account_msg))
        })
    }

    /**
     * The selected tab gets the semibold font, the key color and the select background; the other
     * gets the normal font, the dark text color and the unselect background.
     */
    private fun setTextStyle(selectText: TextView, unSelectText: TextView) {
        selectText.typeface = CommonFunction.getFontSemibold(this)
        selectText.setTextColor(ContextCompat.getColor(this, com.melmero.commonlibrary.R.color.color_dark_keycolor))
        selectText.background = ContextCompat.getDrawable(this, R.drawable.btn_kakao_gift_select_list)
        unSelectText.typeface = CommonFunction.getFontNomal(this)
        unSelectText.setTextColor(ContextCompat.getColor(this, com.melmero.commonlibrary.R.color.color_dark_212121_text))
        unSelectText.background = ContextCompat.getDrawable(this, R.drawable.btn_kakao_gift_unselect_list)
    }

    /**
     * Caps the label at 99. For example, 150 gifts give "+99" and 99 gifts give "99". It is read
     * only after setUsableGiftInfo has set the list.
     */
    private val usableGiftCount: String
        get() =  if (giftUsableList!!.size > 99) "+99" else giftUsableList!!.size.toString()

    /**
     * Only the usable tab label shows a count; setUsedGiftInfo leaves the used label unchanged.
     */
    override fun setUsableGiftInfo(list: ArrayList<KakaoGiftInfo?>) {
        giftUsableList = list
        binding.giftUsable.text = "사용가능(" + usableGiftCount + ")"
        setAdapter(giftUsableList!!)
    }

    override fun setUsedGiftInfo(list: ArrayList<KakaoGiftInfo?>) {
        giftUsedList = list
        setAdapter(giftUsedList!!)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.shop_menu_kakao_gift, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opens the settings screen and still returns the superclass result.
        if (item.itemId == R.id.shop_kakao_setting) {
            startActivity(Intent(this, ShopDiaryKakaoGiftSettingActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }

    override fun deleteDialog(msgId: Int) {
        var message: String? = ""
        // msgId 1 shows the deleted message, and its confirm button reruns initView; any other
        // value shows the failure message, and confirm only closes.
        if (msgId == 1) {
            message = "삭제되었습니다."
        } else {
            message = "삭제 실패.\n잠시 후 다시 시도하세요."
        }
        val alert = AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("확인") { _, _ ->
                    if (msgId == 1) {
                        initView()
                    }
                }
                .show()

        val fontGraySemibold = ContextCompat.getColor(this, com.melmero.commonlibrary.R.color.color_dark_keycolor)
        // The dialog's views can be found only after show() has created them, so styling follows
        // show().
        val alertTextView = alert.findViewById<TextView>(android.R.id.message)
        alertTextView?.typeface = CommonFunction.getFontNomal(this)

        val metrics = resources.displayMetrics
        val spacingMutiplier = metrics.scaledDensity
        // Adds 6 scaled pixels of line spacing. For example, with scaledDensity 3.0 that is 18 px
        // extra per line.
        alertTextView?.setLineSpacing(spacingMutiplier * 6, 1f)
        val alertButton = alert.findViewById<TextView>(android.R.id.button1)
        alertButton?.typeface = CommonFunction.getFontNomal(this)
        alertButton?.setTextColor(fontGraySemibold)
    }

    override fun onDestroy() {
        // Disposes the presenter before the activity is torn down by super.onDestroy.
        presenter.dispose()
        super.onDestroy()
    }

    /**
     * Same styling as deleteDialog, but the confirm button only closes the dialog.
     */
    override fun dialog(msg: String) {
        val alert = AlertDialog.Builder(this).setMessage(msg).setPositiveButton("확인", null).show()

        val fontGraySemibold = ContextCompat.getColor(this, com.melmero.commonlibrary.R.color.color_dark_keycolor)

        val alertTextView = alert.findViewById<TextView>(android.R.id.message)
        alertTextView?.typeface = CommonFunction.getFontNomal(this)

        val metrics = resources.displayMetrics
        val spacingMutiplier = metrics.scaledDensity
        alertTextView?.setLineSpacing(spacingMutiplier * 6, 1f)
        val alertButton = alert.findViewById<TextView>(android.R.id.button1)
        alertButton?.typeface = CommonFunction.getFontNomal(this)
        alertButton?.setTextColor(fontGraySemibold)
    }

}
