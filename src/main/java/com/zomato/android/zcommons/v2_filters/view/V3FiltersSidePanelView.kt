/*
 * Draws one side-panel filter item with a title, an image, a suffix icon, a top-right tag and a
 * selection indicator, all styled from V3FiltersSidePanelData. setData stores the item and runs
 * each set* helper, and each helper switches its look on isSelected, where null counts as
 * unselected. Colours come from the data when they resolve and otherwise fall back to theme colour
 * tokens. A click anywhere on the row reports the view and the currently bound data to the
 * SidePanelInteraction.
 */
package com.zomato.android.zcommons.v2_filters.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.v2_filters.data.V3FiltersSidePanelData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageWithAspectRatio
import com.zomato.ui.atomiclib.utils.setOnClickListenerWithData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class V3FiltersSidePanelView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0,
    var interaction: SidePanelInteraction? = null,
) : ConstraintLayout(context, attributeSet, defStyle), DataBindable<V3FiltersSidePanelData> {

    /**
     * The setter gets a different JVM name because a plain setData(V3FiltersSidePanelData?) setter
     * would clash with the DataBindable override below.
     */
    @set:JvmName("setDataValue")
    var data: V3FiltersSidePanelData? = null

    private val titleView: ZTextView?
    private val imageView : ZRoundedImageView?
    private val iconView: ZIconFontTextView?
    private val tagView : ZTag?
    private val indicatorView : View?

    init {
        // Inflates the layout into this view itself, so the findViewById lookups below resolve its
        // children.
        View.inflate(context, R.layout.layout_v3_filters_side_panel_view, this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        titleView = findViewById(R.id.sidePanelTitleView)
        imageView = findViewById(R.id.image)
        iconView = findViewById(R.id.sidePanelIconView)
        tagView = findViewById(R.id.sidePanelTopRightTag)
        indicatorView = findViewById(R.id.sidePanelIndicatorView)

        // The data lambda is read at click time, so a click reports the item bound most recently,
        // not the one present at construction.
        setOnClickListenerWithData({ data }) {
            interaction?.onItemClick(it, data)
        }
    }

    private fun setTitleData(data: V3FiltersSidePanelData) {
        // Selected and unselected items differ in both the ZTextData type number and the text
        // colour attribute, which is tertiary when unselected.
        titleView?.setZTextData(
            ZTextData.create(
                if (data.isSelected == true)
                    31
                else
                    21,
                data.title,
                colorAttr = if (data.isSelected == true)
                    R.attr.color_text_default
                else
                    R.attr.color_text_tertiary,
            )
        )
    }

    private fun setImageData(data: V3FiltersSidePanelData) {
        // Selected items show selectedImage and others show unSelectedImage; the corner radius
        // then comes from that same image data, defaulting to 0f.
        val imageData = if(data.isSelected == true) data.selectedImage else data.unSelectedImage
        val radius = R.dimen.sushi_spacing_loose
        imageView.setImageWithAspectRatio(imageData, 1f, radius)
        imageView?.setCornerRadius(imageData?.cornerRadius ?: 0f)
    }

    private fun setIconData(data : V3FiltersSidePanelData){
        iconView?.setIconData(data.suffixIcon)
        iconView?.let {
            // Selected icons always take the brand colour; unselected ones use the suffix icon's
            // own colour and fall back to the quaternary token when it does not resolve.
            val iconColor = when {
                data.isSelected == true -> ViewUtils2.getColorFromToken(context, ColorToken.COLOR_ICON_BRAND_ONLY_LIGHT)
                else ->
                    context.resolveColor(data.suffixIcon?.color)
                        ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_ICON_QUATERNARY)
            }
            it.setTextColor(iconColor)
        }
    }

    private fun setTagData(data : V3FiltersSidePanelData){
        tagView?.setZTagDataWithVisibility(
            ZTagData.create(
                data.topRightTag,
                tagColorStartKeyRes = R.attr.color_surface_brand_onlylight,
                textColorKeyRes = R.attr.color_text_inverse,
                tagType = 0,
                textSizeKey = 20,
            )
        )

        // The rounded background uses the tag's own colour when it resolves, otherwise the brand
        // surface token, with its radius taken from sushi_spacing_alone.
        if (tagView != null) {
            setRoundedBackground(
                context.resolveColor(data.topRightTag?.tagColorData)
                    ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_BRAND_ONLY_LIGHT),
                resources.getDimension(R.dimen.sushi_spacing_alone),
                tagView
            )
        }
    }

    private fun setSelectedState(data: V3FiltersSidePanelData){
        // The row background comes from selectedBgColor or bgColor depending on state, and each
        // falls back to its own surface token.
        val backgroundColor = when {
            data.isSelected == true -> {
                context.resolveColor(data.selectedBgColor) ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_SELECTION)
            }
            else -> context.resolveColor(data.bgColor) ?: ViewUtils2.getColorFromToken(context, ColorToken.COLOR_SURFACE_PRIMARY)
        }

        setBackgroundColor(backgroundColor)

        // The indicator is shown only for a selected item and is removed from layout otherwise.
        indicatorView?.visibility = if (data.isSelected == true) VISIBLE else GONE
    }

    override fun setData(item: V3FiltersSidePanelData?) {
        // data is updated even when item is null, but a null item skips every helper, so the row
        // keeps the previous item's visuals while clicks report null.
        data = item
        item?.apply {
            setTitleData(item)
            setImageData(item)
            setIconData(item)
            setTagData(item)
            setSelectedState(item)
        }
    }

    /**
     * Receives taps on a row; data is the item bound when the tap happened and may be null.
     */
    interface SidePanelInteraction {
        fun onItemClick(view: View, data: V3FiltersSidePanelData?)
    }
}
