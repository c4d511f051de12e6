/*
 * Tracks the list's cumulative vertical scroll on the fragment and toggles ptrViewContainer from
 * that running total.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GenericListingScrollListener(private val fragment: GenericListingFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // dy is positive when scrolling down, so +40 then -40 brings the total back to 0.
        fragment.scrollDistance = fragment.scrollDistance + dy
        val scrollDistance = fragment.scrollDistance
        // Visible only while the list sits at its very top
        fragment.ptrViewContainer?.visibility = if (scrollDistance == 0) View.VISIBLE else View.GONE
    }
}
