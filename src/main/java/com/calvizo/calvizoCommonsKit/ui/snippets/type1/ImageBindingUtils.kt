/*
 * Binds ImageData onto the image, overlay and animation views of a snippet, and builds a
 * comma-separated summary of delivery-instruction selections. The top-level functions hold the
 * logic. The ImageBindingUtils object forwards to them through @JvmStatic members, so Java callers
 * get static methods. bindOverlay and bindRoundedImage both use resolveCornerRadius to choose a
 * radius from the image type. Each binder sets its views' visibility itself and hides them when
 * there is nothing to show.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type1

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.ui.crystal.v2.data.LocationAudioData
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.ui.popup.LottieStartTask
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.utils.applyImageData
import com.zomato.ui.atomiclib.utils.applyLayoutConfig
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.nullToEmpty
import com.zomato.ui.atomiclib.utils.resolveColorOrNull
import com.zomato.ui.atomiclib.utils.setBackgroundWithBorder
import com.zomato.ui.atomiclib.utils.setBorderedBackground
import com.zomato.ui.atomiclib.utils.setBackgroundColor
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

/**
 * ROUNDED always uses the macro spacing dimension and ignores cornerRadius. CIRCLE uses
 * cornerRadius when it is given, else the extra spacing dimension. Any other type, including null,
 * gets dimen_0. Both callers in this file pass null, so CIRCLE always falls back to the extra
 * spacing there.
 */
fun resolveCornerRadius(
    view: View,
    type: ImageType?,
    cornerRadius: Float?,
): Float =
    when (type) {
        ImageType.ROUNDED -> view.resources.getDimension(R.dimen.sushi_spacing_macro)
        ImageType.CIRCLE -> cornerRadius ?: view.resources.getDimension(R.dimen.sushi_spacing_extra)
        else -> view.resources.getDimension(R.dimen.dimen_0)
    }

/**
 * Walks the items in order. It appends the id of each checked ImageTextCheckBox3Data and the token
 * AUDIO for each LocationAudioData with a non-empty displayUrl, comma-separated with no leading
 * comma. Example: checked ids a and b followed by a recording give "a,b,AUDIO". Null data or null
 * items return an empty string.
 */
fun buildSelectionSummary(data: DeliveryInstructionsV2Data?): String {
    val sb = StringBuffer()
    data?.items?.forEach {
        // The is check smart-casts it.data, so checkBoxData and id are read without an explicit
        // cast.
        if (it.data is ImageTextCheckBox3Data && it.data.checkBoxData?.isChecked == true) {
            val id = it.data.id
            val idValue = if (sb.isEmpty()) id else ",$id"
            sb.append(idValue)
        }
        // This is a separate check, not an else, and it runs for every item; a non-audio item
        // yields null here and adds nothing.
        val displayUrl = (it.data as? LocationAudioData)?.displayUrl
        if (!displayUrl.isNullOrEmpty()) {
            val audioValue = if (sb.isEmpty()) "AUDIO" else ",AUDIO"
            sb.append(audioValue)
        }
    }
    return sb.toString()
}

/**
 * When data has an overlayIcon, shows the icon on overlayView and paints view with a gradient from
 * color_black_alpha_sixty at bottom-right to transparent at top-left. If data or its overlayIcon
 * is null, both views are set to GONE.
 */
fun bindOverlay(
    overlayView: ZIconFontTextView,
    data: ImageData?,
    view: View,
) {
    if (data != null) {
        // No explicit radius is passed, so a CIRCLE overlay gets the extra spacing dimension and a
        // ROUNDED one gets macro spacing.
        val cornerRadius = resolveCornerRadius(overlayView, data.type, null)
        val overlayIcon = data.overlayIcon
        if (overlayIcon != null) {
            // A fresh drawable is built on every bind, so a rebound view does not share gradient
            // or radius state with another one.
            val drawable =
                GradientDrawable(
                    GradientDrawable.Orientation.BR_TL,
                    intArrayOf(
                        overlayView.resources.getColor(R.color.color_black_alpha_sixty),
                        overlayView.resources.getColor(R.color.color_transparent),
                    ),
                )
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.cornerRadius = cornerRadius
            overlayView.visibility = View.VISIBLE
            overlayView.setIconData(overlayIcon)
            view.visibility = View.VISIBLE
            view.background = drawable
        } else {
            overlayView.visibility = View.GONE
            view.visibility = View.GONE
        }
    } else {
        overlayView.visibility = View.GONE
        view.visibility = View.GONE
    }
}

