/*
 * Binds a BVImageTextSnippetType10Data to a ConstraintLayout that shows an image, an overlay, a
 * bottom button, overlay badges and a title. setData stores the data and then fills each child
 * view in turn; the image and overlay parts are filled only when the media content type is
 * "image". Image loading is reported back through ImageLoadCallback, which forwards the matching
 * action lists to the optional ImageLoadingStatusListener passed into the constructor. The
 * lifecycle and recycling hooks keep no state of their own.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type10

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.base.core.extensions.bindTextDataWithDefaults
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.databinding.BVImageTextSnippetType10Binding
import com.calvizo.calvizoCommonsKit.ui.snippets.base.SnippetLifecycleHolder
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.loadImage
import com.calvizo.calvizoCommonsKit.utils.extensions.updateVisibility
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * The listener is optional, so when it is null the image load events are dropped.
 */
class BVImageTextSnippetType10 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: ImageLoadingStatusListener? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), SnippetLifecycleHolder<BVImageTextSnippetType10Data> {

    /**
     * Set only by setData with non-null data, so it keeps the last bound model across a null call.
     */
    var snippetData: BVImageTextSnippetType10Data? = null

    /**
     * Styles the bottom button even when data is null; the text default color is sushi_corn_900
     * and the background falls back to color_black when bgColor cannot be resolved.
     */
    private fun setButtonData(data: ButtonData?) {
        val borderColorInt = CalvizoUiHelpers.resolveColorResource(R.color.color_black, ColorUtils, context, data?.borderColor)
        val bgColorInt = ColorUtils.resolveColorOrFallback(context, data?.bgColor, ResourceUtils.getColor(R.color.color_black))
        binding.bottomButton.let { buttonTextView ->
            ViewUtils2.setTextData(
                buttonTextView,
                ZTextData.Companion.create(
                    30,
                    TextData(data?.text, data?.color, data?.font, data?.prefixIcon),
                    defaultTextColor = R.color.sushi_corn_900
                )
            )

            // Spaces compound drawables from the button text by the macro spacing dimension.
            buttonTextView.compoundDrawablePadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

            // Draws a rounded, stroked background: the corner radius comes from
            // sushi_spacing_macro and the stroke width from qd_padding_0_75.
            ViewUtils2.setBackgroundWithStroke(
                buttonTextView,
                bgColorInt,
                ViewUtils2.getCornerRadii(CornerRadiusData(isRounded = true), ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_macro, context).toFloat()),
                borderColorInt,
                ViewUtils2.getDimenPixelSize(R.dimen.qd_padding_0_75, context),
                null,
                null
            )
        }
    }
    /**
     * Inflated into this view itself, so the binding's children are laid out by this
     * ConstraintLayout.
     */
    val binding: BVImageTextSnippetType10Binding =
        BVImageTextSnippetType10Binding.inflate(LayoutInflater.from(ctx), this)

    /**
     * The lifecycle and recycling hooks only defer to the interface defaults, and releaseResources
     * and resetState do nothing.
     */
    override fun onPause(owner: LifecycleOwner) = super.onPause(owner)

    override fun onResume(owner: LifecycleOwner) = super.onResume(owner)

    override fun releaseResources() {}

    override fun resetState() {}

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = super.onViewRecycled(holder)

    override fun setData(data: BVImageTextSnippetType10Data?) {
        // A null model is ignored, which leaves the previously bound views and snippetData
        // unchanged.
        if (data == null) return

        snippetData = data

        // A null cornerRadius becomes 16 dp, converted to pixels before the corners are rounded.
        ViewUtils2.setRoundedCorners(0, ViewUtils2.dpToPx(data.cornerRadius ?: 16), this)

        // For any other media type, or no media, the image, overlay and overlay image views are
        // not touched by this call.
        val shouldShowOverlay = snippetData?.mediaContent?.type == "image"

        if (shouldShowOverlay) {
            val leftImageData = snippetData?.mediaContent?.mediaData as? ImageData
            // Fall back to a fixed aspect ratio when the image data has none
            binding.imageView.aspectRatio =
                leftImageData?.aspectRatio ?: 1.671F
            // A null leftImageData also counts as blank here, so the image view is hidden.
            if (!leftImageData?.url.isNullOrBlank()) {
                binding.imageView.visibility = View.VISIBLE
                leftImageData.let { imageData ->
                    val imageLoader = imageData?.loadingStateActions?.run { ImageLoadCallback(this@BVImageTextSnippetType10, this) }
                    ViewUtils2.loadImage(binding.imageView, imageData, imageData?.placeHolderColor, imageLoader)
                }
            } else {
                binding.imageView.visibility = View.GONE
            }
            // The overlay stays visible unless it is explicitly disabled
            binding.imageOverlay.updateVisibility(snippetData?.shouldShowImageOverlay != false)

            binding.overlayImageView.loadImage(
                snippetData?.image,
                type = ImageView.ScaleType.CENTER_CROP
            )
        }

        // Runs for every non-null model, whatever the media type.
        setButtonData(snippetData?.bottomOverlayButton)

        // A missing badge map hides the overlay view; a present map is handed to the overlay
        // view's own setData.
        snippetData?.overlayBadgesData?.let { badges ->
            binding.overlayView.setData { this.setData(badges) }
        } ?: run { binding.overlayView.visibility = View.GONE }

        // The title is always rebound, and it falls back to sushi_grey_600 when no text color is
        // given.
        binding.title.bindTextDataWithDefaults(
            ZTextData.Companion.create(30, snippetData?.title, defaultTextColor = R.color.sushi_grey_600)
        )
    }


    /**
     * Receives the action lists chosen by ImageLoadCallback for each load stage; the list may be
     * null.
     */
    interface ImageLoadingStatusListener {
        fun bImageTextSnippetType10ImageLoadingStatusChange(actionDataList: List<ActionItemData>?)
    }


}
