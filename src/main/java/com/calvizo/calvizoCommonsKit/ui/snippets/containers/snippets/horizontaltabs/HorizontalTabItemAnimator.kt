/*
 * Lets RecyclerView rebind changed items in their current view holder instead of animating a
 * replacement holder.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontaltabs

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class HorizontalTabItemAnimator : DefaultItemAnimator() {
    // updated items keep their existing view holder
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = true
}
