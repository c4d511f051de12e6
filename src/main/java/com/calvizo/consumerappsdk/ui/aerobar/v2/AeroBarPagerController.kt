/*
 * Finds the aerobar's pager and indicator views and drives automatic page changes.
 * AutoTransitionRunnable advances one page per run and wraps from the last page back to the first.
 * Every move goes through scrollToPage, which scrolls only when the pager permits transitions, the
 * aerobar is not dismissed and AeroBarManager.suppressedKeys is empty.
 */
package com.calvizo.consumerappsdk.ui.aerobar.v2

import android.view.View
import com.calvizo.calvizoCommonsKit.ui.customviews.ThreeDotIndicator
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.ui.aerobar.common.AutoTransitionViewPager
import com.zomato.commons.helpers.ResourceUtils
import java.util.Timer

class AeroBarPagerController {

    companion object {
        const val INITIAL_PAGE = 0
    }


    /**
     * The Timer is created only when the lazy value is first read.
     */
    val autoTransitionLazy = lazy { Timer() }
    val autoTransitionTask = AutoTransitionRunnable()
    val rootView: View
    val viewPager: AutoTransitionViewPager?
    val indicatorView: View?
    var isTransitionPaused: Boolean = false


    constructor(root: View) {
        rootView = root
        viewPager = rootView.findViewById<View>(R.id.viewpager_aerobar) as? AutoTransitionViewPager
        indicatorView = rootView.findViewById(R.id.indicator_aerobar)
        (indicatorView as? ThreeDotIndicator)?.minimumWidth = ResourceUtils.getDimensionPixelSize2(com.calvizo.calvizoCommonsKit.R.dimen.size_48)
    }


    /**
     * Moves the pager to the next page, wrapping back to the first one after the last.
     */
    inner class AutoTransitionRunnable : Runnable{
        val pageCount: Int
            get() {
                return viewPager?.adapter?.count ?:0
            }

        override fun run() {
            viewPager?.let {
                val index = it.currentItem
                when {
                    // With 3 pages, index 0 goes to 1, 1 goes to 2, and 2 wraps to 0. With a
                    // single page nothing happens.
                    index != pageCount - 1 -> scrollToPage(index + 1)
                    index == pageCount - 1 && pageCount != 1 -> scrollToPage(0)
                }
            }
        }
    }

    fun scrollToPage(scrollTo: Int) {
        viewPager?.let {
            // All three conditions are checked on every call, so a dismissal or a suppressed key
            // takes effect on the next run.
            val isAllowed = (it.mShouldTransit && !it.mStopTransition)
                    && AeroBarManager.isDismissed.not()
                    && AeroBarManager.suppressedKeys.size == 0

            if (isAllowed) {
                    it.setCurrentItem(scrollTo, true)
                }

        }
    }
}
