package com.calvizo.calvizoCommonsKit.ui.snippets.promoTicketSnippet

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The outline of a promo ticket card: a rounded rectangle stroked with the ticket's border, solid
 * or dashed (border type 1) with the given dash length and gap. The ticket config sends its
 * corner radius, border width, dash length and dash gap in dp, as the setters take them. The
 * border is white, the colour of the ticket's texts, unless [setBorderColor] gives another.
 */
class BTicketBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private var cornerRadiusPx = 0f
    private var borderWidthPx = 0f
    private var borderType = BORDER_SOLID
    private var dashGapPx = 0f
    private var dashLengthPx = 0f
    private var borderColor = Color.WHITE

    private val borderRect = RectF()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        setWillNotDraw(false)
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadiusPx)
            }
        }
    }

    /** Corner radius of the ticket, in dp. */
    fun setCornerRadius(radiusDp: Int) {
        cornerRadiusPx = ViewUtils2.dpToPxFloat(radiusDp)
        invalidateOutline()
        invalidate()
    }

    /** 0 strokes the border solid, 1 dashed. */
    fun setBorderType(type: Int) {
        borderType = type
        invalidate()
    }

    /** Border width in dp; 0 draws no border. */
    fun setBorderWidth(widthDp: Int) {
        borderWidthPx = ViewUtils2.dpToPxFloat(widthDp)
        invalidate()
    }

    /** Gap between two dashes of a dashed border, in dp. */
    fun setBorderDashGap(gapDp: Int) {
        dashGapPx = ViewUtils2.dpToPxFloat(gapDp)
        invalidate()
    }

    /** Length of each dash of a dashed border, in dp. */
    fun setBorderDashLength(lengthDp: Int) {
        dashLengthPx = ViewUtils2.dpToPxFloat(lengthDp)
        invalidate()
    }

    fun setBorderColor(color: Int) {
        borderColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (borderWidthPx <= 0f) return
        // The stroke is centred on the path, so the rectangle is inset by half the width to keep
        // the whole border inside the view.
        val inset = borderWidthPx / 2f
        borderRect.set(inset, inset, width - inset, height - inset)
        if (borderRect.width() <= 0f || borderRect.height() <= 0f) return
        borderPaint.color = borderColor
        borderPaint.strokeWidth = borderWidthPx
        borderPaint.pathEffect = if (borderType == BORDER_DASHED && dashLengthPx > 0f) {
            DashPathEffect(floatArrayOf(dashLengthPx, dashGapPx), 0f)
        } else {
            null
        }
        canvas.drawRoundRect(borderRect, cornerRadiusPx, cornerRadiusPx, borderPaint)
    }

    private companion object {
        const val BORDER_SOLID = 0
        const val BORDER_DASHED = 1
    }
}
