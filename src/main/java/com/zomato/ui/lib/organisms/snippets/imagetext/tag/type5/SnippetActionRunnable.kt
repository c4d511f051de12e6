/*
 * Runs one piece of deferred UI work for one of many snippet, view holder and popup types, chosen
 * by an integer code. The constructor pairs a target object with a code, and run() casts the
 * target to the type that code expects before acting on it. The work covers syncing sizes and
 * layouts, setting pressed states, forwarding clicks to listeners, starting animations, showing
 * the soft keyboard and dismissing a popup. Callers must pass a target of the matching type,
 * because every branch casts without checking. Codes 0 to 28 each have a branch, and any other
 * code is handled as a snackbar update.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow


import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.ZTagLayout6
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ZImageTextSnippetType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ZImageTextSnippetType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ZImageTextSnippetType3
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ZV2ImageTextSnippetType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ZV2ImageTextSnippetType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.ZV2ImageTextSnippetType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.ZV3ImageTextSnippetType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.ZV3ImageTextSnippetType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type73.ZV3ImageTextSnippetType73
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1
import com.zomato.ui.lib.organisms.snippets.inforail.type13.ZInfoRailType13
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputType3VH
import com.zomato.ui.lib.organisms.snippets.onboarding.OtpSnippetTypeFieldsVH
import com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel.ZV2ResCardCarouselType11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.ZV2ResCardCarouselType14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.ZV2ResCardCarouselAndListType15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.ZV2ResCardCarouselType15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.ZV2RestaurantCardType8
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3
import com.zomato.ui.lib.utils.applyGradientColors

/**
 * Deferred UI work for several snippets; [action] selects what is done with [target].
 */
