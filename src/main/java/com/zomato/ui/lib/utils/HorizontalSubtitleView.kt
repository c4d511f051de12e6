package com.zomato.ui.lib.utils

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * One row of a [VerticalSubtitleView]: a single line of subtitle text. A row shows in the title
 * style, or in the smaller subtitle style when the card is in compact mode; a row without text is
 * hidden.
 */
class HorizontalSubtitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZTextView(context, attrs, defStyleAttr) {

    companion object {

        /**
         * Binds [data] to [view] with at most [maxLines] lines, ellipsized at the end. A null
         * colour keeps the colour that the text data gives.
         */
        @JvmStatic
        fun bindData(
            view: HorizontalSubtitleView?,
            data: TextData?,
            titleTextStyle: Int,
            subtitleTextStyle: Int,
            titleColor: Int?,
            maxLines: Int,
            subtitleColor: Int?,
            isCompactMode: Boolean
        ) {
            if (view == null) return
            if (data == null) {
                view.visibility = View.GONE
                return
            }
            val textStyle = if (isCompactMode) subtitleTextStyle else titleTextStyle
            val color = if (isCompactMode) subtitleColor else titleColor
            ViewUtils2.setTextData(view, ZTextData.create(type = textStyle, textData = data))
            color?.let { view.setTextColor(it) }
            if (maxLines > 0) {
                view.maxLines = maxLines
                view.ellipsize = TextUtils.TruncateAt.END
            }
        }
    }
}
