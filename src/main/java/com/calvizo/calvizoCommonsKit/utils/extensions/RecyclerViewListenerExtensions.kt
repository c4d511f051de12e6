/*
 * Forwards a list's item offsets and scroll events to two caller lambdas; each call adds another
 * decoration and scroll listener rather than replacing earlier ones.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives [recyclerView] an item decoration whose offsets [getItemOffsets] sets and a scroll
 * listener that hands every scroll to [onScrolled].
 */
fun Fragment.setupRecyclerViewListeners(
    recyclerView: RecyclerView,
    getItemOffsets: (Rect, View, RecyclerView, RecyclerView.State) -> Unit,
    onScrolled: (RecyclerView, Int, Int) -> Unit,
) {
    // The lambda must write the offsets into outRect, which RecyclerView applies around each item
    // view.
    recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            getItemOffsets.invoke(outRect, view, parent, state)
        }
    })
    // dx and dy are pixels scrolled since the previous callback; positive dy means content moved
    // up.
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            onScrolled.invoke(recyclerView, dx, dy)
        }
    })
}
