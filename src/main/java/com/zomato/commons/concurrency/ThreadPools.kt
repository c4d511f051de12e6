/*
 * Holds three bounded executors, each with its own named thread factory; idle threads above the
 * core count end after ten seconds.
 */
package com.zomato.commons.concurrency

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ThreadPools {

    /**
     * Once 100 tasks wait and all three threads are busy, DiscardPolicy drops each new task
     * without notice.
     */
    val logExecutor = ThreadPoolExecutor(
        1, 3, 10L, TimeUnit.SECONDS,
        LinkedBlockingQueue(100),
        NamedThreadFactory("logs"),
        ThreadPoolExecutor.DiscardPolicy()
    )

    /**
     * Neither this pool nor the next sets a policy, so when full they reject with
     * RejectedExecutionException.
     */
    val initExecutor = ThreadPoolExecutor(
        0, 2, 10L, TimeUnit.SECONDS,
        LinkedBlockingQueue(50),
        NamedThreadFactory("init-bg")
    )

    val trackingExecutor = ThreadPoolExecutor(
        1, 2, 10L, TimeUnit.SECONDS,
        LinkedBlockingQueue(100),
        NamedThreadFactory("tracking")
    )
}
