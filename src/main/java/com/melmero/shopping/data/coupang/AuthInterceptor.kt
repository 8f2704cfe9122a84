/*
 * OkHttp interceptor that sets the Authorization header on every request. The supplied function
 * runs again for each request, so the value can change between calls.
 */
package com.melmero.shopping.data.coupang

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor(private val authorization: () -> String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()

        val requestWithToken = request.newBuilder()
            .header(
                "Authorization",
                authorization()
            )
            .build()

        return chain.proceed(requestWithToken)
    }
}
