/*
 * Shows a VariantData as a caption plus up to three small framed variant images, all inflated from
 * qd_variant_info_view. setData hides the view for null data. Otherwise it adjusts the padding by
 * whether a caption exists, then binds the text and images. Each image is either filled with a
 * flat background colour or loaded from its ImageData.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.productCard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.databinding.VariantInfoBinding
import com.calvizo.calvizoCommonsKit.models.VariantData
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

class VariantInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding: VariantInfoBinding
    /**
     * Square ratio given to images that are shown as a flat colour.
     */
    private val aspectRatio = 1.0f

    init {
        LayoutInflater.from(context).inflate(R.layout.qd_variant_info_view, this)
        binding = VariantInfoBinding.bind(this)
    }

    /**
     * A null list, or slots beyond the list's size, receive null; items after the third are
     * ignored.
     */
    private fun setVariantImages(itemImageList: List<ImageData?>?) {
        binding.image1.bindVariantImage(itemImageList?.getOrNull(0))
        binding.image2.bindVariantImage(itemImageList?.getOrNull(1))
        binding.image3.bindVariantImage(itemImageList?.getOrNull(2))
    }

    private fun setVariantText(text: TextData?) {
        binding.titleText.bindTextDataWithDefaults(
            zTextData = ZTextData.create(
                size = 10,
                textData = text
            ),
            visibility = View.GONE,
        )
    }

    /**
     * With no text, the top is mini and the bottom nano; with text, the top is micro and the
     * bottom femto. Left and right padding keep their current values.
     */
    private fun setViewPadding(hasVariantText: TextData?) {
        val paddingTop = ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_mini)
            .takeIf { hasVariantText == null }
            ?: ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_micro)
        val paddingBottom = ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_nano)
            .takeIf { hasVariantText == null }
            ?: ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_femto)
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    /**
     * Corner radius, stroke width and grey stroke are reapplied on every bind. A non-null
     * backgroundColorHex takes precedence: the view is made visible, filled with the parsed
     * colour, made square, and no image is loaded. Otherwise the data goes to
     * ViewUtils2.setImageData, including when imageData is null.
     */
    fun BShapeableImageView.bindVariantImage(imageData: ImageData?) {
        this.setCornerRadiusValue(ResourceUtils.getDimension3(R.dimen.sushi_spacing_nano), 0)
        this.setStrokeWidth(ResourceUtils.getDimension3(R.dimen.sushi_spacing_pico))
        this.setStrokeColorResource(R.color.sushi_grey_400)
        val backgroundColorHex = imageData?.backgroundColorHex
        if (backgroundColorHex != null) {
            this.visibility = View.VISIBLE
            ColorUtils.parseColorOrDefault(backgroundColorHex).let {
                this.setBackgroundColor(it)
            }
            this.aspectRatio = this@VariantInfoView.aspectRatio
        } else {
            ViewUtils2.setImageData(this, imageData, null)
        }
    }

    /**
     * Padding is set before text and images. Null data hides the whole view without touching its
     * children.
     */
    fun setData(data: VariantData?) {
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        setViewPadding(data.text)
        setVariantText(data.text)
        setVariantImages(data.imageList)
    }

}
