package com.zomato.ui.lib.atom.ripplePulse

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.lib.R

/**
 * A pulsing ring behind a centred view (the mic of the voice search sheet): a few filled circles
 * of the ripple radius, centred in this layout, that grow and fade out one after another.
 *
 * The circles start hidden; whoever starts [animatorSet] first makes [rippleViews] visible and
 * sets [isAnimating], and [stopAnimation] ends the pulse and hides them again.
 */
class RippleBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /** True while [animatorSet] runs; set by the caller that starts it, cleared by [stopAnimation]. */
    var isAnimating: Boolean = false

    /** The ripple circles, hidden until the pulse starts. */
    val rippleViews: ArrayList<View> = ArrayList()

    /** Grows and fades every circle, each one a step behind the previous, repeating until stopped. */
    var animatorSet: AnimatorSet? = null
        private set

    private val ripplePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.rippleColor)
    }

    init {
        val radius = resources.getDimension(R.dimen.rippleRadius)
        val strokeWidth = resources.getDimension(R.dimen.rippleStrokeWidth)
        val size = (2 * (radius + strokeWidth)).toInt()
        val animators = ArrayList<Animator>()
        val delayStep = RIPPLE_DURATION_MS / RIPPLE_COUNT
        for (index in 0 until RIPPLE_COUNT) {
            val rippleView = RippleView(context, radius)
            rippleView.visibility = View.INVISIBLE
            val params = LayoutParams(size, size).apply { addRule(CENTER_IN_PARENT, TRUE) }
            addView(rippleView, params)
            rippleViews.add(rippleView)
            animators.add(pulseAnimator(rippleView, View.SCALE_X.name, 1f, RIPPLE_SCALE, index * delayStep))
            animators.add(pulseAnimator(rippleView, View.SCALE_Y.name, 1f, RIPPLE_SCALE, index * delayStep))
            animators.add(pulseAnimator(rippleView, View.ALPHA.name, 1f, 0f, index * delayStep))
        }
        animatorSet = AnimatorSet().apply {
            interpolator = AccelerateDecelerateInterpolator()
            playTogether(animators)
        }
    }

    /**
     * Ends the pulse, if it runs, and hides the circles.
     */
    fun stopAnimation() {
        if (isAnimating) {
            animatorSet?.end()
            isAnimating = false
        }
        rippleViews.forEach { it.visibility = View.INVISIBLE }
    }

    private fun pulseAnimator(view: View, property: String, from: Float, to: Float, delay: Long): ObjectAnimator =
        ObjectAnimator.ofFloat(view, property, from, to).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            startDelay = delay
            duration = RIPPLE_DURATION_MS
        }

    /**
     * One circle of the ripple, drawn with the layout's paint at its centre.
     */
    private inner class RippleView(context: Context, private val radius: Float) : View(context) {
        override fun onDraw(canvas: Canvas) {
            val centre = minOf(width, height) / 2f
            canvas.drawCircle(centre, centre, minOf(radius, centre), ripplePaint)
        }
    }

    companion object {
        private const val RIPPLE_COUNT = 3
        private const val RIPPLE_DURATION_MS = 3000L
        private const val RIPPLE_SCALE = 2f
    }
}
