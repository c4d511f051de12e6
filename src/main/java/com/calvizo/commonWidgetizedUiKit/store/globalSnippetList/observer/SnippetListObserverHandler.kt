/*
 * Runs one coroutine per list key that collects global state changes for that key and calls a
 * callback on each emission. Starting observation for a key cancels that key's earlier job first,
 * and failures inside a job go to a handler that logs them.
 */
package com.calvizo.commonWidgetizedUiKit.store.globalSnippetList.observer

import com.calvizo.calvizoCommonsKit.base.data.StateSelectorFunction
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class SnippetListObserverHandler(private val scope: CoroutineScope) {

    /**
     * Holds the latest job per key. Entries are replaced on re-observe but are not removed when a
     * job ends.
     */
    private val jobs = HashMap<String, Job>()
    private val exceptionHandler: CoroutineExceptionHandler = LoggingExceptionHandler()

    private class LoggingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.d(exception)
        }
    }

    fun observeChanges(key: String, callback: () -> Unit) {
        // A blank key starts nothing and leaves any existing jobs running.
        val calledAction = key.takeIf { it.isNotBlank() }
        calledAction?.let { listName ->
            // Only one observer per list: cancel the previous one before starting again
            jobs.remove(listName)?.cancel()

            jobs[listName] = scope.launch(exceptionHandler)  {
                getDefaultPreferencesManager()
                    .subscribeGlobal(selector = StateSelectorFunction(key, 4))
                    .second
                    .collectLatest {
                        // The emitted value is ignored, so callers must read the state themselves
                        // inside the callback.
                        callback()
                    }
            }
        }
    }
}
