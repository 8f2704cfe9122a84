/*
 * Adapts ViewPager's page-change listener to one lambda: scroll callbacks are ignored, and each
 * selected position goes to pageSelected.
 */
package com.melmero.shopping.ui

import androidx.viewpager.widget.ViewPager

class ViewPagerOnPageSelected(private val pageSelected: (Int) -> Unit = {}) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        pageSelected.invoke(position)
    }


}
