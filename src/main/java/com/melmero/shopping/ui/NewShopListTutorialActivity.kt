/*
 * Shows a four-page tutorial in a ViewPager with indicator dots and a caption area. onCreate
 * builds the views and dots, registers the back handlers and sends page changes to onPageSelected,
 * which keeps the dots, the texts and the confirm button in step with the page. Leaving by back or
 * by the confirm button stores SHOW_TUTORIAL as true and returns result 1000.
 */
package com.melmero.shopping.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.binding.TutorialBindingBase
import com.melmero.shopping.R
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.commons.ShoppingDiaryUtils

class NewShopListTutorialActivity : AppCompatActivity() {
    lateinit var binding: TutorialBindingBase
    /**
     * Sets how many dots are made, the bound of the indicator loop, and the last page index (3),
     * where the confirm button turns on.
     */
    val mTutorialSize = 4
    lateinit var imgViewArray: Array<ImageView>
    lateinit var titleString: Array<String>
    lateinit var contentString: Array<String>

    /**
     * Lazy, so the exact instance registered in onCreate is the one unregistration in onDestroy
     * receives.
     */
    private val invokedCallback: OnBackInvokedCallback by lazy {
        OnBackInvokedCallback {
            backPressEvent()
        }
    }

    private val backPressedCallback: NewShopListBackPressedCallback by lazy {
        NewShopListBackPressedCallback(this)
    }

    /**
     * Internal so the back callbacks can call it. It stores the same flag and result as onConfirm.
     */
    internal fun backPressEvent() {
        val pref = AppPreferences(this)
        pref.putBoolean("SHOW_TUTORIAL", true)
        setResult(1000)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initResrouce must run first: it assigns binding and imgViewArray, which initIndicator
        // reads. Reading an unassigned lateinit throws UninitializedPropertyAccessException.
        initResrouce()
        initIndicator()
        // API 33 and up also registers on OnBackInvokedDispatcher, which is called only when the
        // manifest sets enableOnBackInvokedCallback, so OnBackPressedDispatcher is used on every
        // version. onDestroy removes the platform one, and the lifecycle the AndroidX one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT, invokedCallback
            )
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        (binding.viewpager).apply {
            clipToPadding = false
            adapter = FragmentAdapter(supportFragmentManager)
            // Only later page changes reach onPageSelected. The first dot is highlighted by
            // initIndicator instead.
            addOnPageChangeListener(ViewPagerOnPageSelected { page: Int ->
                onPageSelected(
                    page
                )
            })
        }
    }

    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.unregisterOnBackInvokedCallback(invokedCallback)
        } else {
            backPressedCallback.remove()
        }
        super.onDestroy()
    }

    private fun initIndicator() {
        // One params object is shared by all four dots, giving each a right margin of 16dp.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams
                .WRAP_CONTENT
        )
        params.setMargins(
            0, 0, ShoppingDiaryUtils.dpToPx(
                this, 16
            ), 0
        )
        // Styles the dots before they are attached, with page 0 selected.
        changeIndicator(0)
        // map is used only for its side effect, and its result list is thrown away.
        imgViewArray.map {
            binding.indicator.addView(it, params)
        }
    }

    /**
     * Restyles every dot on each call. For example, position 2 selects index 2 and clears 0, 1 and
     * 3. A position outside 0..3 leaves all four dots unselected.
     */
    private fun changeIndicator(position: Int) {
        for (i in 0 until mTutorialSize) {
            if (i == position) {
                imgViewArray[i].setImageResource(R.drawable.indicator_selected)
                val colorFilterId = com.melmero.commonlibrary.R.color.color_dark_drawable_tutorial_indicator_selected
                val color = ContextCompat.getColor(this, colorFilterId)
                imgViewArray[i].setColorFilter(color)
            } else {
                imgViewArray[i].setImageResource(R.drawable.indicator_non_selected)
                val colorFilterId = com.melmero.commonlibrary.R.color.color_dark_e1e1e1_tutorial_indicator_unselected
                val color = ContextCompat.getColor(this, colorFilterId)
                imgViewArray[i].setColorFilter(color)
            }
        }
    }

    /**
     * Needs titleString and contentString to hold at least mTutorialSize entries, or indexing
     * throws. A position outside 0..3 updates only the dots.
     */
    internal fun onPageSelected(position: Int) {
        changeIndicator(position)
        // Pages 0 to 2 show their texts, and the bottom view is blank and disabled.
        if (position >= 0 && position < (mTutorialSize - 1)) {
            binding.txtName.text = titleString[position]
            binding.txtContent.text = contentString[position]
            binding.txtTitle.background = ContextCompat.getDrawable(this, com.melmero.commonlibrary.R.drawable.bg_round_bottom_radius_12_ffffff)
            binding.txtTitle.isEnabled = false
            binding.txtTitle.text = ""
        } else if (position == (mTutorialSize - 1)) {
            binding.txtName.text = titleString[position]
            binding.txtContent.text = contentString[position]
            binding.txtTitle.background = ContextCompat.getDrawable(this, com.melmero.commonlibrary.R.drawable.bg_bottom_border_12_keycolor)
            binding.txtTitle.isEnabled = true
            binding.txtTitle.text ="확인"
        }
    }

    fun initResrouce() {
        binding = DataBindingUtil.setContentView(this, R.layout.layout_shop_list_tutorial)
        val decorView = window.decorView
        val option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Assigning the flags replaces all earlier system UI flags with the light status bar
        // alone.
        decorView.systemUiVisibility = option
        window.statusBarColor = Color.parseColor("#70000000")
        binding.setActivity(this)
        titleString = resources.getStringArray(R.array.array_title)
        contentString = resources.getStringArray(R.array.array_content)
        // Makes one fresh ImageView per tutorial page. These become the dots.
        imgViewArray = Array(mTutorialSize) {
            ImageView(this)
        }
    }

    /**
     * Does the same as backPressEvent. The View argument is not used.
     */
    fun onConfirm(textView: View) {
        val pref = AppPreferences(this)
        pref.putBoolean("SHOW_TUTORIAL", true)
        setResult(1000)
        finish()
    }
}