/**
 * Sizes the image on each axis from the data's width or height in dp, converted to px, or else
 * defaultSize, which is used as px unchanged. Example: height 40 and no width give 40.dpToPx() by
 * defaultSize. The size changes only when the params are ConstraintLayout.LayoutParams; otherwise
 * the earlier size stays. Null data hides the image.
 */
fun bindRoundedImage(
    defaultSize: Int,
    image: ZRoundedImageView,
    data: ImageData?,
) {
    if (data != null) {
        image.visibility = View.VISIBLE
        val type = data.type
        val cornerRadius = resolveCornerRadius(image, type, null)
        val params = image.layoutParams as? ConstraintLayout.LayoutParams
        params?.let { p ->
            p.height =
                data.height?.let { h ->
                    h.dpToPx()
                } ?: defaultSize
            p.width =
                data.width?.let { w ->
                    w.dpToPx()
                } ?: defaultSize
        }
        image.cornerRadius = cornerRadius
        image.applyImageData(data)
        // The params were changed in place rather than reassigned, which does not by itself start
        // a new layout pass.
        image.requestLayout()
    } else {
        image.visibility = View.GONE
    }
}

/**
 * Handles three cases. An animation URL plays it in the Lottie view and hides imageView. Failing
 * that, an image URL loads into imageView at defaultSize and hides the Lottie view. With neither
 * URL, both views are hidden and imageView and layout are reset. width is the size fallback for
 * the animation view; defaultSize is the one for the static image.
 */
fun bindImage(
    context: Context,
    data: ImageData?,
    view: ZLottieAnimationView?,
    imageView: BShapeableImageView,
    layout: FrameLayout? = null,
    width: Int,
    defaultSize: Int,
    layoutConfig: LayoutConfigData? = null,
) {
    val animationData = data?.animationData
    if (!animationData?.url.isNullOrEmpty()) {
        view?.let {
            it.setAnimationFromUrl(animationData?.url.nullToEmpty())
            // A null or true repeat loops using repeatCount, or -1 (infinite in Lottie) when
            // repeatCount is missing. A false repeat gives 0 repeats. Example: repeat null with
            // repeatCount 3 gives 3.
            val animationRepeat = if (animationData?.repeat != false) (animationData?.repeatCount ?: -1) else 0
            it.setRepeatCount(animationRepeat)
            // Playback is handed to LottieStartTask, posted to run 200 ms later, rather than
            // started directly here.
            it.postDelayed(LottieStartTask(it, 2), 200L)
        }
        imageView.visibility = View.GONE
        // When view is null, this branch only hides imageView, skips the border and sizing steps,
        // and still pads layout.
        if (view != null) {
            view.visibility = View.VISIBLE
            val bgColor =
                CalvizoUiHelpers.resolveColorResource(
                    R.color.sushi_white,
                    ColorUtils,
                    context,
                    data?.bgColor,
                )
            // Only the first border color is used; a missing list or entry falls back to
            // sushi_grey_200.
            val borderColorData = data?.border?.colors?.let { getListItemOrNull(0, it) }
            val globalBorderColor =
                context.resolveColorOrNull(borderColorData)
                    ?: ResourceUtils.getColor(R.color.sushi_grey_200)
            // The width is truncated to an Int number of dp before conversion, so 1.5 becomes 1
            // dp; a missing border or width falls back to pico spacing.
            val globalBorderWidth =
                data
                    ?.border
                    ?.width
                    ?.toInt()
                    ?.dpToPx() ?: ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

            // RECTANGLE uses the border's own radius, or 0 when there is none; every other type,
            // including null, gets the size_40 radius.
            if (data?.type == ImageType.RECTANGLE) {
                val radius = data?.border?.radius ?: 0f
                view.setBorderedBackground(
                    bgColor = bgColor,
                    cornerRadius = radius,
                    borderColor = globalBorderColor,
                    borderWidth = globalBorderWidth,
                )
            } else {
                view.setBackgroundWithBorder(
                    bgColor = bgColor,
                    cornerRadius = ResourceUtils.getDimensionPixelOffset(R.dimen.size_40),
                    borderWidth = globalBorderWidth,
                    borderColor = globalBorderColor,
                )
            }
        }
        view?.let {
            val lp = it.layoutParams as? FrameLayout.LayoutParams
            lp?.let { params ->
                val h =
                    data?.height?.dpToPx()
                        ?: animationData?.height?.toInt()?.dpToPx() ?: width
                params.height = h
                val w =
                    data?.width?.dpToPx()
                        ?: animationData?.width?.toInt()?.dpToPx() ?: width
                params.width = w
            }
        }
        applyLayoutConfig(view, layoutConfig)
        // layout gets femto padding on all sides and a background in data.bgColor, or white, with
        // femto corners.
        val padding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
        layout?.let {
            it.setPadding(padding, padding, padding, padding)
            val bgColorRes =
                ColorUtils.resolveColor(context, data?.bgColor)
                    ?: ResourceUtils.getColor(R.color.sushi_white)
            setBackgroundColor(
                bgColorRes,
                ResourceUtils.getDimension(R.dimen.sushi_spacing_femto),
                it,
            )
        }
    } else {
        // The static image is sized at defaultSize on both axes, and the Lottie view is hidden in
        // case an earlier bind showed it.
        if (!data?.url.isNullOrEmpty()) {
            imageView.bindImageData(
                imageData = data,
                layoutHeight = defaultSize,
                layoutWidth = defaultSize,
            )
            view?.visibility = View.GONE
        } else {
            // With nothing to show, imageView goes back to wrap_content and applyCornerRadius is
            // given zeros for layout, so a reused view keeps neither its earlier size nor its
            // radius.
            val lp = imageView.layoutParams as? FrameLayout.LayoutParams
            lp?.let { params ->
                params.height = FrameLayout.LayoutParams.WRAP_CONTENT
                params.width = FrameLayout.LayoutParams.WRAP_CONTENT
            }
            applyCornerRadius(0, 0f, layout)
            imageView.visibility = View.GONE
            view?.visibility = View.GONE
        }
    }
}

