package com.zomato.ui.lib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.ViewUtils

/**
 * The background of a ticket snippet: a rounded card with a semicircular notch (scallop) cut into
 * its left and right edges at [scallopPositionPercent] of its height, an optional dashed divider
 * joining the two notches, and an optional border that follows the outline (solid, or dashed when
 * the border type is 1). The card is filled with one colour or with a left-to-right gradient.
 */
class ZTicketBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /** Radius of the two notches, in pixels; 0 draws a plain rounded card. */
    var scallopRadius: Int = 0
        @JvmName("updateScallopRadius")
        set(value) {
            field = value
            invalidateTicket()
        }

    private var scallopPositionPercent = 50f
    private var showDivider = false
    private var cornerRadius = 0
    internal var borderWidth = 0
    private var borderColor = 0
    private var borderType = BORDER_SOLID
    private var ticketBackgroundColor = 0
    private var gradientColors: IntArray? = null

    private val ticketPath = Path()
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        setWillNotDraw(false)
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius.toFloat())
            }
        }
    }

    fun setScallopRadius(radius: Int) {
        scallopRadius = radius
    }

    /** Where the notches sit, as a percentage of the height from the top (0 to 100). */
    fun setScallopPositionPercent(percent: Float) {
        scallopPositionPercent = percent
        invalidateTicket()
    }

    fun setShowDivider(show: Boolean) {
        showDivider = show
        invalidateTicket()
    }

    fun setCornerRadius(radius: Int) {
        cornerRadius = radius
        invalidateOutline()
        invalidateTicket()
    }

    fun setBorderWidth(width: Int) {
        borderWidth = width
        invalidateTicket()
    }

    fun setBorderColor(color: Int) {
        borderColor = color
        invalidateTicket()
    }

    /** 0 draws a solid border, 1 a dashed one. */
    fun setmBorderType(type: Int) {
        borderType = type
        invalidateTicket()
    }

    /** Fills the ticket with one colour, replacing any gradient. */
    fun setTicketBackgroundColor(color: Int) {
        ticketBackgroundColor = color
        gradientColors = null
        invalidateTicket()
    }

    /** The ticket's own fill colour; the view keeps no separate background. */
    override fun setBackgroundColor(color: Int) {
        setTicketBackgroundColor(color)
    }

    /**
     * Fills the ticket with the data's colours from left to right; one colour fills it flat. Data
     * without colours that resolve keeps the current fill.
     */
    fun setBgGradient(gradientColorData: GradientColorData?) {
        val colors = gradientColorData?.colors?.mapNotNull { ViewUtils.resolveColorData(context, it) }
        if (colors.isNullOrEmpty()) return
        if (colors.size == 1) {
            setTicketBackgroundColor(colors[0])
        } else {
            gradientColors = colors.toIntArray()
            invalidateTicket()
        }
    }

    fun setTicketElevation(elevation: Float) {
        this.elevation = elevation
    }

    private fun invalidateTicket() {
        buildPath()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        buildPath()
    }

    /** The card's outline: a rounded rectangle with a half circle taken out of each side. */
    private fun buildPath() {
        ticketPath.reset()
        val inset = borderWidth / 2f
        val rect = RectF(inset, inset, width - inset, height - inset)
        if (rect.width() <= 0f || rect.height() <= 0f) return
        val radius = cornerRadius.toFloat()
        ticketPath.addRoundRect(rect, radius, radius, Path.Direction.CW)
        if (scallopRadius > 0) {
            val notches = Path()
            val centerY = scallopCenterY()
            notches.addCircle(rect.left, centerY, scallopRadius.toFloat(), Path.Direction.CW)
            notches.addCircle(rect.right, centerY, scallopRadius.toFloat(), Path.Direction.CW)
            ticketPath.op(notches, Path.Op.DIFFERENCE)
        }
    }

    private fun scallopCenterY(): Float = height * scallopPositionPercent / 100f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val colors = gradientColors
        if (colors != null) {
            fillPaint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, colors, null, Shader.TileMode.CLAMP)
        } else {
            fillPaint.shader = null
            fillPaint.color = ticketBackgroundColor
        }
        canvas.drawPath(ticketPath, fillPaint)

        if (borderWidth > 0) {
            borderPaint.color = borderColor
            borderPaint.strokeWidth = borderWidth.toFloat()
            borderPaint.pathEffect = if (borderType == BORDER_DASHED) dashEffect() else null
            canvas.drawPath(ticketPath, borderPaint)
        }

        if (showDivider) {
            val centerY = scallopCenterY()
            dividerPaint.color = if (borderWidth > 0) borderColor else DEFAULT_DIVIDER_COLOR
            dividerPaint.strokeWidth = maxOf(borderWidth, 1).toFloat()
            dividerPaint.pathEffect = dashEffect()
            val gap = scallopRadius + dividerPaint.strokeWidth * 2
            canvas.drawLine(gap, centerY, width - gap, centerY, dividerPaint)
        }
    }

    private fun dashEffect(): DashPathEffect {
        val dash = resources.displayMetrics.density * DASH_LENGTH_DP
        return DashPathEffect(floatArrayOf(dash, dash), 0f)
    }

    private companion object {
        const val BORDER_SOLID = 0
        const val BORDER_DASHED = 1
        const val DASH_LENGTH_DP = 4f

        // Light grey, used for the divider of a ticket without a border.
        const val DEFAULT_DIVIDER_COLOR = 0xFFE0E0E0.toInt()
    }
}
