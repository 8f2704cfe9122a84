package com.melmero.shopping.chameleon.model

data class ServerLoginRuleInfoRespnse (
        var data: ArrayList<Data>
) {
    init {
        // The passed list is discarded; instances always start empty
        data = ArrayList()
    }

    /**
     * This is a plain class, so two instances are equal only if they are the same object.
     */
    class Data(
            var result: String,
            var shopCode: String,
            var appVersion: String,
            var os: String,
            var osVersion: String,
            var errMsg: String,
            var errCde: String
    )
}
