/*
 * Restyles the custom tab views of the parcel list fragment as tabs are selected and unselected,
 * and sets the fragment's currentType from the selected tab's index. The index-to-type mapping
 * depends on hasPegData: when it is true, an extra PEG tab sits at index 1 and pushes each later
 * type one index to the right. Both handlers read and write the owner's state directly and do
 * nothing while its action mode is active.
 */
package com.melmero.smartparcel.presentation.parcellist

import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.databinding.ViewTabListBinding
import com.melmero.log.SLog

class SetupObserversTabListener(private val owner: MainParcelListFragment, private val hasPegData: Boolean) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // While action mode is on, selecting a tab changes neither its styling nor currentType.
        if (owner.mActionMode != null) return
        SLog.e("binding.tabLayout.scollX : " + owner.binding.tabLayout.scrollX)
        tab?.customView?.let { view ->
            val tabBinding = DataBindingUtil.bind<ViewTabListBinding>(view)
            tabBinding?.txtName?.typeface = CommonFunction.getFontSemibold(owner.requireContext())
            tabBinding?.txtName?.setTextColor(ContextCompat.getColor(view.context, R.color.color_dark_ffffff_non_change))
            tabBinding?.imgPeg?.setColorFilter(ContextCompat.getColor(view.context, R.color.color_dark_ffffff_non_change), PorterDuff.Mode.SRC_IN)
            tabBinding?.layoutItem?.background = ContextCompat.getDrawable(view.context, R.drawable.bg_round_radius_8_keycolor)
            tabBinding?.imgDot?.setColorFilter(ContextCompat.getColor(view.context, R.color.color_dark_ffffff_non_change), PorterDuff.Mode.SRC_IN)
        }
        // Example: tab 3 gives ON_WAY_PARCEL when hasPegData is true and COMPLETED_PARCEL when it
        // is false. Index 5 exists only in the PEG layout. A null tab or any other index leaves
        // currentType unchanged.
        when (tab?.position) {
            0 -> {
                owner.currentType = MainParcelListFragment.TYPE.ALL
                // The new-count refresh runs only for the ALL and COMPLETED_PARCEL tabs.
                owner.viewModel?.getIsNewCount()
            }
            1 -> {
                owner.currentType = if (hasPegData) MainParcelListFragment.TYPE.PEG else MainParcelListFragment.TYPE.NEW_ORDER
            }
            2 -> {
                owner.currentType = if (hasPegData) MainParcelListFragment.TYPE.NEW_ORDER else MainParcelListFragment.TYPE.ON_WAY_PARCEL
            }
            3 -> {
                if (hasPegData) {
                    owner.currentType = MainParcelListFragment.TYPE.ON_WAY_PARCEL
                } else {
                    owner.currentType = MainParcelListFragment.TYPE.COMPLETED_PARCEL
                    owner.viewModel?.getIsNewCount()
                }
            }
            4 -> {
                if (hasPegData) {
                    owner.currentType = MainParcelListFragment.TYPE.COMPLETED_PARCEL
                    owner.viewModel?.getIsNewCount()
                } else {
                    owner.currentType = MainParcelListFragment.TYPE.DIRECT_TRACKING
                }
            }
            5 -> {
                owner.currentType = MainParcelListFragment.TYPE.DIRECT_TRACKING
            }
        }
    }
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (owner.mActionMode != null) return
        tab?.customView?.let { view ->
            val tabBinding = DataBindingUtil.bind<ViewTabListBinding>(view)
            // Reverts to the normal font and dark colors; unlike the selected state, the dot uses
            // the key color instead of white.
            tabBinding?.txtName?.typeface = CommonFunction.getFontNomal(owner.requireContext())
            tabBinding?.txtName?.setTextColor(ContextCompat.getColor(view.context, R.color.color_dark_212121_text))
            tabBinding?.imgPeg?.setColorFilter(ContextCompat.getColor(view.context, R.color.color_dark_212121_text), PorterDuff.Mode.SRC_IN)
            tabBinding?.layoutItem?.background = ContextCompat.getDrawable(view.context, R.drawable.bg_border_bdbdbd_round_8dp)
            tabBinding?.imgDot?.setColorFilter(ContextCompat.getColor(view.context, R.color.color_dark_keycolor), PorterDuff.Mode.SRC_IN)
        }
    }
    /**
     * Reselecting the current tab leaves currentType unchanged and triggers no refresh.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
