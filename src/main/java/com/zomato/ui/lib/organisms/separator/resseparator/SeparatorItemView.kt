/*
 * Draws a ResSeperatorData as a full-width separator line in a RecyclerView. Construction fixes
 * the line color and sets layout params at the pico spacing height. setData then applies
 * visibility, side indentation, vertical padding and height from the data. separatorHeight
 * remembers the height last put into the layout params, so the params are rebuilt only when the
 * resolved height differs.
 */
package com.zomato.ui.lib.organisms.separator.resseparator

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setPaddingIfNotNull
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator

class SeparatorItemView(
    context: Context,
    attrs: AttributeSet? = null
) : NitroZSeparator(context, attrs), DataBindable<ResSeperatorData> {
    /**
     * Pixel height currently in the layout params; setData compares against it to skip needless
     * rebuilds.
     */
    var separatorHeight: Int = AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_pico)

    init {
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            separatorHeight
        )
        separatorColor = ThemeUtils.getColor(context, com.zomato.ui.lib.R.color.sushi_grey_100)
    }

    override fun setData(data: ResSeperatorData?) {
        if (data == null) return

        visibility = data.visiblity

        // Passes true only when the data carries no spacing configuration.
        setBothSideIntented(data.spacingConfiguration == null)

        // Disabled padding is 0; an enabled bottom uses bottomCustomPadding if present, else the
        // same sushi_spacing_extra size as the top.
        val topPadding = if (data.topPaddingEnabled) AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_extra) else 0
        val bottomPadding = if (data.bottomPaddingEnabled)
            data.bottomCustomPadding?.let { AtomicLibInit.getDimensionSize(it) } ?: AtomicLibInit.getDimensionSize(R.dimen.sushi_spacing_extra)
        else 0

        // Only top and bottom are set; the sides keep their current values
        setPaddingIfNotNull(top = topPadding, bottom = bottomPadding)

        // customHeight is a dimension resource id and is resolved to pixels here.
        val customHeight = AtomicLibInit.getDimensionSize(data.customHeight)
        if (separatorHeight != customHeight) {
            // Copies the existing params so the width is kept. For example, if the current height
            // is 1px and the data's resource resolves to 8px, the params are replaced and
            // separatorHeight becomes 8.
            layoutParams = RecyclerView.LayoutParams(layoutParams).apply {
                height = customHeight
            }
            separatorHeight = customHeight
        }
    }
}
