/*
 * Dispatches on a fixed integer id to produce one value or action from an untyped target, so one
 * small class can stand in for many different no-argument callbacks. For each id, invoke casts
 * target to one expected type and then either returns a field read from it, returns the target
 * itself, builds a new helper object around it, or runs a view side effect and returns Unit. The
 * id and the target's type must match, because each branch casts unconditionally. Every id outside
 * 0 to 28 falls into the ticker branch.
 */
package com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia

import android.view.View
import com.zomato.ui.atomiclib.utils.ViewRefreshRunnable
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.R
import com.zomato.ui.lib.molecules.BottomViewSwitcher
import com.zomato.ui.lib.molecules.ViewSwitcherAnimator
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11.MultiLineTextSnippetType11
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.MultiLineTextSnippetType12
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextType2StickyContainer
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetType3
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.MultilineTextSnippetType9
import com.zomato.ui.lib.organisms.snippets.onboarding.InputSnippetTypeFieldsVH
import com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetType1
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.ZRadioButtonSnippetType7
import com.zomato.ui.lib.organisms.snippets.radiobutton.type8.RadioButtonSnippetType8
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.BottomContainerData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type16.SecondarySubtitleContainerTextData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ImageTitleWithGradientData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.ZV2RestaurantCardType8
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ActionHolder
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherHolder
import com.zomato.ui.lib.organisms.snippets.staggered_horizontal.StaggeredListViewHolder
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.ZTabSnippetItemViewType8
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.ZTabSnippetType8
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxActionRunnable
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textfield.TextFieldType2Snippet
import com.zomato.ui.lib.organisms.snippets.textfield.type6.ZTextFieldSnippetType6
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetType8ItemViewRenderer

// Shared provider: [id] selects which value is produced from [target].
class MediaHeaderDataProvider(val target: Any, val id: Int) : Function0<Any?> {
    /**
     * Result comes from a single when over id; a target of the wrong type for its id throws
     * ClassCastException rather than returning null, while the safe-call chains below return null
     * whenever any link on the way is null.
     */
    override fun invoke(): Any? = when (id) {
        0 -> (target as MediaHeaderWithUIConfigVH).currentData
        1 -> (target as MultiLineTextSnippetType11).snippetData
        2 -> (target as MultiLineTextSnippetType12).snippetData
        3 -> (target as MultilineTextType2StickyContainer).button
        // For example, if data is null, or its button is null, this branch yields null instead of
        // failing.
        4 -> (target as MultilineTextSnippetType3).data?.button
        5 -> (target as MultilineTextSnippetType9).data?.bottomContainer?.button
        6 -> (target as InputSnippetTypeFieldsVH).snippetData?.bottomButton
        7 -> (target as OtpFieldSnippetType1).data?.otpSnippetData?.buttonData
        // Ids 8 and 11 to 14 hand back the target unchanged; the cast only checks that it has the
        // expected type.
        8 -> target as PillSnippetType2Tag
        9 -> (target as ZRadioButtonSnippetType7).adapter
        10 -> (target as RadioButtonSnippetType8).itemData
        11 -> target as BottomContainerData
        12 -> target as ImageTitleWithGradientData
        13 -> target as SecondarySubtitleContainerTextData
        14 -> target as InfoRailType4Data
        // Rebinds trailingBlock1 with the card's selectedTrailingBlockData, then reattaches its
        // click listeners using that same data, so the listeners match what is shown.
        15 -> {
            val card = target as ZV2RestaurantCardType4
            card.trailingBlock1.setData(card.selectedTrailingBlockData)
            card.setTrailingBlockClickListeners(card.trailingBlock1, card.selectedTrailingBlockData)
            Unit
        }
        16 -> (target as ZV2RestaurantCardType8).currentData
        17 -> {
            val holder = target as ActionHolder
            // A new BottomViewSwitcher is built on every call, with the holder passed both as the
            // source of its parts and as the last argument.
            BottomViewSwitcher(holder.animData, holder.container, holder.view, holder)
        }
        18 -> {
            val holder = target as ViewSwitcherHolder
            ViewSwitcherAnimator(holder.switchAnimData, holder.viewSwitcher, holder.viewPair, holder)
        }
        // Each call wraps the holder's list in a fresh UniversalAdapter; no adapter is reused.
        19 -> UniversalAdapter((target as StaggeredListViewHolder).list)
        20 -> {
            (target as ZTabSnippetType5).refreshSelectedTab()
            Unit
        }
        21 -> {
            val itemView = target as ZTabSnippetItemViewType8
            // When shouldAnimate is true, only the fallback image is bound. Otherwise the
            // collapsed-state Lottie is loaded, with null passed through if any step of the data
            // path is missing.
            if (itemView.shouldAnimate()) {
                itemView.bindFallbackImage()
            } else {
                val animationData = itemView.currentData?.campaignData?.states?.collapsedState?.lottie?.animationData
                val lottieView = itemView.lottieView
                lottieView?.loadThemedAnimation(animationData)
                // Playback needs three things: a non-null animation, shouldPlayLottie returning
                // true, and an existing Lottie view.
                if (animationData != null && animationData.shouldPlayLottie() && lottieView != null) {
                    lottieView.playAnimation()
                }
                // The fallback image is hidden in this branch even when the animation is not
                // played.
                itemView.fallbackImage?.visibility = View.GONE
            }
            Unit
        }
        22 -> {
            val listener = ZTabSnippetType8.TabItemListener(target as ZTabSnippetType8)
            // The adapter starts with a single renderer, which sends item events to the tab
            // snippet through the listener wrapped around it.
            UniversalAdapter(arrayListOf(TabSnippetType8ItemViewRenderer(listener, null, 2)))
        }
        23 -> {
            val snippet = target as TextBoxSnippet
            // Posting with a zero delay queues the runnable on the view's message queue, so it
            // runs after the current work instead of inline.
            snippet.postDelayed(TextBoxActionRunnable(snippet, 2), 0L)
            Unit
        }
        24 -> {
            val snippet = target as TextFieldType2Snippet
            val data = snippet.snippetData
            // The keyboard back-press handler runs only when snippetData is non-null; a null
            // interaction skips it silently.
            if (data != null) {
                snippet.interaction?.handleKeyboardBackPressed(data)
            }
            Unit
        }
        25 -> (target as ZTextFieldSnippetType6).data?.rightIcon
        26 -> (target as TextSnippetType16).data
        27 -> {
            // Builds a shimmer on the right container from the size_8 and sushi_grey_200 resources
            // and starts its animation at once.
            ImageUtils.createShimmer((target as TextSnippetType4).rightShimmerContainer, R.dimen.size_8, R.color.sushi_grey_200).startShimmerAnimation()
            Unit
        }
        28 -> (target as ZTextSnippetType5).snippetData
        else -> ViewRefreshRunnable((target as ZTickerSnippetType2).viewWeakRef)
    }
}
