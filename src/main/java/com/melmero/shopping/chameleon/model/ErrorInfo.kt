package com.melmero.shopping.chameleon.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ErrorInfo(
       @Expose
       @SerializedName("errMsg")
       var errMsg: String? = null,
       @Expose
       @SerializedName("errCde")
       var errCde: String? = null
) {
    /**
     * Either value prints as "null" when unset.
     */
    override fun toString(): String {
        return "errCode : $errCde/errMsg : $errMsg"
    }
}
