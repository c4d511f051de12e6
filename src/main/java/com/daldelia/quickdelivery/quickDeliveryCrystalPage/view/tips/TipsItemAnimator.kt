/*
 * Tips list animator that always lets RecyclerView animate an updated item within its existing
 * view holder rather than a new one.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class TipsItemAnimator: DefaultItemAnimator() {

    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }

}
