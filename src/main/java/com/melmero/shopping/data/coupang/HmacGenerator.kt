package com.melmero.shopping.data.coupang

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Builds the partner API's Authorization value: an HMAC-SHA256 over the signing time, the method
 * and the path. The keys are placeholders, as the product's own keys are not part of this code.
 */
object HmacGenerator {
    private const val ACCESS_KEY = "YOUR_ACCESS_KEY"
    private const val SECRET_KEY = "YOUR_SECRET_KEY"

    fun generate(method: String, uri: String): String {
        val parts = uri.split("?", limit = 2)
        val format = SimpleDateFormat("yyMMdd'T'HHmmss'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("GMT")
        val signedDate = format.format(Date())
        val message = signedDate + method + parts[0] + (if (parts.size > 1) parts[1] else "")
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(SECRET_KEY.toByteArray(Charsets.UTF_8), "HmacSHA256"))
        val signature = mac.doFinal(message.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
        return "CEA algorithm=HmacSHA256, access-key=$ACCESS_KEY, signed-date=$signedDate, signature=$signature"
    }
}
