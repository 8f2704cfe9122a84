package com.melmero.shopping.ui

import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent

/**
 * The shop's login guide that NewLoginActivity opens from its notice text: the guide page given as
 * extra "url", shown in the diary's web screen. The e-money screens open it as their guide: closing
 * it ends the guide (TutorialCompleted), so that they do not open it again.
 */
class ShopDiaryGuideActivity : ShoppingWebActivity() {
    override fun finish() {
        CommonRxBus.publish(CommonRxEvent.TutorialCompleted())
        super.finish()
    }
}
