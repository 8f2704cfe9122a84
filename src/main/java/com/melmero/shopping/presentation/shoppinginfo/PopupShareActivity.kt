package com.melmero.shopping.presentation.shoppinginfo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.DialogBinding
import com.melmero.shopping.R
import com.melmero.commonlibrary.R as CommonR

/**
 * Shares a purchase with its product image. Extras: Intent.EXTRA_STREAM (the image's content URI), shopName,
 * itemName, itemDetail (the product link) and isCancel (a cancelled order). Its button hands the image and the
 * text to the system's share chooser.
 */
class PopupShareActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<DialogBinding>(this, R.layout.popup_share)
        binding.okLayout.setOnClickListener {
            val textId = if (intent.getBooleanExtra("isCancel", false)) CommonR.string.shared_cancel_purchase_text
                else CommonR.string.shared_purchase_text
            val send = Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
                .putExtra(Intent.EXTRA_TEXT, getString(textId, intent.getStringExtra("shopName"),
                    intent.getStringExtra("itemName"), intent.getStringExtra("itemDetail")))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(send, "공유하기"))
            finish()
        }
    }
}
