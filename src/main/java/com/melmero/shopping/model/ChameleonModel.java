/*
 * Declares a class with no fields, constructors or methods of its own.
 */
package com.melmero.shopping.model;

public class ChameleonModel {
}
