/*
 * Shows a BImageTextSnippetType2Data item in a ConstraintLayout that hosts an inflated
 * ThumbnailTextBinding. setData is the single entry point. It passes the image and each text field
 * to its own view through ViewUtils2, in a fixed order, and last of all shows or hides the
 * underline and tints it from subtitle3. The fields do not go to the views their names suggest:
 * title fills discountText, subtitle fills titleText, subtitle2 fills subtitleText and subtitle3
 * fills priceText.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType2

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.databinding.ThumbnailTextBinding
import com.calvizo.calvizoCommonsKit.utils.extensions.applyAlignment
import com.calvizo.calvizoCommonsKit.utils.extensions.showIf
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class BImageTextSnippetType2VH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), DataBindable<BImageTextSnippetType2Data?> {
    /**
     * The binding is inflated without being attached, so init must add its root to this layout
     * exactly once. It is public, so callers can reach the child views.
     */
    val binding = ThumbnailTextBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    private fun setBgImage(data: ImageData?) {
        ViewUtils2.setImageData(binding.avatar, ZImageData.fromImageData(data), null)
    }

    private fun setSubTitle(data: TextData?) {
        val titleText = binding.titleText
        ViewUtils2.setTextData(
            textView = titleText,
            textData = ZTextData.create(34, data)
        )
        // Only title and subtitle get alignment applied here. subtitle2 and subtitle3 keep the
        // alignment set in the layout.
        applyAlignment(titleText, data?.alignment)
    }

    private fun setSubTitle2(data: TextData?) {
        val subtitleText = binding.subtitleText
        ViewUtils2.setTextData(
            textView = subtitleText,
            textData = ZTextData.create(14, data)
        )
    }

    private fun setSubTitle3(data: TextData?) {
        val priceText = binding.priceText
        ViewUtils2.setTextData(
            textView = priceText,
            textData = ZTextData.create(14, data)
        )
    }

    private fun setTitle(data: TextData?) {
        val discountText = binding.discountText
        ViewUtils2.setTextData(
            textView = discountText,
            textData = ZTextData.create(56, data)
        )
        applyAlignment(discountText, data?.alignment)
    }

    // The underline is shown only when subtitle3 is present and is tinted with its color.
    private fun setUnderLineBelowSubTitle3(data: TextData?){
        val thumbnail = binding.thumbnail
        // The underline is hidden when subtitle3 is null, but the tint below is still computed and
        // set, so every bind resets it.
        thumbnail.showIf(data != null)

        val context = thumbnail.context
        val colorResId = ViewUtils2.getBackgroundTintColor(context, data?.color)
        thumbnail.backgroundTintList = ColorStateList.valueOf(colorResId ?: 0)
    }

    override fun setData(data: BImageTextSnippetType2Data?) {
        // A null item returns before any view is touched, so the views keep what the previous bind
        // showed. A non-null item with null fields still passes those nulls on to each setter.
        data ?: return

        setBgImage(data.bgImage)
        setTitle(data.title)
        setSubTitle(data.subtitle)
        setSubTitle2(data.subtitle2)
        setSubTitle3(data.subtitle3)
        // The underline reuses subtitle3, so its visibility and color always match the text bound
        // to priceText.
        setUnderLineBelowSubTitle3(data.subtitle3)
    }

}
