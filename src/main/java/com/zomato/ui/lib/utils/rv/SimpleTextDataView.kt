/*
 * Shows two text values in a full-width, content-high frame: the first becomes a size-14 title in
 * the secondary text colour and the second a size-24 description in the default text colour. Both
 * child views are inflated and looked up once at construction. Each setData call then builds fresh
 * ZTextData for both.
 */
package com.zomato.ui.lib.utils.rv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.rv.data.SimpleTextData

class SimpleTextDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    DataBindable<SimpleTextData> {

    val titleView: ZTextView
    val descriptionView: ZTextView

    init {
        View.inflate(context, R.layout.layout_simple_text_views, this)
        // These params make the row span its parent's width and wrap its height, even when it is
        // created in code without any XML attributes.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        titleView = findViewById(R.id.title)
        descriptionView = findViewById(R.id.description)
    }

    override fun setData(data: SimpleTextData?) {
        // A null item returns early, so both views keep whatever text was last bound to them.
        if (data == null) {
            return
        }

        // setting title
        val titleTextData = ZTextData.create(
            textSizeType = 14,
            text = data.textData1,
            textColorAttr = R.attr.color_text_secondary,
        )
        ViewUtils.setZTextData(titleView, titleTextData)

        // setting description
        val descriptionTextData = ZTextData.create(
            textSizeType = 24,
            text = data.textData2,
            textColorAttr = R.attr.color_text_default,
        )
        ViewUtils.setZTextData(descriptionView, descriptionTextData)
    }
}
