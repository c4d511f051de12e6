/*
 * Builds recycler view holders for camera preview items, each around a new CameraPreviewView that
 * reports taps to the interaction given to the renderer.
 */
package com.zomato.android.zmediakit.photos.photos.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zmediakit.photos.photos.model.CameraPreviewItemData
import com.zomato.android.zmediakit.photos.photos.view.CameraPreviewView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class CameraPreviewRenderer(
    val interaction: CameraPreviewView.Interaction,
) : SnippetRenderer<CameraPreviewItemData>(CameraPreviewItemData::class.java) {

    /**
     * Runs once per new holder, and every view this renderer creates shares the same interaction.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CameraPreviewItemData> {
        val previewView = CameraPreviewView(parent.context, interaction = interaction)
        return DataViewHolder(previewView, previewView)
    }
}
