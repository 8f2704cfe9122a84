/*
 * Models the reply to adding a ZZim entry, pairing a success flag and message with status fields.
 */
package com.melmero.shopping.data.model

data class AddZZimResponseEntity(
    var body: Body? = Body(),
    var statusCode: String? = "",
    var statusCodeValue: Int? = -1
) {
    data class Body(
        var success: Boolean? = false,
        var message : String ?= ""
    )
}
