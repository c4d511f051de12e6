/*
 * Declares one hook that is handed a view holder when RecyclerView recycles it.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import androidx.recyclerview.widget.RecyclerView

interface ViewHolderCallback {
    fun onViewRecycled(holder: RecyclerView.ViewHolder)
}
