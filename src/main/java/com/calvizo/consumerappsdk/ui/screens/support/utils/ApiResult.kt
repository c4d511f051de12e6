/*
 * Sorts a call's outcome into Success or HttpError, each holding the Retrofit Response, or
 * NetworkFailure, which keeps nothing.
 */
package com.calvizo.consumerappsdk.ui.screens.support.utils

import retrofit2.Response

sealed class ApiResult<out T> {
    class Success<out T>(val response: Response<@UnsafeVariance T>) : ApiResult<T>()
    class HttpError<out T>(val response: Response<@UnsafeVariance T>) : ApiResult<T>()
    class NetworkFailure<out T>(throwable: Throwable) : ApiResult<T>()
}
