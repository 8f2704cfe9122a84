/*
 * Base RecyclerView adapter for the recent-deletion list. Subclasses take untyped data lists,
 * track which cells are selected and switch selection mode through the three abstract methods.
 */
package com.melmero.smartparcel.presentation.recentdeletion.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.melmero.commonlibrary.preference.SmartParcelThemePreference

import java.util.ArrayList

abstract class DeletionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected lateinit var themePreference: SmartParcelThemePreference
    protected lateinit var context : Context
    /**
     * True while tapping a cell selects or unselects it instead of doing nothing.
     */
    protected var nowActionMode = false

    interface CellClickListener {
        fun getSelectedData(data : ArrayList<Any>)
    }

    abstract fun setAdapterData(data: ArrayList<Any>)
    abstract fun clearCheckedData()
    abstract fun setActionMode(actionMode : Boolean)
}
