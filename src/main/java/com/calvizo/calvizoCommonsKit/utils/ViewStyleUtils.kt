/*
 * Top-level functions style views from UI-library data: press animators or ripples chosen from a
 * click action and animation type, outline clipping and eight-value corner-radius arrays, solid or
 * linear-gradient backgrounds, image sizes derived from a layout's visible card count, and
 * markdown text with an optional dashed underline. Several of them change the data passed in
 * rather than return a value. setImageDimension writes imageDimensionInterface, and
 * resolveImageUrl and resolveThumbnailUrl rewrite url from whatever dimension is set at that
 * moment, so sizing has to run before url translation. applyStateAnimation and setMarkdownText
 * reset the animator and background even when there is nothing to show. The ViewStyleUtils object
 * exposes these functions under static names, mostly with @JvmStatic, and adds a few helpers of
 * its own.
 */
package com.calvizo.calvizoCommonsKit.utils

import android.animation.AnimatorInflater
import android.content.res.ColorStateList
import android.content.Context
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.view.View
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.BGradientColorData
import com.calvizo.calvizoCommonsKit.models.MarkdownTextData
import com.calvizo.calvizoCommonsKit.models.TransformationImageDimension
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.slider.DelayedAction
import com.calvizo.calvizoCommonsKit.utils.extensions.bindTextData
import com.calvizo.calvizoCommonsKit.utils.extensions.hasClickActions
import com.calvizo.calvizoCommonsKit.utils.extensions.loadStateListAnimator
import com.calvizo.calvizoCommonsKit.utils.extensions.triggerHapticFeedback
import com.calvizo.devicedetails.DeviceDetails
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.VideoThumbnailData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SpacingItem
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.RippleUtils

/**
 * A null animation type falls back to the scale effect, but any type is applied only when the
 * click action has click actions. Otherwise applyStateAnimation receives null and strips both the
 * animator and the ripple, so a view without click actions gets no press feedback.
 */
fun applyAnimationEffect(view: View, clickAction: Any?, animationType: AnimationType?) {
    val effectiveAnimationType = animationType ?: AnimationType.SCALE_EFFECT
    applyStateAnimation(view, if (clickAction.hasClickActions()) effectiveAnimationType else null)
}

fun applyCornerRadius(view: View, cornerRadius: CornerRadiusHolder?) {
    val topRadius = cornerRadius?.topRadius
    val bottomRadius = cornerRadius?.bottomRadius

    // Radii arrive in dp and are converted to pixels before they are handed to ViewUtils2.
    when {
        // When both radii are set, only the top radius is passed on in this branch.
        topRadius != null && bottomRadius != null -> {
            ViewUtils2.applyAllCornerRadii(0, ViewUtils2.dpToPx(topRadius).toFloat(), view)
        }
        topRadius != null && bottomRadius == null -> {
            ViewUtils2.applyTopCornerRadii(0, ViewUtils2.dpToPx(topRadius).toFloat(), view)
        }
        topRadius == null && bottomRadius != null -> {
            ViewUtils2.applyBottomCornerRadii(view, ViewUtils2.dpToPx(bottomRadius).toFloat())
        }
        else -> {
            // With no radius at all, the outline provider and clipping are cleared, so rounding
            // set by an earlier call on this view does not linger.
            view.outlineProvider = null
            view.clipToOutline = false
        }
    }
}

/**
 * Returns the eight values GradientDrawable.cornerRadii expects: an x and a y radius for top-left,
 * top-right, bottom-right and bottom-left, in that order. isRounded rounds every corner and
 * overrides the per-corner flags. Otherwise a corner gets its radius only when its flag is true,
 * so null data gives all zeros. Example: only isTopLeft set, with top 12 and bottom 4, gives [12,
 * 12, 0, 0, 0, 0, 0, 0].
 */
fun buildCornerRadii(cornerRadius: CornerRadiusData?, top: Float, bottom: Float): FloatArray {
    if (cornerRadius?.isRounded == true) {
        return floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom)
    }

    val topLeft = if (cornerRadius?.isTopLeft == true) top else 0f
    val topRight = if (cornerRadius?.isTopRight == true) top else 0f
    val bottomRight = if (cornerRadius?.isBottomRight == true) bottom else 0f
    val bottomLeft = if (cornerRadius?.isBottomLeft == true) bottom else 0f

    return floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
}

