/*
 * Implements a single View.OnTouchListener whose onTouch switches on the integer kind and casts
 * target to the class that branch needs, so each kind must be paired with a target of that class
 * or the cast in that branch throws ClassCastException; any kind outside 0 to 28 takes the else
 * branch. Many branches give press feedback on ACTION_DOWN, such as lowered alpha, a scale-down, a
 * translation or a blended text color, undo it on ACTION_UP or ACTION_CANCEL, and fire a click or
 * callback on UP. Other branches only write state into the target, for example stopping auto
 * scroll, clearing an anchor or setting a flag on a bar manager, or they hand the event to a
 * static helper on an activity. The returned Boolean is the framework's consumed flag: false lets
 * the touched view's own onTouchEvent run too, true keeps the event here, so branches returning
 * true must click explicitly.
 */
package com.calvizo.calvizoCommonsKit.base.ui.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout

import androidx.core.view.iterator

import com.calvizo.calvizoCommonsKit.ui.customviews.carousel.CarouselVideoViewHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV2.CartStripV2
import com.calvizo.calvizoCommonsKit.ui.snippets.checkoutStripSnippet.CheckoutStripView
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.vertical.VerticalContainerView
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMe3DView
import com.calvizo.calvizoCommonsKit.ui.snippets.pillSnippetType2.PillSnippetType2VH
import com.calvizo.calvizoCommonsKit.ui.snippets.scrollToTopSnippet.ScrollToTopSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.searchbarwithtoggle.SearchBarWithToggle
import com.calvizo.calvizoCommonsKit.ui.snippets.type68.BVImageTextSnippetType68
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCarouselV2.BCarouselVH
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.basic.CompoundButtonSnippetView
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext.CompoundButtonTypeImageText
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetTypePromiseTime
import com.calvizo.calvizoCommonsKit.utils.CartUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.triggerHapticFeedback
import com.calvizo.consumerappsdk.ui.aerobar.AeroBarManager
import com.calvizo.consumerappsdk.ui.aerobar.AeroBarController
import com.calvizo.consumerappsdk.ui.aerobar.v2.AeroBarPagerController
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.daldelia.quickdelivery.common.custom.camera.main.BCameraActivity
import com.daldelia.quickdelivery.ui.screens.scratchCard.ScratchCardActivity
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.legacyViews.NitroTextView
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.helpers.ChatFormSheet
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.utils.PermissionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.init.UiInitHolder
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetType57
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

