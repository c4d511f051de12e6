/*
 * Creates TimelineType3 views for TimelineDataType3 rows and wraps them in DataViewHolders,
 * leaving binding to SnippetRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineDataType3
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3

class TimelineType3VR(
    val snippetConfig: TimelineType3.TimelineType3Listener? = null
) : SnippetRenderer<TimelineDataType3>(TimelineDataType3::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<TimelineDataType3> {
        // Attributes are null, the two numeric arguments are 0, and the optional listener passes
        // through unchanged to every created view.
        val layout = TimelineType3(parent.context, null, 0, 0, snippetConfig)
        return DataViewHolder(layout, layout)
    }
}
