/*
 * Turns any throwable into a plain Throwable. For HTTP 4xx errors the message comes from the
 * message field of the JSON error body when that body parses and has one; otherwise the original
 * message is kept.
 */
@file:JvmName("ExtensionsKt")

package com.calvizo.network.extensions

import com.calvizo.base.utility.extensions.JsonUtils
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.models.Response
import retrofit2.HttpException
import timber.log.Timber

fun Throwable.getErrorThrowable(): Throwable {
    var errorMessage = message
    // Integer division picks out 400 to 499. For example 404 / 100 = 4, while 500 gives 5 and
    // skips body parsing.
    if (this is HttpException && code().div(100) == 4) {
        try {
            val apiResponse = response()
                ?.errorBody()
                ?.charStream()
                ?.let {
                    val typeToken =
                        object : TypeToken<Response>() {
                        }
                    JsonUtils.fromReader<Response>(
                        it,
                        JsonUtils.defaultGson,
                        typeToken,
                        { Timber.d(it) },
                    )
                }

            apiResponse?.message?.let {
                errorMessage = it
            }
        } catch (e: Throwable) {
            // An unreadable error body keeps the original message
        }
    }
    // The result is always a new Throwable that carries only the message, so the original type,
    // cause and stack trace are not kept.
    return Throwable(errorMessage)
}
