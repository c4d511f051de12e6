package com.zomato.android.zcommons.referralScratchCard.gamesnippet

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.HorizontalScrollView

/**
 * A game snippet whose board scrolls sideways inside edge paddings; the scroll runnable centres it
 * on the board's middle from these paddings.
 */
class GameSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val scrollView: HorizontalScrollView? = HorizontalScrollView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    var startPadding: Int? = null
        set(value) {
            field = value
            scrollView?.setPaddingRelative(value ?: 0, 0, endPadding ?: 0, 0)
        }

    var endPadding: Int? = null
        set(value) {
            field = value
            scrollView?.setPaddingRelative(startPadding ?: 0, 0, value ?: 0, 0)
        }
}
