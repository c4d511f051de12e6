package com.calvizo.monitoring.rendering.framemetric

import androidx.core.app.FrameMetricsAggregator
import androidx.fragment.app.Fragment
import com.calvizo.monitoring.rendering.framemetric.base.BaseFrameMetricMonitoring
import com.calvizo.monitoring.rendering.framemetric.models.FrameMetricData
import java.util.LinkedHashMap

class DroidLibsFrameMetricMonitoring : BaseFrameMetricMonitoring() {

    private var aggregating = false
    private val frameMetricsAggregator by lazy(FrameMetricsProviderMemo::frameMetricsAggregator)
    private val tagsByIndex by lazy(FrameMetricsProviderMemo::tagsByIndex)

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    override fun startMonitoring(component: Fragment) {
        component.activity?.let {
            frameMetricsAggregator.add(it)
            aggregating = true
        }
    }

    override fun stopMonitoring(component: Fragment) {
        if (!aggregating) return
        val activity = component.activity ?: return
        // The aggregating flag stays set if the activity is gone or nothing was recorded, so a
        // later stop can still try again.
        val distributionsArray = frameMetricsAggregator.remove(activity) ?: return
        aggregating = false
        // Reset as soon as the histograms are taken, reported or not, so the next session starts
        // from empty histograms. reset() swaps in new arrays, so distributionsArray stays intact.
        frameMetricsAggregator.reset()

        // Total FrameMetricTypeData
        val overall =
            distributionsArray.getOrNull(FrameMetricsAggregator.TOTAL_INDEX)?.let { totalDist ->
                FrameMetricData.FrameMetricTypeData.fromDistribution(totalDist, null)
            } ?: return

        // Capture session duration >= 1 sec
        if (overall.total.duration < 1000) return

        // Map of tagName to its FrameMetricTypeData
        val metricTypeDataMap =
            tagsByIndex
                .mapNotNull { (index, tagName) ->
                    distributionsArray.getOrNull(index)?.let { tagDist ->
                        tagName to FrameMetricData.FrameMetricTypeData.fromDistribution(
                            tagDist, overall
                        )
                    }
                }
                .toMap(LinkedHashMap())
        val frameMetricData = FrameMetricData(overall, metricTypeDataMap)

        putMetric(component, frameMetricData)
    }
}

/**
 * The frame-metrics aggregator and its tag names, shared by every screen's monitoring: one
 * aggregator records all frame durations of the activities being watched.
 */
internal object FrameMetricsProviderMemo {

    private val aggregator by lazy { FrameMetricsAggregator(FrameMetricsAggregator.EVERY_DURATION) }

    fun frameMetricsAggregator(): FrameMetricsAggregator = aggregator

    /** The index of each frame phase in the aggregator's distributions, with the name it is reported under. */
    fun tagsByIndex(): Map<Int, String> = linkedMapOf(
        FrameMetricsAggregator.INPUT_INDEX to "INPUT",
        FrameMetricsAggregator.LAYOUT_MEASURE_INDEX to "LAYOUT_MEASURE",
        FrameMetricsAggregator.DRAW_INDEX to "DRAW",
        FrameMetricsAggregator.SYNC_INDEX to "SYNC",
        FrameMetricsAggregator.COMMAND_INDEX to "COMMAND",
        FrameMetricsAggregator.SWAP_INDEX to "SWAP",
        FrameMetricsAggregator.DELAY_INDEX to "DELAY",
        FrameMetricsAggregator.ANIMATION_INDEX to "ANIMATION"
    )
}
