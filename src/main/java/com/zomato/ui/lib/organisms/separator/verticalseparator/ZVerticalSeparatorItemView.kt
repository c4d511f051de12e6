/*
 * Draws a thin vertical line whose size and gradient come from VerticalSeparatorItemData. When
 * built, it gets pico-spacing width and size_30 height. setData overwrites both from the data,
 * converting dp to pixels, then paints a top-to-bottom gradient: the data's own, or a grey
 * default.
 */
package com.zomato.ui.lib.organisms.separator.verticalseparator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R

class ZVerticalSeparatorItemView : View, DataBindable<VerticalSeparatorItemData> {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr)

    init {
        // The params are set here so that setData can edit them in place.
        layoutParams = ViewGroup.LayoutParams(
                ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico,context),
                ViewUtils.getDimensionPixelOffset(R.dimen.size_30,context)
        )
    }

    private fun setupBackground(data: VerticalSeparatorItemData?) {
        // Default: grey gradient fading out towards both ends
        val bgColor = data?.bgGradient ?: GradientColorData(
                listOf(
                        ColorData(color = "grey", shade = "800", colorOpacity = 0.2),
                        ColorData(color = "grey", shade = "800", colorOpacity = 0.8),
                        ColorData(color = "grey", shade = "800", colorOpacity = 0.8),
                        ColorData(color = "grey", shade = "800", colorOpacity = 0.2)
                )
        )
        bgColor.getLinearGradientColorDrawable(context,
                orientation = GradientDrawable.Orientation.TOP_BOTTOM).let {
            background = it
        }
    }

    override fun setData(data: VerticalSeparatorItemData?) {
        // Null data leaves the current size and background as they are.
        data?:return
        layoutParams.run {
            height = data.height?.let { ViewUtils.dpToPx(it) } ?: ViewUtils.getDimensionPixelOffset(R.dimen.size_30,context)
            width = data.width?.let { ViewUtils.dpToPx(it) } ?: ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico,context)
            // Assigning the same params object again makes the view request a new layout with the
            // changed size.
            layoutParams = this
        }
        setupBackground(data)
    }
}
