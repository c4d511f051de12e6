package com.library.zomato.jumbo2.structure

import android.os.Handler
import android.os.HandlerThread

/**
 * A named background thread with its own looper; work posted to it runs one task at a time, in
 * the order posted.
 */
class BackgroundWorker(name: String) {

    private val thread = HandlerThread(name).apply { start() }

    /** Handler of the worker's looper, for delayed posts. */
    @JvmField
    val handler: Handler = Handler(thread.looper)

    /** Queues [task] on the worker thread. */
    fun post(task: Runnable) {
        handler.post(task)
    }

    /** Same as [post]. */
    fun execute(task: Runnable) {
        handler.post(task)
    }

    /** Queues [task], written as a Kotlin block. */
    fun post(task: () -> Unit) {
        handler.post(task)
    }
}
