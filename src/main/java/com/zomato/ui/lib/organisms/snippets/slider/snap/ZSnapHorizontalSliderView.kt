package com.zomato.ui.lib.organisms.snippets.slider.snap

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.lib.R

/**
 * A horizontal track with one dot per item of [ZSnapHorizontalSliderData]. An indicator marks the
 * selected dot, follows a drag and snaps to the nearest dot on release, which reports that dot's
 * position to the listener. Each dot's text is drawn under it, in the selected or unselected
 * title style.
 */
class ZSnapHorizontalSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private var data: ZSnapHorizontalSliderData? = null
    private var selectedIndex = 0

    /** The indicator's x while a finger drags it; null when it rests on the selected dot. */
    private var dragX: Float? = null
    private var pointSelectedListener: ((position: Int) -> Unit)? = null

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val textGap = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)

    fun setData(data: ZSnapHorizontalSliderData?) {
        this.data = data
        selectedIndex = data?.items?.indexOfFirst { it.isSelected == true }?.takeIf { it >= 0 } ?: 0
        dragX = null
        requestLayout()
        invalidate()
    }

    fun setOnSliderPointSelectedListener(listener: ((position: Int) -> Unit)?) {
        pointSelectedListener = listener
    }

    /** Moves the indicator to the dot at [index] and marks only that item selected. */
    fun setSliderSelectedState(index: Int) {
        val items = data?.items ?: return
        if (index !in items.indices) return
        selectedIndex = index
        items.forEachIndexed { position, item -> item.isSelected = position == index }
        dragX = null
        invalidate()
    }

    private fun sizePx(valueDp: Float?, defaultRes: Int): Float =
        valueDp?.dpToPxFloat() ?: resources.getDimension(defaultRes)

    private fun colorOf(colorData: ColorData?, defaultToken: ColorToken): Int =
        context.getColorFromData(colorData) ?: ViewUtils2.getColorFromToken(context, defaultToken)

    private val trackHeight get() = sizePx(data?.trackHeight, R.dimen.sushi_spacing_micro)
    private val dotRadius get() = sizePx(data?.dotRadius, R.dimen.sushi_spacing_micro)
    private val dotBorderWidth get() = data?.dotBorderWidth?.dpToPxFloat() ?: 0f
    private val indicatorRadius get() = sizePx(data?.indicatorRadius, R.dimen.sushi_spacing_base)
    private val indicatorBorderWidth get() = data?.indicatorBorderWidth?.dpToPxFloat() ?: 0f

    /** Half the height of the tallest of track, dots and indicator, borders included. */
    private val knobExtent
        get() = maxOf(trackHeight / 2, dotRadius + dotBorderWidth, indicatorRadius + indicatorBorderWidth)

    private val hasTitles get() = data?.items?.any { !it.text.isNullOrEmpty() } == true

    private fun applyTitleStyle(title: TextData?) {
        textPaint.color = colorOf(title?.color, ColorToken.COLOR_TEXT_DEFAULT)
        val sizeRes = title?.font?.let { ZTextView.getTextSizeDimen(ViewUtils2.getTextSizeType(it)) }
            ?: R.dimen.sushi_textsize_200
        textPaint.textSize = resources.getDimension(sizeRes)
    }

    /** The tallest line of the two title styles, so the height does not change with selection. */
    private fun titleLineHeight(): Float {
        applyTitleStyle(data?.unselectedTitle)
        val unselected = textPaint.fontMetrics.let { it.descent - it.ascent }
        applyTitleStyle(data?.selectedTitle)
        val selected = textPaint.fontMetrics.let { it.descent - it.ascent }
        return maxOf(unselected, selected)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val titles = if (hasTitles) textGap + titleLineHeight() else 0f
        val desiredHeight = (paddingTop + 2 * knobExtent + titles + paddingBottom).toInt()
        setMeasuredDimension(
            resolveSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec),
        )
    }

    private val trackStart get() = paddingLeft + knobExtent
    private val trackEnd get() = width - paddingRight - knobExtent
    private val centerY get() = paddingTop + knobExtent

    /** The x of the dot at [index]; a single dot sits in the middle of the track. */
    private fun dotX(index: Int, count: Int): Float =
        if (count < 2) (trackStart + trackEnd) / 2 else trackStart + index * (trackEnd - trackStart) / (count - 1)

    private fun nearestIndex(x: Float, count: Int): Int =
        (0 until count).minByOrNull { kotlin.math.abs(dotX(it, count) - x) } ?: 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val items = data?.items ?: return
        if (items.isEmpty()) return
        val count = items.size

        fillPaint.color = colorOf(data?.trackColor, ColorToken.COLOR_BASE_GREY_200)
        val halfTrack = trackHeight / 2
        canvas.drawRoundRect(trackStart, centerY - halfTrack, trackEnd, centerY + halfTrack, halfTrack, halfTrack, fillPaint)

        items.forEachIndexed { index, item ->
            val x = dotX(index, count)
            fillPaint.color = colorOf(data?.dotBgColor, ColorToken.COLOR_BASE_GREY_400)
            canvas.drawCircle(x, centerY, dotRadius, fillPaint)
            if (dotBorderWidth > 0f) {
                strokePaint.strokeWidth = dotBorderWidth
                strokePaint.color = colorOf(data?.dotBorderColor, ColorToken.COLOR_BASE_GREY_400)
                canvas.drawCircle(x, centerY, dotRadius, strokePaint)
            }
            item.text?.takeIf { it.isNotEmpty() }?.let { text ->
                applyTitleStyle(if (index == selectedIndex) data?.selectedTitle else data?.unselectedTitle)
                val baseline = centerY + knobExtent + textGap - textPaint.fontMetrics.ascent
                canvas.drawText(text, x, baseline, textPaint)
            }
        }

        val indicatorX = dragX ?: dotX(selectedIndex.coerceIn(0, count - 1), count)
        fillPaint.color = colorOf(data?.indicatorBgColor, ColorToken.COLOR_SURFACE_PRIMARY)
        canvas.drawCircle(indicatorX, centerY, indicatorRadius, fillPaint)
        if (indicatorBorderWidth > 0f) {
            strokePaint.strokeWidth = indicatorBorderWidth
            strokePaint.color = colorOf(data?.indicatorBorderColor, ColorToken.COLOR_TEXT_DEFAULT)
            canvas.drawCircle(indicatorX, centerY, indicatorRadius, strokePaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val count = data?.items?.size ?: 0
        // A single dot (or none) leaves nothing to choose between.
        if (count < 2 || !isEnabled) return super.onTouchEvent(event)
        // Clamped to the track; coerceAtLeast then coerceAtMost never throws on a track that is
        // still narrower than the indicator.
        val x = event.x.coerceAtLeast(trackStart).coerceAtMost(trackEnd)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                dragX = x
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                val position = nearestIndex(x, count)
                setSliderSelectedState(position)
                pointSelectedListener?.invoke(position)
                performClick()
            }
            MotionEvent.ACTION_CANCEL -> {
                dragX = null
                invalidate()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
