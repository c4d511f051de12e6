/*
 * Relays touches from a covering view to the carousel's ViewPager2, keeping press coordinates and
 * a moved flag in Ref objects owned by the caller. A press notifies the visible type-68 page and
 * the holder before forwarding, and moves are forwarded and flagged. On release or cancel, a tap
 * within 10 px on both axes is consumed without forwarding, a moved gesture gets its end event
 * forwarded, and anything else returns false.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCarouselV2

import android.view.MotionEvent
import android.view.View
import com.calvizo.calvizoCommonsKit.ui.snippets.type68.BVImageTextSnippetType68
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class CarouselTouchListener(
    private val viewHolder: BCarouselVH,
    private val downX: Ref.FloatRef,
    private val downY: Ref.FloatRef,
    private val hasMoved: Ref.BooleanRef
) : View.OnTouchListener {
    override fun onTouch(
        v: View?,
        event: MotionEvent
    ): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Without holder data, the page is looked up at the position initialPosition gives
                // for null data.
                val page =
                    viewHolder.viewPagerRv?.findViewHolderForAdapterPosition(
                        viewHolder.currentData?.currentPosition
                            ?: viewHolder.initialPosition(viewHolder.currentData)
                    )

                (page?.itemView as? BVImageTextSnippetType68)?.onPageTouched()
                viewHolder.onPagerTouched()
                viewHolder.viewPager2?.dispatchTouchEvent(event)
                downX.element = event.x
                downY.element = event.y
                true
            }

            MotionEvent.ACTION_MOVE -> {
                viewHolder.viewPager2?.dispatchTouchEvent(event)
                hasMoved.element = true
                true
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                val x = event.x
                val y = event.y
                // A release this close to the press point is consumed without being forwarded
                if (abs(downX.element - x) < 10f && abs(downY.element - y) < 10f) {
                    // For example, a press at (100, 50) and a release at (105, 58) stay within 10
                    // px on both axes.
                    true
                } else if (hasMoved.element) {
                    viewHolder.viewPager2?.dispatchTouchEvent(event)
                    hasMoved.element = false
                    true
                } else {
                    false
                }
            }

            else -> {
                false
            }
        }
    }
}
