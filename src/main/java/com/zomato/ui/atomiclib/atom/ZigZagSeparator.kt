package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.image.ZigZagSeparatorData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * A separator drawn as a row of teeth across the full width, in the separator's colour on its
 * background colour. A [ZigZagSeparatorData] in the separator's data sets the tooth width, the
 * tooth height (which is also the view's height) and the rounding of the points, all in dp;
 * without it a tooth is twice as wide as the view is high and the points are sharp.
 */
class ZigZagSeparator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val toothPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val toothPath = Path()
    private var backgroundFill: Int = Color.TRANSPARENT
    private var zigZagData: ZigZagSeparatorData? = null

    init {
        toothPaint.color = ContextCompat.getColor(context, R.color.sushi_grey_200)
    }

    /** Binds the separator's colours and zig-zag look; null keeps the current look. */
    fun setData(data: SnippetConfigSeparator?) {
        data ?: return
        toothPaint.color = ViewUtils2.getColorFromData(context, data.colorData)
            ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
        backgroundFill = ViewUtils2.getColorFromData(context, data.bgColor) ?: Color.TRANSPARENT
        zigZagData = data.data as? ZigZagSeparatorData
        toothPaint.pathEffect = zigZagData?.radius?.let { CornerPathEffect(ViewUtils2.dpToPx(it).toFloat()) }
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val toothHeight = zigZagData?.height
        if (toothHeight == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            ViewUtils2.dpToPx(toothHeight)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width <= 0 || height <= 0) return
        canvas.drawColor(backgroundFill)
        val toothWidth = zigZagData?.width?.let { ViewUtils2.dpToPx(it).toFloat() }
            ?.takeIf { it > 0f } ?: (height * 2f)
        val base = height.toFloat()
        toothPath.reset()
        toothPath.moveTo(0f, base)
        var start = 0f
        // The last tooth may run past the right edge; the canvas clips it.
        while (start < width) {
            toothPath.lineTo(start + toothWidth / 2f, 0f)
            toothPath.lineTo(start + toothWidth, base)
            start += toothWidth
        }
        toothPath.close()
        canvas.drawPath(toothPath, toothPaint)
    }
}
