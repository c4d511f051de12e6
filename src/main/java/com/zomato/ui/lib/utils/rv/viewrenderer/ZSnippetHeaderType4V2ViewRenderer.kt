/*
 * Builds list rows for SnippetHeaderType4DataV2. Each new ZSnippetHeaderType4V2 gets the optional
 * interaction listener, a minimum height from a dimension resource, and full-width, content-height
 * FrameLayout params. A DeferredAction is registered on the view before the view is wrapped in a
 * DataViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.daldelia.quickdelivery.ui.screens.print.views.DeferredAction
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.headers.ZSnippetHeaderType4V2
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.snippet.commons.R

class ZSnippetHeaderType4V2ViewRenderer(
    type: Int = 1,
    private val interactionListener: ZSnippetHeaderType4V2.HeaderType4Interaction? = null
) : SnippetRenderer<SnippetHeaderType4DataV2>(SnippetHeaderType4DataV2::class.java, type) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<SnippetHeaderType4DataV2> {
        val context = parent.context
        val view = ZSnippetHeaderType4V2(context, interaction = interactionListener)
        // The minimum height comes from the size_20 dimension and is resolved against this
        // parent's context, so it follows the device density.
        view.minimumHeight = ViewUtils2.getDimensionPixelSize(R.dimen.size_20, context)
        view.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // The callback is built from the constant 26, the view itself and this renderer. It is
        // registered once per created holder, before any data is bound.
        view.registerCallback(DeferredAction(26, view, this))
        return DataViewHolder(view, view)
    }

}
