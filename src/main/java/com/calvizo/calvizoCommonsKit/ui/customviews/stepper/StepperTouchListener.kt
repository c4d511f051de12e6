/*
 * One touch listener serves seven unrelated widgets. `kind` picks the branch, and `target` and
 * `payload` are untyped values that each branch casts to the types it needs, so a caller passing
 * the wrong pair gets a ClassCastException on the first touch. Some branches keep state between
 * the events of one gesture in Ref holders the caller owns, such as a pressed flag or the time of
 * the last ACTION_DOWN. The return value follows View.OnTouchListener: true consumes the event,
 * and false lets the view's own onTouchEvent run.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stepper

import android.graphics.drawable.Drawable
import android.util.LayoutDirection
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.EditText
import com.calvizo.calvizoCommonsKit.ui.snippets.interactiveLottieSnippetType1.InteractiveLottieSnippetType1
import com.calvizo.calvizoCommonsKit.ui.snippets.interactiveLottieSnippetType1.SoundPlayer
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ShowcaseViewHolder
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ZBaseViewPager
import kotlin.jvm.internal.Ref

// 1. Stepper3D — press animation and click handling (kind=0)
// 2. InteractiveLottieSnippetType1 — press animation and sound on right animation (kind=1)
// 3. ZStories Type3 — click on bottom container
// 4. Carousel gallery — item click
// 5. Showcase — short tap on media
// 6. ZBaseViewPager — stop auto scroll on touch
// 7. Text input field — touches on compound drawables

class StepperTouchListener(val kind: Int, val target: Any?, val payload: Any?) :
    View.OnTouchListener {
    /**
     * ACTION_UP and ACTION_CANCEL in branch 0, and all of branch 5, leave the `when` and reach the
     * final `return false`.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {

        when (kind) {
            // 01
            0 -> {
                val stepper = target as Stepper3D
                val action = event.action
                // When the touch lands on a child, `v` may be swapped for its direct parent so the
                // container is animated and clicked. Only one level up is checked.
                var v: View = view
                when (action) {
                    MotionEvent.ACTION_UP -> {
                        // If the touched view's parent is not a ViewGroup, the release is dropped
                        // and no click is fired.
                        if (v != stepper.binding.stepperContainer) {
                            val parent = v.parent
                            if (parent !is ViewGroup) return false
                            else v = parent
                        }
                        // NOTE: payload is click listener
                        @Suppress("UNCHECKED_CAST")
                        (payload as (View) -> Unit)(v)
                        // Releasing moves the container back to (-6, -9) over 90 ms. Pressing
                        // moves it to (0, 0), a shift of 6 px right and 9 px down that reads as
                        // being pushed in.
                        v.animate().translationX(-6.0f)
                            .translationY(-9.0f)
                            .setDuration(90L)
                            .start()
                    }

                    MotionEvent.ACTION_DOWN -> {
                        if (v != stepper.binding.stepperContainer) {
                            val parent = v.parent
                            // ACTION_DOWN returns true even when no container is found, so the
                            // view still receives the rest of the gesture.
                            if (parent !is ViewGroup) return true
                            else v = parent
                        }
                        v.animate().translationX(0.0f)
                            .translationY(0.0f)
                            .setDuration(90L)
                            .setInterpolator(AccelerateInterpolator())
                            .start()
                        // Consuming ACTION_DOWN is what makes the later ACTION_UP or ACTION_CANCEL
                        // reach this listener.
                        return true
                    }

                    // A cancelled gesture restores the raised offset without invoking the click
                    // listener.
                    MotionEvent.ACTION_CANCEL -> {
                        if (v != stepper.binding.stepperContainer) {
                            val parent = v.parent
                            if (parent !is ViewGroup) return false
                            else v = parent
                        }
                        v.animate().translationX(-6.0f)
                            .translationY(-9.0f)
                            .setDuration(90L)
                            .start()
                    }
                }
            }

            // 02
            1 -> {
                // The caller's BooleanRef keeps the pressed state between events, so the release
                // sound plays only after a press recorded here.
                val isPressed = target as Ref.BooleanRef
                val interactiveSnippet = payload as InteractiveLottieSnippetType1
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isPressed.element = true
                        // Progress jumps to 1 on press and returns to 0 on release. The
                        // interaction callback is skipped when it is null.
                        interactiveSnippet.progress = 1.0f
                        interactiveSnippet.interaction?.onInteractiveLottieSnippetType1RightAnimationClicked(
                            interactiveSnippet.snippetData
                        )
                        SoundPlayer.playInteractionSound(
                            interactiveSnippet,
                            interactiveSnippet.snippetData?.rightAnimation?.soundType,
                            "pressed"
                        )
                        return true
                    }

                    // Both release and cancel end the press. A second release without a new press
                    // changes nothing, because the flag is already false.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        if (isPressed.element) {
                            SoundPlayer.playInteractionSound(
                                interactiveSnippet,
                                interactiveSnippet.snippetData?.rightAnimation?.soundType,
                                "released"
                            )
                            interactiveSnippet.progress = 0.0f
                        }
                        isPressed.element = false
                    }
                }
                return true
            }

            // 03
            2 -> {
                // Only the release runs the bottom container's click action, which may be null.
                // Analytics is sent only when UiLibBridge.delegate is set.
                if (event?.action == MotionEvent.ACTION_UP) {
                    val storiesType3 = target as ZStoryFragmentType3
                    val imageData = payload as ZStoryType3Data
                    storiesType3.handleClickAction(
                        imageData.bottomContainer?.clickAction,
                        FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                        null
                    )
                    if (UiLibBridge.delegate != null) {
                        AnalyticsTrackingProvider().trackWithDataProvider(imageData.bottomContainer)
                    }
                }
                // Every action is consumed so that ACTION_DOWN is accepted and the matching
                // ACTION_UP arrives.
                return true
            }

            // 04
            3 -> {
                // The item click is reported on release. All events are consumed, so the same
                // ACTION_DOWN rule applies as in branch 03.
                if (event.action == MotionEvent.ACTION_UP) {
                    val adapter = target as CarouselGalleryAdapter
                    val data = payload as ZCarouselGalleryRvDataItem
                    adapter.interaction?.onCarouselGalleryItemClicked(data)
                }
                return true
            }

            // 05
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val lastTouchTime = target as Ref.ObjectRef<Long?>
                val holder = payload as ShowcaseViewHolder
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> lastTouchTime.element = System.currentTimeMillis()
                    MotionEvent.ACTION_UP -> {
                        // With no recorded press, -200 makes the elapsed time huge, so no click
                        // fires. Pressing at 1000 ms and releasing at 1150 ms gives 150 < 200, a
                        // tap. Releasing at 1250 ms gives 250, so no tap and the timestamp is
                        // kept.
                        val last = (lastTouchTime.element ?: -200L)
                        if ((System.currentTimeMillis() - last) < 200L) {
                            holder.handleClick()
                            // Clearing the timestamp stops a second ACTION_UP without a new press
                            // from clicking again.
                            lastTouchTime.element = null
                        }
                    }
                }
                return true
            }

            // 06
            5 -> {
                (target as BaseViewPagerSnippetData).shouldAutoScroll = false
                (payload as ZBaseViewPager).viewPager.setScrollDurationFactor(1.0)
            }

            // 07
            else -> {
                val input = target as EditText
                // Index 2 is the end or right drawable and index 0 is the start or left one. The
                // relative (start/end) drawable is used when present, else the absolute one.
                val drawableRight: Drawable? =
                    input.compoundDrawablesRelative[2] ?: input.compoundDrawables[2]
                val drawableLeft: Drawable? =
                    input.compoundDrawablesRelative[0] ?: input.compoundDrawables[0]
                val isActionUp = event.action == MotionEvent.ACTION_UP
                // rawX shifted into the parent's coordinates, in which left and right are given.
                val loc = IntArray(2)
                input.getLocationOnScreen(loc)
                // Example: with the field at screen x 100, `left` 40 in its parent and rawX 130, x
                // = 130 - 100 + 40 = 70.
                val x = event.rawX - loc[0] + input.left

                when {
                    isActionUp && drawableLeft != null -> {
                        when {
                            // In LTR the start drawable is hit up to left + paddingLeft + width.
                            // With left 40, paddingLeft 16 and a 24 px drawable, any x ≤ 80
                            // counts.
                            input.layoutDirection == LayoutDirection.LTR &&
                                    x <= input.left + input.paddingLeft + drawableLeft.bounds.width() -> {
                                return true
                            }

                            // In RTL the start drawable sits at the right edge, so the hit zone is
                            // the last drawable width before `right`.
                            input.layoutDirection != LayoutDirection.LTR &&
                                    x >= input.right - drawableLeft.bounds.width() -> {
                                return true
                            }
                        }
                    }
                }
                when {
                    isActionUp && drawableRight != null -> {
                        when {
                            // This mirrors the start-drawable test: in LTR the end drawable is hit
                            // within its width of `right`, and in RTL it is hit near the left
                            // edge.
                            input.layoutDirection == LayoutDirection.LTR &&
                                    x >= input.right - drawableRight.bounds.width() -> {
                                return true
                            }

                            input.layoutDirection != LayoutDirection.LTR &&
                                    x <= input.left + input.paddingLeft + drawableRight.bounds.width() -> {
                                return true
                            }
                        }
                    }
                }
                // Touches outside both drawables, and any action other than ACTION_UP, are left to
                // the EditText's own handling.
                return false
            }
        }
        return false
    }
}
