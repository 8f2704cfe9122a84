/*
 * Shows a pager of totalContentSize tutorial pages with a row of indicator dots under it. Each
 * page change marks its dot, sets the title and content texts, and makes the confirm button
 * visible only on the last page. onCreate fills the text arrays and builds the dots before it
 * attaches the adapter and listener, because onPageSelected indexes both. Back and confirm take
 * the same exit: they store the bubble value and the tutorial-shown flag in preferences, then
 * finish.
 */
package com.melmero.smartparcel.presentation

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager

import app.databinding.OnboardingBinding

import com.melmero.commonlibrary.EventConfig
import com.melmero.shopping.R
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.presentation.emoney.adapter.EmoneyPagerAdatper
import com.melmero.smartparcel.util.CommonFunction

class EmoneyTutorialActivity : AppCompatActivity() {

    /**
     * Sets the number of dots and the page range in onPageSelected. titleString and contentString
     * must have at least this many entries.
     */
    private val totalContentSize = 8
    lateinit var titleString: Array<String>
    lateinit var contentString: Array<String>
    lateinit var imgViewArray: Array<ImageView>
    private lateinit var binding: OnboardingBinding

    /**
     * Stores the EventConfig bubble value, or an empty string when it is null, then marks the
     * tutorial as shown. Each edit is applied asynchronously.
     */
    override fun onBackPressed() {
        val emoneyBubble = EventConfig.getInstance()?.getEmoneyBubble() ?: ""
        SmartParcel().getAlarmPreferences().edit().putString("BUBBLE_EMONEY", emoneyBubble).apply()
        SmartParcel().getAlarmPreferences().edit().putBoolean("SHOW_EMONEY_TUTORIAL", true).apply()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, com.melmero.smartparcel.R.layout.activity_emoney_tutorial)

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.parseColor("#70000000")

        titleString = arrayOf("title1", "title2", "title3", "title4", "title5", "title6", "title7", "title8")
        contentString = arrayOf("content1", "content2", "content3", "content4", "content5", "content6", "content7", "content8")

        // Creates one ImageView per page to act as that page's indicator dot.
        imgViewArray = Array(totalContentSize) { ImageView(this) }
        initIndicator()

        binding.btnConfirm.setOnClickListener {
            onBackPressed()
        }

        // With clipToPadding off, neighbouring pages can draw into the pager's padding.
        binding.viewPager.also {
            it.clipToPadding = false
            it.adapter = EmoneyPagerAdatper(supportFragmentManager)

            it.addOnPageChangeListener(ViewPagerOnPageSelected { pos ->
                onPageSelected(pos)
            })
        }
    }

    /**
     * Exactly one dot is marked selected. If position falls outside 0 until totalContentSize,
     * every dot is left unselected.
     */
    private fun changeIndicator(position: Int) {
        for (i in 0 until totalContentSize) {
            when (i) {
                position -> imgViewArray[i].setImageResource(R.drawable.indicator_selected)
                else -> imgViewArray[i].setImageResource(R.drawable.indicator_non_selected)
            }
        }
    }

    /**
     * One LayoutParams object with a 16dp right margin is shared by all the dots. Dot 0 is marked
     * selected before the dots are added.
     */
    private fun initIndicator() {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        params.setMargins(
            0,
            0,
            CommonFunction.convertDpToPixels(this, 16),
            0
        )

        changeIndicator(0)

        imgViewArray.forEach {
            binding.indicator.addView(it, params)
        }
    }

    /**
     * Adapts the listener interface to a single lambda. Only page selection is forwarded, and
     * scroll events are ignored.
     */
    class ViewPagerOnPageSelected(private val pageSelected: (Int) -> Unit = {}) :
        ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            pageSelected.invoke(position)
        }
    }

    /**
     * For example, with 8 pages, positions 0 to 6 hide the confirm button (INVISIBLE keeps its
     * space) and position 7 shows it. Any other position matches no branch, so the text stays
     * unchanged.
     */
    fun onPageSelected(position: Int) {
        changeIndicator(position)
        when (position) {
            in 0..totalContentSize - 2 -> {
                binding.txtTitle.text = titleString[position]
                binding.txtContent.text = contentString[position]
                binding.btnConfirm.visibility = View.INVISIBLE
            }
            totalContentSize - 1 -> {
                binding.txtTitle.text = titleString[position]
                binding.txtContent.text = contentString[position]
                binding.btnConfirm.visibility = View.VISIBLE
            }
        }
    }
}
