/*
 * Shows a title between a left and a right separator line in a horizontal row. The row is inflated
 * from a layout when the view is built, then filled by setData from a ZSeparatorWithTextData. The
 * title text and both lines are styled from the same separator config.
 */
package com.zomato.ui.lib.organisms.separator.textseparator

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.snippet.commons.R

class ZSeparatorWithText : LinearLayout, DataBindable<ZSeparatorWithTextData> {

    val leftSeparator: ZSeparator
    val rightSeparator: ZSeparator
    val title: ZTextView

    @JvmOverloads
    constructor (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr)

    init {
        // Inflation has to run before the findViewById lookups, because the three child views only
        // exist once the layout is attached to this view.
        inflate(context, R.layout.layout_separator_with_text, this)
        leftSeparator = findViewById(R.id.left_separator)
        rightSeparator = findViewById(R.id.right_separator)
        title = findViewById(R.id.title)
        orientation = HORIZONTAL
    }

    override fun setData(data: ZSeparatorWithTextData?) {
        title?.let {
            ViewUtils.setTextData(
                textView = it,
                textData = ZTextData.create(33, data?.separator?.title, colorId = R.color.sushi_grey_900))
        }

        leftSeparator?.let {
            ViewUtils.setSeparatorData(it, data?.separator)
        }
        rightSeparator?.let {
            ViewUtils.setSeparatorData(it, data?.separator)
        }
    }
}
