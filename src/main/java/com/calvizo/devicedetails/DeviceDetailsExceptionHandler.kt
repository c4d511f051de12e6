/*
 * Logs uncaught coroutine failures at Timber debug level and swallows them; DeviceDetails.init
 * installs it under CoroutineExceptionHandler's key for its refresh-rate coroutine.
 */
package com.calvizo.devicedetails

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

class DeviceDetailsExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, e: Throwable) {
        Timber.d(e)
    }
}
