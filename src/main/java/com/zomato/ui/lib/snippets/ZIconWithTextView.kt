/*
 * Builds an icon-then-text row in code, without inflating a layout: a font icon and a text view
 * sit side by side, vertically centred. setTextData binds the label. bindIcon sets the icon's
 * glyph, size and colour, then pads the text away from the icon.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R

class ZIconWithTextView : LinearLayout {
    private val textView: ZTextView
    private val iconView: ZIconFontTextView
    private val iconPadding: Int

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyle: Int
    ) : super(context, attrs, defStyle) {
        textView = ZTextView(context)
        iconView = ZIconFontTextView(context)
        iconPadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        // The view sets its own full-width, wrap-height layout params at construction.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        addView(iconView)
        addView(textView)
    }

    fun setTextData(data: ZTextData?) {
        ViewUtils2.bindZTextData(textView, data)
    }

    fun bindIcon(data: IconData?, colorData: ColorData?, iconSize: Int?) {
        ViewUtils2.setIconData(iconView, data, GONE, null, null)
        // Size is in pixels: an iconSize of 36 gives a 36 px glyph, and null falls back to the
        // sushi_spacing_mini pixel offset.
        iconSize?.let { iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }
            ?: iconView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, iconView.context.resources.getDimensionPixelOffset(
                    R.dimen.sushi_spacing_mini
                ).toFloat()
            )
        // Colour precedence is the icon's own colour, then colorData, then grey 700. If the icon
        // has a colour that cannot be resolved, colorData is skipped and grey 700 is used.
        if (data?.color == null) {
            iconView.setTextColor(
                ViewUtils2.getColorFromData(
                    iconView.context, colorData
                ) ?: ContextCompat.getColor(iconView.context, R.color.sushi_grey_700)
            )
        } else {
            iconView.setTextColor(
                ViewUtils2.getColorFromData(
                    iconView.context, data?.color
                ) ?: ContextCompat.getColor(iconView.context, R.color.sushi_grey_700)
            )
        }
        // Text padding is applied only here, so a view whose icon is never bound has no gap before
        // the text.
        textView.setPadding(iconPadding, 0, 0, 0)
    }

    companion object
}
