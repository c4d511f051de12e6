package com.zomato.ui.atomiclib.utils

import android.graphics.Paint

/**
 * Configuration for dashed underline rendering.
 */
data class DashedUnderlineConfig(
    val color: Int,
    var dashLength: Float,
    val mOffsetY: Float,
    val strokeWidth: Float,
    val dashGap: Float,
    val textPaint: Paint? = null,
    val mTextColor: Int? = null
)
