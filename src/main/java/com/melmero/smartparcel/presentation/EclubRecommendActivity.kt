/*
 * Shows a recommendation screen that ends by handing a result code to its caller. The main button
 * returns GO_ECLUB, while the close button, the toolbar home item and the back handlers return
 * FINISH. onCreate sets the layout and toolbar, registers back handling and styles part of the
 * main comment with a span.
 */
package com.melmero.smartparcel.presentation

import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import com.melmero.commonlibrary.CommonFunction
import com.melmero.shopping.ui.BaseActionBarActivity
import com.melmero.smartparcel.R
import databinding.ActivityEmoneyRecommendBinding

class EclubRecommendActivity : BaseActionBarActivity() {

    private lateinit var binding: ActivityEmoneyRecommendBinding

    /**
     * Result codes passed to setResult; the caller tells the two exits apart by these values, 2000
     * for FINISH and 3000 for GO_ECLUB.
     */
    val FINISH = 2000
    private val GO_ECLUB = 3000

    /**
     * Lazy so that onCreate and onDestroy work with one and the same callback instance.
     */
    private val invokedCallback by lazy {
        OnBackInvokedCallback {
            finishWithResult(FINISH)
        }
    }

    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithResult(FINISH)
            }
        }
    }

    /**
     * setResult runs before finish so the code is delivered to the caller.
     */
    fun finishWithResult(result: Int) {
        setResult(result)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_emoney_recommend)
        setTitle(getString(R.string.emoney_recommend_toolbar_title))
        setToolbar(binding.toolbar)
        setSupportActionBar(binding.toolbar)
        setMyActionBar(supportActionBar)

        // On API 33 and later, back goes through OnBackInvokedDispatcher when the manifest sets
        // enableOnBackInvokedCallback, so OnBackPressedDispatcher is used on every version. Either
        // path finishes with FINISH.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                invokedCallback
            )
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        val mainCommentText = binding.mainCommentText

        // The span covers characters 11 through 16, since end is exclusive. setSpan throws
        // IndexOutOfBoundsException if the string resource is shorter than 17 characters.
        val start: Int = 11
        val end: Int = 17

        val spannableString = SpannableString(getString(R.string.emoney_recommend_main_comment))
        spannableString.setSpan(
            CommonFunction.getFontSemiboldSpan(this),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mainCommentText.text = spannableString

        // Reports GO_ECLUB instead of closing silently, so the caller decides what to open next.
        binding.goEclubButton.setOnClickListener {
            finishWithResult(GO_ECLUB)
        }

        binding.closeButton.setOnClickListener {
            finishWithResult(FINISH)
        }
    }

    override fun onDestroy() {
        // Must unregister the same lazy instance that was registered in onCreate, using the same
        // version branch; the lifecycle removes the AndroidX one.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.unregisterOnBackInvokedCallback(invokedCallback)
        } else {
            backPressedCallback.remove()
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                finishWithResult(FINISH)
            }
            else -> {
                // DO NOTHING
            }
        }
        // For the home item, super still runs after finish has been requested, and its return
        // value is what this method returns.
        return super.onOptionsItemSelected(item)
    }
}
