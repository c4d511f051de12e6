/*
 * Builds the view holder for ResTopHeaderData items. Each createViewHolder call makes a
 * ResTopHeaderVH with the optional listener and wraps it in a DataViewHolder.
 */
package com.zomato.ui.lib.organisms.snippets.resTopHeader.type1

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetRenderer

class ResTopHeaderVR(val listener: ResTopHeaderVH.Interaction? = null) : SnippetRenderer<ResTopHeaderData>(
    ResTopHeaderData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<ResTopHeaderData> {
        // The listener may be null, and it is handed to every holder this renderer creates.
        val view = ResTopHeaderVH(parent.context, interaction = listener)

        // set the layout params
        view.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)

        // The same ResTopHeaderVH instance is passed as both constructor arguments.
        return DataViewHolder(view, view)
    }
}
