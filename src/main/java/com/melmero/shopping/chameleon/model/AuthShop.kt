/*
 * Holds a shop's id, name and URL as nullable, mutable strings.
 */
package com.melmero.shopping.chameleon.model

data class AuthShop(
        var shop_id: String?,
        var shop_name: String?,
        var shop_url: String?
)
