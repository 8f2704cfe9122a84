/*
 * Drives a bar with a big title and up to three icon buttons through its view binding, and reports
 * button taps to a listener by position 0, 1 or 2.
 */
package com.melmero.commonlibrary.presentation

import android.view.View

import androidx.annotation.DrawableRes

import com.melmero.commonlibrary.databinding.ViewBigtitleBarBinding

class BigTitleActionBar(
    private val binding: ViewBigtitleBarBinding,
    private val clickListener: BitTitleActionBarMenuClickListener
) {
    /**
     * Positions outside 0–2 match no branch and change nothing, and showMenu behaves the same way.
     */
    fun hideMenu(tabPos: Int) {
        when(tabPos) {
            0 -> binding.btnFirst.visibility = View.GONE
            1 -> binding.btnSecond.visibility = View.GONE
            2 -> binding.btnThird.visibility = View.GONE
        }
    }

    fun setFirstIconImg(@DrawableRes img: Int) {
        binding.btnFirst.setImageResource(img)
        // The tap handler is attached only in the icon setters, so a button whose setter was never
        // called sends no onClickTab event.
        binding.btnFirst.setOnClickListener { clickListener.onClickTab(0) }
    }

    fun setSecondIconImg(@DrawableRes img: Int) {
        binding.btnSecond.setImageResource(img)
        binding.btnSecond.setOnClickListener { clickListener.onClickTab(1) }
    }

    fun setThirdIconImg(@DrawableRes img: Int) {
        binding.btnThird.setImageResource(img)
        binding.btnThird.setOnClickListener { clickListener.onClickTab(2) }
    }

    fun setTitle(strTitle: String) {
        binding.txtBigtitle.text = strTitle
    }

    fun showMenu(tabPos: Int) {
        when(tabPos) {
            0 -> binding.btnFirst.visibility = View.VISIBLE
            1 -> binding.btnSecond.visibility = View.VISIBLE
            2 -> binding.btnThird.visibility = View.VISIBLE
        }
    }

    interface BitTitleActionBarMenuClickListener {
        fun onClickTab(tabPos: Int)
    }
}
