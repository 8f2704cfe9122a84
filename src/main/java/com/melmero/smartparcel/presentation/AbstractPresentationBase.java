/*
 * Empty abstract base class; it declares no fields or methods.
 */
package com.melmero.smartparcel.presentation;

public abstract class AbstractPresentationBase {
}
