/*
 * Settles a stacked gallery into its stack layout when a pager animation is cancelled. The pager
 * jumps to the position of the current data, and the page there is told it is fully visible and
 * attached. The helper flags are then set, padding is applied, and a fade controller runs 200 ms
 * later. The start, end and repeat callbacks do nothing.
 */
package com.zomato.ui.lib.organisms.galleryView.stacked

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2
import com.zomato.ui.atomiclib.utils.updatePadding
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.galleryView.CompletelyVisibleGalleryItem
import com.zomato.ui.lib.organisms.snippets.viewpager2.recyclerView

class StackedAnimationCompleteListener(
            private val galleryView: StackedBaseGalleryView,
            private val viewPager: ViewPager2
            ): Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
            // resolvePosition maps the current data to an adapter position. The same index drives
            // the jump and both view holder lookups below, and the safe calls skip a holder the
            // recycler cannot find at that position.
            val index = galleryView.resolvePosition(galleryView.currentData)
            // Passing false makes the jump immediate instead of a smooth scroll.
            viewPager.setCurrentItem(index, false)
            // mark the item at index as completely visible
            galleryView.viewPager.recyclerView?.findViewHolderForAdapterPosition(index)?.itemView
                ?.let {it ->
                    (it as? CompletelyVisibleGalleryItem)?.setCompletelyVisiblePayloadForChildren(
                        CompletelyVisiblePayload(visible = true)
                    )
                }

            // notify the item view that it is attached
            galleryView.viewPager.recyclerView?.findViewHolderForAdapterPosition(index)?.itemView?.let {it ->
                (it as? ViewRenderer)?.onAttachToWindow()
            }

            // update layout to stackLayout
            galleryView.currentData?.layoutTypeStackedHelperData?.isPagerAnimationComplete = true
            galleryView.currentData?.layoutTypeStackedHelperData?.isAlreadyStackLayout = true
            galleryView.currentData?.layoutTypeStackedHelperData?.isPaddingIncreased = true

            viewPager.updatePadding(paddingHorizontal = R.dimen.size_50)
            val viewFadeController = ViewFadeController(galleryView)
            // The fade controller is built now but runs only after 200 ms, when the pager's
            // message queue reaches it.
            viewPager.postDelayed({ viewFadeController.run() }, 200)
        }

        override fun onAnimationRepeat(animation: Animator) {}

    }
