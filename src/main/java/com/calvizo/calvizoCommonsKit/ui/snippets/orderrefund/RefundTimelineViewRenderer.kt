/*
 * Builds list holders for refund-timeline rows: each is a full-width TimelineType2VH wired to the
 * renderer's interaction. A small binder unwraps the row data to its timeline before binding.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

/**
 * Renders [RefundTimelineData] as a full-width [TimelineType2VH], the same timeline view the
 * [TimelineType2ViewRenderer] rows use, bound with the refund's timeline.
 */
class RefundTimelineViewRenderer(
    val interaction: TimelineType2VH.TimelineType2Interaction
) : SnippetRenderer<RefundTimelineData>(RefundTimelineData::class.java) {

    override fun createViewHolder(viewGroup: ViewGroup): DataViewHolder<RefundTimelineData> {
        // Every holder this renderer creates shares the same interaction.
        val vh = TimelineType2VH(viewGroup.context, interaction = interaction).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // A null row and a row without a timeline both reach the timeline view as null.
        val binder = object : DataBindable<RefundTimelineData> {
            override fun setData(t: RefundTimelineData?) {
                vh.setData(t?.timeline)
            }
        }
        return DataViewHolder(vh, binder)
    }
}
