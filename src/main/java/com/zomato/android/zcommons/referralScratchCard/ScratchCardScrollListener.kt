/*
 * Shows the fragment's sticky header once the list scrolls past a threshold position and hides it
 * otherwise. The threshold comes from the fragment's LiveData. The check runs again on every
 * scroll callback.
 */
package com.zomato.android.zcommons.referralScratchCard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ScratchCardScrollListener(val fragment: ReferralScratchCardFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Until the LiveData holds a value, scrolling leaves the header as it is.
        val mThereshold = fragment.integerLiveData.value ?: return
        val mLayoutManager: SpanLayoutConfigGridLayoutManager? = recyclerView.layoutManager as? SpanLayoutConfigGridLayoutManager
        // Without the expected grid layout manager the position is 0. RecyclerView returns -1 when
        // no item is fully visible. For example, with threshold 3, a first fully visible item at 4
        // shows the header and one at 3 hides it.
        val mCompletelyVisibleItemPosition: Int = mLayoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0
        if(mCompletelyVisibleItemPosition > mThereshold){
            fragment.stickyHeaderContainer?.visibility = View.VISIBLE
        } else {
            fragment.stickyHeaderContainer?.visibility = View.GONE
        }
    }
}
