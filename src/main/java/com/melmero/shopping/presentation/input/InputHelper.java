/*
 * Abstract holder whose static prepare method has an empty body.
 */
package com.melmero.shopping.presentation.input;

public abstract class InputHelper {

	public static void prepare() {

	}
}
