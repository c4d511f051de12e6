/*
 * Models a screen session's frame statistics and builds them from frame-duration histograms.
 * fromDistribution walks one histogram, sums all frames, slow frames over 16 ms and frozen frames
 * over 700 ms, and turns the counts into percentages against a reference. The frame monitoring
 * builds the overall histogram with no reference and then passes that result as the reference for
 * each phase, so a phase's percentages are shares of the overall counts.
 */
package com.calvizo.monitoring.rendering.framemetric.models

import android.util.SparseIntArray
import com.calvizo.base.utility.extensions.percentageOf
import java.io.Serializable

data class FrameMetricData(
    val overallData: FrameMetricTypeData,
    val metricTypeDataMap: Map<String, FrameMetricTypeData>
) : Serializable {
    data class FrameMetricTypeData(
        val total: FrameTypeData,
        val slow: FrameTypeData,
        val frozen: FrameTypeData
    ) : Serializable {
        /**
         * count is a number of frames, duration their summed time in ms, and percentage their
         * share of the reference count.
         */
        data class FrameTypeData(val count: Long, val duration: Long, val percentage: Double) :
            Serializable

        companion object {
            /**
             * @param totalTypeData reference counts for the percentages; when null, this
             * distribution's own total count is used
             */
            fun fromDistribution(
                distribution: SparseIntArray,
                totalTypeData: FrameMetricTypeData?
            ): FrameMetricTypeData {
                // Each class keeps both a frame count and the time its frames took.
                var totalCount = 0L
                var totalDuration = 0L
                var slowCount = 0L
                var slowDuration = 0L
                var frozenCount = 0L
                var frozenDuration = 0L

                // Keys are frame durations in ms, values the number of frames with that duration
                for (i in 0 until distribution.size()) {
                    val duration = distribution.keyAt(i)
                    val count = distribution.valueAt(i)
                    val countLong = count.toLong()
                    // The product is the time spent in frames of this length, e.g. 20 ms with 5
                    // frames gives 100 ms.
                    val durationLong = (duration * count).toLong()
                    totalDuration += durationLong
                    totalCount += countLong

                    // Frozen is nested inside slow, so a frozen frame counts in both; e.g. {10:50,
                    // 20:5, 800:1} gives a total of 56 frames and 1400 ms, slow 6 frames and 900
                    // ms, and frozen 1 frame and 800 ms.
                    if (duration > 16) {
                        slowCount += countLong
                        slowDuration += durationLong

                        if (duration > 700) {
                            frozenCount += countLong
                            frozenDuration += durationLong
                        }
                    }
                }

                // Without a reference, the total percentage is 100.0 and slow and frozen are taken
                // of this histogram's own total (6 and 1 of 56 above); with a reference, each
                // class is taken of the reference's count of that same class. A null from
                // percentageOf falls back to 0.0 for slow and frozen.
                return FrameMetricTypeData(
                    FrameTypeData(
                        count = totalCount,
                        duration = totalDuration,
                        percentage = totalTypeData?.total?.count?.let { referenceCount ->
                            totalCount.percentageOf(referenceCount)
                        } ?: 100.0
                    ),
                    FrameTypeData(
                        count = slowCount,
                        duration = slowDuration,
                        percentage = slowCount
                            .percentageOf(
                                (totalTypeData?.slow?.count
                                    ?: totalCount)
                            ) ?: 0.0
                    ),
                    FrameTypeData(
                        count = frozenCount,
                        duration = frozenDuration,
                        percentage = frozenCount
                            .percentageOf(
                                (totalTypeData?.frozen?.count
                                    ?: totalCount)
                            ) ?: 0.0
                    )
                )
            }
        }
    }
}
