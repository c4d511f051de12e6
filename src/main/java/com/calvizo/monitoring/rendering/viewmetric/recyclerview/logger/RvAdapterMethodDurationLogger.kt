/*
 * Turns RecyclerView adapter create and bind durations into text reports and writes them to Timber
 * from coroutines on the IO dispatcher. logSnippet reports a single call's duration, the snippet's
 * running averages and its percentile. logCurrentSession prints one table per page key, then
 * merges every page into loggedData and prints a combined GLOBAL table. Exceptions in any launched
 * block are sent to Timber at debug level. loggedData is shared state, cleared and rebuilt on each
 * session log while locked on itself.
 */
package com.calvizo.monitoring.rendering.viewmetric.recyclerview.logger

import android.annotation.SuppressLint
import com.calvizo.monitoring.rendering.viewmetric.recyclerview.logger.models.RvAdapterMethodDurationLoggerData
import com.calvizo.monitoring.rendering.viewmetric.recyclerview.models.AdapterMethodType
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@SuppressLint("DefaultLocale")
class RvAdapterMethodDurationLogger : CoroutineScope {
    /**
     * Holds one aggregate entry per snippet type, built only by logCurrentSession and discarded at
     * the start of its next run.
     */
    private val loggedData = CopyOnWriteArrayList<RvAdapterMethodDurationLoggerData>()

