package com.calvizo.calvizoCommonsKit.ui.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.calvizo.calvizoCommonsKit.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils

class LineAnimationView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var startX: Float = 0f
    var endX: Float = 0f
    /**
     * This duration is not read by any code in this class.
     */
    private val animationDuration: Long = 500L
    private val linePaint = Paint().apply {
        color = ThemeUtils.getThemeColor(R.attr.themeColor500, context)
        strokeWidth = ResourceUtils.getDimension(R.dimen.dimen_2)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The line is drawn at half the view height, between startX and endX; both start at 0, so
        // nothing is visible until they change.
        canvas.drawLine(startX, height / 2f, endX, height / 2f, linePaint)
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}
