/*
 * Draws a raised face over an offset shadow in the colours of a TiltStyle, turns the whole frame
 * about its vertical axis, and can sweep a light band across the face. Setting the angle writes it
 * to rotationY, either at once or frame by frame from animateTilt. Attaching to a window starts
 * the style's floating animator and any wanted shimmer; detaching cancels the tilt change, stops
 * what attaching started and ends the shimmer. The looping shimmer animator moves shimmerOffset
 * from 0 to 1, and each step redraws.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.neopop

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.graphics.ColorUtils
import com.calvizo.calvizoCommonsKit.ui.customviews.neopop.tiltButton.TiltAnimator

/**
 * Frame that draws a raised face over a shadow in the colours of [tiltStyle], leans in 3D by
 * [tiltAngle], and can sweep a shimmer across its face.
 */
class TiltFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var tiltStyle: TiltStyle = TiltStyle()
        set(value) {
            field = value
            invalidate()
        }

    /** Current lean in degrees around the vertical axis. */
    var tiltAngle: Float = 0f
        set(value) {
            field = value
            // Rotation is a view property, so a new lean needs no redraw of the face.
            rotationY = value
        }

    var showShimmer: Boolean = false
        set(value) {
            // Setting the same value again neither restarts nor stops the shimmer.
            if (field == value) return
            field = value
            if (value) startShimmer() else stopShimmer()
        }

    private val tiltAnimator by lazy { TiltAnimator(this) }
    private var tiltChange: ValueAnimator? = null
    /**
     * Records that onAttachedToWindow started tiltAnimator, so detaching stops it only then, even
     * if the style changed meanwhile.
     */
    private var floatRunning = false
    private var shimmerAnimator: ValueAnimator? = null
    private var shimmerOffset = 0f

    private val facePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val shimmerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    init {
        // FrameLayout skips onDraw by default; without this the face, shadow and shimmer would not
        // appear.
        setWillNotDraw(false)
    }

    /**
     * Animates the lean by [angleDelta] degrees, kept within the style's largest angle either way.
     */
    fun animateTilt(angleDelta: Float) {
        val max = tiltStyle.maxAngleForShadow
        // E.g. with a largest angle of 8, a tilt of 6 and a delta of 5 give 8, and a delta of -20
        // gives -8.
        val target = (tiltAngle + angleDelta).coerceIn(-max, max)
        // Cancelling first keeps two changes from writing the angle at once; the new one starts
        // from the angle already reached.
        tiltChange?.cancel()
        tiltChange = ValueAnimator.ofFloat(tiltAngle, target).apply {
            duration = tiltStyle.pressDuration
            addUpdateListener { tiltAngle = it.animatedValue as Float }
            start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (tiltStyle.isFloating) {
            tiltAnimator.start()
            floatRunning = true
        }
        // A shimmer asked for while detached did not start, since startShimmer needs a window, so
        // it begins here.
        if (showShimmer) startShimmer()
    }

    override fun onDetachedFromWindow() {
        tiltChange?.cancel()
        if (floatRunning) tiltAnimator.stop()
        floatRunning = false
        stopShimmer()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val depth = tiltStyle.shadowDepth
        val radius = tiltStyle.cornerRadius
        // The shadow sits under the face, shifted down and to the side by the depth.
        shadowPaint.color = tiltStyle.shadowColor
        rect.set(depth, depth, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, shadowPaint)
        facePaint.color = tiltStyle.backgroundColor
        // The face is smaller by the depth, so the shadow shows only as a depth-wide strip along
        // the right and bottom.
        rect.set(0f, 0f, width - depth, height - depth)
        canvas.drawRoundRect(rect, radius, radius, facePaint)
        strokePaint.color = tiltStyle.strokeColorForShadow
        canvas.drawRoundRect(rect, radius, radius, strokePaint)
        if (showShimmer && width > 0) {
            val band = rect.width() / 3f
            // With a face 300 wide the band is 100: offset 0 puts it at -100 to 0, left of the
            // face, and offset 1 at 300 to 400, past its right edge.
            val start = shimmerOffset * (rect.width() + band) - band
            val highlight = ColorUtils.setAlphaComponent(android.graphics.Color.WHITE, SHIMMER_ALPHA)
            shimmerPaint.shader = LinearGradient(
                start, 0f, start + band, 0f,
                intArrayOf(android.graphics.Color.TRANSPARENT, highlight, android.graphics.Color.TRANSPARENT),
                null,
                Shader.TileMode.CLAMP,
            )
            canvas.drawRoundRect(rect, radius, radius, shimmerPaint)
        }
        super.onDraw(canvas)
    }

    private fun startShimmer() {
        // The null check keeps repeated starts from stacking animators.
        if (shimmerAnimator != null || !isAttachedToWindow) return
        shimmerAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = SHIMMER_DURATION
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                shimmerOffset = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    private fun stopShimmer() {
        shimmerAnimator?.cancel()
        shimmerAnimator = null
        // Redrawing clears the band left from the last frame.
        invalidate()
    }

    companion object {
        private const val SHIMMER_DURATION = 1200L
        private const val SHIMMER_ALPHA = 96
    }
}
