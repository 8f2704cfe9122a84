/*
 * Models a ZZim check reply made of a success flag, a message, and a list of Seq entries, each
 * holding seq, ismart and ismylist.
 */
package com.melmero.shopping.data.model

import java.util.ArrayList

data class CheckZZimResponseEntity(
    var body : Body ?= Body()
) {
    data class Body(
        var success: Boolean? = false,
        var message : String ?= "",
        var seqs : ArrayList<Seq> ?= ArrayList<Seq>()
    )
    data class Seq(
        var seq: String? = "",
        var ismart : Boolean ?= false,
        var ismylist : Boolean ?= false
    )
}
