/*
 * Creates a ZTimelineProgressStepperView for each holder of a ZTimelineProgressStepperData item
 * and wraps it in a DataViewHolder. The view is built in code, so no layout is inflated, and
 * binding is left to SnippetRenderer.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import com.zomato.ui.atomiclib.snippets.timelineprogressstepper.ZTimelineProgressStepperView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class TimelineProgressStepperVR : SnippetRenderer<ZTimelineProgressStepperData>(ZTimelineProgressStepperData::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZTimelineProgressStepperData> {
        val snippetView = ZTimelineProgressStepperView(parent.context)
        return DataViewHolder<ZTimelineProgressStepperData>(snippetView)
    }
}
