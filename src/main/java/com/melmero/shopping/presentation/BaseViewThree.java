package com.melmero.shopping.presentation;

/**
 * Empty abstract base with no members; it serves only as a type.
 */
public abstract class BaseViewThree {
}
