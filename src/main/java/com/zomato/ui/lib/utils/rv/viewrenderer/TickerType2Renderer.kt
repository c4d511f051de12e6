/*
 * Creates ZTickerSnippetType2 rows for a grid, wiring in a lifecycle callback registry and an
 * optional ticker interaction. It also gives the grid base class the view to animate in each row
 * and the tracking source for each item.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.LifecycleCallbackRegistry
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.GridRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerInteraction
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data

class TickerType2Renderer(val uiInteraction: LifecycleCallbackRegistry?,
                          val tickerInteraction: TickerInteraction? = null
) : GridRenderer<ZTickerSnippetType2Data>(ZTickerSnippetType2Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): WindowAwareViewHolder<ZTickerSnippetType2Data> {
        val snippetView = ZTickerSnippetType2(
            parent.context,
            uiInteraction = uiInteraction,
            interaction = tickerInteraction
        )
        // The same snippet is passed three times, so it is the item view, binds its own data and
        // receives window attach and detach events itself.
        return WindowAwareViewHolder(snippetView, snippetView, snippetView)
    }

    override fun getAnimatedView(holderView: View?): View? {
        // Looks up the button by id inside the row; the result is null when the holder view is
        // null or has no such child.
        return holderView?.findViewById(R.id.button)
    }

    /**
     * Tracking comes from the item's bottom button, so an item without one yields null.
     */
    override fun getUiTrackingData(item: ZTickerSnippetType2Data): TrackingSource? {
        return item.bottomButton
    }
}