// Touch listener shared by several views; [kind] selects the behaviour applied to [target].
class TouchDispatchListener(
    val target: Any?,
    val kind: Int,
) : android.view.View.OnTouchListener {
    /**
     * Every branch returns directly, so kind alone decides the outcome. Branches that use event!!
     * or v!! throw a NullPointerException if the framework passes null for that argument, while
     * branches using v?.let or event?.action skip their work instead. This listener runs before
     * the view's own onTouchEvent for each event.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (kind) {
            0 -> {
                // The cast happens before the properties check. The != false test dismisses when
                // properties is null or shouldDismissOnTouch is null or true; only an explicit
                // false keeps the dialog open.
                val dialog = target as OverlayMediaDialog
                if (dialog.properties?.shouldDismissOnTouch != false) {
                    dialog.dismiss()
                }
                // Returning false leaves the same event to the touched view, so dismissing does
                // not stop its normal handling.
                return false
            }
            1 -> {
                val itemVH = target as CarouselVideoViewHolder
                // The pressed-state callback runs only when a listener is attached. Because this
                // listener runs before the view's onTouchEvent, v.isPressed reflects the state
                // left by earlier events; for UP or CANCEL the callback always gets false whatever
                // isPressed says.
                if (itemVH.listener != null) {
                    val action = event!!.action
                    itemVH.listener?.onPressStateChanged(
                        action != android.view.MotionEvent.ACTION_UP && action != android.view.MotionEvent.ACTION_CANCEL && v!!.isPressed,
                    )
                }
                // On release the click is tracked first and then delivered, with the listener read
                // once into a local so both use the same instance. Tracking is skipped when there
                // is no tracking data or it disables click tracking, and onClick still runs in
                // that case.
                if (event!!.action == android.view.MotionEvent.ACTION_UP) {
                    val listener = itemVH.listener
                    listener?.getTrackingData()?.takeIf { !it.disableClickTracking() }?.also {
                        // The provider from createTrackingProvider is cast to
                        // AnalyticsTrackingProvider, so any other provider type throws here; a
                        // null provider skips tracking.
                        AtomicLibInit.createTrackingProvider()?.run {
                            (this as AnalyticsTrackingProvider).trackWithDataProvider(it)
                        }
                    }
                    listener?.onClick()
                }
                // False keeps the view's own touch handling running, which is what updates
                // v.isPressed for the next event.
                return false
            }
            2 -> {
                val view = target as CartStripV2
                // consumedTouch is never set to true in this branch, so kind 2 always returns
                // false and the view still sees every event.
                var consumedTouch = false
                when (event!!.action) {
                    android.view.MotionEvent.ACTION_DOWN -> {
                        // Pressing dims the image, action text and action icon together to 0.45;
                        // MOVE leaves them dimmed, and only UP or CANCEL restores all three to
                        // fully opaque.
                        val dismsTransAplha = 0.45f
                        view.binding.imageOne.alpha = dismsTransAplha
                        view.binding.actionText.alpha = dismsTransAplha
                        view.binding.actionIcon.alpha = dismsTransAplha
                    }

                    android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> {
                        view.binding.imageOne.alpha = 1f
                        view.binding.actionText.alpha = 1f
                        view.binding.actionIcon.alpha = 1f
                    }
                }
                return consumedTouch
            }
            3 -> {
                // Only ACTION_DOWN reports the touch as consumed, which keeps this view as the
                // touch target so the later UP or CANCEL arrive here; those later events return
                // false and then also reach the view's onTouchEvent.
                var consumedTouch = false
                when (event!!.action) {
                    android.view.MotionEvent.ACTION_DOWN -> {
                        consumedTouch = true
                        // Pressing slides the view to translation (0, 0) over 90 ms; release or
                        // cancel slides it to (-6, -9), so after any touch the view sits at that
                        // offset.
                        v!!.animate().translationX(0F).translationY(0F).setDuration(90L)
                            .setInterpolator(AccelerateInterpolator()).start()
                    }

                    // The checkout callback fires only on UP, before the return animation starts,
                    // and the target is cast to CheckoutStripView only here, so a mismatched
                    // target fails at release rather than at press. CANCEL restores the offset
                    // without the callback.
                    android.view.MotionEvent.ACTION_UP -> {
                        (target as CheckoutStripView).listener?.onCheckoutClicked()
                        v!!.animate().translationX(-6f).translationY(-9f).setDuration(90L).start()
                    }

                    android.view.MotionEvent.ACTION_CANCEL ->
                        v!!.animate().translationX(-6f).translationY(-9f).setDuration(90L).start()
                }
                return consumedTouch
            }
            4 -> {
                val view = target as VerticalContainerView
                when {
                    // UP and CANCEL share the restore animation; only UP reports the click,
                    // passing the view's currentData at the moment of release.
                    event!!.action == android.view.MotionEvent.ACTION_UP || event.action == android.view.MotionEvent.ACTION_CANCEL -> {
                        if (event.action == android.view.MotionEvent.ACTION_UP) {
                            view.listener?.onSnippetClicked(view.currentData)
                        }
                        val animationDuration: Long = 130
                        val container = view.binding.clContainer
                        // Each animator starts from the container's current scale rather than a
                        // fixed value, so a release that interrupts the press animation continues
                        // from where it is, for example from 0.97 back to 1 over 130 ms.
                        val scaleX = ObjectAnimator.ofFloat(container, View.SCALE_X, container.scaleX, 1f)
                        with(scaleX) {
                            duration = animationDuration
                            interpolator = AccelerateDecelerateInterpolator()
                        }
                        val scaleY = ObjectAnimator.ofFloat(container, View.SCALE_Y, container.scaleY, 1f)
                        with(scaleY) {
                            duration = animationDuration
                            interpolator = AccelerateDecelerateInterpolator()
                        }
                        // Both axes run in one AnimatorSet so they stay in step.
                        with(AnimatorSet()) {
                            playTogether(scaleX, scaleY)
                            start()
                        }
                    }
                    event.action == android.view.MotionEvent.ACTION_DOWN -> {
                        val animationDuration: Long = 130
                        val container = view.binding.clContainer
                        // Pressing shrinks the container to 95% on both axes over 130 ms, with the
                        // same interpolator the release uses.
                        val scaleX = ObjectAnimator.ofFloat(container, View.SCALE_X, container.scaleX, 0.95f)
                        with(scaleX) {
                            duration = animationDuration
                            interpolator = AccelerateDecelerateInterpolator()
                        }
                        val scaleY = ObjectAnimator.ofFloat(container, View.SCALE_Y, container.scaleY, 0.95f)
                        with(scaleY) {
                            duration = animationDuration
                            interpolator = AccelerateDecelerateInterpolator()
                        }
                        with(AnimatorSet()) {
                            playTogether(scaleX, scaleY)
                            start()
                        }
                    }
                }
                // Returning false leaves the view's own touch handling intact; this branch adds
                // only the scale effect and the click callback.
                return false
            }
            5 -> {
                // Works like kind 3: only DOWN is consumed, press moves the view to (0, 0), and
                // release or cancel moves it to (-6, -9).
                var consumedTouch = false
                when (event!!.action) {
                    android.view.MotionEvent.ACTION_DOWN -> {
                        consumedTouch = true
                        v!!.animate().translationX(0F).translationY(0F).setDuration(90L)
                            .setInterpolator(AccelerateInterpolator()).start()
                    }

                    // On release the device gives haptic feedback, then the interaction receives
                    // the action list that CartUtils builds for this view's productId, and only
                    // then does the return animation start. The NotifyMe3DView cast happens only
                    // on UP.
                    android.view.MotionEvent.ACTION_UP -> {
                        val view = target as NotifyMe3DView
                        v!!.triggerHapticFeedback()
                        view.interaction?.onListResult(CartUtils.buildNotifyMeActions(view.productId))
                        v.animate().translationX(-6f).translationY(-9f).setDuration(90L).start()
                    }

                    android.view.MotionEvent.ACTION_CANCEL ->
                        v!!.animate().translationX(-6f).translationY(-9f).setDuration(90L).start()
                }
                return consumedTouch
            }
            6 -> {
                val vh = target as PillSnippetType2VH
                // Every event returns true, so the view's own onTouchEvent never runs and the only
                // click is the explicit performClick on UP.
                when (event!!.action) {
                    // The root is dimmed to 0.45 while pressed and restored on UP or CANCEL; MOVE
                    // keeps it dimmed.
                    android.view.MotionEvent.ACTION_DOWN ->         vh.binding.root.alpha = 0.45f
                    android.view.MotionEvent.ACTION_UP -> {
                        vh.binding.root.alpha = 1f
                        v!!.performClick()
                    }
                    android.view.MotionEvent.ACTION_CANCEL ->       vh.binding.root.alpha = 1f
                }
                return true
            }
            7 -> {
                // Only DOWN hides the snippet: the data's isVisible flag and the view's visibility
                // are both cleared before the listener is told, so the callback sees data already
                // marked invisible.
                if (event!!.action == android.view.MotionEvent.ACTION_DOWN) {
                    val snippet = target as ScrollToTopSnippet
                    snippet.data?.isVisible = false
                    snippet.visibility = android.view.View.GONE
                    snippet.listener?.onScrollToTopClicked(snippet.data)
                }
                // These two calls sit outside the DOWN check, so each event delivered to this
                // branch gives haptic feedback and a click, and true is returned for every event.
                v!!.triggerHapticFeedback()
                v.performClick()
                return true
            }
            8 -> {
                // Same pattern as kind 3, with the offset (-3, -7) after release or cancel.
                var consumedTouch = false
                when (event!!.action) {
                    android.view.MotionEvent.ACTION_DOWN -> {
                        consumedTouch = true
                        v!!.animate().translationX(0F).translationY(0F).setDuration(90L)
                            .setInterpolator(AccelerateInterpolator()).start()
                    }

                    // The toggle tap is handled on UP before the view slides back; CANCEL only
                    // slides back.
                    android.view.MotionEvent.ACTION_UP -> {
                        (target as SearchBarWithToggle).handleToggleTap()
                        v!!.animate().translationX(-3f).translationY(-7f).setDuration(90L).start()
                    }

                    android.view.MotionEvent.ACTION_CANCEL ->
                        v!!.animate().translationX(-3f).translationY(-7f).setDuration(90L).start()
                }
                return consumedTouch
            }
            9 -> {
                // DOWN, MOVE, UP and CANCEL are all consumed, so the view never handles these
                // itself; any other action, such as a second pointer going down, returns false.
                var consumedTouch = false
                when (event!!.action) {
                    android.view.MotionEvent.ACTION_DOWN -> {
                        consumedTouch = true
                        // The page position comes from currentData.currentPosition, falling back
                        // to initialPosition(currentData) when that is null. The holder lookup in
                        // viewPagerRv yields null when that position is not laid out, and only an
                        // item view of type BVImageTextSnippetType68 has its resources released.
                        val vh = target as BCarouselVH
                        vh.viewPagerRv?.let {
                            val position = vh.currentData?.currentPosition ?: (vh.initialPosition(vh.currentData))
                            val view = (it.findViewHolderForAdapterPosition(position))?.itemView
                            if (view is BVImageTextSnippetType68) {
                                view?.releaseResources()
                            }
                        }
                        // collapseOverlay runs on every DOWN, whether or not viewPagerRv is set or
                        // a page holder was found.
                        vh.collapseOverlay()
                    }

                    android.view.MotionEvent.ACTION_MOVE -> consumedTouch = true
                    android.view.MotionEvent.ACTION_UP -> consumedTouch = true
                    android.view.MotionEvent.ACTION_CANCEL -> consumedTouch = true
                }
                return consumedTouch
            }
            10 -> {
                val view = target as CompoundButtonSnippetView
                // Alpha is set on each child of radioContainer, iterated with the androidx
                // ViewGroup iterator, not on the container itself.
                when (event!!.action) {
                    android.view.MotionEvent.ACTION_DOWN ->
                        for (child in view.binding.radioContainer) {
                            child.alpha = 0.45f
                        }

                    android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> {
                        for (child in view.binding.radioContainer) {
                            child.alpha = 1f
                        }
                    }
                }
                // False lets the compound button still receive every event.
                return false
            }
            11 -> {
                val view = target as CompoundButtonTypeImageText
                // Dimming and reset are delegated to the view's own setContainerAlpha and
                // resetContainerAlpha; false keeps the view's normal touch handling.
                when (event!!.action) {
                    android.view.MotionEvent.ACTION_DOWN ->       view.setContainerAlpha(0.45f)
                    android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL ->       view.resetContainerAlpha()
                }
                return false
            }
            12 -> {
                val vp = target as ImageTextSnippetTypePromiseTime
                // When v is null nothing changes, but true is still returned. MOVE restores full
                // alpha like CANCEL, so dragging ends the dimmed look, yet a later UP still calls
                // performClick.
                v?.let {
                    when (event!!.action) {
                        android.view.MotionEvent.ACTION_DOWN ->         vp.binding.container.alpha = 0.7f
                        android.view.MotionEvent.ACTION_UP -> {
                            vp.binding.container.alpha = 1f
                            it.performClick()
                        }
                        android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_CANCEL ->       vp.binding.container.alpha = 1f
                    }
                }
                // True hides every event from the view's onTouchEvent, so the only click is the
                // explicit performClick.
                return true
            }
            13 -> {
                // On DOWN the view pager's transition is stopped through mStopTransition and the
                // bar manager is marked shown; the touch itself is not consumed.
                if (event!!.action == android.view.MotionEvent.ACTION_DOWN) {
                    (target as AeroBarController).viewPager?.mStopTransition = true
                    AeroBarManager.isShown = true
                }
                return false
            }
            14 -> {
                // Same as kind 13 for the v2 controller, but it sets isDismissed on the v2
                // AeroBarManager, a separate class from the one imported for kind 13.
                if (event!!.action == android.view.MotionEvent.ACTION_DOWN) {
                    (target as AeroBarPagerController).viewPager?.mStopTransition = true
                    com.calvizo.consumerappsdk.ui.aerobar.v2.AeroBarManager.isDismissed = true
                }
                return false
            }
            15 -> {
                // Here target itself is the view to dim, which need not be the view v the listener
                // is attached to; it goes to 0.9 alpha while pressed.
                val view = target as View
                when (event!!.action) {
                    android.view.MotionEvent.ACTION_DOWN -> view.alpha = 0.9f
                    android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> {
                        view.alpha = 1f
                    }
                }
                return false
            }
            16 -> {
                // The activity's static helper decides the result, so whether the touch is
                // consumed depends entirely on it.
                return BCameraActivity.onPreviewTouch(target as BCameraActivity, v, event)
            }
            17 -> {
                // The FrameLayout target is passed to the activity's static helper, whose result
                // is returned unchanged.
                return ScratchCardActivity.hideLayoutOnTouch(target as FrameLayout, v, event)
            }
            18 -> {
                val vp = target as NitroTextView
                // Unlike kind 12, MOVE keeps the text dimmed at 0.65 and only UP or CANCEL restore
                // it; UP also calls performClick, since true is returned for all events and the
                // view never clicks itself.
                v?.let {
                    when (event!!.action) {
                        android.view.MotionEvent.ACTION_DOWN -> vp.alpha = 0.65f
                        android.view.MotionEvent.ACTION_UP -> {
                            vp.alpha = 1f
                            it.performClick()
                        }
                        android.view.MotionEvent.ACTION_CANCEL -> vp.alpha = 1f
                        android.view.MotionEvent.ACTION_MOVE -> vp.alpha = 0.65f
                    }
                }
                return true
            }
            19 -> {
                v?.onTouchEvent(event) // Forward event to view element on which onTouch was set.
                val action = event?.action // Check which action was performed.
                // The forwarding above is needed because this branch returns true for every
                // action, which otherwise keeps the view's own onTouchEvent from running.
                val fragment: ZStoryFragmentType4 = target as ZStoryFragmentType4
                when (action) {
                    android.view.MotionEvent.ACTION_DOWN -> { // Down Event describes the action when user touches the screen
                        event!!.rawX
                        // Two start points are kept: rawY, in screen coordinates, for the
                        // swipe-down check on MOVE, and y, local to the view, for the tap check on
                        // UP.
                        fragment.dragStartY = event.rawY
                        fragment.touchStartY = event.y
                    }
                    android.view.MotionEvent.ACTION_UP -> {
                        val Y = event!!.y
                        // After a long press the release restores the story chrome: the bottom
                        // container reappears, while the bookmark, share and more icons reappear
                        // only when storyData supplies the matching toggle button, share icon or
                        // more icon. The pager is told the long press is over, a paused progress
                        // animator resumes and the video plays again.
                        if (fragment.isLongPressed) {
                            fragment.isLongPressed = false
                            fragment.binding!!.bottomContainer.root.visibility = View.VISIBLE
                            if (fragment.storyData?.rightIconsContainer?.toggleButtonContainer?.toggleButton == null) {
                                fragment.binding!!.bookmarkContainer.visibility = View.GONE
                            } else {
                                fragment.binding!!.bookmarkContainer.visibility = View.VISIBLE
                            }
                            if (fragment.storyData?.rightIconsContainer?.shareIcon == null) {
                                fragment.binding!!.bottomRightShare.visibility = View.GONE
                            } else {
                                fragment.binding!!.bottomRightShare.visibility = View.VISIBLE
                            }
                            if (fragment.storyData?.progressBarData == null) {
                                fragment.binding!!.progressBar.visibility = View.VISIBLE
                            } else {
                                fragment.binding!!.progressBar.visibility = View.VISIBLE
                            }
                            if (fragment.storyData?.rightIconsContainer?.moreIcon == null) {
                                fragment.binding!!.bottomRightMore.visibility = View.GONE
                            } else {
                                fragment.binding!!.bottomRightMore.visibility = View.VISIBLE
                            }
                            fragment.storiesPager?.onLongPressViewsVisibility(true)
                            fragment.storiesPager?.onStoryLongPressed(false)
                            if (fragment.progressAnimator?.isPaused == true) {
                                fragment.progressAnimator?.resume()
                            }
                            fragment.videoPresenter?.playVideo()
                            // Returning here skips the tap check, so the release that ends a long
                            // press never toggles sound.
                            return true
                        } else if (Math.abs(fragment.touchStartY - Y) <= ResourceUtils.getDimension(
                                R.dimen.size_32,
                            )
                        ) {
                            // Reaching here means the release counts as a tap: the finger moved
                            // vertically no more than the size_32 dimension since DOWN, so with
                            // touchStartY 400 and release at 420 the 20 px drift counts whenever
                            // size_32 resolves to at least 20 px. Only the first entry of
                            // vibesList is checked for a network video.
                            val data = fragment.vibesList?.vibesList?.get(0)?.storyPageData
                            if ((data as? ZStoryType4Data)?.media?.mediaData is NetworkVideoData) {
                                val currentPageNumber = fragment.storiesPager?.getCurrentPageNumber()
                                // A tap toggles the global video sound preference: when it is
                                // enabled it is turned off, showVolumeIcon gets false and the
                                // player is muted; otherwise the reverse. Because the preference
                                // is global, the change is not limited to this story.
                                if (VideoPreferences.getGlobalEnabled()) {
                                    fragment.showVolumeIcon(false)
                                    VideoPreferences.setGlobalEnabled(false)
                                    fragment.videoPresenter?.helper?.mute()
                                if (UiLibBridge.getDelegate() != null) {
                                        // The tracking payload is built here but not dispatched.
                                        AnalyticsTrackingProvider()
                                        BaseTrackingData.getBaseTrackingDataObject(fragment.storyData?.trackingDataList)
                                        mapOf("var3" to (currentPageNumber ?: 0), "var4" to true)
                                    }
                                } else {
                                    fragment.showVolumeIcon(true)
                                    VideoPreferences.setGlobalEnabled(true)
                                    fragment.videoPresenter?.helper?.unmute()
                                if (UiLibBridge.getDelegate() != null) {
                                        // The tracking payload is built here but not dispatched.
                                        AnalyticsTrackingProvider()
                                        BaseTrackingData.getBaseTrackingDataObject(fragment.storyData?.trackingDataList)
                                        mapOf("var3" to (currentPageNumber ?: 0), "var4" to false)
                                    }
                                }
                            }
                        }
                    }
                    android.view.MotionEvent.ACTION_MOVE -> {
                        // maxSwipeY is start minus current rawY, so it goes negative as the finger
                        // moves down. The check passes only when the finger is more than 20 px
                        // below where it went down: for dragStartY 300 and rawY 325 maxSwipeY is
                        // -25 and the screen closes, while at rawY 315 it is -15 and nothing
                        // happens.
                        val maxSwipeY = fragment.dragStartY - event!!.rawY
                        if (!(fragment.dragStartY > event.rawY) && maxSwipeY < -20f) {
                            fragment.storiesPager?.getCurrentPageNumber()?.also {
                                // Swipe-down closes the screen only from the first page, and only
                                // when the fragment is still added and its activity is neither
                                // finishing nor destroyed, so further MOVE events after finish do
                                // nothing.
                                if (it == 0) {
                                    if (UiLibBridge.getDelegate() != null) {
                                        // The tracking payload is built here but not dispatched.
                                        AnalyticsTrackingProvider()
                                        BaseTrackingData.getBaseTrackingDataObject(fragment.storyData?.trackingDataList)
                                        mapOf("var3" to it)
                                    }
                                    fragment.takeIf { it.isAdded }?.activity?.takeIf {
                                        !it.isFinishing and !it.isDestroyed
                                    }?.run {
                                        finish()
                                        // The exit uses fade_in for the incoming screen and
                                        // slide_out_bottom for the closing one.
                                        overridePendingTransition(
                                            R.anim.fade_in,
                                            R.anim.slide_out_bottom,
                                        )
                                    }
                                }
                            }
                        }
                        return true
                    }
                }
                // True for all remaining actions keeps the event from reaching the view a second
                // time, since it was already forwarded at the top.
                return true
            }
            20 -> {
                // The button works as press and hold: DOWN starts recording, and lifting or a
                // cancelled gesture stops it.
                val fragment = target as AudioInputBottomSheetChatSDKFragment
                if (event?.action == android.view.MotionEvent.ACTION_DOWN) {
                    // Without the record-audio permission the press only requests it and the
                    // layout is not switched; a later press starts recording once permission is
                    // granted.
                    if (PermissionUtils.hasRecordAudioPermission()) {
                        fragment.viewModel?.startRecording()
                        fragment.updateRecordLayout(true)
                    } else {
                        fragment.requestRecordPermission()
                    }
                } else if (event?.action == android.view.MotionEvent.ACTION_CANCEL || event?.action == android.view.MotionEvent.ACTION_UP) {
                    // Stopping goes through the view model's repository and runs on every UP or
                    // CANCEL, even when recording never started, such as after a permission
                    // request.
                    fragment.viewModel?.repository?.stopRecording()
                    fragment.updateRecordLayout(false)
                } else {
                    // Other actions, including MOVE and a null event, are not consumed.
                    return false
                }
                return true
            }
            21 -> {
                val fragment = target as ChatFormSheet
                // startY is this event's y within the touched view, not a stored start point; MOVE
                // uses it directly as the size change.
                val startY = event?.y ?: 0f
                when (event?.action) {
                    android.view.MotionEvent.ACTION_DOWN -> {
                        // On DOWN any of the three sheet heights still null is computed and kept
                        // in the fragment: targetHeight is the drag bar's measured height, never
                        // below 0, pendingHeight is the form's measured height capped at
                        // fullHeight, and savedHeight is half the gap between them. For a form
                        // measuring 800 with fullHeight 1000 and a 100 px drag bar this gives 100,
                        // 800 and 350.
                        if (fragment.targetHeight == null) {
                            fragment.targetHeight =
                                (fragment.dragBottomLayout.measuredHeight).coerceAtLeast(
                                    0,
                                )
                        }
                        if (fragment.pendingHeight == null) {
                            fragment.pendingHeight =
                                fragment.chatFormLayout.measuredHeight.coerceAtMost(
                                    fragment.fullHeight,
                                )
                        }
                        if (fragment.savedHeight == null) {
                            fragment.savedHeight =
                                ((fragment.pendingHeight ?: fragment.chatFormLayout.measuredHeight) - (fragment.targetHeight
                                    ?: (fragment.dragBottomLayout.measuredHeight).coerceAtLeast(
                                        0,
                                    )))
                                .times(0.5).toInt()
                        }
                    }
                    android.view.MotionEvent.ACTION_UP -> {
                        val params = fragment.chatFormLayout.layoutParams
                        // On release the sheet snaps to one of two heights: at or below
                        // savedHeight, or halfHeight when that is null, it collapses to
                        // targetHeight, otherwise it expands to pendingHeight or fullHeight. With
                        // the figures above, releasing at 300 animates to 100 and releasing at 500
                        // animates to 800.
                        if (params.height <= fragment.savedHeight ?: fragment.halfHeight) {
                            val mAnim = ValueAnimator.ofInt(
                                params.height,
                                fragment.targetHeight ?: 0,
                            )
                            // Each snap runs over 500 ms and is applied through the fragment's
                            // animatorUpdateListener; a running sheetAnimator is cancelled and
                            // replaced first, so only one snap animation drives the height at a
                            // time.
                            mAnim.duration = 500
                            mAnim.addUpdateListener(fragment.animatorUpdateListener)
                            fragment.sheetAnimator?.cancel()
                            fragment.sheetAnimator = mAnim
                            mAnim.start()
                        } else {
                            val mAnim = ValueAnimator.ofInt(
                                params.height,
                                fragment.pendingHeight ?: fragment.fullHeight,
                            )
                            mAnim.duration = 500
                            mAnim.addUpdateListener(fragment.animatorUpdateListener)
                            fragment.sheetAnimator?.cancel()
                            fragment.sheetAnimator = mAnim
                            mAnim.start()
                        }
                    }
                    android.view.MotionEvent.ACTION_MOVE -> {
                        // The size change is the event's y truncated to an int: a positive y
                        // shrinks the form by that amount from its measured height, not below
                        // targetHeight, and a negative y grows it by the absolute value, not above
                        // pendingHeight or fullHeight. For a measured height of 600, y 40 gives
                        // 560 and y -50 gives 650; y 0 leaves the layout untouched.
                        val heightAdjustment = startY.toInt()
                        if (heightAdjustment > 0) {
                            val params = fragment.chatFormLayout.layoutParams
                            params.height =
                                fragment.chatFormLayout.measuredHeight - Math.abs(heightAdjustment)
                            if (params.height <= (fragment.targetHeight ?: 0)) {
                                params.height = fragment.targetHeight ?: 0
                            }
                            // Assigning layoutParams back is what requests a new layout with the
                            // changed height.
                            fragment.chatFormLayout.layoutParams = params
                        } else if (heightAdjustment < 0) {
                            val params = fragment.chatFormLayout.layoutParams
                            params.height =
                                fragment.chatFormLayout.measuredHeight + Math.abs(heightAdjustment)
                            if (params.height >= (fragment.pendingHeight
                                    ?: fragment.fullHeight)) {
                                params.height = fragment.pendingHeight ?: fragment.fullHeight
                            }
                            fragment.chatFormLayout.layoutParams = params
                        }
                    }
                }
                // All events are consumed, so the sheet's drag is handled only here.
                return true
            }
            22 -> {
                val target = target as ChatWindow
                // Any touch clears the chat window's anchorPosition and then lets the window
                // handle the event normally. The local val shadows the target property within this
                // branch.
                target.anchorPosition = null
                return false
            }
            23 -> {
                val chatSuggestionIcon = target as SushiTextInputField
                // Without an edit text there is nothing to hit-test, and the touch is passed on.
                val editText = chatSuggestionIcon.editText ?: return false
                // Index 2 is the end or right drawable and index 0 the start or left one; the
                // relative array is preferred and the absolute array is the fallback when it has
                // none.
                val dr = editText.compoundDrawablesRelative[2]
                    ?: editText.compoundDrawables[2] // getRight
                val dl = editText.compoundDrawablesRelative[0]
                    ?: editText.compoundDrawables[0] // getLeft
                // Only UP is examined; every other action returns false so the edit text handles
                // it itself.
                if (event!!.action == android.view.MotionEvent.ACTION_UP) {
                    val loc = IntArray(2)
                    editText.getLocationOnScreen(loc)
                    val x = event.rawX - loc[0] + editText.left
                    // A release on the start drawable is consumed without calling any listener. In
                    // LTR its area runs from the left edge through paddingLeft plus its width, so
                    // for left 16, paddingLeft 8 and a 24 px drawable, x up to 48 is swallowed; in
                    // RTL it is the last drawable width before the right edge.
                    if (dl != null) {
                        if (chatSuggestionIcon.layoutDirection == android.view.View.LAYOUT_DIRECTION_LTR) {
                            // x is event.rawX shifted into the parent's coordinates, so it can be
                            // compared with the view's left and right.
                            if (x <= editText.left + editText.paddingLeft + dl.bounds.width()) {
                                return true
                            }
                        } else {
                            if (x >= editText.right - dl.bounds.width()) {
                                return true
                            }
                        }
                    }
                    // With no end drawable the release is not consumed.
                    if (dr == null) {
                        return false
                    }
                    // A release over the end drawable calls drawableClickListener and is consumed.
                    // In LTR that is within its width of the right edge, so with right 400 and a
                    // 24 px drawable x from 376 up; in RTL the area is measured from the left edge
                    // plus padding.
                    if (chatSuggestionIcon.layoutDirection == android.view.View.LAYOUT_DIRECTION_LTR) {
                        if (x >= editText.right - dr.bounds.width()) {
                            val l = chatSuggestionIcon.drawableClickListener
                            l?.onDrawableClick()
                            return true
                        }
                    } else {
                        if (x <= editText.left + editText.paddingLeft + dr.bounds.width()) {
                            val l = chatSuggestionIcon.drawableClickListener
                            l?.onDrawableClick()
                            return true
                        }
                    }
                    // A release elsewhere falls through to the edit text.
                    return false
                }
                return false
            }
            24 -> {
                val view = target as ZIconFontTextView
                // Pressing tints the text by passing the current textColor to
                // ViewUtils2.blendColor; UP, MOVE and CANCEL set the color from view.textColor
                // again, and UP also clicks. With v null nothing changes, but true is returned for
                // every event, so the view never handles touches itself.
                v?.let {
                    when (event!!.action) {
                        android.view.MotionEvent.ACTION_DOWN -> view.setTextColor(
                            ViewUtils2.blendColor(1f, view.textColor, 0.7f),
                        )
                        android.view.MotionEvent.ACTION_UP -> {
                            view.setTextColor(view.textColor)
                            it.performClick()
                        }
                        android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_CANCEL -> view.setTextColor(view.textColor)
                        else -> {}
                    }
                }
                return true
            }
            25 -> {
                // Only UP matters: when the view has click listeners, the target's tracking data
                // is sent unless it disables click tracking or UiInitHolder.provider is null, and
                // then callOnClick runs the listener. Returning true on UP keeps the view's own
                // onTouchEvent from also clicking on the same release, while DOWN and MOVE return
                // false so the view still sees them.
                if (event!!.action == android.view.MotionEvent.ACTION_UP) {
                    if (v!!.hasOnClickListeners()) {
                        with(target as TrackingSource) {
                            takeIf { !disableClickTracking() }?.also {
                                if (UiInitHolder.provider != null) {
                                    AnalyticsTrackingProvider().trackWithDataProvider(it)
                                }
                            }
                        }
                        v.callOnClick()
                    }
                    return true
                }
                return false
            }
            // Any touch, of any action, switches off auto scroll on the data object and leaves the
            // event to the view.
            26 -> {
                (target as ZMultiScrollViewRvData).shouldAutoScroll = false
                return false
            }
            27 -> {
                // A selected view swallows every touch with no feedback or click.
                if (v!!.isSelected) {
                    return true
                }
                // actionMasked drops the pointer-index bits from the action before it is compared.
                when (event!!.actionMasked) {
                    android.view.MotionEvent.ACTION_DOWN -> {
                        // DOWN gives VIRTUAL_KEY haptic feedback and sets the pressed state by
                        // hand, since true is returned and the view's own onTouchEvent never runs
                        // to do it.
                        v.performHapticFeedback(
                            android.view.HapticFeedbackConstants.VIRTUAL_KEY,
                        )
                        v.isPressed = true
                    }

                    android.view.MotionEvent.ACTION_UP -> {
                        // The release counts only inside the view's own bounds, using the event's
                        // view-local x and y; for a 200 x 60 view, (150, 30) clicks while (210,
                        // 30) does not. VIRTUAL_KEY_RELEASE exists from API 27 (O_MR1), so older
                        // devices get VIRTUAL_KEY again.
                        if (event.x in 0f..v.width.toFloat() && event.y in 0f..v.height.toFloat()) {
                            v.performClick()
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                                v.performHapticFeedback(
                                    android.view.HapticFeedbackConstants.VIRTUAL_KEY_RELEASE,
                                )
                            } else {
                                v.performHapticFeedback(
                                    android.view.HapticFeedbackConstants.VIRTUAL_KEY,
                                )
                            }
                        }
                        // The pressed state is cleared on every UP; a release outside the bounds
                        // then returns before any interaction or tracking.
                        v.isPressed = false
                        if (!(event.x in 0f..v.width.toFloat() && event.y in 0f..v.height.toFloat())) {
                            return true
                        }
                        val layout = target as ZTagLayout5
                        // An update action without its own data is given the tag's rvItemData
                        // before the interaction runs. The interaction and tracking run only
                        // when the finger was lifted inside the view.
                        layout.tagLayoutData?.tagData?.clickAction?.actionData?.apply {
                            if (this is UpdateSnippetActionData && this.data == null) {
                                this.rvItemData = layout.tagLayoutData?.rvItemData
                            }
                        }
                        layout.interaction?.onZTagLayout5Clicked(layout.tagLayoutData)
                        // The tracking provider is cast to AnalyticsTrackingProvider and given the
                        // tag's tagData; a null provider skips tracking.
                        AtomicLibInit.createTrackingProvider()?.run {
                            (this as AnalyticsTrackingProvider).trackWithDataProvider(layout.tagLayoutData?.tagData)
                        }
                    }
                }

                return true
            }
            // Stops the snippet's auto scroll on any touch and passes the event on.
            28 -> {
                (target as ZV3ImageTextSnippetType33).stopAutoScroll()
                return false
            }
            else -> {
                (target as ZV3ImageTextSnippetType57).stopAutoScroll()
                // Any kind not matched above lands in the else branch, which requires a
                // ZV3ImageTextSnippetType57 target; its auto scroll is stopped on any touch and
                // the event still goes to the view.
                return false
            }
        }
    }
}
