/*
 * Draws an edge pattern along the top, bottom or both edges, chosen by the divider_position
 * attribute. onMeasure stores the measured size in bounds, and onDraw calls drawZigZag for each
 * chosen edge. drawZigZag appends lines and circles to the shared path while clearing circles on
 * the canvas with clearPaint, and onDraw then draws the path with paint. cornerRadius sets both
 * the circle radius and the spacing.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R

/**
 * A view that renders zigzag divider line
 */
open class ZigZagDivider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Circle radius and spacing unit in pixels; init replaces it with the corner_radius attribute,
     * which has the same default.
     */
    private var cornerRadius = ViewUtils2.resolveDimen(R.dimen.sushi_spacing_mini, context)
    /**
     * Copied into paint only in init, so assigning it later does not change the drawn colour.
     */
    var dividerBackgroundColor = ContextCompat.getColor(context, R.color.sushi_white)
    private val bounds = Rect()
    private val path = Path()
    val STROKE_WIDTH = 3f
    private var paint = Paint()
    /**
     * Compared in onDraw against the companion values 1 to 3; any other value adds nothing to the
     * path.
     */
    var dividerPosition = DIVIDER_TOP
    private val clearPaint: Paint

    init {
        paint = Paint()
        paint.apply {
            color = dividerBackgroundColor
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
            strokeWidth = this@ZigZagDivider.STROKE_WIDTH
        }
        // A hardware layer keeps CLEAR drawing confined to this view's own layer rather than what
        // lies behind it.
        setLayerType(
            LAYER_TYPE_HARDWARE,
            null
        )
        setWillNotDraw(false)
        clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            isAntiAlias = true
        }
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val array: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ZigZagDivider)

        dividerPosition =
            array.getInt(R.styleable.ZigZagDivider_divider_position, DIVIDER_TOP)
        cornerRadius =
            array.getDimensionPixelOffset(
                R.styleable.ZigZagDivider_corner_radius,
                ViewUtils2.resolveDimen(R.dimen.sushi_spacing_mini, context)
            )
    }

    // Draws line segments along y and clears circles between them to form the zigzag edge
    fun drawZigZag(
        path: Path,
        x1: Float,
        y: Float,
        x2: Float,
        canvas: Canvas
    ) {
        // A middle step spans r + 2r + r/2 = 3.5r and the first and last span 4.5r. With width
        // 1000 and r 10, (1000 - 20) / 35 = 28 steps covering 2*45 + 26*35 = 1000 exactly. Widths
        // under 2r give a negative count, and nothing is drawn.
        val divisions = ((x2 - x1).toInt() - 2 * cornerRadius) / (3.5 * cornerRadius)
        var currX = x1

        (0 until divisions.toInt()).forEach {
            path.moveTo(currX, y)

            // With a single step both conditions hold, so that step gets the longer lead-in.
            if (it == 0 || it == divisions.toInt() - 1) {
                path.lineTo(currX + 2 * cornerRadius, y)
                currX += 2 * cornerRadius
            } else {
                path.lineTo(currX + cornerRadius, y)
                currX += cornerRadius
            }

            path.addCircle(
                currX + cornerRadius,
                y,
                cornerRadius.toFloat(),
                Path.Direction.CW
            )
            // Centred on the edge line, so for the top or bottom edge half of the circle lies
            // outside the view.
            canvas.drawCircle(
                currX + cornerRadius,
                y,
                cornerRadius.toFloat(),
                clearPaint
            )
            currX += 2 * cornerRadius
            path.moveTo(currX, y)
            // Integer division: r = 7 gives a 3-pixel closing segment.
            currX += cornerRadius / 2
            path.lineTo(currX, y)
        }
    }

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val x1Float = bounds.left.toFloat()
        val x2Float = bounds.right.toFloat()
        val y1Float = bounds.top.toFloat()
        val y2Float = bounds.bottom.toFloat()

        // The moveTo calls around each drawZigZag only move the pen and add no visible segment.
        when (dividerPosition) {
            DIVIDER_TOP -> {
                path.moveTo(x1Float, y1Float)
                drawZigZag(path, x1Float, y1Float, x2Float, canvas)
                path.moveTo(x2Float, y1Float)
            }
            DIVIDER_BOTTOM -> {
                path.moveTo(x1Float, y2Float)
                drawZigZag(path, x1Float, y2Float, x2Float, canvas)
                path.moveTo(x2Float, y2Float)
            }
            DIVIDER_BOTH -> {
                path.moveTo(x1Float, y1Float)
                drawZigZag(path, x1Float, y1Float, x2Float, canvas)
                path.moveTo(x2Float, y1Float)
                path.moveTo(x1Float, y2Float)
                drawZigZag(path, x1Float, y2Float, x2Float, canvas)
                path.moveTo(x2Float, y2Float)
            }
        }
        canvas.drawPath(path, paint)
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Keeps bounds at the latest measured size with origin 0,0, so onDraw uses top 0 and
        // bottom measuredHeight.
        bounds.set(0, 0, measuredWidth, measuredHeight)
    }

    companion object {
        private const val DIVIDER_TOP = 1
        private const val DIVIDER_BOTTOM = 2
        private const val DIVIDER_BOTH = 3
    }
}
