/*
 * Models per-shop login-rule records as a mutable list of Data entries carrying shop, platform and
 * version values.
 */
package com.melmero.shopping.chameleon.model

import com.google.gson.annotations.Expose

data class ServerLoginRuleInfo (
        var data: ArrayList<Data>
) {
    init {
        // The passed list is discarded; instances always start empty
        data = ArrayList()
    }

    data class Data @JvmOverloads constructor(
            var shopCode: String,
            var logInRule: String,
            var purchaseInfoUrl: String,
            var os: String,
            var osVersion: String,
            var appVersion: String,
            var sppCode: String,
            @Expose var userAgent: String? = null
    )
}
