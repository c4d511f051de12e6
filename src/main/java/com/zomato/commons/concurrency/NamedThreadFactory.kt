/*
 * Makes pool threads that are never daemons and always run at normal priority; ThreadPools gives
 * each of its executors its own instance.
 */
package com.zomato.commons.concurrency

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory(
    poolName: String
) : ThreadFactory {
    private val threadNumber = AtomicInteger(1)
    private val threadGroup: ThreadGroup
    private val namePrefix: String

    init {
        // A fresh counter on each construction, so every prefix carries 1, e.g. logs-1-thread-.
        val poolNumber = AtomicInteger(1)
        val s = System.getSecurityManager()
        threadGroup = s?.threadGroup ?: Thread.currentThread().threadGroup
        namePrefix = "$poolName-${poolNumber.getAndIncrement()}-thread-"
    }

    override fun newThread(r: Runnable): Thread {
        // Numbers rise from 1 with each call, e.g. logs-1-thread-1, then logs-1-thread-2; stack
        // size 0 leaves the size to the VM.
        val t = Thread(threadGroup, r, namePrefix + threadNumber.getAndIncrement(), 0)
        if (t.isDaemon) t.isDaemon = false
        if (t.priority != Thread.NORM_PRIORITY) t.priority = Thread.NORM_PRIORITY
        return t
    }
}
