package com.calvizo.calvizoCommonsKit.ui.customviews.zigzagview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.calvizo.calvizoCommonsKit.ui.snippets.typeSeparatorV2.SeparatorV2Data
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The separator row of [SeparatorV2Data]: its background colour fills the view, and the separator
 * itself is drawn over it in the data's colour (a colour token, else a hex colour, else a
 * horizontal gradient). The type picks the shape: "zigzag" draws a row of teeth rising from the
 * bottom edge, "curve" a shallow arc rising from the bottom edge, "dashed" a dashed line and
 * anything else (like "line") a straight line across the middle. The size ("small", "medium",
 * "large") sets the line's thickness; height (dp) sets the view's height, heightFactor the share
 * of that height a tooth or arc takes, offset (dp) shifts the first tooth and padding ("small",
 * "medium", "large") insets the separator from both sides.
 */
class SeparatorV2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val separatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val separatorPath = Path()
    private var backgroundFill: Int = Color.TRANSPARENT
    private var separatorData: SeparatorV2Data? = null

    init {
        separatorPaint.color = DEFAULT_LINE_COLOR
    }

    /** Binds the separator's look; the view is laid out and drawn again. */
    fun setData(data: SeparatorV2Data) {
        separatorData = data
        backgroundFill = ViewUtils2.getColorFromData(context, data.bgColor) ?: Color.TRANSPARENT
        separatorPaint.shader = null
        separatorPaint.color = ViewUtils2.getColorFromData(context, data.color)
            ?: parseHexColor(data.colorHex)
            ?: DEFAULT_LINE_COLOR
        separatorPaint.strokeWidth = ViewUtils2.dpToPxFloat(thicknessDp(data.size))
        separatorPaint.pathEffect = if (data.type == TYPE_DASHED) {
            val dash = ViewUtils2.dpToPxFloat(DASH_LENGTH_DP)
            DashPathEffect(floatArrayOf(dash, dash), 0f)
        } else {
            null
        }
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightDp = separatorData?.height
        if (heightDp == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            ViewUtils2.dpToPx(heightDp)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyGradient()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width <= 0 || height <= 0) return
        canvas.drawColor(backgroundFill)
        applyGradient()
        val inset = paddingDp(separatorData?.padding)?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f
        val start = inset
        val end = width - inset
        if (end <= start) return
        val bottom = height.toFloat()
        val shapeHeight = height * (separatorData?.heightFactor?.coerceIn(0f, 1f) ?: 1f)
        separatorPath.reset()
        when (separatorData?.type) {
            TYPE_ZIGZAG -> {
                separatorPaint.style = Paint.Style.FILL
                val toothWidth = (shapeHeight * 2f).takeIf { it > 0f } ?: return
                var toothStart = start - ((separatorData?.offset?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f) % toothWidth)
                separatorPath.moveTo(toothStart, bottom)
                // The last tooth may run past the end; the clip below cuts it.
                while (toothStart < end) {
                    separatorPath.lineTo(toothStart + toothWidth / 2f, bottom - shapeHeight)
                    separatorPath.lineTo(toothStart + toothWidth, bottom)
                    toothStart += toothWidth
                }
                separatorPath.close()
                canvas.save()
                canvas.clipRect(start, 0f, end, bottom)
                canvas.drawPath(separatorPath, separatorPaint)
                canvas.restore()
            }
            TYPE_CURVE -> {
                separatorPaint.style = Paint.Style.FILL
                separatorPath.moveTo(start, bottom)
                separatorPath.quadTo((start + end) / 2f, bottom - 2f * shapeHeight, end, bottom)
                separatorPath.close()
                canvas.drawPath(separatorPath, separatorPaint)
            }
            else -> {
                separatorPaint.style = Paint.Style.STROKE
                val middle = height / 2f
                separatorPath.moveTo(start, middle)
                separatorPath.lineTo(end, middle)
                canvas.drawPath(separatorPath, separatorPaint)
            }
        }
    }

    /** A gradient in the data replaces the flat colour, running from the start to the end. */
    private fun applyGradient() {
        val colors = separatorData?.gradientColorData?.colors
            ?.mapNotNull { ViewUtils2.getColorFromData(context, it) }
            ?.takeIf { it.size >= 2 }
        separatorPaint.shader = if (colors != null && width > 0) {
            LinearGradient(0f, 0f, width.toFloat(), 0f, colors.toIntArray(), null, Shader.TileMode.CLAMP)
        } else {
            null
        }
    }

    private fun parseHexColor(hex: String?): Int? {
        if (hex.isNullOrBlank()) return null
        return try {
            Color.parseColor(if (hex.startsWith("#")) hex else "#$hex")
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    private fun thicknessDp(size: String?): Float = when (size) {
        SIZE_MEDIUM -> 2f
        SIZE_LARGE -> 4f
        else -> 1f
    }

    private fun paddingDp(padding: String?): Float? = when (padding) {
        SIZE_SMALL -> 8f
        SIZE_MEDIUM -> 12f
        SIZE_LARGE -> 16f
        else -> padding?.toFloatOrNull()
    }

    companion object {
        const val TYPE_LINE = "line"
        const val TYPE_DASHED = "dashed"
        const val TYPE_ZIGZAG = "zigzag"
        const val TYPE_CURVE = "curve"
        const val SIZE_SMALL = "small"
        const val SIZE_MEDIUM = "medium"
        const val SIZE_LARGE = "large"
        private const val DASH_LENGTH_DP = 4
        private val DEFAULT_LINE_COLOR = Color.parseColor("#E8EAED")
    }
}