fun createImageDimension(
    context: Context,
    layoutType: Int,
    visibleCards: Float,
    aspectRatio: Float,
    density: Float,
): SimpleImageDimension {
    // Layout type 1 takes the full screen width; any other type lets the library compute the width
    // from the visible card count.
    val itemWidth = when (layoutType) {
        1 -> DeviceDetails.getScreenWidth(DeviceDetails)
        else -> ViewLayoutUtils.calculateItemWidthDefault(context, layoutType, visibleCards)
    }
    // Aspect ratio is width over height, and the height is truncated: an item 1080 wide at ratio
    // 1.5 is 720 high.
    val imageHeight = (itemWidth / aspectRatio).toInt()

    // Density 1 gives a plain dimension; any other density gives a TransformationImageDimension
    // that also carries the ratio and the density.
    return if (density == 1f) {
        SimpleImageDimension(itemWidth, imageHeight)
    } else {
        TransformationImageDimension(itemWidth, imageHeight, aspectRatio, density)
    }
}

fun parseOrientation(data: BGradientColorData?): GradientDrawable.Orientation? {
    if (data == null) return null

    // The data's orientation string is matched to an enum name ignoring case, so "top_bottom"
    // gives TOP_BOTTOM. An unmatched or null string gives null, just as null data does.
    return GradientDrawable.Orientation.values().find { orientation ->
        data.orientation.equals(orientation.name, ignoreCase = true)
    }
}

fun resolveImageUrl(imageData: ImageData) {
    // Overwrites url in place with its translation for the image's current
    // imageDimensionInterface, so the dimension has to be set before this call for the url to
    // match it. A null translation stores an empty string, not the old url.
    imageData.url = AtomicLibInit.translate(imageData.url, imageData.imageDimensionInterface) ?: ""
}

fun resolveThumbnailUrl(videoData: NetworkVideoData) {
    // Without a thumbnail nothing changes; otherwise the thumbnail url gets the same in-place
    // translation as in resolveImageUrl.
    if (videoData.thumbnail != null) {
        videoData.thumbnail?.url = AtomicLibInit.translate(
            videoData.thumbnail?.url,
            videoData.thumbnail?.imageDimensionInterface,
        ) ?: ""
    }
}

fun applyGradientBackground(
    view: View,
    data: BGradientColorData?,
    fallbackColorRes: Int = R.color.sushi_blue_500,
    fallbackOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
) {
    // Null data leaves the current background untouched.
    if (data == null) return
    // A gradient needs at least two entries in one of the lists, with a null list counting as
    // zero. When both colorHexList and colors have fewer than two, a solid rounded rectangle is
    // built instead. For example, one hex entry and three colour entries takes the gradient path.
    val backgroundDrawable = if ((data.colorHexList?.size ?: 0) < 2 && (data.colors?.size ?: 0) < 2) {
        val fallbackColor = ContextCompat.getColor(view.context, fallbackColorRes)
        // The solid colour is the first hex entry; else the first colour entry resolved against
        // the context, with the fallback resource if it can't be resolved; else the fallback
        // colour itself.
        val color = if (getListItemOrNull(0, data.colorHexList) != null) {
            ColorUtils.parseColorOrDefault(getListItemOrNull(0, data.colorHexList))
        } else if (getListItemOrNull(0, data.colors) != null) {
            ViewUtils2.resolveColorInt(view.context, getListItemOrNull(0, data.colors))
                ?: ContextCompat.getColor(view.context, fallbackColorRes)
        } else {
            fallbackColor
        }
        ViewUtils2.getRoundedRectDrawable(
            color,
            ViewUtils2.getDimensionPx(R.dimen.sushi_spacing_femto, view.context),
            view,
        )
    } else {
        // fallbackOrientation is passed as the orientation argument of the gradient builder;
        // parseOrientation is not called here.
        data.getLinearGradientColorDrawable(view.context, orientation = fallbackOrientation)
    }
    view.background = backgroundDrawable
}

