package com.zomato.commons.network

/**
 * Result of one network request: the parsed body on success, the cause (possibly unknown) on
 * failure.
 */
interface NetworkRequestListener<T> {

    fun onSuccess(response: T)

    fun onFailure(error: Throwable?)
}
