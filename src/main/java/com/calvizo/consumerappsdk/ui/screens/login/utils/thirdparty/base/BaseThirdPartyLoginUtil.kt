/*
 * Runs a caller-supplied content resolver query on an IO coroutine, waits at most 3 seconds for
 * its cursor, maps that cursor with the caller's mapper and reuses the mapped result for up to 6
 * seconds. A mutex lets only one call run at a time. Each call replaces the previous coroutine
 * scope and the weakly held cursor that close() later shuts. Uncaught coroutine failures go to
 * ExceptionLoggingHandler, which logs them and calls onException. When canQuery returns false,
 * nothing is locked and null is returned.
 */
package com.calvizo.consumerappsdk.ui.screens.login.utils.thirdparty.base

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.os.CancellationSignal
import android.os.SystemClock
import java.io.Closeable
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.sync.Mutex

abstract class BaseThirdPartyLoginUtil<DATA>: Closeable {
    private var queryScope: CoroutineScope? = null
    private var busy = false

    /**
     * Starts unlocked, since busy is still false when this initializer runs.
     */
    private val mutex = Mutex((busy))

    private var lastQueryTime: Long = 0

    /**
     * Lets close() reach the latest cursor without keeping it reachable.
     */
    private var cursorRef: WeakReference<Cursor?>? = null

    private val cancellationSignal = CancellationSignal()

    private var cachedData: DATA? = null

    final override fun close() {
        cancellationSignal.cancel()
        cursorRef?.get()?.close()
        cursorRef?.clear()
        cursorRef = null
        queryScope?.let { it.cancel(null) }
        queryScope = null
    }

    abstract fun canQuery(): Boolean

    suspend fun performWithTimeout(
        context: Context,
        getCursor: (ContentResolver) -> Cursor?,
        mapCursor: (Cursor) -> DATA?,
        onException: () -> Unit
    ): DATA? =
        if (canQuery()) {
            // A second caller suspends here until the first finishes, including its wait of up to
            // 3 seconds.
            mutex.lock()
            try {
                busy = true
                // Cached data is reused for up to 6 seconds after the last query
                if (cachedData != null && SystemClock.elapsedRealtime() - lastQueryTime <= 6000) {
                    busy = false
                    cachedData
                } else {
                    // Cleared first, so a failed or timed-out query leaves nothing to reuse.
                    cachedData = null

                    val scope = CoroutineScope(
                        Dispatchers.IO + ExceptionLoggingHandler(CoroutineExceptionHandler.Key, onException)
                    )
                    queryScope?.let { it.cancel(null) }
                    queryScope = scope

                    var queried: Cursor? = null
                    // Read and written only under synchronized(scope), together with queried.
                    var handedOff = false
                    val queryJob = scope.launch {
                        try {
                            val contentResolver = context.contentResolver
                            if (contentResolver == null) {
                                busy = false
                                return@launch
                            }
                            // The old cursor is closed and replaced even when getCursor returns
                            // null. The field holds the new one weakly, for close(). A cursor that
                            // arrives after this call stopped waiting is closed instead.
                            val cursor = getCursor(contentResolver)
                            synchronized(scope) {
                                if (handedOff) {
                                    cursor?.close()
                                    return@launch
                                }
                                queried = cursor
                                val newCursorRef = WeakReference(queried)
                                cursorRef?.get()?.close()
                                cursorRef?.clear()
                                cursorRef = newCursorRef
                            }
                        } catch (e: Exception) {
                            // Ignored
                        }
                    }

                    // If getCursor is slow, this returns null after 3000 ms and the job may still
                    // deliver a cursor later.
                    withTimeoutOrNull(3000) {
                        queryJob.join()
                    }

                    queryJob.cancel(null)
                    scope.cancel(null)

                    // For example, a query ending at 10000 ms is reused by a call at 15000 ms but
                    // repeated at 16500 ms.
                    lastQueryTime = SystemClock.elapsedRealtime().toLong()

                    // Only this query's cursor is mapped, then closed; a missing or timed-out one
                    // yields null.
                    synchronized(scope) {
                        // From here on, a late cursor is closed by the job instead of being
                        // stored.
                        handedOff = true
                        queried
                    }?.use {
                        // use closes the cursor even if mapCursor throws; a null mapping caches
                        // nothing, so the next call queries again.
                        cachedData = mapCursor(it)
                        busy = false
                        cachedData
                    } ?: run {
                        busy = false
                        null
                    }
                }
            } finally {
                // Runs even when mapCursor throws, so later callers are not left suspended.
                mutex.unlock()
            }
        } else {
            null
        }
}
