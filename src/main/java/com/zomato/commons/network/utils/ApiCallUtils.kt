/*
 * Runs a suspending Retrofit call and turns the outcome into a Resource. It returns success with
 * the body only when the response is successful and has a non-null body, and error in every other
 * case.
 */
package com.zomato.commons.network.utils

import com.zomato.commons.network.Resource
import retrofit2.Response

suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): Resource<T> {
    try {
        val response = apiCall.invoke()
        if (response.isSuccessful) {
            response.body()?.let { return Resource.success(it) }
        }
    } catch (e: Exception) {
        // Any failure, cancellation included, yields the error result
    }
    return Resource.error()
}
