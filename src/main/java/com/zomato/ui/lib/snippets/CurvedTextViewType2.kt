package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet

/**
 * The curved tab of [CurvedTextViewType1] for text that starts with an image: its left edge is
 * straight, where the image sits, and only its right edge curves down to the baseline.
 */
class CurvedTextViewType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CurvedTextViewType1(context, attrs, defStyleAttr) {

    override val curvesOnLeft: Boolean = false
}
