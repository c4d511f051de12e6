/*
 * Shows a loading indicator made of two centered LoaderArcView children: an outer one the size of
 * the view and an inner one at 0.75 of that size. A single stroke Paint is passed to both
 * children, so a color set through setProgressLoaderColor reaches both. One ValueAnimator drives
 * both rotations through AnimatorUpdateDispatcher, turning them in opposite directions. The
 * animator is started in init, started again when the view becomes visible, and cancelled when the
 * view becomes hidden or is detached. onSizeChanged posts changeSizes so the children follow the
 * view's new width.
 */
package com.zomato.ui.atomiclib.atom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.R

class ZProgressLoader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :

    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read once as whole pixels from a dimension resource; the shared paint uses it as its stroke
     * width.
     */
    private val strokeWidth: Float =
        context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano).toFloat()
    /**
     * Property initializers run in declaration order before the init block, so this paint exists
     * when init overrides its color. Its color starts as themeColor500 and is replaced only if the
     * attribute lookup in init succeeds.
     */
    private val paint: Paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = this@ZProgressLoader.strokeWidth
            color = ThemeUtils.getColorFromAttr(R.attr.themeColor500, context)
            strokeCap = Paint.Cap.ROUND
        }
    val primaryArc: LoaderArcView
    val secondaryArc: LoaderArcView

    //  Size with proportionate to density
    private var size: Float = 0f

    //  Animator for the arcs' rotation
    private var rotationAnimator: ValueAnimator? = null

    /**
     * Starts false even though init starts the animator; only onVisibilityChanged sets it to true,
     * while hidden states and onDetachedFromWindow set it to false.
     */
    var isRunning = false
        private set
    /**
     * This mutates the paint shared by both arcs, so both pick up the new color on their next
     * draw.
     */
    private fun setProgressLoaderColor(color: Int) {
        paint.color = color
    }

    init {

        // theme adjustment
        run {
            // With no theme the color step is skipped, and the paint keeps its themeColor500
            // default.
            context.theme ?: return@run
            val typedAttr = context.theme.obtainStyledAttributes(
                attrs, R.styleable.ZProgressLoader, defStyleAttr, 0
            ) ?: return@run
            // When progressLoaderColor is absent from the attributes, the same theme color is used
            // again as the fallback.
            setProgressLoaderColor(
                typedAttr.getColor(
                    R.styleable.ZProgressLoader_progressLoaderColor,
                    ThemeUtils.getColorFromAttr(R.attr.themeColor500, context)
                )
            )
            typedAttr.recycle()
        }
        // init sizes
        size = context.resources.getDimensionPixelSize(R.dimen.size_36).toFloat()
        // The inner arc is three quarters of the outer one; for example, a 100 px size gives a 75
        // px inner arc.
        val smallSize = 0.75 * size
        // prepare primary and secondary arcs view
        primaryArc = LoaderArcView(context, this, false, paint)
        val primaryParams = LayoutParams(size.toInt(), size.toInt())
        primaryParams.gravity = Gravity.CENTER
        primaryArc.layoutParams = primaryParams
        // The pivot is set to the child's own center so that rotation spins it in place rather
        // than around its corner.
        primaryArc.pivotX = size / 2
        primaryArc.pivotY = size / 2
        addView(primaryArc)


        secondaryArc = LoaderArcView(context, this, true, paint)
        val secondaryParams = LayoutParams(smallSize.toInt(), smallSize.toInt())
        secondaryParams.gravity = Gravity.CENTER
        secondaryArc.layoutParams = secondaryParams
        secondaryArc.pivotX = (smallSize / 2).toFloat()
        secondaryArc.pivotY = (smallSize / 2).toFloat()
        addView(secondaryArc)


        rotationAnimator?.removeAllUpdateListeners()
        // The animator runs linearly from 0 to 360 over 1000 ms and repeats forever, so the outer
        // arc makes one full turn per second.
        rotationAnimator = ValueAnimator.ofFloat(0f, 360f)
        rotationAnimator?.addUpdateListener(AnimatorUpdateDispatcher())
        rotationAnimator?.repeatCount = ValueAnimator.INFINITE
        rotationAnimator?.interpolator = LinearInterpolator()
        rotationAnimator?.duration = 1000
        rotationAnimator?.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                }
            })
        rotationAnimator?.start()
        if (rotationAnimator?.listeners == null) {
            rotationAnimator?.addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationRepeat(animation: Animator) {
                        super.onAnimationRepeat(animation)
                    }
                })
        }
    }


    /**
     * removeAllListeners clears only the Animator listeners, not the update listener, so
     * AnimatorUpdateDispatcher stays attached if the animator is started again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        rotationAnimator?.cancel()
        rotationAnimator?.removeAllListeners()
        isRunning = false
    }

    /**
     * The resize runs only when the width really changes to a non-zero value. It is posted so that
     * the children's layout params change after the current layout pass rather than during it.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        if (oldw != w && w != 0) {
            size = w.toFloat()
            post { changeSizes(w) }
        }
    }


    /**
     * Visibility is checked for VISIBLE only; INVISIBLE and GONE both cancel the animator and mark
     * the loader as not running.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        isRunning = when (visibility) {
            VISIBLE -> {
                rotationAnimator?.start()
                if (rotationAnimator?.listeners == null) {
                    rotationAnimator?.addListener(
                        object : AnimatorListenerAdapter() {
                            override fun onAnimationRepeat(animation: Animator) {
                                super.onAnimationRepeat(animation)
                            }
                        })
                }
                true
            }

            else -> {
                rotationAnimator?.cancel()
                rotationAnimator?.removeAllListeners()
                false
            }
        }
    }

    /**
     * Converts each animated value into rotations for the two arcs. For example, at 0.5 s the
     * value is 180, so the outer arc is at 180° and the inner arc at -90°. The inner arc therefore
     * turns the opposite way at half the speed.
     */
    private inner class AnimatorUpdateDispatcher : ValueAnimator.AnimatorUpdateListener {
        private var pausedDegree = 0f
        override fun onAnimationUpdate(animation: ValueAnimator) {

            val degrees360 = animation.animatedValue as Float - pausedDegree
            primaryArc.rotation = degrees360
            primaryArc.invalidate()

            secondaryArc.rotation = -degrees360 / 2
            secondaryArc.invalidate()
        }
    }

    /**
     * The outer arc is set to w×w and the inner arc to 0.75·w, both centered, with pivots
     * recomputed. For example, w = 200 gives a 150 px inner arc pivoting at 75.
     */
    private fun changeSizes(w: Int) {
        primaryArc.run {
            val primaryParams = LayoutParams(w, w)
            primaryParams.gravity = Gravity.CENTER
            layoutParams = primaryParams
            pivotX = w / 2f
            pivotY = w / 2f
            invalidate()
        }

        secondaryArc.run {
            val secondarySize = 0.75 * w
            val secondaryParams = LayoutParams(secondarySize.toInt(), secondarySize.toInt())
            secondaryParams.gravity = Gravity.CENTER
            layoutParams = secondaryParams
            pivotX = (secondarySize / 2).toFloat()
            pivotY = (secondarySize / 2).toFloat()
            invalidate()
        }
    }

    companion object {
        const val initialState = 0
    }
}
