/*
 * Serves ViewPager2 pages from a mutable in-memory list of ready-made Fragment instances, so both
 * count and position lookup read fragmentList. The add and remove methods only change the list and
 * call no notify method, so a change reaches the pager only if the adapter is notified separately.
 */
package com.melmero.smartparcel.presentation.parcellist.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainParcelViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private val fragmentList: ArrayList<Fragment> = arrayListOf()

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    /**
     * Same lookup as createFragment. A position outside the list throws IndexOutOfBoundsException.
     */
    fun getCurrentFragment(position: Int) : Fragment {
        return fragmentList[position]
    }

    fun addFragment(fragment: Fragment) {
        fragmentList.add(fragment)
    }

    fun addFragment(fragment: Fragment, position: Int) {
        fragmentList.add(position, fragment)
    }

    fun removeFragment(position: Int) {
        fragmentList.removeAt(position)
    }
}
