/*
 * Declares an empty abstract base class with no members or behavior.
 */
package com.melmero.smartparcel.util;

public abstract class AbstractHelper {

}
