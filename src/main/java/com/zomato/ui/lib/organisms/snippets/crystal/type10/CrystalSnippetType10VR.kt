/*
 * Registers CrystalSnippetType10Data with the recycler list and builds a new CrystalSnippetType10
 * for each view holder.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type10

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class CrystalSnippetType10VR(private val interaction: CrystalSnippetType10.ImageClickListener? = null, spanCount: Int = 1) : SnippetRenderer<CrystalSnippetType10Data>(
    CrystalSnippetType10Data::class.java, spanCount
) {

    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CrystalSnippetType10Data> {
        // Only the context and the renderer's shared listener are passed in, so attrs, defStyle
        // and styleRes keep their defaults.
        val view = CrystalSnippetType10(
            parent.context,
            interaction = interaction
        )
        return DataViewHolder<CrystalSnippetType10Data>(view)
    }
}
