/*
 * Draws a row of three small grey oval dots and loops a jump animation over them. init adds the
 * dots and computes per-dot progress windows. startAnimation recomputes those windows and runs one
 * ValueAnimator whose value counts milliseconds through a cycle. Attaching, detaching and
 * visibility changes start and stop it, so the loop runs only while the view is attached and
 * shown.
 */
package com.zomato.chatsdk.chatuikit.atoms

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.camera.view.MergedAnimatorUpdateListener
import androidx.core.content.ContextCompat
import com.zomato.chatsdk.chatuikit.R
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * A row of dots that jump one after another while something loads; the per-dot timings are
 * progress values of one looping animator whose update listener moves the dots.
 */
class LoadingDots @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr) {

    /**
     * Filled once in init; stopAnimation also walks it to reset the dots' offsets.
     */
    var dotViews: ArrayList<View>? = null
    val defaultDotCount: Int = DEFAULT_DOT_COUNT
    /**
     * Changing this or jumpDuration takes effect at the next startAnimation, which recomputes the
     * windows.
     */
    var startDelay: Int = DEFAULT_START_DELAY
    var startProgress: List<Int>? = null
    var riseEndProgress: List<Int>? = null
    var fallEndProgress: List<Int>? = null
    var jumpDuration: Int = DEFAULT_JUMP_DURATION
    var jumpHeight: Float = ViewUtils2.getDimension(R.dimen.dimen_4, ctx)

    private var animator: ValueAnimator? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val dotSize = ViewUtils2.getDimenPx(R.dimen.sushi_spacing_micro, ctx)
        val dotSpacing = ViewUtils2.getDimenPx(R.dimen.dimen_4, ctx)
        val dots = ArrayList<View>(defaultDotCount)
        for (i in 0 until defaultDotCount) {
            val dot = View(ctx)
            dot.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(ContextCompat.getColor(ctx, R.color.sushi_grey_500))
            }
            val params = LayoutParams(dotSize, dotSize)
            // Only dots after the first get a start margin, so spacing falls between dots and not
            // before the row.
            if (i > 0) params.marginStart = dotSpacing
            addView(dot, params)
            dots.add(dot)
        }
        dotViews = dots
        computeProgressWindows()
    }

    /**
     * Each dot starts [DOT_STAGGER] after the one before it (after [startDelay]), rises over
     * [jumpDuration] and falls back over another [jumpDuration].
     */
    private fun computeProgressWindows() {
        // With the defaults (delay 0, jump 300, stagger 150), three dots give starts 0, 150, 300,
        // rise ends 300, 450, 600 and fall ends 600, 750, 900.
        val count = dotViews?.size ?: defaultDotCount
        val starts = ArrayList<Int>(count)
        val riseEnds = ArrayList<Int>(count)
        val fallEnds = ArrayList<Int>(count)
        for (i in 0 until count) {
            val start = startDelay + i * DOT_STAGGER
            starts.add(start)
            riseEnds.add(start + jumpDuration)
            fallEnds.add(start + 2 * jumpDuration)
        }
        startProgress = starts
        riseEndProgress = riseEnds
        fallEndProgress = fallEnds
    }

    /** Starts the looping jump of the dots (once; a running animation is kept). */
    fun startAnimation() {
        // attach and visibility callbacks may both call this, and the check keeps them from
        // stacking a second animator.
        if (animator?.isRunning == true) return
        computeProgressWindows()
        // One stagger of rest after the last dot lands: 900 + 150 = 1050 with the defaults. An
        // empty list gives 150.
        val total = (fallEndProgress?.lastOrNull() ?: 0) + DOT_STAGGER
        animator = ValueAnimator.ofInt(0, total).apply {
            // Duration equals the end value, so each animated value is the milliseconds elapsed in
            // the current cycle.
            duration = total.toLong()
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(MergedAnimatorUpdateListener(this@LoadingDots, 19))
            start()
        }
    }

    /** Stops the jump and puts the dots back on the line. */
    fun stopAnimation() {
        animator?.cancel()
        animator = null
        // Cancelling can leave a dot mid-jump, so the offsets are zeroed explicitly.
        dotViews?.forEach { it.translationY = 0f }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == View.VISIBLE) startAnimation()
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Before attachment nothing starts, and onAttachedToWindow starts the loop later.
        if (!isAttachedToWindow) return
        // isShown also requires every ancestor to be visible, because the change may belong to a
        // parent.
        if (visibility == View.VISIBLE && isShown) startAnimation() else stopAnimation()
    }

    companion object {
        const val DEFAULT_DOT_COUNT = 3
        const val DEFAULT_START_DELAY = 0
        const val DEFAULT_JUMP_DURATION = 300
        const val DOT_STAGGER = 150
    }
}