fun applyStateAnimation(view: View, animationType: AnimationType?) {
    // Every branch sets both the state animator and the ripple, so switching a view from one type
    // to another leaves nothing of the old effect. Bounce shares the scale animator, and null or
    // any unlisted type removes both.
    when (animationType) {
        AnimationType.SCALE_EFFECT,
        AnimationType.BOUNCE,
        -> {
            view.stateListAnimator = AnimatorInflater.loadStateListAnimator(view.context, R.animator.scale_animator)
            RippleUtils.clearRipple(view)
        }
        AnimationType.ALPHA_EFFECT -> {
            view.stateListAnimator = AnimatorInflater.loadStateListAnimator(view.context, R.animator.alpha_animator)
            RippleUtils.clearRipple(view)
        }
        AnimationType.RIPPLE -> {
            view.stateListAnimator = null
            RippleUtils.applyRipple(view, R.color.sushi_grey_100)
        }
        else -> {
            view.stateListAnimator = null
            RippleUtils.clearRipple(view)
        }
    }
}

fun setImageDimension(imageData: ImageData?, item: Any) {
    // Null image data is left alone, and a missing aspect ratio counts as 1.
    imageData?.let {
        val newRatio = it.aspectRatio ?: 1f
        val height = it.height

        // An explicit height in dp fixes the size: it is truncated to whole dp, converted to
        // pixels, and the width is that pixel height times the ratio. For example, height 40.7 at
        // ratio 1.5 becomes 40 dp, with a width 1.5 times that in pixels. Without a height, the
        // size comes from the card layout of item.
        if (height != null) {
            val imageHeight = ViewUtils2.dpToPxInt(height.toInt())
            it.imageDimensionInterface = SimpleImageDimension((imageHeight * newRatio).toInt(), imageHeight)
        } else {
            it.imageDimensionInterface = buildCardImageDimension(item, newRatio)
        }
    }
}

/**
 * Sizes a video's still the way [setImageDimension] sizes an image without a height: from the
 * number of cards of [item] on screen and the still's aspect ratio (1 when none is given).
 */
fun setImageDimension(thumbnail: VideoThumbnailData?, item: Any) {
    thumbnail?.let {
        it.imageDimensionInterface = buildCardImageDimension(item, it.aspectRatio ?: 1f)
    }
}

private fun buildCardImageDimension(item: Any, newRatio: Float): SimpleImageDimension {
    // Visible cards come from the section count or span for an item whose span config says "grid",
    // and from visibleCards for a SpacingItem. Otherwise, or when nothing usable is set, the count
    // is 1.
    val visibleCards = when {
        item is SpanLayoutConfigOwner && item.spanLayoutConfig?.layoutType == "grid" -> {
            val lcm = with(SpanLayoutConfigGridLayoutManager) { 4.lcm() }
            // An explicit section count wins; otherwise a span of 2 in a 4-span grid gives
            // 2 visible cards. A count or span of 0 fails the check and is skipped.
            item.spanLayoutConfig?.layoutSectionCount?.takeIf { count -> count > 0 }?.toFloat()
                ?: item.getItemSpan(lcm).takeIf { span -> span > 0 }?.let { span -> lcm.toFloat() / span }
                ?: 1f
        }
        item is SpacingItem -> item.visibleCards ?: 1f
        else -> 1f
    }

    // More than one visible card selects layout type 2, else 1: 1.5 cards gives 2, and exactly 1
    // gives 1.
    val layoutType = if (visibleCards > 1f) 2 else 1

    // ResourceUtils.context is used because no view, and so no view context, is passed in here.
    return ImageUtils.buildImageDimension(ResourceUtils.context, layoutType, visibleCards, newRatio)
}

