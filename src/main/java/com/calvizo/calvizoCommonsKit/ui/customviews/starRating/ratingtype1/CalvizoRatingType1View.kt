package com.calvizo.calvizoCommonsKit.ui.customviews.starRating.ratingtype1

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.R
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * One five-pointed star of a rating bar, filled from the left by a share of its width (0 to 1) in
 * the rating colour over the empty-star colour, so a rating of 3.4 over five stars shows the
 * fourth star 40% filled. Its size (dp) sets both sides of the square it is drawn in.
 */
class CalvizoRatingType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val filledPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.sushi_yellow_500)
    }
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.sushi_grey_300)
    }
    private val starPath = Path()
    private var starSizePx: Int = ViewUtils2.dpToPx(DEFAULT_STAR_SIZE_DP)
    private var fillPercentage: Float = 0f

    /** The star's side in dp; null keeps the default size. */
    fun setStarSize(sizeDp: Int?) {
        val newSize = ViewUtils2.dpToPx(sizeDp ?: DEFAULT_STAR_SIZE_DP)
        if (newSize != starSizePx) {
            starSizePx = newSize
            requestLayout()
        }
        invalidate()
    }

    /** The filled share of the star, clamped to 0..1. */
    fun setFillPercentage(percentage: Float) {
        fillPercentage = percentage.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(starSizePx + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(starSizePx + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom
        val side = min(contentWidth, contentHeight).toFloat()
        if (side <= 0f) return
        val left = paddingLeft + (contentWidth - side) / 2f
        val top = paddingTop + (contentHeight - side) / 2f
        buildStar(left + side / 2f, top + side / 2f, side / 2f)
        canvas.drawPath(starPath, emptyPaint)
        if (fillPercentage > 0f) {
            canvas.save()
            canvas.clipRect(left, top, left + side * fillPercentage, top + side)
            canvas.drawPath(starPath, filledPaint)
            canvas.restore()
        }
    }

    /** A five-pointed star with its top point up, its inner points at 40% of the outer radius. */
    private fun buildStar(centerX: Float, centerY: Float, outerRadius: Float) {
        val innerRadius = outerRadius * INNER_RADIUS_RATIO
        starPath.reset()
        for (point in 0 until 10) {
            val radius = if (point % 2 == 0) outerRadius else innerRadius
            val angle = Math.toRadians(-90.0 + point * 36.0)
            val x = centerX + (radius * cos(angle)).toFloat()
            val y = centerY + (radius * sin(angle)).toFloat()
            if (point == 0) starPath.moveTo(x, y) else starPath.lineTo(x, y)
        }
        starPath.close()
    }

    companion object {
        const val DEFAULT_STAR_SIZE_DP = 16
        private const val INNER_RADIUS_RATIO = 0.4f
    }
}
