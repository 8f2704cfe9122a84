/*
 * Empty abstract holder class; it declares no fields or methods.
 */
package com.melmero.smartparcel.presentation;

public abstract class AbstractPresentationHolder {
}