fun setMarkdownText(view: ZTextView, markdownTextData: MarkdownTextData?, animationType: AnimationType? = null) {
    // The second argument marks the text clickable only when a click action exists; null markdown
    // data yields null text data.
    view.setMarkdownTextWithDefaults(
        ZTextData.Companion.create(
            55,
            markdownTextData?.textData,
            textColorId = com.zomato.ui.lib.R.color.sushi_black,
        ),
        markdownTextData?.clickAction != null,
    )

    val animator = animationType?.let { loadStateListAnimator(it, view.context) }
    // The animator is loaded whenever a type is given, but it is kept only with a click action.
    // Otherwise the state animator is set to null, so a view rebound without a click action loses
    // its earlier press animation.
    view.stateListAnimator = if (markdownTextData?.clickAction == null) {
        null
    } else {
        animator
    }

    val markdownData = markdownTextData?.markdownData

    // Posted, so DelayedAction runs later on the view's thread rather than inside this call.
    view.post(DelayedAction(view, 21))

    val background = if (markdownData != null) {
        // With markdown data, the underline is a stroked rectangle. Its stroke width, dash length
        // and dash gap default to 2 dp each, and its colour falls back to white when the
        // configured colour can't be resolved.
        val shapeDrawable = ShapeDrawable(RectShape()).apply {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = ViewUtils2.dpToPx(markdownData.dashedUnderlineConfig?.strokeWidth ?: 2f).toFloat()
            paint.pathEffect = DashPathEffect(
                floatArrayOf(
                    ViewUtils2.dpToPx(markdownData.dashedUnderlineConfig?.dashLength ?: 2f).toFloat(),
                    ViewUtils2.dpToPx(markdownData.dashedUnderlineConfig?.dashGap ?: 2f).toFloat(),
                ),
                0f,
            )
            paint.color = ColorUtils.resolveColorOrFallback(
                view.context,
                markdownData.dashedUnderlineConfig?.color,
                ResourceUtils.getColor(R.color.sushi_white),
            )
        }

        // A yOffset, converted from dp, replaces the bottom padding, which sets how far below the
        // text the underline sits; without one the padding is kept.
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            markdownData.dashedUnderlineConfig?.yOffset?.let { ViewUtils2.dpToPx(it) } ?: view.paddingBottom,
        )

        LayerDrawable(
            arrayOf<Drawable>(
                LayerDrawable(
                    arrayOf<Drawable>(shapeDrawable),
                ).apply {
                    // Insets of -5 px on the left, top and right, with 0 at the bottom, push three
                    // sides of the stroke outside the view's bounds, leaving the bottom side as a
                    // dashed underline.
                    setLayerInset(0, -5, -5, -5, 0)
                },
            ),
        )
    } else {
        // Without markdown data the background is cleared, which also removes an underline set by
        // an earlier call.
        null
    }

    view.background = background
}

fun applyGradientColors(view: View, gradientColorData: GradientColorData, radii: FloatArray? = null) {
    // Null or empty colours return before the background is touched.
    val actualColors = gradientColorData.colors.takeUnless { it.isNullOrEmpty() } ?: return

    val gradientDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        gradientType = GradientDrawable.LINEAR_GRADIENT
        // The orientation comes from the data when ViewUtils2 can resolve it, else left to right.
        orientation = ViewUtils2.getGradientOrientation(gradientColorData) ?: GradientDrawable.Orientation.LEFT_RIGHT
    }

    if (actualColors.size == 1) {
        val singleColor = ViewUtils2.resolveColorOrNull(view.context, actualColors.first())
        if (singleColor != null) {
            gradientDrawable.setColor(singleColor)
        }
    } else {
        // Colours that can't be resolved are dropped rather than failing the call: three inputs
        // with one unresolvable give a two-colour gradient.
        val resolvedColors = actualColors
            .map { ViewUtils2.resolveColorOrNull(view.context, it) }
            .filterNotNull()
            .toIntArray()
        gradientDrawable.colors = resolvedColors
    }

    // Null radii leave the rectangle with square corners; buildCornerRadii produces arrays in the
    // order this property expects.
    gradientDrawable.cornerRadii = radii
    view.background = gradientDrawable
}

/**
 * The style helpers of this file under one name, for callers that reach them as
 * `ViewStyleUtils.x(...)` (Kotlin and Java alike); each member runs the file's function of the
 * same name, plus the few variants those callers use.
 */
object ViewStyleUtils {

    @JvmStatic
    fun applyAnimationEffect(view: View, clickAction: Any?, animationType: AnimationType?) =
        com.calvizo.calvizoCommonsKit.utils.applyAnimationEffect(view, clickAction, animationType)

    /**
     * Without click data to check, the animation type is applied as given.
     */
    @JvmStatic
    fun applyAnimationEffect(view: View, animationType: AnimationType?) =
        com.calvizo.calvizoCommonsKit.utils.applyStateAnimation(view, animationType)

    /**
     * The press animation of a clickable view: none without a click action.
     */
    @JvmStatic
    fun applyClickAnimation(view: View, clickAction: Any?, animationType: AnimationType?) =
        com.calvizo.calvizoCommonsKit.utils.applyAnimationEffect(view, clickAction, animationType)

    @JvmStatic
    fun applyCornerRadius(view: View, cornerRadius: CornerRadiusHolder?) =
        com.calvizo.calvizoCommonsKit.utils.applyCornerRadius(view, cornerRadius)

