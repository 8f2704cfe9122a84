package com.melmero.shopping.ui

import android.os.Bundle
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent

/**
 * The shop's login guide that NewLoginActivity opens from its notice text: the guide page given as
 * extra "url", shown in the diary's web screen. The e-money screens open it as their guide: closing
 * it ends the guide (TutorialCompleted), so that they do not open it again.
 */
class ShopDiaryGuideActivity : ShoppingWebActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // started bare (the gathering and report screens' 쇼핑몰 안내): the shop diary's guide
        if (!intent.hasExtra("url")) intent.putExtra("url", "https://help.example/st/shop-guide").putExtra("title", "쇼핑몰 안내")
        super.onCreate(savedInstanceState)
    }

    override fun finish() {
        CommonRxBus.publish(CommonRxEvent.TutorialCompleted())
        super.finish()
    }
}
