/*
 * Holds many small deferred UI actions in one Runnable class. A caller builds a DispatchRunnable
 * with the object to act on and an integer kind. When it runs, run() casts target to the type that
 * kind expects and performs one step on it. Kinds share no state, and each branch touches only its
 * own target. The kind and target pairing is the whole contract: a mismatched pair fails with a
 * ClassCastException when run, not when built. Any kind outside 0 to 28 falls through to the
 * InteractiveSnippetType1 branch.
 */
package com.zomato.android.zcommons.tabbed.home.base

import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.ViewGroup
import com.calvizo.analytics.core.jumbo.tables.error.helper.ErrorReportTask
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.android.zcommons.tabbed.location.LocationSnippet
import com.zomato.android.zcommons.themeReveal.ThemeSwitchActivity
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.android.zcommons.zStories.ZStoryFragmentType1
import com.zomato.android.zcommons.zStories.ZStoryFragmentType2
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.android.zcommons.zStories.SwipeUpProgressListener
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zmediakit.utils.setVisibilityWithFade
import com.zomato.android.zmediakit.video.view.ZomatoVideoPlayerView
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.chatsdk.chatuikit.snippets.WebViewBubble
import com.zomato.chatsdk.chatuikit.snippets.ZiaBaseChatBubble
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ButtonLoaderToggle
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedDotDashPagerIndicator
import com.zomato.ui.atomiclib.data.overflowindicator.AnimatedIndicator
import com.zomato.ui.atomiclib.data.overflowindicator.OverflowPagerIndicatorV2
import com.zomato.ui.atomiclib.utils.PostScheduler
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.recycler.LazyLoadView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.ZButtonItemViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.atomiclib.utils.viewpager.viewholder.Cyclic3DCarouselViewHolder
import com.zomato.ui.lib.organisms.snippets.accordion.type12.ZAccordionSnippetType12
import com.zomato.ui.lib.organisms.snippets.cart.cartItem.CartItemSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardType1VH
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1

