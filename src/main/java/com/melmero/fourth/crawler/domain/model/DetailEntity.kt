/*
 * Holds a url and its body text, both empty by default.
 */
package com.melmero.fourth.crawler.domain.model

data class DetailEntity(
    var url: String = "",
    var body: String = ""
)
