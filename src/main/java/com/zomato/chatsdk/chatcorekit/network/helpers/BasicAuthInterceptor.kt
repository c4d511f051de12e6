package com.zomato.chatsdk.chatcorekit.network.helpers

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds HTTP basic authentication with [userName] and [password] to every request of the chat
 * client.
 */
class BasicAuthInterceptor(
    private val userName: String,
    private val password: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Authorization", Credentials.basic(userName, password))
            .build()
        return chain.proceed(request)
    }
}
