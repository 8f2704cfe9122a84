package com.melmero.shopping.chameleon.model

/**
 * equals and hashCode compare only the data list.
 */
data class ServerUserInfoMaster(
        var data: ArrayList<Data>
) {
    init {
        // The passed list is discarded; instances always start empty
        data = ArrayList()
    }

    data class Data(
            var userId: String,
            var result: String,
            var errMsg: String,
            var errCde: String
    )
}
