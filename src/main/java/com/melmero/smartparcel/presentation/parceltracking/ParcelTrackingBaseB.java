/*
 * Empty abstract class with no members, so subclasses inherit nothing from it.
 */
package com.melmero.smartparcel.presentation.parceltracking;

public abstract class ParcelTrackingBaseB {
}
