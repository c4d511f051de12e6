/*
 * Shows one line of size-24 text in the default text colour, next to a font-glyph icon whose code
 * and optional colour come from the same data item. The views are inflated and looked up once at
 * construction. Each setData call restyles the title, then touches the icon only when icon data is
 * present.
 */
package com.zomato.ui.lib.utils.rv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.rv.data.SimpleTextIconData

class SimpleTextIconDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    DataBindable<SimpleTextIconData> {

    val titleView: ZTextView
    val iconView: ZIconFontTextView

    init {
        View.inflate(context, R.layout.layout_simple_text_icon_font, this)
        // Full parent width and wrapped height, applied from code so they hold even without XML
        // attributes.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        titleView = findViewById(R.id.title)
        iconView = findViewById(R.id.icon)
    }

    override fun setData(data: SimpleTextIconData?) {
        // Null data leaves the title and the icon exactly as they were last bound.
        if (data == null) {
            return
        }

        // setting title
        val titleTextData = ZTextData.create(
            textSizeType = 24,
            text = data.textData,
            textColorAttr = R.attr.color_text_default,
        )
        ViewUtils.setZTextData(titleView, titleTextData)

        // setting icon
        data.iconData?.let { iconData ->

            // setting icon
            iconView.text = iconData.code

            // setting color
            iconData.color?.let {
                // The colour is applied only when it resolves to a value, which is converted with
                // toInt; otherwise the icon keeps its current text colour.
                ViewUtils.resolveColor(context, it)?.let {
                    iconView.setTextColor(it.toInt())
                }
            }
        }
    }
}
