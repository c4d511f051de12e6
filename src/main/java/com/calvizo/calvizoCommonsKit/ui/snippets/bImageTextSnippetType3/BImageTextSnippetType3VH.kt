/*
 * Draws one image-text snippet as a LinearLayout. setData stores the bound data, then pushes
 * padding, the image, the title, the subtitle and a rounded background into the inflated
 * ImageTextBinding views. The click handler is set once in init and passes the stored data to the
 * optional listener, so taps before the first non-null setData do nothing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.ImageTextBinding
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setBackgroundColor
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData

class BImageTextSnippetType3VH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val clickListener: BImageTextSnippetType3ClickListener? = null
) : LinearLayout(context, attrs), DataBindable<BImageTextSnippetType3Data> {

    /**
     * Inflates the layout and attaches it to this view at construction, so the binding views exist
     * before setData runs.
     */
    private val binding = ImageTextBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the last non-null bound data, because a null setData returns before reassigning it.
     */
    private var snippetData: BImageTextSnippetType3Data? = null

    init {
        setOnClickListener {
            snippetData?.run {
                clickListener?.onBImageTextSnippetType3Clicked(this)
            }
        }
    }

    override fun setData(data: BImageTextSnippetType3Data?) {
        // Null input returns early, leaving the views and stored data from the previous bind
        // unchanged.
        data ?: return
        snippetData = data

        // A missing radius falls back to 0, which gives square corners. A value of 8 is treated as
        // dp and converted to pixels for the screen density.
        val cornerRadius = (data.cornerRadius ?: 0f).dpToPx()

        // Server padding from the layout config is used when present. Otherwise the sides get base
        // spacing and the top and bottom get femto spacing.
        val paddingConfig = (snippetData?.snippetLayoutConfig?.padding)?.let {
            CommonUtils.createMarginConfig(it)
        } ?: LayoutConfigData(
            paddingStart = R.dimen.sushi_spacing_base,
            paddingEnd = R.dimen.sushi_spacing_base,
            paddingTop = R.dimen.sushi_spacing_femto,
            paddingBottom = R.dimen.sushi_spacing_femto
        )

        ViewUtils2.applyLayoutPadding(binding.content, paddingConfig)
        binding.image.setImageData(
            ZImageData.fromImageData(
                data.imageData
            ),
            null
        )
        // Both texts use type 25 with black as the color resource passed to create.
        binding.title.setTextData(ZTextData.Companion.create(
            25,
            textData = data.titleData,
            colorRes = R.color.sushi_black
        ))
        binding.subtitle.setTextData(ZTextData.Companion.create(
            25,
            textData = data.subtitleData,
            colorRes = R.color.sushi_black
        ))
        // The color is resolved from the hex string, then from the color data, then falls back to
        // white, and it is drawn with the computed corner radius.
        setBackgroundColor(
            ColorUtils.resolveAnyColor(
                context,
                snippetData?.bgColorHex,
                snippetData?.bgColorData,
                defaultColorRes = R.color.color_white
            ),
            cornerRadius,
            this
        )
    }
}