class SnippetActionRunnable(
    @JvmField val target: Any,
    @JvmField val action: Int
) : Runnable {

    /**
     * Each call runs exactly one branch. The runnable keeps no state besides its two fields, so
     * posting the same instance again repeats the same work on the same target.
     */
    override fun run() {
        when (action) {
            0 -> ZTagLayout5.syncHeight(target as ZTagLayout5)
            1 -> (target as ZTagLayout6).applyBackground()
            2 -> {
                val snippet = target as ZImageTextSnippetType17
                // The height is read when the runnable runs, not when it is created, so it
                // reflects whatever layout the content view has at that moment.
                snippet.layoutParams.height = snippet.contentView.height
            }
            3 -> {
                val clickData = target as ZImageTextSnippetType24.SnippetClickData
                // When no listener is set, the safe call skips the click, and the current data is
                // not forwarded anywhere.
                clickData.interactionListener?.onSnippetClicked(clickData.currentData)
            }
            4 -> with(ZImageTextSnippetType3) { (target as ZImageTextSnippetType3).updateTagStyle() }
            5 -> {
                val view = target as ZHorizontalListActionView
                view.listener?.onHorizontalListActionClicked(view.boundData)
            }
            6 -> {
                val view = target as ZV2ImageTextSnippetType15
                view.data?.imageContainer?.apply {
                    // The counter starts from 0 when it has never been set, so the first run
                    // stores 1.
                    animationPlayedCurrentCount = (view.data?.imageContainer?.animationPlayedCurrentCount ?: 0) + 1
                }
                // With a current position of 2, the next index is 3. When no current position is
                // stored, the index falls back to 0.
                val position = view.data?.imageContainer?.animationCurrentImagePosition?.plus(1) ?: 0
                // The image for the next index is looked up only when an image list exists.
                val image = view.data?.imageContainer?.images?.let { getListItemOrNull(position, it) }
                if (image != null) {
                    view.bindImage(image, position)
                } else {
                    // When no image comes back for the next index, the first image is bound at
                    // index 0, so the sequence wraps to the start. For example, with three images
                    // and index 3, image 0 is shown.
                    view.bindImage(view.data?.imageContainer?.images?.let { getListItemOrNull<ImageData>(0, it) }, 0)
                }
                // The animation plays after binding in both paths, so it always runs on the image
                // that was just bound.
                view.playImageAnimation()
            }
            7 -> ZV2ImageTextSnippetType19.adjustBottomImageMargin(target as ZV2ImageTextSnippetType19)
            8 -> ZV2ImageTextSnippetType32.refreshTag2Layout(target as ZV2ImageTextSnippetType32)
            9 -> ZV2ImageTextSnippetType44.refresh(target as ZV2ImageTextSnippetType44)
            // Cases 10, 11, 16, 22 and 24 to 28 only set the pressed state to true. Nothing in
            // this class clears it afterwards.
            10 -> (target as V2ImageTextViewHolder).rootView.isPressed = true
            11 -> (target as V2ImageTextSnippetType67).isPressed = true
            12 -> (target as ZV2ImageTextSnippetType72).lottieRunnable()
            13 -> (target as ZV3ImageTextSnippetType35).setOverflowContent()
            14 -> {
                val snippet = target as ZV3ImageTextSnippetType6

                // The shine is made visible before its gradient is set and its animation starts.
                // The end listener below hides it again.
                snippet.titleShine.visibility = View.VISIBLE
                snippet.titleShine.applyGradientColors(
                    snippet.shimmerColors,
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                )

                // The shine slides from 0 to the title's measured width minus a dimension offset.
                // For example, with a 300 px title and a 40 px offset, it ends at 260 px. If the
                // title has not been measured yet, the width is 0 and the end value is negative.
                val animation = ObjectAnimator.ofFloat(
                    snippet.titleShine,
                    View.TRANSLATION_X,
                    0f,
                    snippet.bottomContainerTitle.measuredWidth.toFloat() - snippet.context.resources.getDimensionPixelOffset(R.dimen.size_25)
                )

                // The animator is stored on the snippet, so the snippet can reach the running
                // animation after this method returns.
                snippet.animator = animation
                snippet.animator?.duration = 1500
                // A repeat count of 2 means the sweep plays three times in total, about 4500 ms at
                // 1500 ms each.
                snippet.animator?.repeatCount = 2
                // A null interpolator makes the animator use linear timing, so the shine moves at
                // a constant speed.
                snippet.animator?.interpolator = null
                // Once the sweeps are done the shine goes away again.
                snippet.animator?.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        snippet.titleShine.visibility = View.GONE
                    }
                })
                snippet.animator?.start()
            }
            15 -> ZV3ImageTextSnippetType73.refreshImage(target as ZV3ImageTextSnippetType73)
            16 -> (target as ImageTimerSnippetType1).isPressed = true
            17 -> ZInfoRailType13.equalizeChildHeights(target as ZInfoRailType13)
            18 -> (target as PopupWindow).dismiss()
            19 -> {
                val input = target as ZInputType3VH
                // The safe cast and the catch block let a missing input service or a failing
                // toggle end quietly, without crashing the posted task.
                try {
                    (input.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.toggleSoftInputFromWindow(input.applicationWindowToken, InputMethodManager.SHOW_IMPLICIT, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            20 -> {
                val viewHolder = target as OtpSnippetTypeFieldsVH
                val editText = viewHolder.otpEditText
                if (editText != null) {
                    // Focus is requested first because the input method manager shows the keyboard
                    // for the view that has focus.
                    editText.requestFocus()
                    (editText.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            21 -> {
                val snippet = target as OtpFieldSnippetType1
                val editText = snippet.otpEditText
                if (editText != null) {
                    // This case follows the same focus-then-show order as case 20, but reads the
                    // edit text from the snippet.
                    editText.requestFocus()
                    (snippet.otpEditText?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(snippet.otpEditText, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            22 -> (target as ZV2ResCardCarouselType11).isPressed = true
            23 -> (target as ZV2ResCardType13).apply {
                // The animators are recreated before every start, so enterAnimator reflects the
                // card's current state; if it is still null, nothing starts.
                createAnimators()
                enterAnimator?.start()
            }
            24 -> (target as ZV2ResCardCarouselType14).isPressed = true
            25 -> (target as ZV2ResCardCarouselAndListType15).isPressed = true
            26 -> (target as ZV2ResCardCarouselType15).isPressed = true
            // Any code above 28 reaches the branch below, so a target that is not a snackbar makes
            // that branch fail its cast.
            27 -> ZV2RestaurantCardType4.updateCard(target as ZV2RestaurantCardType4)
            28 -> (target as ZV2RestaurantCardType8).isPressed = true
            else -> SnackbarSnippetType3.updateSnackbar(target as SnackbarSnippetType3)
        }
    }
}