    /**
     * The getter builds a new context on every access, pairing the IO dispatcher with the error
     * handler for each launch.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO.plus(CoroutineErrorHandler(CoroutineExceptionHandler))

    /**
     * Registered under the CoroutineExceptionHandler key, so uncaught failures in this scope's
     * launches reach this handler.
     */
    class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext, exception: Throwable
        ) {
            Timber.d(exception)
        }
    }

    /**
     * Map keys are page names; each value holds that page's per-snippet data.
     */
    fun logCurrentSession(map: ConcurrentHashMap<String, CopyOnWriteArrayList<RvAdapterMethodDurationLoggerData>>) {
        launch { synchronized(loggedData) {
            loggedData.clear()
            // Looks up each key again, and continue skips any key whose entry is gone by the time
            // it is read.
            for (key in map.keys) {
                val list = map[key] ?: continue
                logPerformance(
                    buildPerformanceReport(list, key)
                )
                // Merge each page's entries into the global aggregate, keyed by snippet type
                list.forEach { data ->
                    val globalList = loggedData.firstOrNull {
                        // Matches by snippet type. The first page's entry is copied in and later
                        // pages append their durations to it. For example, type X with 2 creates
                        // on page A and 3 on page B ends with 5 creates.
                        it.type == data.type
                    }
                    globalList?.let {
                        it.createDurationList.addAll(data.createDurationList)
                        it.bindDurationList.addAll(data.bindDurationList)
                    } ?: run {
                        loggedData.add(data.copy())
                    }
                }
            }
            // Runs only after every page is merged, so the GLOBAL table covers all keys.
            logPerformance(buildPerformanceReport(loggedData, "GLOBAL"))
        } }
    }

    private fun logPerformance(log: String) {
        // A Timber tag applies only to the next log call on the same thread, so it must come right
        // before Timber.d.
        Timber.tag("SnippetPerformance")
        Timber.d(log)
    }

    fun logSnippet(
        performanceData: RvAdapterMethodDurationLoggerData?,
        type: AdapterMethodType,
        timeTakeInMillis: Double
    ) {
        launch {
            // Null data ends the coroutine silently and logs nothing.
            performanceData ?: return@launch
            // Uses the labelled summary form, so the table column widths are ignored here.
            val summary = when (type) {
                AdapterMethodType.CREATE -> formatCreateSummary(performanceData, true)
                AdapterMethodType.BIND -> formatBindSummary(performanceData, true)
            }
            val durationInfo = "${type}: ${performanceData.type} DURATION INFO | DURATION = " +
                "${timeTakeInMillis}ms | $summary"
            // The percentile is printed with two decimals, followed by the raw percentile text
            // from the data object.
            val percentile = performanceData.getPercentile(type, timeTakeInMillis)
            val percentileData = performanceData.getPercentileData(type)
            val percentileInfo = "${type}: ${performanceData.type} PERCENTILE INFO | DURATION = " +
                "${timeTakeInMillis}ms | PERCENTILE = ${String.format("%.2f", percentile)}% | " +
                "PERCENTILE DATA = $percentileData"
            logPerformance(durationInfo)
            logPerformance(percentileInfo)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        private fun buildPerformanceReport(
            spDataList: CopyOnWriteArrayList<RvAdapterMethodDurationLoggerData>, type: String
        ): String {
            val adapterPerformanceLog = buildString {
                append(String.format("SnippetPerformance: PageInfo: %s ", type))
                appendLine()
                append(
                    "SNIPPET_NAME                      CREATE COUNT  CREATE AVG DURATION  BIND COUNT  BIND AVG DURATION  TOTAL AVG DURATION       CREATE PERCENTILE DATA           BIND PERCENTILE DATA"
                )
                appendLine()
                // Rows are sorted by type so reports are ordered the same way from run to run.
                spDataList.sortedBy { it.type }.forEach { performanceData ->
                    val name = performanceData.type.padEnd(38)
                    val bindSummary =
                        formatBindSummary(performanceData, false)
                    val createSummary =
                        formatCreateSummary(performanceData, false)
                    // Adds the two averages rather than averaging all calls. For example, binds of
                    // 2 and 4 ms (average 3) plus one 10 ms create give 13.00. A list with no
                    // calls adds 0.
                    val totalAverage =
                        String.format(
                            "%.2f",
                            averageOf(
                                performanceData.bindDurationList.sum(),
                                performanceData.bindDurationList.size
                            ) +
                                averageOf(
                                    performanceData.createDurationList.sum(),
                                    performanceData.createDurationList.size
                                )
                        )
                            .padEnd(20)
                    // Padding to 16 on both sides keeps the bind column at least 16 characters
                    // wide.
                    val bindPerformances = performanceData.getPercentileData(
                        AdapterMethodType.BIND
                    )
                        .padStart(16)
                        .padEnd(16)
                    // The create column is padded to 32 characters.
                    val createPerformances = performanceData.getPercentileData(
                        AdapterMethodType.CREATE
                    )
                        .padStart(16)
                        .padEnd(32)
                    // Create figures come before bind figures to match the header order.
                    append("$name$createSummary$bindSummary$totalAverage$createPerformances$bindPerformances")
                    appendLine()
                }
            }
            return adapterPerformanceLog
        }

        private fun formatCreateSummary(
            performanceData: RvAdapterMethodDurationLoggerData, withLabels: Boolean
        ): String {
            // Without labels, the count is padded to 18 characters and the average to 17. The
            // labelled form uses neither width.
            val (textMinWidth, countMinWidth) = if (withLabels) {
                4 to 4
            } else {
                17 to 18
            }
            val createCount = performanceData.createDurationList.size
            val createAverage = formatAverage(
                performanceData.createDurationList.sum(), createCount
            )
            return if (!withLabels) {
                "$createCount".padEnd(countMinWidth) + createAverage.padEnd(textMinWidth)
            } else {
                "COUNT = $createCount | AVG DURATION = ${createAverage}ms"
            }
        }

        /**
         * A zero count returns "0" instead of dividing. For example, a sum of 7.5 over 3 calls
         * gives "2.50".
         */
        private fun formatAverage(sum: Double, count: Int): String {
            return if (count != 0) {
                String.format("%.2f", sum / count)
            } else {
                DEFAULT_VALUE.toString()
            }
        }

        /**
         * Numeric version of formatAverage, used for adding the averages in the total column.
         */
        private fun averageOf(sum: Double, count: Int): Double =
            if (count != 0) sum / count else DEFAULT_VALUE.toDouble()

        private fun formatBindSummary(
            performanceData: RvAdapterMethodDurationLoggerData, withLabels: Boolean
        ): String {
            // Without labels, the bind count is padded to 14 characters and its average to 18.
            val (textMinWidth, countMinWidth) = if (withLabels) {
                4 to 4
            } else {
                18 to 14
            }
            val bindCount = performanceData.bindDurationList.size
            val bindAverage = formatAverage(performanceData.bindDurationList.sum(), bindCount)
            return if (!withLabels) {
                "$bindCount".padEnd(countMinWidth) + bindAverage.padEnd(
                    textMinWidth
                )
            } else {
                "COUNT = $bindCount | AVG DURATION = ${bindAverage}ms"
            }
        }
    }
}
