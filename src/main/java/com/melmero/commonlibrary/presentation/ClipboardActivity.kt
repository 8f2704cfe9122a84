/*
 * Shows a clipboard text alongside the parcel company and invoice number passed in the launching
 * intent, and lets the user confirm them. Confirming publishes a SelectClipboard event on
 * CommonRxBus carrying invoice, company, company name, estimate and the international flag, then
 * closes the screen.
 */
package com.melmero.commonlibrary.presentation

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.databinding.ActivityClipboardBinding

class ClipboardActivity : NewBaseActivity() {
    private lateinit var binding: ActivityClipboardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_clipboard)
        binding.appBarLayout.setExpanded(false, false)
        setToolbar(binding.toolbar)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }

        // Only clipboard may stay null, and the other string extras default to empty so isValid
        // can test them.
        val clipboard = intent.getStringExtra("clipboard")
        val company = intent.getStringExtra("company") ?: ""
        val companyName = intent.getStringExtra("companyName") ?: ""
        val invoice = intent.getStringExtra("invoice") ?: ""
        val estimate = intent.getStringExtra("estimate") ?: ""
        val isInternational = intent.getBooleanExtra("isInternational", false)

        binding.txtClipboard.text = clipboard
        binding.txtInvoice.text = invoice
        binding.txtParcelName.text = companyName

        // The button is never disabled and only its colours change: company "x", companyName ""
        // and invoice "123" give the dimmed style.
        if(isValid(company, companyName, invoice)) {
            binding.txtRegist.setTextColor(ContextCompat.getColor(this, R.color.color_dark_ffffff_non_change))
            binding.btnRegistration.background = ContextCompat.getDrawable(this, R.drawable.bg_round_radius_12_keycolor)
        }
        else {
            binding.txtRegist.setTextColor(ContextCompat.getColor(this, R.color.color_dark_ffffff_btn_disable_text))
            binding.btnRegistration.background = ContextCompat.getDrawable(this, R.drawable.bg_round_radius_12_80_keycolor)
        }

        binding.btnRegistration.setOnClickListener {
            // Validity is checked again on tap because the button stays clickable. The extras are
            // read once in onCreate, so the result cannot change while the screen is open.
            if(isValid(company, companyName, invoice))  {
                CommonRxBus.publish(CommonRxEvent.SelectClipboard(invoice, company, companyName, estimate, isInternational))
                finish()
            }
        }
    }

    private fun isValid(company: String, companyName: String, invoice: String) :Boolean {
        return company.isNotEmpty() && companyName.isNotEmpty() && invoice.isNotEmpty()
    }
}
