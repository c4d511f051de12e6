/*
 * Binds a SeparatorItemData to a full-width NitroZSeparator row. Each setData call picks the
 * background and line colors, preferring the data's ColorData and falling back to theme colors. It
 * then sets outer margins from the data's padding fields and horizontal padding from sidePadding
 * while keeping the current vertical padding. Finally it passes on the separator type.
 */
package com.zomato.ui.lib.organisms.separator.separatoritem

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.lib.R
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator

class UVSeparatorItemView(
    context: Context,
    attrs: AttributeSet? = null
) : NitroZSeparator(context, attrs), DataBindable<SeparatorItemData> {
    init {
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun setData(data: SeparatorItemData?) {
        data ?: return
        // A color from bgColorData wins; otherwise itemBackgroundColor is used, which is
        // sushi_white unless a subclass overrides it.
        this.setBackgroundColor(
            getColorFromData(context, data.bgColorData)
                ?: ThemeUtils.getColor(this.context, data.itemBackgroundColor)
        )
        // Falls back to z_color_separator when colorData gives no color.
        this.separatorColor =
            getColorFromData(context, data.colorData) ?: ThemeUtils.getColor(this.context, R.color.z_color_separator)

        // sidePadding applies twice: here as the start and end margin, and again below as
        // horizontal padding.
        setMargins(data.sidePadding, data.topPadding, data.sidePadding, data.bottomPadding)

        setPadding(
            data.sidePadding,
            this@UVSeparatorItemView.paddingTop,
            data.sidePadding,
            this@UVSeparatorItemView.paddingBottom
        )

        // separatorType defaults to 0 and is passed on unchanged.
        zSeparatorType = data.separatorType
    }
}
