/*
 * Keeps default animations but always reuses an updated view holder, so changes animate on one
 * holder.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class FiltersItemAnimator : DefaultItemAnimator() {
    override fun canReuseUpdatedViewHolder(
        viewHolder: RecyclerView.ViewHolder
    ) = true

}
