/*
 * Android preference category that recolors the standard title text view each time its view is
 * bound, using a color resource resolved through the context it was built with.
 */
package com.melmero.commonlibrary.presentation.preference

import android.content.Context
import android.preference.PreferenceCategory
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melmero.commonlibrary.R

/**
 * Preference category whose title is drawn in the key color.
 */
class SmartParcelPreferenceCategory : PreferenceCategory {

    /**
     * Every constructor sets this, so it is ready before onBindView runs.
     */
    private lateinit var appContext: Context

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        appContext = context
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        appContext = context
    }

    constructor(context: Context) : super(context) {
        appContext = context
    }

    override fun onBindView(view: View) {
        super.onBindView(view)

        // The bound layout must contain a TextView with the platform title id, or this cast
        // throws. The color is set after super, so it overrides the one super applied.
        val textview = view.findViewById<View>(android.R.id.title) as TextView
        textview.setTextColor(
            ContextCompat.getColor(
                appContext, R.color.color_dark_keycolor
            )
        )
    }
}
