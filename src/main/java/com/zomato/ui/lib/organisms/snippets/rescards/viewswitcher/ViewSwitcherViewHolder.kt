package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.BaseAnimationData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.organisms.snippets.rescards.BottomImageSubtitleHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SwitcherPositionListener

/**
 * By default, impl is built with no separator, a 3300 ms animation and this renderer as the
 * position listener. All VideoTrackingSource calls go to it.
 */
class ViewSwitcherViewHolder constructor(
    val rootView: View,
    val renderer: SwitcherPositionListener?,
    val impl: VideoTrackingSource<ResBottomContainer> = ActionHolder(
        rootView.findViewById<LinearLayout>(R.id.circular_views_switcher),
        null,
        BaseAnimationData(3300L),
        renderer
    )
) : RecyclerView.ViewHolder(rootView),
    VideoTrackingSource<ResBottomContainer> by impl,
    ViewSwitcherBinder<BottomImageSubtitleRendererData>,
    ViewRenderer {

    /**
     * This does nothing with the data; content reaches the switcher only through the delegated
     * VideoTrackingSource methods.
     */
    override fun bind(data: BottomImageSubtitleHolder?) {
    }

    /**
     * Attach and detach go to impl's renderer, so a custom impl decides what receives
     * lifecycle events.
     */
    override fun onAttachToWindow() {
        impl.getRenderer().onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        impl.getRenderer().onDetachFromWindow()
    }
}