// Shared runnable; kind selects which posted action runs on target.
class DispatchRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // This generic cast is unchecked, so only the HashMap type is verified at run time,
            // not its String key and value types.
            0 -> BaseAppCompactActivity.trackFontScaleFactor(target as HashMap<String, String>)
            1 -> LocationSnippet.animateGpsOffTag(target as LocationSnippet)
            2 -> ThemeSwitchActivity.startRevealAnimation(target as ThemeSwitchActivity)
            3 -> (target as AudioPlayerViewModel).playbackState.setValue(-1)
            4 -> {
                val fragment = target as ZStoryFragmentType1
                fragment.storyAnimator?.start()
            }
            5 -> {
                val fragment = target as ZStoryFragmentType2
                fragment.animator?.start()
            }
            6 -> {
                val fragment = target as ZStoryFragmentType3
                fragment.progressAnimator?.start()
            }
            7 -> {
                val fragment = target as ZStoryFragmentType4
                fragment.progressAnimator?.start()
                // binding must be non-null by the time this runs, or !! throws; the progress
                // listener is attached after the animator has started.
                fragment.binding!!.progressBar.setZProgressChangeListener(SwipeUpProgressListener(fragment))
            }
            8 -> {
                val zomatoVideoPlayerView = target as ZomatoVideoPlayerView
                // The hideable controls fade out only while playback is active; when paused they
                // stay as they are.
                if (zomatoVideoPlayerView.viewModel.isPlaying()) {
                    zomatoVideoPlayerView.hideableGroup?.let { it.setVisibilityWithFade(View.GONE) }
                }
            }
            9 -> {
                val fragment = target as ActionInputBottomSheetFragmentType1
                fragment.view?.run {
                    val rootViewHeight = height
                    // Caps the sheet at 80% of screen height, so a 2000px screen gives a cap of
                    // 1600.
                    val rootMaxHeightBasedOnPercentage =
                        (0.8 * ViewUtils2.getScreenHeight()).toInt()

                    // Example: root 1800 exceeds 1600, close button 100, title 80, buttons layout
                    // 120, bottomPadding 20, and absent views count 0, so the list gets
                    // 1600-100-80-120-20 = 1280px.
                    if (rootViewHeight > rootMaxHeightBasedOnPercentage) {
                        val closeBtnHeight =
                            fragment.closeButton?.run { ActionInputBottomSheetFragmentType1.getVisibleViewHeight(this) }
                                ?: 0
                        val titleHeight =
                            fragment.titleView?.run { ActionInputBottomSheetFragmentType1.getVisibleViewHeight(this) }
                                ?: 0
                        val messageHeight =
                            fragment.messageView?.run { ActionInputBottomSheetFragmentType1.getVisibleViewHeight(this) }
                                ?: 0
                        val secondaryBtnHeight =
                            fragment.buttonsLayout?.run { ActionInputBottomSheetFragmentType1.getVisibleViewHeight(this) }
                                ?: 0
                        val primaryBtnHeight =
                            fragment.primaryButton?.run { ActionInputBottomSheetFragmentType1.getVisibleViewHeight(this) }
                                ?: 0
                        // Padding is the gap between the height ViewUtils2 reports for the
                        // recycler and its measured height; a null recycler counts as 0 on both
                        // sides.
                        val bottomPadding =
                            (fragment.recyclerView?.run { ViewUtils2.getViewHeight(this) }
                                ?: 0) - (fragment.recyclerView?.measuredHeight ?: 0)

                        ViewUtils.setViewHeight(
                            rootMaxHeightBasedOnPercentage - closeBtnHeight - titleHeight - messageHeight - secondaryBtnHeight - primaryBtnHeight - bottomPadding,
                            fragment.recyclerView
                        )

                        // The root view's parent is taken as the bottom sheet view, and a null
                        // parent makes this cast throw.
                        val view = (this.parent) as View

                        val mBottomSheetBehavior: BottomSheetBehavior<View> =
                            BottomSheetBehavior.from(view)
                        // Expanding and skipping the collapsed state keeps the capped sheet fully
                        // open rather than at its peek height.
                        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        mBottomSheetBehavior.skipCollapsed = true
                    } else {
                        // Below the cap the list simply wraps its content.
                        ViewUtils.setViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT, fragment.recyclerView)
                    }
                }
            }
            10 -> {
                val chatWindow = target as ChatWindow
                if (chatWindow.isAttachedToWindow) {
                    // With an anchor the list jumps straight to that position; with none it
                    // scrolls smoothly instead, and a detached window skips both.
                    chatWindow.anchorPosition?.run {
                        chatWindow.scrollToPosition(this.toInt())
                    } ?: chatWindow.scrollTo(ScrollType.SMOOTH)
                }
            }
            11 -> {
                val webViewBubble = target as WebViewBubble
                val maxLine = webViewBubble.htmlStringTextView?.lineCount ?: 0
                // Falls back to 7 lines when there is no bubble data or no maxLines.
                val compareLineLimit = webViewBubble.webViewBubbleData?.maxLines ?: 7
                val button = webViewBubble.readMoreButton
                // The >= shows the button at exactly the limit, for example 7 lines with a limit
                // of 7; a null text view counts as 0 lines and hides it.
                if (maxLine >= compareLineLimit) {
                    button?.visibility = View.VISIBLE
                } else {
                    button?.visibility = View.GONE
                }
            }
            12 -> {
                val baseChatBubble = target as ZiaBaseChatBubble
                ZiaBaseChatBubble.adjustBubbleWidth(baseChatBubble)
            }
            // Kinds 13 and 14 perform the same call.
            13 -> (target as ErrorReportTask).invoke()
            14 -> (target as ErrorReportTask).invoke()
            15 -> {
                val loaderToggle = target as ButtonLoaderToggle
                loaderToggle.invoke()
            }
            16 -> {
                val indicator = target as AnimatedDotDashPagerIndicator
                val defaultCornerRadius = indicator.resources.getDimension(R.dimen.sushi_corner_radius_large)

                // Integer halving means a height of 30 gives 15f, while heights 0 and 1 give 0.
                // takeIf rejects 0, so the large default dimension is used.
                val computedCornerRadius = (indicator.height / 2).toFloat().takeIf { it > 0 }
                ViewUtils2.setBackgroundWithCornerRadius(indicator.bgColor, computedCornerRadius ?: defaultCornerRadius, indicator)
            }
            17 -> {
                val indicator = target as AnimatedIndicator
                indicator.view?.invalidate()
            }
            18 -> {
                val indicator = target as OverflowPagerIndicatorV2
                val defaultCornerRadius = indicator.resources.getDimension(R.dimen.sushi_corner_radius_large)

                // Uses the same radius rule as kind 16.
                val computedCornerRadius = (indicator.height / 2).toFloat().takeIf { it > 0 }
                ViewUtils2.setBackgroundWithCornerRadius(indicator.bgColor, computedCornerRadius ?: defaultCornerRadius, indicator)
            }
            19 -> {
                val recyclerViewPostScheduler = target as PostScheduler
                val recyclerView = recyclerViewPostScheduler.recyclerView

                // ItemAnimator.isRunning(listener) calls the listener once running animations
                // finish, so the update waits for them; with no animation the listener fires at
                // once.
                if (recyclerView.isAnimating) {
                    recyclerView.itemAnimator?.isRunning(recyclerViewPostScheduler.scrollHelper)
                } else {
                    recyclerViewPostScheduler.listener?.onUpdate()
                }
            }
            // An empty state set drops any pressed or focused state, so the drawable shows its
            // default look.
            20 -> (target as RippleDrawable).setState(intArrayOf())
            21 -> (target as StateListDrawable).setState(intArrayOf())
            22 -> {
                val view = target as LazyLoadView
                // The loaded flag makes initViews run at most once. Removing the stored runnable
                // cancels a copy of it that is still pending.
                if (!view.loaded) {
                    view.removeCallbacks(view.runnable)
                    view.runnable = null
                    view.initViews?.invoke()
                    view.loaded = true
                }
            }
            // Clears the pressed look on the button.
            23 -> (target as ZButtonItemViewHolder).zButton.isPressed = false
            24 -> {
                Cyclic3DCarouselViewHolder.applyPagePosition(target as Cyclic3DCarouselViewHolder)
            }
            25 -> (target as ZAccordionSnippetType12).let { it.updateScrollHeight(it) }
            26 -> {
                (target as CartItemSnippetType1).let { it.setupButton(it) }
            }
            27 -> {
                MastHeadScratchCardType1VH.startScratchAnimation(target as MastHeadScratchCardType1VH)
            }
            // The nullable cast lets a null target pass through as a no-op.
            28 -> (target as Container?)?.onPlaybackUpdate()
            else -> (target as InteractiveSnippetType1).diceLottieView.playAnimation()
        }
    }
}
