/*
 * Handles a failed share-address coroutine in two steps. It launches the view model's error report
 * on the main dispatcher, then sets shareAddressResult to the request code paired with null so
 * observers see a share that produced nothing.
 */
package com.calvizo.consumerappsdk.ui.screens.address.searchAddress

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShareAddressExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: SearchAddressViewModel,
    private val requestCode: Int
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.reportShareAddressError(exception)
        }
        viewModel.shareAddressResult.value = Pair(requestCode, null)
    }
}
