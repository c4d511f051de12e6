/*
 * Item animator that always reuses the existing view holder for updates, so change animations run
 * on the same view.
 */
package com.calvizo.commonWidgetizedUiKit.ui.view.fragment

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class CwItemAnimator : DefaultItemAnimator() {
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }
}
