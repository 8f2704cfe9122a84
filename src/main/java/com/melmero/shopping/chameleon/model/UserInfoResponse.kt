/*
 * Response body read by Gson, with a list of per-user entries under "data".
 */
package com.melmero.shopping.chameleon.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserInfoResponse(

    @Expose
    @SerializedName("data")
    var data: MutableList<Data>? = mutableListOf()

) {
    /**
     * Each entry pairs a userId with its result string and the errCde and errMsg fields.
     */
    inner class Data {
        @Expose
        @SerializedName("userId")
        var userId: String? = null

        @Expose
        @SerializedName("result")
        var result: String? = null

        @Expose
        @SerializedName("errCde")
        var errCde: String? = null

        @Expose
        @SerializedName("errMsg")
        var errMsg: String? = null
    }
}