/**
 * The image helpers of this file for callers that reach them as `ImageBindingUtils.x(...)`.
 */
object ImageBindingUtils {

    /**
     * The fully qualified name is needed because an unqualified call inside the object would
     * resolve to this member and recurse forever.
     */
    @JvmStatic
    fun resolveCornerRadius(view: View, type: ImageType?, cornerRadius: Float?): Float =
        com.calvizo.calvizoCommonsKit.ui.snippets.type1.resolveCornerRadius(view, type, cornerRadius)

    @JvmStatic
    fun buildSelectionSummary(data: DeliveryInstructionsV2Data?): String =
        com.calvizo.calvizoCommonsKit.ui.snippets.type1.buildSelectionSummary(data)

    @JvmStatic
    fun bindOverlay(overlayView: ZIconFontTextView, data: ImageData?, view: View) =
        com.calvizo.calvizoCommonsKit.ui.snippets.type1.bindOverlay(overlayView, data, view)

    @JvmStatic
    fun bindRoundedImage(defaultSize: Int, image: ZRoundedImageView, data: ImageData?) =
        com.calvizo.calvizoCommonsKit.ui.snippets.type1.bindRoundedImage(defaultSize, image, data)

    /**
     * A rounded image of the given default size, the same as bindRoundedImage.
     */
    @JvmStatic
    fun bindImage(defaultSize: Int, image: ZRoundedImageView, data: ImageData?) =
        com.calvizo.calvizoCommonsKit.ui.snippets.type1.bindRoundedImage(defaultSize, image, data)

    @JvmStatic
    fun bindImage(
        context: Context,
        data: ImageData?,
        view: ZLottieAnimationView?,
        imageView: BShapeableImageView,
        layout: FrameLayout? = null,
        width: Int,
        defaultSize: Int,
        layoutConfig: LayoutConfigData? = null,
    ) = com.calvizo.calvizoCommonsKit.ui.snippets.type1.bindImage(
        context,
        data,
        view,
        imageView,
        layout,
        width,
        defaultSize,
        layoutConfig,
    )

    /**
     * An image or animation in its frame, with the placeholder size used when the data gives
     * none; the same as bindImage.
     */
    @JvmStatic
    fun bindImageWithDefaults(
        context: Context,
        data: ImageData?,
        animationView: ZLottieAnimationView?,
        imageView: BShapeableImageView,
        container: FrameLayout? = null,
        placeHolderWidth: Int,
        placeHolderHeight: Int,
    ) = com.calvizo.calvizoCommonsKit.ui.snippets.type1.bindImage(
        context,
        data,
        animationView,
        imageView,
        container,
        placeHolderWidth,
        placeHolderHeight,
    )
}
