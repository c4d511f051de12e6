/*
 * Smooth scrolls the fragment's recycler view toward the end of its list by passing a
 * SnapSmoothScroller to the layout manager.
 */
package com.daldelia.quickdelivery.ui.screens.ofse.view

import com.calvizo.calvizoCommonsKit.utils.extensions.SnapSmoothScroller

class ScrollToEndRunnable(private val baseCwFragment: OfseFragment) : Runnable {

    override fun run() {
        with(baseCwFragment) {
            val smoothScrollTo = DEFAULT_POSITION
            with(binding.cwRecyclerView) {
                // With five items the target is 5; with no adapter it is 0.
                val adapterSize = adapter?.itemCount ?: DEFAULT_POSITION
                val recyclerView = this
                with(SnapSmoothScroller(smoothScrollTo, context)) {
                    targetPosition = adapterSize
                    recyclerView.layoutManager?.startSmoothScroll(this)
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
