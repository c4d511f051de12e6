/*
 * On every scroll, asks the RecyclerView to recompute its item decorations through executeOnView.
 */
package com.zomato.ui.atomiclib.utils

import androidx.recyclerview.widget.RecyclerView

class RecyclerScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        recyclerView.executeOnView { recyclerView.invalidateItemDecorations() }
    }
}
