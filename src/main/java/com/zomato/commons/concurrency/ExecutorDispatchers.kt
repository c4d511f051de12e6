package com.zomato.commons.concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher

object ExecutorDispatchers{
    /**
     * Only the tracking pool's scope is kept, so coroutines launched here run on at most two
     * "tracking" threads.
     */
    val dispatcher: CoroutineScope

    init {
        // Scopes for the log and init pools are created but not kept
        CoroutineScope(ThreadPools.logExecutor.asCoroutineDispatcher())
        CoroutineScope(ThreadPools.initExecutor.asCoroutineDispatcher())
        dispatcher = CoroutineScope(ThreadPools.trackingExecutor.asCoroutineDispatcher())
    }
}
