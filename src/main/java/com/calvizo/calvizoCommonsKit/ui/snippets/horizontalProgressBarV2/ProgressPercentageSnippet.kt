/*
 * Renders the snippet as a ProgressPercentageVH and turns UpdateProgressBarData payloads into
 * target percentages queued on that view. The counts are read from the view's currentData, not
 * from the payload object. Each target is currentCount / totalCount as a percent, raised to at
 * least 5. A new animation starts only when none is running; otherwise the running animator's end
 * listener picks up the queue.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProgressBarV2

import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.UpdateProgressBarData
import com.calvizo.calvizoCommonsKit.ui.snippets.base.BaseSnippetRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ProgressPercentageSnippet(
    val listener: ProgressPercentageVH.ProgressCompleteListener?,
    i: Int = 1
) : BaseSnippetRenderer<ProgressPercentageSnippetData, View>(ProgressPercentageSnippetData::class.java, i) {

    override fun createView(parent: ViewGroup): View {
        return ProgressPercentageVH(parent.context, interaction = listener)
    }

    override fun bindPayload(view: View, data: ProgressPercentageSnippetData, payload: Any) {
        val vh = view as ProgressPercentageVH
        val itemData = data
        super.bindPayload(vh, itemData, payload)

        if (payload is UpdateProgressBarData) {
            val currentCount = vh.currentData?.progressData?.currentCount ?: 0
            val totalCount = vh.currentData?.progressData?.totalCount ?: 1
            val seconds = 100f
            // Missing counts default to 0 and 1. The increment is 100 / totalCount, for example 25
            // for 4 items, and it is passed on as the percentStep used for the done count.
            val perFileIncrement = (seconds / totalCount.toFloat())

            when {
                // Covers 0 of 1, which is also what missing progress data yields, so the bar still
                // moves to 5%.
                currentCount == 0 && totalCount == 1 -> {
                    // initial state is same as progress bar:0, used this to animate till 5%
                    vh.progressQueue.add(5f)
                    if (!vh.isAnimating) {
                        vh.animateNextProgress(perFileIncrement)
                    }
                }

                else -> {
                    // Example: 3 of 4 gives 75. 0 of 4 gives 0, which is raised to 5.
                    val currentProgress = (currentCount / totalCount.toFloat()) * seconds
                    val finalProgress = currentProgress.coerceAtLeast(5f)
                    if (currentCount == totalCount) {
                        vh.reachedMax = true
                    }
                    // While an animation runs, intermediate targets are dropped. Once reachedMax
                    // is set (it stays set until setData), the final 100 target is always queued
                    // so the bar finishes.
                    if (!vh.isAnimating || vh.reachedMax) {
                        vh.progressQueue.add(finalProgress)
                        if (!vh.isAnimating) {
                            vh.animateNextProgress(perFileIncrement)
                        }
                    }
                }
            }
        }
    }
}
