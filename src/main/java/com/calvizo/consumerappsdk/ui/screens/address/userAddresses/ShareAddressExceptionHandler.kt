/*
 * Turns an uncaught failure in share-address coroutines into view-model state. It queues the error
 * handling on the main thread and records the error code with a null payload.
 */
package com.calvizo.consumerappsdk.ui.screens.address.userAddresses

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareAddressExceptionHandler(
    key: CoroutineExceptionHandler.Key, private val viewModel: UserAddressesViewModel, private val errorCode: Int
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.handleShareAddressError(exception)
        }
        // This is written at once on the thread that reports the failure. The handling queued
        // above runs only when the main thread picks it up.
        viewModel.shareAddressResult.value = Pair(errorCode, null)
    }
}
