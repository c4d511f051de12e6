/*
 * A per-frame listener shared by two snippet animations, with untyped constructor arguments whose
 * roles depend on kind. For kind 0, source is the counter data, target is the animator's end
 * value, holder is a box for the last number shown, container is the animated image-text snippet
 * and payload is the text switcher. For any other kind, source is the view being resized, target
 * is the end width, holder is an optional view to animate next, container is a
 * ZV2ImageTextSnippetType76 and payload is an optional Int passed along with it.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.TextSwitcher
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.ZV2ImageTextSnippetType76
import kotlin.jvm.internal.Ref

// Kind 0 counts a text switcher up; any other kind animates a view's width
class SnippetAnimationUpdateListener(
    val source: Any,
    val target: Int,
    val holder: Any?,
    val container: ViewGroup,
    val payload: Any?,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    @Suppress("UNCHECKED_CAST")
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
                0 -> {
                    val animatedValue = animation.animatedValue as Int
                    val counterData = source as TextSwitcherCounterData
                    val start = counterData.from!!
                    // Maps animator progress linearly onto the range from "from" to "to",
                    // multiplying before the integer division. Example: with from 10, to 110,
                    // target 100 and an animated value of 50, (100*50)/100 + 10 gives 60.
                    val value = (counterData.to!! - counterData.from!!) * animatedValue / target + start
                    val ref = holder as Ref.ObjectRef<Int?>
                    // The switcher text is updated only when the number actually changes, so
                    // repeated frames with the same value are skipped.
                    if (ref.element == null || ref.element != value) {
                        // The title is re-set when the digit count changes, for example from 99 to
                        // 100. On the first update the box holds null, whose string "null" has
                        // four characters, so the title is set unless the value also has four
                        // digits.
                        if (ref.element.toString().length != value.toString().length) {
                            (container as ZAnimatedImageTextSnippetType1).setTitleFromCounter(
                                value.toString()
                            )
                        }
                        ref.element = value
                        (payload as TextSwitcher?)?.setText(value.toString())
                    }
                }

            else -> {
                val view = source as View
                val height = animation.animatedValue
                val layoutParams = view.layoutParams
                // The animated value is applied as the view's width, and requestLayout makes the
                // new width take effect.
                layoutParams?.width = height as Int
                view.requestLayout()
                // When the width reaches the target, the update either chains a title-width
                // animation on the holder view or, with no holder, marks the current data as
                // animated.
                if (animation.animatedValue == target) {
                    if (holder != null) {
                        (container as ZV2ImageTextSnippetType76).animateTitleWidth(holder as View, null, payload as Int?)
                    } else {
                        (container as ZV2ImageTextSnippetType76).currentData?.isAnimated = true
                    }
                }
            }
        }
    }
}
