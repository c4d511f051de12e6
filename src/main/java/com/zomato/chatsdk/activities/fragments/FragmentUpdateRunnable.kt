/*
 * Runnable that performs one deferred layout step on a fragment, chosen by mode. Mode 0 sizes an
 * ImagePreviewFragment's pager to the screen, and mode 1 jumps that pager to the selected image
 * without animation. Any other value positions the MessageFeedbackFragment's front card. The
 * fragment is cast to the type the mode needs, so a mismatched pair throws ClassCastException. It
 * reads measured view heights, which are only meaningful after a layout pass.
 */
package com.zomato.chatsdk.activities.fragments

import android.view.View
import com.zomato.chatsdk.R
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

class FragmentUpdateRunnable(val fragment: BaseFragment, val mode: Int) : Runnable {
    override fun run() {
        when(mode) {
            // Size the image pager to the screen
            0 -> {
                val imagePreviewFragment = fragment as ImagePreviewFragment
                val context = imagePreviewFragment.context?:return
                imagePreviewFragment.viewPager.layoutParams?.width = ChatViewUtils.screenWidth(context)
                // The height is the display height minus the close icon's measured height. For
                // example, a 2000 px display and a 120 px icon give 1880.
                imagePreviewFragment.viewPager.layoutParams?.height =
                    context.resources.displayMetrics.heightPixels - imagePreviewFragment.closeIcon.measuredHeight
                imagePreviewFragment.viewPager.requestLayout()
            }
            // Jump to the selected image
            1 -> {
                val imagePreviewFragment = fragment as ImagePreviewFragment
                imagePreviewFragment.viewPager.setCurrentItem(imagePreviewFragment.selectedIndex, false)
            }
            else -> {
                val frag = fragment as MessageFeedbackFragment
                val mIcon = ChatUiKit.getDimensionOffset(R.dimen.size_38)
                val defaultHeight = ChatUiKit.getDimensionOffset(R.dimen.size_200)
                // The step stops unless the fragment is attached and its activity is neither
                // finishing nor destroyed.
                val mFragment : MessageFeedbackFragment? = if (frag.isAdded) frag else null
                (mFragment?.activity?:return).takeIf { !it.isDestroyed && !it.isFinishing } ?: return
                // The top margin starts at initModel's y (0 when absent) plus micro spacing. It
                // grows by the icon size when there is no reaction.
                frag.feedbackFragmentFront?.let { frontView ->
                    var marginTop = (frag.initModel?.y ?: 0f).toInt() + ChatUiKit.getDimensionOffset(R.dimen.sushi_spacing_micro)
                    if (CommonUtils.isNullOrEmpty(frag.initModel?.reaction)) marginTop += mIcon

                    // The card must stay within the container: container height minus card height
                    // minus icon size, or the 200 dimension when there is no container. For
                    // example, 1000 − 400 − 38 = 562, so a margin of 700 is clamped to 562.
                    val allowedHeight = frag.feedbackFragment?.let { it.measuredHeight - frontView.measuredHeight - mIcon } ?: defaultHeight

                    if (marginTop > allowedHeight) {
                        marginTop = frag.feedbackFragment?.let { it.measuredHeight - frontView.measuredHeight - mIcon } ?: defaultHeight
                    }
                    // A negative result, as with a card taller than its container, is floored to 0
                    // before the card is shown.
                    ViewUtils2.setMargins(frontView, top = if(marginTop < 0) 0 else marginTop)
                    frontView.requestLayout()
                    frontView.visibility = View.VISIBLE
                }
            }
        }
    }
}
