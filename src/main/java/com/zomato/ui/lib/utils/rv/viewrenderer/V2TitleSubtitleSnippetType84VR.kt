/*
 * Renders V2TitleSubtitleSnippetDataType84 as a ZV2TitleSubtitleSnippetType84 view. Each view gets
 * the parent's context and the renderer's optional interaction listener, and is wrapped in a
 * DataViewHolder with no sizing applied here.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.ZV2TitleSubtitleSnippetType84

class V2TitleSubtitleSnippetType84VR(
    val interactionListener: ZV2TitleSubtitleSnippetType84.InteractionListener? = null
) : SnippetRenderer<V2TitleSubtitleSnippetDataType84>(
    V2TitleSubtitleSnippetDataType84::class.java
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<V2TitleSubtitleSnippetDataType84> {
        // The renderer's interactionListener is passed as the view's listener argument and may be
        // null.
        val zView = ZV2TitleSubtitleSnippetType84(context = parent.context,
            listener = interactionListener)
        return DataViewHolder(zView, zView)
    }

}
