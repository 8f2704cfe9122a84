/*
 * Supplies a pager with eight tutorial fragments. The fragments are built once when the adapter is
 * created, and each gets a drawable resource id in its arguments under the key "img". getItem and
 * getCount only read that prebuilt list.
 */
package com.melmero.smartparcel.presentation.emoney.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.melmero.parcelrequest.R
import com.melmero.smartparcel.presentation.EmoneyTutorialFragment

class EmoneyPagerAdatper(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    private val mFragments: MutableList<Fragment> = ArrayList()
    private val initFirstIndicator = R.drawable.ic_add_white
    /**
     * Each indicator field copies the one before it, so all eight hold the same drawable id.
     */
    private val initSecondIndicator = initFirstIndicator
    private val initThridIndicator = initSecondIndicator
    private val initFourthIndicator = initThridIndicator
    private val initFifthIndicator = initFourthIndicator
    private val initSixthIndicator = initFifthIndicator
    private val initSeventhIndicator = initSixthIndicator
    private val initEighthIndicator = initSeventhIndicator

    override fun getCount(): Int {
        return mFragments.size
    }

    /**
     * Returns the prebuilt fragment rather than creating one; a position outside 0..7 throws
     * IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    /**
     * This block runs after the property initializers above it, so mFragments and the indicator
     * ids are already set when the loop fills the list.
     */
    init {
        val indicatorData: Array<Int?> = arrayOf(
            initFirstIndicator,
            initSecondIndicator,
            initThridIndicator,
            initFourthIndicator,
            initFifthIndicator,
            initSixthIndicator,
            initSeventhIndicator,
            initEighthIndicator
        )
        for (indicator in indicatorData) {
            val emoneyTutorialFragment = EmoneyTutorialFragment()
            val bundle = Bundle()
            // The array holds only non-null ids, so the !! cannot throw here.
            bundle.putInt("img", indicator!!)
            emoneyTutorialFragment.arguments = bundle
            mFragments.add(emoneyTutorialFragment)
        }
    }
}
