/*
 * Property delegate that, after each assignment of a level other than -1, pushes the new level to
 * the tracking activity's animation, status title, status layout and guide-text setters.
 */
package com.melmero.smartparcel.presentation.parceltracking

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class LevelObservable(level: Int, private val activity: ParcelTrackingActivity) :
    ObservableProperty<Int>(level) {
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        if (newValue == -1) return
        activity.setLevelAnimation(newValue)
        activity.setStatusTitle(newValue)
        activity.setStatusLayout(newValue)
        activity.setTrackingGuideText(newValue)
    }
}
