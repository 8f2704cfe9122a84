/*
 * Builds the overflow submenu for one tracked parcel and routes each chosen item by its numeric
 * id. onPrepareSubMenu reads both the model from setData and the listener from setListener, so
 * both should be set before the menu opens. If the model is missing, the tracking-page, inquiry
 * and share items are hidden. If the listener is missing, the pin item is hidden. Item 1 gives
 * WebViewActivity the model's companies and invoice, then starts it; ids 2 to 7 go to the
 * listener.
 */
package com.melmero.smartparcel.presentation.parceltracking

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.style.TypefaceSpan
import android.view.MenuItem
import android.view.SubMenu
import android.view.View

import androidx.core.view.ActionProvider

import com.melmero.commonlibrary.CommonFunction
import com.melmero.smartparcel.R
import com.melmero.smartparcel.presentation.parceltracking.model.ActionProviderModel
import com.melmero.smartparcel.ui.WebViewActivity

class ParcelTrackingActionProvider(context: Context) : ActionProvider(context), MenuItem.OnMenuItemClickListener {
    private var providerModel: ActionProviderModel? = null
    private var listener: ActionProviderListener? = null
    /**
     * No custom view is supplied; the menu entry works only through hasSubMenu and
     * onPrepareSubMenu.
     */
    override fun onCreateActionView(): View? {
        return null
    }

    /**
     * Returns true for every id, so the click counts as handled even for an unknown id or a null
     * listener.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            1 -> {
                val parcelCompany = providerModel?.parcelCompany
                val shoppingCompany = providerModel?.shoppingCompany
                // Tracking details are passed through a call on the WebViewActivity class before
                // launch, not as intent extras.
                WebViewActivity.setTrackingInfo(parcelCompany, shoppingCompany, providerModel?.invoice)
                val intent = Intent(context, WebViewActivity::class.java)
                context.startActivity(intent)
            }
            2 -> listener?.showCompanyCallDialog()
            3 -> listener?.sharingShortUrl()
            4 -> listener?.startModifyActivity()
            5 -> listener?.deleteTemporarily()
            6 -> listener?.updateStateToComplete()
            7 -> listener?.pegItem()
        }
        return true
    }

    override fun hasSubMenu(): Boolean {
        return true
    }

    override fun onPrepareSubMenu(subMenu: SubMenu?) {
        if (subMenu == null) return
        // Cleared first so that preparing the submenu again does not duplicate items.
        subMenu.clear()
        // A null model fails this comparison, which hides both items. The tracking-page item also
        // needs enableTrackingUrl.
        if (providerModel?.isDirectTracking == false) {
            if (providerModel?.enableTrackingUrl == true) {
                subMenu.add(0, 1, 0, "택배사에서 보기").setIcon(R.drawable.ic_baseline_local_shipping).setOnMenuItemClickListener(this)
            }
            subMenu.add(0, 2, 0, "택배사 문의").setIcon(R.drawable.ic_baseline_call_24).setOnMenuItemClickListener(this)
        }
        // Share needs the flag plus a non-empty company and invoice; a null model fails the flag
        // check.
        if (providerModel?.enableShare == true && !providerModel?.parcelCompany.isNullOrEmpty() && !providerModel?.invoice.isNullOrEmpty()) {
            subMenu.add(0, 3, 0, "공유").setIcon(R.drawable.ic_baseline_share_24).setOnMenuItemClickListener(this)
        }
        subMenu.add(0, 4, 0, "수정").setIcon(R.drawable.ic_baseline_edit_757575).setOnMenuItemClickListener(this)
        subMenu.add(0, 5, 0, "삭제").setIcon(R.drawable.ic_baseline_delete_24).setOnMenuItemClickListener(this)
        subMenu.add(0, 6, 0, "배송완료 처리").setIcon(R.drawable.ic_baseline_done_24).setOnMenuItemClickListener(this)
        // A local copy lets the nullable property be smart-cast. Item 7's label and icon depend on
        // the listener's current pinned state.
        val currentListener = listener
        if (currentListener != null) {
            if (currentListener.isPegItem()) {
                subMenu.add(0, 7, 0, "즐겨찾기 해제").setIcon(R.drawable.ic_cancel_pin).setOnMenuItemClickListener(this)
            } else {
                subMenu.add(0, 7, 0, "즐겨찾기 추가").setIcon(R.drawable.ic_pin).setOnMenuItemClickListener(this)
            }
        }
        // Applies the font span across each title's full length; a null title becomes an empty
        // string with a zero-length span.
        val fontSpan: TypefaceSpan? = CommonFunction.getFontNomalSpan(context)
        for (i in 0 until subMenu.size()) {
            val title = subMenu.getItem(i).title
            val subMenuItem = subMenu.getItem(i)
            val spanString = SpannableString(title ?: "")
            spanString.setSpan(fontSpan, 0, title?.length ?: 0, 0)
            subMenuItem.setTitle(spanString)
        }
    }

    fun setData(data: ActionProviderModel) {
        providerModel = data
    }

    fun setListener(listener: ActionProviderListener) {
        this.listener = listener
    }

    /**
     * isPegItem is called only while the submenu is being built; the other methods run on item
     * clicks.
     */
    interface ActionProviderListener {
        fun showCompanyCallDialog()
        fun startModifyActivity()
        fun deleteTemporarily()
        fun updateStateToComplete()
        fun pegItem()
        fun isPegItem(): Boolean
        fun sharingShortUrl()
    }
}
