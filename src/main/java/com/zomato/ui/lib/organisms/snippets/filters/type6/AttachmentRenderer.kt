/*
 * Forwards window attach and detach callbacks from a recycler view holder to the snippet view it
 * hosts, picking the concrete class by the integer viewType. The host ViewGroup is both the
 * holder's item view and the DataBindable the base holder binds through, so it must implement
 * DataBindable. Each branch casts host to the class expected for its viewType, so a mismatched
 * pair throws ClassCastException when the callback runs. Most branches call the view's own hook,
 * type 1 drives its right lottie directly, and type 3 only performs the cast.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type6

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AbstractDataViewHolder
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType3View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.ZV2ImageTextSnippetType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.ZV2ImageTextSnippetType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.ZV2ImageTextSnippetType72
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12

/**
 * Construction throws ClassCastException if host is not a DataBindable, and only that interface is
 * checked here because T is erased at runtime.
 */
class AttachmentRenderer<T>(
    val host: ViewGroup,
    val viewType: Int,
) : AbstractDataViewHolder<T>(host, host as DataBindable<T>) {
    override fun onAttachToWindow() {
        when (viewType) {
            0 -> (host as FilterType6VH).onAttachToWindow()
            1 ->
                (host as ZV2ImageTextSnippetType44).apply {
                    // Rebinds the right animation when the view returns to the window, passing
                    // null if currentData or its rightImageData is null.
                    bindRightAnimation(
                        rightLottieView,
                        currentData?.rightImageData?.animationData,
                    )
                }
            2 -> (host as ZV2ImageTextSnippetType53).onAttachToWindow()
            // Nothing to do for this view beyond the type check
            3 -> host as ZV2ImageTextSnippetType56
            4 -> (host as ZV2ImageTextSnippetType7).onAttachToWindow()
            5 -> (host as ZV2ImageTextSnippetType72).onAttachToWindow()
            6 -> (host as ZV2ImageTextSnippetType9).onAttachToWindow()
            7 -> (host as SnippetHeaderType3View).onAttachToWindow()
            else -> (host as ZV2ResCardType12).onAttachToWindow()
        }
    }

    override fun onDetachFromWindow() {
        when (viewType) {
            // Nothing to do for this view beyond the type check
            0 -> host as FilterType6VH
            1 ->
                (host as ZV2ImageTextSnippetType44).apply {
                    // The right lottie is cancelled only while it is animating.
                    if (rightLottieView.isAnimating) rightLottieView.cancelAnimation()
                }
            2 -> (host as ZV2ImageTextSnippetType53).onDetachFromWindow()
            // Nothing to do for this view beyond the type check
            3 -> host as ZV2ImageTextSnippetType56
            // The view's own detach: its lottie drops its listeners and cancels the animation.
            4 -> (host as ZV2ImageTextSnippetType7).onDetachFromWindow()
            5 -> (host as ZV2ImageTextSnippetType72).onDetachFromWindow()
            6 -> (host as ZV2ImageTextSnippetType9).onDetachFromWindow()
            7 -> (host as SnippetHeaderType3View).onDetachFromWindow()
            else -> (host as ZV2ResCardType12).onDetachFromWindow()
        }
    }
}
