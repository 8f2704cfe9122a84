/*
 * Handles a Handler message that carries partner credentials. When arg1 is 1, it stores the user
 * id and password in the shared Ref holders and logs in through ShoppingDiaryManager. On success
 * the tab moves to gathering; on failure it goes back to the login screen.
 */
package com.melmero.smartparcel.presentation.tab

import android.os.Handler
import android.os.Message
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.log.SLog
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.model.LoginInfo
import com.melmero.shopping.safelogin.PartnerInfo
import kotlin.jvm.internal.Ref

class SmartParcelTabGoShopCallback internal constructor(
    private var id: Ref.ObjectRef<String>,
    private var password: Ref.ObjectRef<String>,
    private val tab: SmartParcelTab,
    private var isAuthLogin: Ref.BooleanRef,
    private val shopDiaryCompany: ShopDiaryCompany,
    private val isChange: Boolean
) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {

        if (msg.arg1 == 1) {

            // Throws ClassCastException if obj is not a PartnerInfo, so senders must attach one
            // whenever arg1 is 1.
            val partnerInfo =
                msg.obj as PartnerInfo
            SLog.w("TAG", "partnerInfos $partnerInfo")
            // Setting element changes the holders the creator passed in, so the creator sees the
            // new values too.
            id.element = partnerInfo.userId
            password.element = partnerInfo.userPwd

            SLog.d("TAG", "onItem Click _id : " + id.element)
            SLog.d("TAG", "onItem Click _pw : ****")

            ShoppingDiaryManager.getInstance().login(tab, LoginInfo(id.element, password.element, isAuthLogin.element, shopDiaryCompany, false, isChange)) {
                if (it.exception != null) {
                    tab.goLogin(shopDiaryCompany)
                } else {
                    tab.goGathering(it)
                }
            }
        }

        // Returning false tells Handler the message was not consumed, so the Handler's own
        // handleMessage still runs, including when arg1 is not 1.
        return false
    }
}
