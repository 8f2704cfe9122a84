package com.melmero.shopping.ui

import android.os.Bundle
import android.widget.TextView
import com.melmero.shopping.R
import com.melmero.shopping.model.PurchaseInfo

/**
 * A coupon purchase's detail, opened from the diary list and its notifications with extra
 * "purchase": the shop, the item, the purchase date, the price and the coupon's expiry date.
 */
class ShopDiaryDetailCoupon : BaseActionBarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shop_diary_detail_coup)
        val purchase = intent.getParcelableExtra<PurchaseInfo>("purchase") ?: return finish()
        findViewById<TextView>(R.id.shop_name)?.text = purchase.shopName
        findViewById<TextView>(R.id.item_name)?.text = purchase.item
        findViewById<TextView>(R.id.date)?.text = purchase.purchaseDate
        findViewById<TextView>(R.id.price)?.text = purchase.price
        findViewById<TextView>(R.id.coupon_terms)?.text = purchase.expireDate
    }
}
