/*
 * Animates RecyclerView changes with default animations, but always reuses the existing view
 * holder when an item updates.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class AlwaysReuseItemAnimator : DefaultItemAnimator() {
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = true
}
