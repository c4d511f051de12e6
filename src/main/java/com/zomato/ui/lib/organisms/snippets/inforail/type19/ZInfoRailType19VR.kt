/*
 * Plugs ZInfoRailType19 into the recycler snippet system for ZInfoRailType19Data items. Each
 * holder gets a fresh rail built with the renderer's config. columnSpan is handed to the base
 * renderer.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type19

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ZInfoRailType19VR(
    val config: ZInfoRailType19.Config? = null,
    columnSpan: Int = 1,
) : SnippetRenderer<ZInfoRailType19Data>(ZInfoRailType19Data::class.java, columnSpan) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ZInfoRailType19Data> {
        val v = ZInfoRailType19(parent.context, config = config).apply {
            // The rail spans the full width, and its height wraps its content, so it grows with
            // its rating, image and bottom rows.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return DataViewHolder(v, v)
    }
}
