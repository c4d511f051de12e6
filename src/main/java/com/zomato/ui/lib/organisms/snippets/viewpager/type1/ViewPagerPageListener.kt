/*
 * Reacts to page selections on the snippet's pager by restarting auto-scroll and, when
 * indicatorPending is set, attaching the indicator and clearing the flag.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import androidx.viewpager.widget.ViewPager

class ViewPagerPageListener(
    private val snippet: ZViewPagerSnippetType1
) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        // A manual swipe therefore resets the delay before the next automatic scroll.
        snippet.restartAutoScroll(true)

        if (snippet.indicatorPending) {
            snippet.viewPager?.let {
                snippet.indicator?.attachToPager(it)
                // Clear the indicator pending flag
                snippet.indicatorPending = false
            }
        }
    }
}
