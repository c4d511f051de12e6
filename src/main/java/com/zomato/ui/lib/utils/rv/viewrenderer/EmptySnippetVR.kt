/*
 * Renders blank spacer rows from EmptySnippetData. It inflates a fixed layout, and on each bind it
 * paints the layout's root with the item's background color and corner radius and sets the row
 * height.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.snippet.commons.R

class EmptySnippetVR : BaseRenderer<EmptySnippetData, BaseViewHolder>(EmptySnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_empty_space, parent, false)
        val emptySpaceContainer = view.findViewById<ViewGroup>(R.id.empty_root)
        return BaseViewHolder(view)
    }

    override fun bind(item: EmptySnippetData, holder: BaseViewHolder?) {
        super.bind(item, holder)

        holder?.itemView?.let {
            // Styling and height are applied only when the item view has a context.
            it.context?.let { context ->
                val emptySpaceContainer =
                    holder.itemView.findViewById<ViewGroup>(R.id.empty_root)

                emptySpaceContainer?.let { view ->
                    val bgColor = ViewUtils2.getColorFromData(context, item.snippetBgColor)
                        ?: context.resources.getColor(R.color.color_transparent)
                    ViewUtils2.setBackgroundWithCornerData(
                        view,
                        bgColor,
                        item.cornerRadius,
                    )
                }

                // A dp height takes priority and is converted with dpToPx; only when it is null is
                // heightInPx used, and if that is null too the height becomes 0, which collapses
                // the row.
                val height = item.height?.let { heightVal ->
                    ViewUtils2.dpToPx(heightVal)
                }
                if (height != null) {
                    // Nothing is set when the item view has no layout params.
                    holder.itemView.layoutParams?.height = height
                } else {
                    holder.itemView.layoutParams?.height = item.heightInPx ?: 0
                }
            }
        }
    }
}
