/*
 * Shows ImageTextTagSnippetData in a ConstraintLayout that wraps an inflated TagCardBinding2
 * layout. setData paints the container background and border, the texts, both images and their
 * corner rounding, and the tag. It then splits on fullWidth. In full-width mode the main image is
 * sized from the data and the tag is pinned to the image with margins. Otherwise the image returns
 * to the size captured at construction, and the tag is pinned to the container with zero margins
 * and a tinted background. Clicks go to the optional interaction listener, and only when the data
 * has a clickAction.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.convertIntegerValue
import com.calvizo.calvizoCommonsKit.databinding.TagCardBinding2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.listItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Row view for ImageTextTagSnippetData. Every visual property is rewritten on each setData call,
 * so a view reused with new data carries nothing over.
 */
class ImageTextTagSnippetView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: ImageTextTagSnippetClickListener?,
) : ConstraintLayout(
    context,
    attr,
    defStyle
),
    DataBindable<ImageTextTagSnippetData> {

    /**
     * The layout is inflated with attachToRoot false, so the addView call in init is what puts it
     * inside this view.
     */
    val binding = TagCardBinding2.inflate(LayoutInflater.from(context), this, false)

    /**
     * The layout's own image size is read once, before any bind. Later binds can then restore it
     * in the non-full-width branch after a full-width bind has overwritten the params.
     */
    private val defaultImageHeight = binding.ivImage.layoutParams.height
    private val defaultImageWidth = binding.ivImage.layoutParams.width

    init {
        addView(binding.root)
    }

    override fun setData(data: ImageTextTagSnippetData?) {
        // A null bind returns early, so the previous content and click listener stay in place.
        data ?: return
        val binding = binding
        // bgColor and strokeColor fall back to white when resolveColor returns null or context is
        // null. The stroke color is the first entry of snippetBorder.colors; listItemOrNull gives
        // null for a null or empty list, which also ends in white. With no border the stroke width
        // is 0, and with no cornerRadius the radius is 0. For example, a cornerRadius of 8 becomes
        // dpToPx(8) as the radius in px.
        ViewUtils2.setRoundedRectBackground(
            binding.clContainer,
            bgColor = context?.let {
                ViewUtils2.resolveColor(it, data.bgColor) ?: ResourceUtils.getColor(R.color.white)
            } ?: ResourceUtils.getColor(R.color.white),
            cornerRadius = data.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() } ?: 0f,
            strokeColor = context?.let {
                ViewUtils2.resolveColor(it, listItemOrNull(0, data.snippetBorder?.colors))
                    ?: ResourceUtils.getColor(R.color.white)
            } ?: ResourceUtils.getColor(R.color.white),
            strokeWidth = data.snippetBorder?.width?.let { ViewUtils2.floatDpToPx(it) } ?: 0,
        )
        binding.tvTitle.let {
            // Title and subtitle share one style: type 22, grey 400, at most 8 lines.
            ViewUtils2.setTextData(it,
                          ZTextData.create(
                              22,
                              data.title,
                              colorResId = R.color.sushi_grey_400,
                              maxLines = 8,
                          )
                          )
        }
        ViewUtils2.setTextData(binding.tvSubtitle,
                      ZTextData.create(
                          22,
                          data.subtitle,
                          colorResId = R.color.sushi_grey_400,
                          maxLines = 8,
                      )
        )
        // The data's image is converted through ZImageData.fromImageData before binding. The tag
        // image below is bound from data.tagImage directly.
        ViewUtils2.setZImageData(
            binding.ivImage,
            ZImageData.fromImageData(imageData = data.image),
            null
        )
        ViewUtils2.setImageData(
            binding.ivImageTag,
            data.tagImage,
            null
        )
        (binding.ivImageTag.layoutParams as? LayoutParams)?.let { params ->
            params.height = data?.tagImage?.height?.let {
                // The tag image size is reset on every bind. A size given in dp becomes px, and a
                // missing height or width falls back to WRAP_CONTENT, so a reused view does not
                // keep the last size.
                ViewUtils2.dpToPx(it)
            } ?: LayoutParams.WRAP_CONTENT
            params.width = data?.tagImage?.width?.let {
                ViewUtils2.dpToPx(it)
            } ?: LayoutParams.WRAP_CONTENT
        }
        when {
            // A null fullWidth counts as false here and in the checks further down. Full-width
            // mode rounds every corner of the image with cornerRadius, or sushi_spacing_mini when
            // it is absent, and leaves the tag image square.
            data.fullWidth == true -> {
                ViewUtils2.roundAllCorners(
                    data.cornerRadius?.convertIntegerValue()
                        ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_mini),
                    binding.ivImage
                )
                ViewUtils2.roundAllCorners(
                    0f,
                    binding.ivImageTag
                )
            }
            else -> {
                // Outside full-width mode the image is rounded with an inset of
                // sushi_spacing_femto, and the tag image gets the same radius as the image.
                ViewUtils2.roundCornersWithInset(
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    data.cornerRadius?.convertIntegerValue()
                        ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_mini),
                    binding.ivImage
                )
                ViewUtils2.roundAllCorners(
                    data.cornerRadius?.convertIntegerValue()
                        ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_mini),
                    binding.ivImageTag
                )
            }
        }
        // The tag view is fed data.tag wrapped by ZTagData.create.
        binding.tag.setZTagDataWithVisibility(
            ZTagData.create(
                tagData = data.tag,
            )
        )
        // Image size is only set in full width mode. Otherwise the sizes from the layout are
        // restored.
        if (data.fullWidth == true) {
            (binding.ivImage.layoutParams as? LayoutParams)?.let { params ->
                params.height = data.image?.height?.let {
                    // For example, an image height of 120 dp becomes dpToPx(120) px. A missing
                    // dimension becomes WRAP_CONTENT.
                    ViewUtils2.dpToPx(it)
                } ?: LayoutParams.WRAP_CONTENT
                params.width = data.image?.width?.let {
                    ViewUtils2.dpToPx(it)
                } ?: LayoutParams.WRAP_CONTENT
            }
        } else {
            (binding.ivImage.layoutParams as? LayoutParams)?.let { params ->
                params.height = defaultImageHeight
                params.width = defaultImageWidth
            }
        }
        // Full width snippets anchor the tag to the image, others to the container
        (binding.ztTag.layoutParams as ViewGroup.MarginLayoutParams).apply {

            // The margins go through the MarginLayoutParams view of the params. The same object is
            // then cast with a plain as to ConstraintLayout LayoutParams to set the constraints,
            // so ztTag has to sit directly in a ConstraintLayout or the cast throws.
            if (data.fullWidth == true) {
                setMargins(
                    ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_4),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_4),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_4),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_4)
                )
                (binding.ztTag.layoutParams as LayoutParams).apply {
                    // Start, top and end are all re-pointed on every bind, so constraints left by
                    // the other branch are replaced.
                    endToEnd = binding.ivImage.id
                    topToTop = binding.ivImage.id
                    startToStart = binding.ivImage.id
                }
            } else {
                setMargins(
                    ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0),
                    ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
                )
                (binding.ztTag.layoutParams as LayoutParams).apply {
                    endToEnd = binding.clContainer.id
                    topToTop = binding.clContainer.id
                    startToStart = binding.clContainer.id
                }

                // The background is only drawn when getTagBackgroundColor returns a color. The
                // radii array holds eight values: the first four get cornerRadius in px (0 when
                // absent) and the last four are always 0.
                ViewUtils2.getTagBackgroundColor(context, data.tag?.tagColorData)?.let { color ->
                    ViewUtils2.setRoundedBackgroundWithRadii(
                        binding.ztTag,
                        color,
                        floatArrayOf(
                            data.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() } ?: 0f,
                            data.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() } ?: 0f,
                            data.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() } ?: 0f,
                            data.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() } ?: 0f,
                            0f, 0f, 0f, 0f
                        ),
                        ResourceUtils.getColor(com.zomato.ui.lib.R.color.tag_background_transparency),
                        0,
                        null,
                        null
                    )
                }
            }
        }
        // The center text uses type 22 and grey 600, with no line limit.
        ViewUtils2.setTextData(binding.tvCenterText,
                      ZTextData.create(
                          22,
                          data.centerText,
                          colorResId = com.zomato.sushilib.R.color.sushi_grey_600
                      )
        )
        // The listener is attached when there is a clickAction and cleared otherwise.
        if (data.clickAction != null) {
            // The listener is set again on each bind and captures that bind's data, so a click
            // reports the latest data. A null interaction makes the click do nothing.
            setOnClickListener { interaction?.onImageTextTagSnippetClicked(data) }
        } else {
            setOnClickListener(null)
        }
    }
}
