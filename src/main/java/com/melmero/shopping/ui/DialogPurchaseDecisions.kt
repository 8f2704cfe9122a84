/*
 * Shows a dialog listing supported shop names. Each key in the "purchaseList" string extra is
 * looked up in the shared company map. The names are joined with ", " and placed after the "※
 * 지원쇼핑몰 : " label, and the close button finishes the activity.
 */
package com.melmero.shopping.ui

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.AbstractConfirmDialogBinding
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.shopping.R
import com.melmero.shopping.ShoppingDiaryManager

class DialogPurchaseDecisions : Activity() {

    lateinit var binding : AbstractConfirmDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.purchase_decisions_dialog)
        window.statusBarColor = Color.parseColor("#80000000")
        val list = intent.getStringArrayListExtra("purchaseList")
        val shopBuilder = StringBuilder()
        list?.forEach {
            // A key missing from the map gives a null name, which is appended as "null". For
            // example, keys with names A and B give "A, B".
            val name = (ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap()[it] as ShopDiaryCompany?)?.name
            if(shopBuilder.isEmpty()) shopBuilder.append(name)
            else shopBuilder.append(", $name")
        }
        // With no extra or an empty list, only the label is shown.
        val shopName = String.format("※ 지원쇼핑몰 : %s", shopBuilder)
        binding.setText(shopName)

        binding.closeButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
    }
}
