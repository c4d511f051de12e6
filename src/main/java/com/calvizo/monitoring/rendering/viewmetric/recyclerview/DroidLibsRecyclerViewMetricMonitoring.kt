/*
 * Times RecyclerView adapter create and bind calls and records each duration off the calling
 * thread. Each override times the wrapped super call with System.nanoTime. It then launches a
 * coroutine on the IO dispatcher, which converts the time to milliseconds. The coroutine fetches
 * or creates the RecyclerViewMetric for the fragment in fragmentRef, updates it, and sends the
 * same duration to a lazily built logger. Exceptions thrown in those coroutines are passed to
 * LoggingExceptionHandler.
 */
package com.calvizo.monitoring.rendering.viewmetric.recyclerview

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.monitoring.rendering.viewmetric.recyclerview.base.BaseRecyclerViewMetricMonitoring
import com.calvizo.monitoring.rendering.viewmetric.recyclerview.logger.RvLoggerHelper
import com.calvizo.monitoring.rendering.viewmetric.recyclerview.models.AdapterMethodType
import com.calvizo.monitoring.rendering.viewmetric.recyclerview.models.RecyclerViewMetric
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DroidLibsRecyclerViewMetricMonitoring(
    application: Application
) : BaseRecyclerViewMetricMonitoring(), CoroutineScope {

    private val rvLoggerHelperLazy = lazy {
        RvLoggerHelper()
    }

    init {
        // Passes the application to the inherited init during construction; the parameter is not
        // kept as a property.
        init(application)
    }

    /**
     * The getter builds a new context on every access, so each launch gets a fresh handler
     * registered under the CoroutineExceptionHandler key.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + LoggingExceptionHandler(CoroutineExceptionHandler)

    override fun createViewHolder(block: () -> RecyclerView.ViewHolder): RecyclerView.ViewHolder {
        // Only the super call is timed, so the coroutine setup below is left out; for example,
        // 2,500,000 ns becomes 2.5 ms.
        val startTime = System.nanoTime()
        val viewHolder = super.createViewHolder(block)
        val timeTaken = System.nanoTime() - startTime

        val methodType = AdapterMethodType.CREATE

        launch {
            // nanoseconds to milliseconds
            val timeTakenMs = timeTaken / 1E6
            // If the fragment exists without a metric, the new metric is stored before the update;
            // when fragmentRef is null or cleared, the new metric is stored nowhere, so that
            // sample only reaches the logger.
            val metricData = fragmentRef?.get()?.let { getMetric(it) } ?: RecyclerViewMetric().also {
                fragmentRef?.get()?.let { fragment -> putMetric(fragment, it) }
            }

            val viewName = viewHolder.itemView.javaClass.simpleName

            metricData.update(
                viewName,
                timeTakenMs,
                methodType
            )

            rvLoggerHelperLazy.value.recordAdapterMethodDuration(
                viewType = viewName,
                duration = timeTakenMs,
                methodType = AdapterMethodType.CREATE
            )
        }

        return viewHolder
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, block: () -> Unit) {
        val startTime = System.nanoTime()
        super.bindViewHolder(holder, block)
        val timeTaken = System.nanoTime() - startTime

        val methodType = AdapterMethodType.BIND

        // Same flow as createViewHolder, but the view name comes from the holder passed in.
        launch {
            // nanoseconds to milliseconds
            val timeTakenMs = timeTaken / 1E6
            val metricData = fragmentRef?.get()?.let { getMetric(it) } ?: RecyclerViewMetric().also {
                fragmentRef?.get()?.let { fragment -> putMetric(fragment, it) }
            }

            val viewName = holder.itemView.javaClass.simpleName

            metricData.update(
                viewName,
                timeTakenMs,
                methodType
            )

            rvLoggerHelperLazy.value.recordAdapterMethodDuration(
                viewType = viewName,
                duration = timeTakenMs,
                methodType = AdapterMethodType.BIND
            )
        }
    }
}
