/*
 * Starts the app-wide collectors for primary config and address changes, and forwards log entries
 * from five sources to error tracking. Every launch runs in the process lifecycle scope, so the
 * jobs last as long as the process unless cancelled. Calling registerListeners again restarts both
 * collectors, but the log observers are attached only once.
 */
package com.calvizo.consumerappsdk.utils

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.droiddex.DroidexLogHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Delegating to the process lifecycle scope lets `launch` be called directly on this object; that
 * scope is not tied to any single screen.
 */
object AppStartListenersHelper : CoroutineScope by ProcessLifecycleOwner.get().lifecycleScope {

    var primaryConfigJob : Job? = null

    var addressChangeJob : Job? = null

    private var logObserversRegistered = false

    fun registerListeners() {
        // Cancelling the earlier job first keeps a repeated call from leaving two primary config
        // collectors running at once.
        primaryConfigJob?.cancel()
        primaryConfigJob = launch(CommonUtils.exceptionHandler) {
            PrimaryConfigCollector().run()
        }

        addressChangeJob?.cancel()
        addressChangeJob = launch(CommonUtils.exceptionHandler) {
            AddressChangeCollector().run()
        }

        // Observers are tied to the process lifecycle and are never removed, so they are added
        // only on the first call to this method.
        if (logObserversRegistered) return
        logObserversRegistered = true
        // Each of the sources 0 to 4 gets its own observer, and every entry it emits is flattened
        // and sent to error tracking.
        mutableListOf(0, 1, 2, 3, 4).forEach { source ->
            DroidexLogHolder.getLiveData(source).observe(ProcessLifecycleOwner.get()) {
                ZTracker.logError(DroidexLogFlattener.flatten(it))
            }
        }
    }
}
