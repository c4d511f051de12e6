/*
 * Draws each indicator as a rounded bar. For the selected bar (state 4), it animates a
 * stroke-paint overlay that grows from the bar's left edge to its right, but only while animating
 * is on and duration is positive. Each draw moves the overlay forward by a step taken from the bar
 * width and duration, then posts an invalidate 40 ms later on the main looper, so the view keeps
 * redrawing until the overlay passes the right edge. startAnimation and stopAnimation flip the
 * flag that drawAnimated checks, and cancelCallbacks drops redraws already posted.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.View
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.lang.ref.WeakReference

/**
 * Animated variant of BarIndicator.
 * Shows a progress-filling effect while selected.
 */
class AnimatedIndicator(
    internal val view: View?,
    private val duration: Long? = null,
    weakReference: WeakReference<Context?>
) : BarIndicator(weakReference) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Created on first use and bound to the main looper, so the posted invalidate runs on the UI
     * thread.
     */
    private val handler = lazy { Handler(Looper.getMainLooper()) }

    /**
     * Left edge where the current fill began; a different startX on a later draw restarts the fill
     * from that edge.
     */
    private var lastX: Float? = null
    private var endX: Float? = null
    private var endY: Float? = null
    private var currentX: Float? = null

    /**
     * Starts true, so the fill runs without needing a startAnimation call first.
     */
    private var animating = true
    override val isEnabled: Boolean
        get() = true

    override fun drawAnimated(
        canvas: Canvas?,
        x: Float,
        y: Float,
        offset: Int,
        state: Int?,
        size: Int,
        skipAnimation: Boolean
    ) {
        // Falls back to 0, which gives square corners, when the view or its context is null.
        val radius = view?.context?.resources?.getDimension(R.dimen.sushi_spacing_nano) ?: 0f
        val startX = x - offset
        val width = indexSize
        val height = barWidth
        val dur = duration

        // While animating, the base bar uses fill paint so the growing stroke-paint overlay shows
        // progress; otherwise a selected bar is drawn with stroke paint at once.
        canvas?.drawRoundRect(
            /* left = */
            startX,
            /* top = */
            y,
            /* right = */
            startX + width,
            /* bottom = */
            y + height,
            /* rx = */
            radius,
            /* ry = */
            radius,
            /* paint = */
            if (!skipAnimation && animating &&
                dur != null && dur > 0
            ) {
                fillPaint
            } else {
                when (state) {
                    4 -> strokePaint
                    else -> fillPaint
                }
            }
        )

        if (!skipAnimation && animating && dur != null && dur > 0) {
            when (state) {
                4 -> {
                    if (lastX != startX) {
                        lastX = startX
                        endX = startX + width
                        endY = y + height

                        currentX = startX
                    }

                    if (lastX == null) return
                    if (currentX != null && endX != null && (currentX!! <= endX!!)) {
                        canvas?.drawRoundRect(
                            startX, y, currentX!!, y + height, radius, radius, strokePaint
                        )

                        // The step per 40 ms frame is width / duration × 60. For example, a 100px
                        // bar with duration 600 gives 10px, so the fill crosses the bar in about
                        // 10 frames, roughly 400 ms.
                        val dp =
                            if (lastX != null && endX != null) (endX!! - lastX!!) / dur * 40 * (3 / 2f) else null
                        if (dp != null && currentX != null) {
                            currentX = currentX!! + dp
                        }

                        // Redraw the next animation step
                        handler.value.postDelayed({ view?.invalidate() }, 40)
                    } else if (currentX != null && lastX != null && endX != null && endY != null) {
                        // Once the fill has passed endX, the whole bar is drawn in stroke paint
                        // and nothing more is posted, which ends the redraw loop.
                        canvas?.drawRoundRect(
                            lastX!!, y, endX!!, endY!!, radius, radius, strokePaint
                        )
                    }
                }

                else -> return
            }
        }
    }

    override fun startAnimation() {
        animating = true
    }

    override fun stopAnimation() {
        animating = false
    }

    override fun cancelCallbacks() {
        handler.value.removeCallbacksAndMessages(null)
    }

    /**
     * Pixel sizes keyed by dot state; state 0 has no entry.
     */
    override fun getStateSizeMap(): Map<Int, Int> = mapOf(
        4 to ViewUtils2.dpToPx(50f),
        3 to ViewUtils2.dpToPx(40f),
        2 to ViewUtils2.dpToPx(6.75f),
        1 to ViewUtils2.dpToPx(3f),
    )

    override fun getPositionX(index: Int): Int = index * 2 + barWidth
}