    /**
     * topLeftRadius rounds both top corners and bottomRadius both bottom corners, as in
     * buildCornerRadii.
     */
    @JvmStatic
    fun buildCornerRadii(radiusData: CornerRadiusData?, topLeftRadius: Float, bottomRadius: Float): FloatArray =
        com.calvizo.calvizoCommonsKit.utils.buildCornerRadii(radiusData, topLeftRadius, bottomRadius)

    @JvmStatic
    fun createImageDimension(
        context: Context,
        layoutType: Int,
        visibleCards: Float,
        aspectRatio: Float,
        density: Float,
    ): SimpleImageDimension =
        com.calvizo.calvizoCommonsKit.utils.createImageDimension(context, layoutType, visibleCards, aspectRatio, density)

    @JvmStatic
    fun parseOrientation(data: BGradientColorData?): GradientDrawable.Orientation? =
        com.calvizo.calvizoCommonsKit.utils.parseOrientation(data)

    @JvmStatic
    fun resolveImageUrl(imageData: ImageData) =
        com.calvizo.calvizoCommonsKit.utils.resolveImageUrl(imageData)

    @JvmStatic
    fun resolveThumbnailUrl(videoData: NetworkVideoData) =
        com.calvizo.calvizoCommonsKit.utils.resolveThumbnailUrl(videoData)

    /**
     * Readies a video for binding once its thumbnail is sized: the thumbnail url is translated
     * for that size.
     */
    @JvmStatic
    fun prepareVideoData(videoData: NetworkVideoData) =
        com.calvizo.calvizoCommonsKit.utils.resolveThumbnailUrl(videoData)

    /**
     * The orientation parameter is passed on as fallbackOrientation.
     */
    @JvmStatic
    fun applyGradientBackground(
        view: View,
        data: BGradientColorData?,
        fallbackColorRes: Int = R.color.sushi_blue_500,
        orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
    ) = com.calvizo.calvizoCommonsKit.utils.applyGradientBackground(view, data, fallbackColorRes, orientation)

    /**
     * Sets an already built gradient as the background, turned to the given orientation; a null
     * drawable leaves the background as it is.
     */
    @JvmStatic
    fun applyGradientBackground(
        targetView: View,
        drawable: GradientDrawable?,
        orientation: GradientDrawable.Orientation,
    ) {
        drawable ?: return
        // The orientation is set on the caller's drawable object itself, so any other view using
        // the same drawable turns too.
        drawable.orientation = orientation
        targetView.background = drawable
    }

    @JvmStatic
    fun applyStateAnimation(view: View, animationType: AnimationType?) =
        com.calvizo.calvizoCommonsKit.utils.applyStateAnimation(view, animationType)

    @JvmStatic
    fun setImageDimension(imageData: ImageData?, item: Any) =
        com.calvizo.calvizoCommonsKit.utils.setImageDimension(imageData, item)

    fun setImageDimension(thumbnail: VideoThumbnailData?, item: Any) =
        com.calvizo.calvizoCommonsKit.utils.setImageDimension(thumbnail, item)

    @JvmStatic
    fun setMarkdownText(view: ZTextView, markdownTextData: MarkdownTextData?, animationType: AnimationType? = null) =
        com.calvizo.calvizoCommonsKit.utils.setMarkdownText(view, markdownTextData, animationType)

    @JvmStatic
    fun applyGradientColors(view: View, gradientColorData: GradientColorData, cornerRadius: FloatArray? = null) =
        com.calvizo.calvizoCommonsKit.utils.applyGradientColors(view, gradientColorData, cornerRadius)

    /**
     * A rounded fill with a one-dp stroke, whose pressed state ripples in the feedback colour.
     */
    @JvmStatic
    fun setRoundedBackground(view: View, backgroundColor: Int, radius: Float, strokeColor: Int, feedbackColor: Int) {
        // One dp in whole pixels, rounded: density 2.75 gives 3.25, truncated to 3 px.
        val strokeWidth = (view.resources.displayMetrics.density + 0.5f).toInt()
        val shape = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius
            setColor(backgroundColor)
            setStroke(strokeWidth, strokeColor)
        }
        // The rounded shape is the ripple's content, and with no mask layer it also bounds where
        // the ripple draws.
        view.background = RippleDrawable(ColorStateList.valueOf(feedbackColor), shape, null)
    }

    /**
     * A tap's feedback: a haptic click.
     */
    @JvmStatic
    fun applyFeedback(view: View) {
        view.triggerHapticFeedback()
    }
}
