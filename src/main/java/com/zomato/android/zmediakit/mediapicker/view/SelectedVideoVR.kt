/*
 * Renders SelectedVideoData items in a RecyclerView by creating one SelectedVideoVH for each
 * holder, passing on the optional action listener and the selection limit.
 */
package com.zomato.android.zmediakit.mediapicker.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zmediakit.mediapicker.repo.SelectedVideoData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class SelectedVideoVR(
    private val listener: ImageActionListener? = null,
    private val selectionLimit: Int = 1
) : SnippetRenderer<SelectedVideoData>(SelectedVideoData::class.java) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SelectedVideoData> {
        val context = parent.context
        // The view is built with no attribute set and style zero, and the same object is passed as
        // both arguments of DataViewHolder.
        val vh = SelectedVideoVH(context, null, 0, listener, selectionLimit)
        return DataViewHolder(vh, vh)
    }
}
