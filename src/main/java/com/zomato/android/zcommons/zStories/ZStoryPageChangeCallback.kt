/*
 * On each ViewPager2 page selection, updates the shared pager state and resumes the selected
 * fragment if it is a ZStoryNavigationCallbacks.
 */
package com.zomato.android.zcommons.zStories

import androidx.viewpager2.widget.ViewPager2
import com.zomato.ui.atomiclib.utils.getListItemOrNull

class ZStoryPageChangeCallback(val pager: ZStoryParentFragmentWithViewPager) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // This must run before activeIndex is overwritten. A backward move, e.g. from 3 to 2, sets
        // isFirstLoad true; otherwise it becomes false.
        pager.isFirstLoad = position < pager.activeIndex
        pager.activeIndex = position
        (
            pager.storyFragments
                .getListItemOrNull(position) as? ZStoryNavigationCallbacks
        )?.onStoryResumed()
    }
}
