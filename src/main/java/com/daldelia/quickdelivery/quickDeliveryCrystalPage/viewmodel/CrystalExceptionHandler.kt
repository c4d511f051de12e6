/*
 * Coroutine exception handler for the Crystal page. It logs any uncaught coroutine failure at
 * debug level, posts a failure-toast event to the view model and, when page-level actions were
 * supplied, republishes them there.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import com.zomato.commons.common.ConsumableEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CrystalExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: CrystalViewModel,
    private val pageLevelActions: List<ActionItemData>?
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.d(exception)
        viewModel.showFailureToast.value = ConsumableEvent(true)
        // A null list leaves the current page-level actions untouched rather than clearing them.
        pageLevelActions?.let { data ->
            viewModel.pageLevelActionsLiveData.value = data
        }
    }
}
