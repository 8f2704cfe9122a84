/*
 * Empty abstract base type; it declares no fields or methods for subclasses.
 */
package com.melmero.shopping.chameleon;

public abstract class ChameleonBase {
}
