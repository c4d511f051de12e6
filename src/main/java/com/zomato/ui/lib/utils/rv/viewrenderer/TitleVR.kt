/*
 * Supplies RecyclerView rows for TitleRvData: it builds an inflated TitleVH with a minimum height,
 * names the child view to animate, and returns tracking data unless the item turns tracking off.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.performance.utils.DefaultValueProvider
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.interactions.InteractionListener
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleVH

class TitleVR(
    val interactionListener: InteractionListener? = null
) : GridRenderer<TitleRvData>(TitleRvData::class.java) {
    override fun createViewHolder(parent: ViewGroup): AbstractDataViewHolder<TitleRvData> {
        val titleView = TitleVH(parent.context, null, 0, interactionListener)
                .apply {
                    // The minimum height comes from the size_20 dimension, resolved against the
                    // parent's context.
                    minimumHeight = ViewUtils2.getDimenPixels(R.dimen.size_20, parent.context)
                    // The row's layout is inflated with the DefaultValueProvider(3) callback, as
                    // the other async cells are.
                    inflate2 { DefaultValueProvider(3)() }
                }
        // The same TitleVH fills all three roles of WindowAwareViewHolder.
        return WindowAwareViewHolder(titleView, titleView, titleView)
    }

    override fun getAnimatedView(view: View?): View? {
        // Returns null when the view is null or has no seeAllTV child.
        return view?.findViewById(R.id.seeAllTV)
    }

    override fun getUiTrackingData(item: TitleRvData): TrackingSource? {
        // When disableSnippetTracking is set, no tracking source is reported; otherwise the item's
        // buttonData serves as the source.
        return if (item.disableSnippetTracking) {
            null
        } else {
            item.buttonData
        }
    }
}
