/*
 * Shows the prize-check page in a WebView under a toolbar with an up button, taking the address
 * from the shared event config and falling back to the fixed URL field.
 */
package com.melmero.smartparcel.presentation.specialevent

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.melmero.commonlibrary.ShoppingEventConfig
import com.melmero.commonlibrary.presentation.NewBaseActivity
import com.melmero.smartparcel.R
import app.databinding.WebToolbarBinding

class PrizeCheckWebActivity : NewBaseActivity() {
    private val URL = "http://open-rest.example/event-winner"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<WebToolbarBinding>(this, R.layout.activity_prize_check_web)

        setToolbar(binding.toolbar)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Falls back to URL when getInstance() is null or when it returns no prize link.
        val url = ShoppingEventConfig.getInstance()?.getEventPrizeLink() ?: URL

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(url)
    }
}
