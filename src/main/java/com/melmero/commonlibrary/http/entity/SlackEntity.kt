/*
 * Models a message with a plain text field and a list of blocks, each block wrapping a typed Text,
 * for Gson serialization.
 */
package com.melmero.commonlibrary.http.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SlackEntity(
    @SerializedName("text")
    @Expose
    var text: String? = "",
    @SerializedName("blocks")
    @Expose
    var blocks: ArrayList<Block> = ArrayList()
) {
    /**
     * The text property defaults to a fresh empty Text, so a new Block never holds a null text
     * object.
     */
    data class Block(
        @SerializedName("type")
        @Expose
        var type: String? = "",
        @SerializedName("text")
        @Expose
        var text: Text = Text()
    )

    data class Text(
        @SerializedName("type")
        @Expose
        var type: String? = "",
        @SerializedName("text")
        @Expose
        var text: String = ""
    )
}
