/*
 * Renders MediaHeaderWithUIConfigData items by creating a MediaHeaderWithUIConfigVH view. That
 * view gets no attributes, a zero default style, and the renderer's optional interaction.
 */
package com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class MediaHeaderWithUIConfigVR(
    val interaction: MediaHeaderWithUIConfigVH.MediaHeaderWithUIConfigInteraction? = null
) : SnippetRenderer<MediaHeaderWithUIConfigData>(
    MediaHeaderWithUIConfigData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<MediaHeaderWithUIConfigData> {
        val context = parent.context
        val view = MediaHeaderWithUIConfigVH(context, null, 0, interaction)
        // The same view object is passed as both arguments of the DataViewHolder.
        return DataViewHolder(view, view)
    }
}
