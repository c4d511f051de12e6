/*
 * Renders LoadingErrorOverlayDataType items in a recycler list. Each created holder wraps a new
 * LoadingErrorOverlay that reports clicks to the listener given to this renderer.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class LoadingErrorOverlayRenderer(
    val interaction: LoadingErrorOverlay.LoadingErrorOverlayClickListener
) : SnippetRenderer<LoadingErrorOverlayDataType>(LoadingErrorOverlayDataType::class.java) {

    /**
     * Each call builds a fresh overlay from the parent's context. All overlays share the one
     * interaction listener.
     */
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<LoadingErrorOverlayDataType> {
        val snippetView = LoadingErrorOverlay(
            context = parent.context,
            clickListener = interaction
        )
        // The same overlay instance fills both DataViewHolder arguments.
        return DataViewHolder(snippetView, snippetView)
    }
}
