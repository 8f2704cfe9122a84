/*
 * Supplies four tutorial pages to a pager. All four FragmentShopListTutorial instances are built
 * once in init, each given one drawable through the "img" argument. getCount returns the list
 * size, 4, and getItem returns the prebuilt instance for the given position.
 */
package com.melmero.shopping.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.melmero.shopping.R

class FragmentAdapter(fm: FragmentManager): FragmentStatePagerAdapter(fm) {

    private val mFragments = ArrayList<Fragment>()

    private val initFirstIndicator = R.drawable.bg_shoda_list_popup_01
    private val initSecondIndicator = R.drawable.bg_shoda_list_popup_02
    private val initThridIndicator = R.drawable.bg_shoda_list_popup_03
    private val initFourthIndicator = R.drawable.bg_shoda_list_popup_04

    init {
        val indicatorArray = arrayOf(initFirstIndicator,
            initSecondIndicator,
            initThridIndicator,
            initFourthIndicator)

        // Array order is page order, so position 0 shows bg_shoda_list_popup_01.
        for (imageResource in indicatorArray){
            val apageNumber = FragmentShopListTutorial()
            val bundle = Bundle()
            // This key must match the one FragmentShopListTutorial reads.
            bundle.putInt("img",imageResource)
            apageNumber.arguments = bundle
            mFragments.add(apageNumber)
        }
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getItem(position: Int): Fragment {
        // Returns the same instance each time and throws for any position outside 0–3.
        return mFragments[position]
    }


}
