/*
 * A rounded card "pill" that shows one line of styled text and an optional footer layout, built
 * from a TextSnippetDataTypePill. setData applies the corner radius, the background colour, the
 * border, the elevation, the text, the icon padding and the footer layout config, in that order. A
 * tap sends the last bound data to the optional TypePillClickListener. Until setData has received
 * non-null data, a tap sends null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typepill

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.LayoutTextSnippetTypePillBinding
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class TextSnippetTypePill @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, clickListener: TypePillClickListener? = null
) : CardView(context, attrs, defStyle), DataBindable<TextSnippetDataTypePill> {

    /**
     * Holds the last non-null item given to setData, and the click handler reads it when a tap
     * happens.
     */
    @JvmField var data: TextSnippetDataTypePill? = null

    /**
     * Inflating with attachToRoot true adds the layout's views as children of this card.
     */
    private val binding = LayoutTextSnippetTypePillBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Switching off clipping lets children draw past this card's bounds and past its rounded
     * outline.
     */
    init {
        clipChildren = false
        clipToPadding = false
        clipToOutline = false
        setOnClickListener { clickListener?.onTypePillClicked(data) }
    }

    override fun setData(data: TextSnippetDataTypePill?) {
        // Null data returns early, so the view keeps everything from the previous bind, including
        // this.data.
        data ?: return
        this.data = data
        // A missing radius gives 0f, which means square corners. The same value sets the card
        // radius and fills all eight entries of the background radii array, an x and a y radius
        // for each of the four corners.
        val cornerRadius = data.cornerRadius ?: 0f
        radius = cornerRadius
        // Uses white when the colour cannot be resolved.
        val bgColor = ColorUtils.resolveColor(context, data.bgColor) ?: ResourceUtils.getColor(R.color.sushi_white)
        ViewUtils.setRoundedBackground(
            this,
            bgColor,
            floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius
            ),
            ColorUtils.resolveColorOrDefault(context, data.borderColor, null) ?: ResourceUtils.getColor(R.color.transparent_white),
            data.borderWidth ?: ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
            null,
            null
        )
        // With no elevation given, the card has no shadow.
        cardElevation = data.elevation ?: 0f
        binding.apply {
            ViewUtils.setZTextData(
                titleText,
                ZTextData.create(23, data.textData, defaultTextColor = R.color.sushi_black)
            )
            // Adding compound padding if icon is present
            val prefixIcon = data.textData?.prefixIcon
            // Icon padding is set only when a prefix icon or a suffix icon is present. When
            // neither is present, the padding keeps whatever value it already had.
            if (prefixIcon != null) {
                titleText.compoundDrawablePadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
            } else {
                val suffixIcon = data.textData?.suffixIcon
                if (suffixIcon != null) titleText.compoundDrawablePadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
            }
            // The layout config is applied first, then the padding from the same config.
            ViewUtils.applyLayoutConfig(footerLayout, data.layoutConfigData)
            ViewUtils.setLayoutPadding(footerLayout, data.layoutConfigData)
        }
    }

    interface TypePillClickListener {
        fun onTypePillClicked(data: TextSnippetDataTypePill?)
    }
}
