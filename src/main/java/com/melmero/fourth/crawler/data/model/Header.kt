/*
 * Mutable pair of two required, non-null strings, key and value.
 */
package com.melmero.fourth.crawler.data.model

data class Header(
    var key: String,
    var value: String,
)
