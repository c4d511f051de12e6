/*
 * Renders a clickable card with a title, an image sized from its data, an optional tag and a
 * rounded background. setData stores the data and derives one rounded corner radius that the
 * placeholder and the card background share. It then starts the image load, and the load callback
 * swaps the placeholder for the image once the bitmap arrives. Clicks on the card pass the last
 * stored data to the optional listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType8

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.databinding.ImageTextSnippetBinding
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2.colorFromData
import com.zomato.ui.atomiclib.utils.getCornerRadii
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setBackgroundWithCornerRadii
import com.zomato.ui.atomiclib.utils.setRoundedRectBackground
import com.zomato.ui.atomiclib.utils.setViewSize
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import kotlin.math.roundToInt
import com.zomato.zimageloader.ZImageLoader

class BImageTextSnippetType8 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val listener: BImageTextSnippetType8ClickListener? = null,
) : ConstraintLayout(context, attrs), DataBindable<BImageTextSnippetType8Data> {

    private val binding = ImageTextSnippetBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Holds the last non-null data passed to setData; it stays null until then, and a click in
     * that state reports null.
     */
    private var data: BImageTextSnippetType8Data? = null

    // Shows the placeholder while the image is loading and swaps it out once the bitmap is ready
    private val imageLoadListener =
        object : ZImageLoader.ImageLoadCallback {
            override fun onLoadStarted() {
                binding.imagePlaceholder.visibility = View.VISIBLE
                binding.image.visibility = View.INVISIBLE
            }

            // Nothing changes on failure, so the placeholder stays visible and the image stays
            // invisible.
            override fun onLoadFailed(
                error: Exception?,
                errorReporters: List<Throwable>?
            ) {}

            override fun onResourceReady(resource: Bitmap) {
                binding.imagePlaceholder.visibility = View.GONE
                binding.image.visibility = View.VISIBLE
            }
        }

    init {
        setOnClickListener {
            listener?.onBImageTextSnippetType8Clicked(data)
        }
    }

    override fun setData(data: BImageTextSnippetType8Data?) {
        // Null input returns early and leaves the previously bound data and views as they were.
        data ?: return
        this.data = data
        // The radius is rounded to a whole value, so 7.6 becomes 8.0, and a missing radius gives
        // 0, which means square corners.
        val radius =
            (data.cornerRadius ?: 0f).roundToInt().toFloat()

        binding.title.setZTextData(ZTextData.create(25, data.titleData, defaultTextColor = R.color.sushi_black))

        val imageData = data.imageData

        // Only the top-left and bottom-right corners of the placeholder get the radius, and
        // sushi_grey_200 is passed as the default color resource.
        binding.imagePlaceholder.setBackgroundWithCornerRadii(
            CalvizoUiHelpers.resolveColorResource(
                R.color.sushi_grey_200,
                ColorUtils,
                context,
                imageData?.placeHolderColor
            ),
            getCornerRadii(
                CornerRadiusData(
                    isTopLeft = true,
                    isBottomRight = true
                ),
                radius
            )
        )
        // Sizing needs both height and aspect ratio. The height in dp is converted to pixels, and
        // the width is that pixel height times the ratio, so 40dp at density 2 with ratio 1.5
        // gives 120 by 80 pixels.
        if(imageData?.height != null && imageData.aspectRatio != null) {
            with(binding.image) {
                val imageHeight = (imageData.height ?: 0).dpToPx()
                setViewSize(
                    (imageHeight * (imageData.aspectRatio ?: 1f)).toInt(),
                    imageHeight
                )
            }
        } else {
            // Without both values, the image gets zero height and wrap-content width.
            binding.image.layoutParams = binding.image.layoutParams?.apply {
                height = 0
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        // The listener passed here switches the placeholder and image visibility during loading.
        ViewUtils2.loadImage(binding.image, imageData, imageData?.placeHolderColor, imageLoadListener)

        // The card background uses cardBgColor and falls back to transparent when that color does
        // not resolve.
        ViewUtils2.setRoundedRectBackground(
            binding.itemBackground,
            ColorUtils.resolveColorOrDefault(
                context,
                data.cardBgColor,
                R.color.color_transparent
            ) ?: ResourceUtils.getColor(R.color.color_transparent),
            radius
        )

        with(binding.tag) {
            val tagData = data.tagData
            // The tag is shown only when tagData exists. Missing background color, radius and
            // border color fall back to the sushi_red_200, sushi_spacing_mini and sushi_white
            // resources, while the stroke width is always sushi_spacing_pico.
            if (tagData != null) {
                visibility = View.VISIBLE
                setZTextData(ZTextData.create(22, tagData.tagText))
                setRoundedRectBackground(
                    bgColor = colorFromData(context, tagData.tagColorData)
                        ?: ResourceUtils.getColor(R.color.sushi_red_200),
                    cornerRadius = tagData.cornerRadius?.dpToPx()?.toFloat()
                        ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_mini),
                    strokeColor = colorFromData(context, tagData.borderColor)
                        ?: ResourceUtils.getColor(R.color.sushi_white),
                    strokeWidth = context.resources.getDimensionPixelSize(
                        R.dimen.sushi_spacing_pico
                    )
                )
            } else {
                visibility = View.GONE
            }
        }
    }
}
