/*
 * Adds fixed client headers to every outgoing OkHttp request, adds a token header when a session
 * was given, then sends the rebuilt request down the chain.
 */
package com.lorrovik.tv30nama.api

import okhttp3.Interceptor
import okhttp3.Response

class ApiInterceptor(private val session: String?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        requestBuilder.addHeader("c-api-key", "YOUR_API_KEY")
        requestBuilder.addHeader("c-version-number", "0.1.11")
        // A null session leaves out c-token entirely rather than sending an empty value.
        session?.let{ requestBuilder.addHeader("c-token", it) }
        requestBuilder.addHeader("c-bypass-limits", "false")
        requestBuilder.addHeader("c-language", "fa")
        return chain.proceed(requestBuilder.build())
    }
}
