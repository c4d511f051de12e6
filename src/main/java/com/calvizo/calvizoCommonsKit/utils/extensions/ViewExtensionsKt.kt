/*
 * Extension functions that bind server-driven data (images, text, buttons, progress, Lottie
 * animations, video) onto Android views, and that set their layout params, backgrounds, visibility
 * and click handling. Many helpers take nullable data and either fall back to resource defaults or
 * set the view to GONE when data is missing. Several helpers are layered on others: the visibility
 * aliases all call setVisible, bindImage goes through bindImageWithRetry into loadImageInto, and
 * the Lottie helpers call loadLottieAnimation, which resets the view and then posts
 * playLottieWithListeners. Work that needs a measured view is posted to the view's message queue
 * rather than run at once. The ViewExtensions object and the @JvmName top-level functions offer
 * the same helpers with the view passed as an argument.
 */
@file:JvmName("ViewExtensionsKt")

package com.calvizo.calvizoCommonsKit.utils.extensions

import com.calvizo.base.core.extensions.setDebouncedClickListener
import android.animation.Animator
import com.airbnb.lottie.LottieDrawable
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView

import com.calvizo.base.core.extensions.setDebouncedClickListener
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.SharedElementProvider
import com.calvizo.calvizoCommonsKit.base.action.interfaces.Curator
import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.calvizoCommonsKit.base.data.ProgressData
import com.calvizo.calvizoCommonsKit.models.BackgroundOverlayData
import com.calvizo.calvizoCommonsKit.models.MarkdownTextData
import com.calvizo.calvizoCommonsKit.models.product.BCtaData
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.animation.common.DelayedCallbackRunnable
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.ui.customviews.CompositionLoadListener
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.ClickDispatcher
import com.calvizo.calvizoCommonsKit.ui.customviews.labeledProgressBar.ProgressUpdateTask
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditText
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartItemProductCard.ActionHandler2
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.CornerOutlineProvider
import com.calvizo.calvizoCommonsKit.utils.ViewBackgroundUtils
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.SpacingItem
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.utils.ViewLayoutUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.applyScaleType
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.BaseVideoViewModelHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewInteraction
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.zimageloader.ZImageLoader

import timber.log.Timber

/**
 * Only LinearLayout, FrameLayout and CoordinatorLayout params carry a layout gravity, so params of
 * any other type are left unchanged. The params are changed in place and not reassigned, so the
 * new gravity shows only at the next layout pass.
 */
fun View.setLayoutGravity(gravity: Int) {
    val layoutParams = this.layoutParams
    if (layoutParams is LinearLayout.LayoutParams) layoutParams.gravity = gravity
    else if (layoutParams is FrameLayout.LayoutParams) layoutParams.gravity = gravity
    else if (layoutParams is CoordinatorLayout.LayoutParams) layoutParams.gravity = gravity
}

/**
 * A null view, or a view without layout params, is left alone. The height is compared first, so
 * the params are not reassigned (which would request a layout) when the height already matches.
 */
fun View?.setLayoutHeight(height: Int) {
    this?.let {
        val params = it.layoutParams
        if (params != null && params.height != height) {
            params.height = height
            // Assigning the params back is what makes the view request a new layout with the new
            // height.
            it.layoutParams = params
        }
    }
}

/**
 * A view counts as actionable when its data has a click action through AccessibleItem or, failing
 * that, at least one secondary click action through SecondaryActionsProvider. Data that implements
 * neither interface makes the view neither clickable nor focusable.
 */
fun View.setClickableIfActionable(data: Any?) {
    // For example, a null clickAction with an empty secondaryClickActions list gives false, and a
    // non-null clickAction gives true without the secondary actions being read.
    val hasAction = if ((data as? AccessibleItem)?.clickAction == null) {
        !(data as? SecondaryActionsProvider)?.secondaryClickActions.isNullOrEmpty()
    } else {
        true
    }

    isClickable = hasAction
    isFocusable = hasAction
}

/**
 * The haptic flag is turned on first, because performHapticFeedback does nothing on a view whose
 * haptic feedback is disabled.
 */
fun View.triggerHapticFeedback() {
    isHapticFeedbackEnabled = true
    performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
}

/**
 * Draws the eye to the view: its alpha dips to half and comes back over 300 ms, as feedback on a
 * tap that does nothing else (a disabled checkout).
 */
fun View.highlight() {
    // The keyframes start and end at the current alpha, so a view at 0.8 goes 0.8 → 0.4 → 0.8 and
    // ends where it started.
    ObjectAnimator.ofFloat(this, View.ALPHA, alpha, alpha / 2, alpha)
        .setDuration(300L)
        .start()
}

/**
 * Clicks that come within 250 ms of the last handled click are dropped. The callback is wrapped in
 * an ActionHandler2 together with this view group.
 */
fun ViewGroup.setDebouncedClick(onClick: () -> Unit) {
    setDebouncedClickListener(250L, ActionHandler2(11, onClick, this))
}

fun ImageView?.loadImageInto(
    data: ZImageData?,
    fallback: Drawable? = null,
    retryListener: ImageLoadRetryListener? = null
) {
    // A null view does nothing; every step below assumes a real view.
    if (this == null) return
    // The URL is passed through AtomicLibInit.translate together with the image's dimension info
    // before loading, so the loader gets the translated URL rather than the raw one.
    val translated = AtomicLibInit.translate(data?.url, data?.imageDimensionInterface)
    val ratio = data?.aspectRatio
    // The aspect ratio is copied only onto a ZRoundedImageView, and only when it differs from the
    // current one, so an unchanged ratio is not assigned again.
    if (this is ZRoundedImageView && ratio != null && aspectRatio != ratio) {
        aspectRatio = ratio
    }
    ViewUtils2.applyImageFilter(this, data?.imageFilter)
    // When data is null the option falls back to 0.
    val option = data?.option ?: 0
    // A fallback drawable from the caller takes precedence. Otherwise a placeholder is built from
    // the data's placeholder colour.
    val placeholder = fallback ?: ViewUtils2.createPlaceholderDrawable(data?.placeHolderColor, this, false)
    val crossFadeConfig = data?.crossFadeConfig?.toImageLoaderCrossFadeConfig()
    // The view, the translated URL, the option, the retry listener, the placeholder and the
    // cross-fade config all go to ZImageLoader in one call, so the placeholder shows until the
    // image arrives.
    ZImageLoader.loadUrlWithPlaceholder(
        this,
        null,
        translated,
        option,
        retryListener,
        -2147483647,
        -2147483647,
        placeholder,
        null,
        crossFadeConfig,
        true
    )
    val ctx = this.context
    // The background comes from the data's background colour, or is transparent when there is no
    // data or no colour.
    setBackgroundColor(data?.getBgColor(ctx) ?: ContextCompat.getColor(ctx, R.color.color_transparent))
    val transparency = data?.transparency ?: 0f
    // Transparency maps inversely onto alpha: a transparency of 0.25 gives alpha 0.75, and missing
    // data gives a fully opaque view.
    alpha = 1f - transparency
    val sf = data?.scaleFactor
    val scaleType = data?.scaleType
    // With a scale factor, the scaling runs as a posted ProgressUpdateTask, so it happens after
    // the view is laid out. Without one, the scale type (FIT_CENTER by default) is set and the
    // matrix is reset to identity, which clears any matrix left by an earlier bind of the same
    // view.
    if (sf != null) {
        post(ProgressUpdateTask(this, sf.toFloat(), 1))
    } else {
        this.scaleType = scaleType ?: ImageView.ScaleType.FIT_CENTER
        imageMatrix = Matrix()
    }
    val text = data?.contentDescription?.accessibilityTextToRead
    // Only a non-empty accessibility text replaces the content description. Otherwise the
    // description already on the view is kept.
    if (text != null && text.isNotEmpty()) {
        this.contentDescription = data?.contentDescription?.accessibilityTextToRead
    }
}

fun BShapeableImageView.setShapeableImagePlaceholder(@DrawableRes placeholderRes: Int) {
    // The stroke is a thin transparent one, so the placeholder shows with no visible border.
    strokeWidth = ResourceUtils.getDimensionAsInt(R.dimen.sushi_spacing_femto).toFloat()
    strokeColor = ColorStateList.valueOf(ResourceUtils.getColor2(R.color.color_transparent))
    // imageUrl is cleared so the view no longer refers to the image it showed before the
    // placeholder.
    imageUrl = null
    setImageDrawable(ResourceUtils.context.getDrawable(placeholderRes))
    visibility = View.VISIBLE
}

fun bindImageWithRetry(
    maxRetries: Int,
    currentAttempt: Int,
    scaleType: ImageView.ScaleType?,
    view: ZRoundedImageView?,
    data: ImageData?
) {
    // The scale type and content description passed here go into the ZImageData that is loaded.
    val zImageData = ZImageData.fromImageData(
        data,
        scaleType = scaleType,
        contentDescription = data?.contentDescription
    )

    // The ImageLoadRetryListener carries the attempt number, the maximum and the same scale type,
    // view and data, so a failed load can be started again with identical inputs. A null view
    // makes loadImageInto return at once.
    view.loadImageInto(
        zImageData,
        retryListener = ImageLoadRetryListener(
            currentAttempt,
            maxRetries,
            scaleType,
            view,
            data
        )
    )
}

fun ZRoundedImageView?.bindImageOrHide(
    data: ImageData?,
    defaultMode: ImageView.ScaleType
) {
    // A null view does nothing.
    if (this == null) return
    val url = data?.url
    // A null or blank URL hides the view instead of loading anything.
    if (url.isNullOrBlank()) {
        visibility = View.GONE
    } else {
        // The data's scale type is used, or defaultMode when the data has none. It is applied
        // before the load and the view is made visible after it.
        applyScaleType(data?.scaleType, defaultMode)
        ViewUtils2.loadImage(this, data)
        visibility = View.VISIBLE
    }
}

fun ZRoundedImageView?.bindImage(
    data: ImageData?,
    scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER
) {
    // Starts at attempt 0 with a maximum of 3 retries.
    bindImageWithRetry(3, 0, scaleType, this, data)
}

fun View.setIconBorder(item: IconDataV2?) {
    // The fill is always white with a femto corner radius. Only the stroke width and stroke colour
    // depend on the item.
    val defaultFillColor = ResourceUtils.getColor2(R.color.sushi_white)
    val defaultRadius = ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_femto).toFloat()

    // The border width is truncated to an Int and mapped through resolveSpacingDimen, with dimen_0
    // as its fallback (for example 2.7 becomes 2). With no border width at all, the stroke is
    // sushi_spacing_pico wide.
    val strokeWidth = item?.border?.width?.let { width ->
        ResourceUtils.getDimensionPixelSize2(resolveSpacingDimen(width.toInt(), R.dimen.dimen_0))
    } ?: ResourceUtils.getDimensionPixelSize2(R.dimen.sushi_spacing_pico)

    // Only the colour at index 0 of the border colour list is used.
    val rawColor = item?.border?.colors?.let { colors ->
        ListUtils.getOrNull(0, colors)
    }
    // When there is no colour, or it does not resolve, the stroke falls back to grey 200.
    val resolvedStrokeColor = ViewUtils2.resolveColor(context, rawColor)
    val defaultStrokeColor = ResourceUtils.getColor2(R.color.sushi_grey_200)

    setRoundedBackground(
        defaultFillColor,
        defaultRadius,
        strokeWidth,
        resolvedStrokeColor ?: defaultStrokeColor
    )
}

fun View.setRoundedBackground(
    backgroundColor: Int,
    radius: Float,
    strokeWidth: Int? = null,
    strokeColor: Int? = null
) {
    // The stroke is drawn only when both its width and colour are given. With just one of them,
    // the background is filled but has no border.
    val drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = radius
        if (strokeColor != null && strokeWidth != null) {
            setStroke(strokeWidth, strokeColor)
        }
        setColor(backgroundColor)
    }

    // The drawable is set through ViewBackgroundUtils rather than by assigning the background
    // property directly.
    ViewBackgroundUtils.setBackgroundDrawable(this, drawable)
}

fun View.setSolidBackground(color: Int, shape: Int) {
    // The shape argument is a GradientDrawable shape constant such as RECTANGLE or OVAL. The
    // view's current background is replaced outright.
    val gradientDrawable = GradientDrawable()
    gradientDrawable.setColor(color)
    gradientDrawable.setShape(shape)
    background = gradientDrawable
}

fun View.setBackgroundOverlayDefaults(
    backgroundOverlay: BackgroundOverlayData?,
    topRadius: Float? = null,
    bottomRadius: Float? = null,
    colorName: String? = null,
    colorEnum: ColorData? = null
) {
    // The same call as setBackgroundOverlay, with color_transparent passed as the default colour
    // resource for resolveAnyColor.
    setBackgroundOverlay(
        backgroundOverlay,
        topRadius,
        bottomRadius,
        colorName,
        colorEnum,
        R.color.color_transparent
    )
}

fun View.setBackgroundOverlay(
    backgroundOverlay: BackgroundOverlayData?,
    topRadius: Float?,
    bottomRadius: Float?,
    colorName: String?,
    colorEnum: ColorData?,
    defaultColorRes: Int,
) {
    // Corner radii are built once from the top and bottom radii and used by both branches below.
    val radii = CommonUtils.buildCornerRadii(topRadius, bottomRadius)
    // With an overlay, the background is a LayerDrawable: a solid rounded rectangle underneath and
    // an optional gradient inset on top. Without an overlay, only the solid rounded colour is set,
    // through ViewUtils2.
    if (backgroundOverlay != null) {
        // A missing margin is parsed as "0,0,0,0", that is start, top, end and bottom. A null
        // parse result still gives zero insets below.
        val margin = CommonUtils.parseFourWaySpacing(backgroundOverlay.margin ?: "0,0,0,0")
        val bgDrawable = GradientDrawable().apply {
            cornerRadii = radii
            shape = GradientDrawable.RECTANGLE
            setColor(
                ColorUtils.resolveAnyColor(
                    context,
                    colorName,
                    colorEnum,
                    defaultColorRes
                )
            )
            cornerRadii = radii
        }

        // The gradient uses the overlay's own top and bottom radii rather than the view's, and is
        // inset by the overlay margin. With no gradient colour this value is null.
        val insetDrawable = backgroundOverlay.gradientColor?.let { gradientColor ->
            val gradientDrawable = ImageUtils.createGradientDrawable(
                gradientColor,
                context,
                GradientDrawable.Orientation.LEFT_RIGHT,
                CommonUtils.buildCornerRadii(backgroundOverlay.topRadius, backgroundOverlay.bottomRadius)
            )
            InsetDrawable(
                gradientDrawable,
                margin?.start ?: 0,
                margin?.top ?: 0,
                margin?.end ?: 0,
                margin?.bottom ?: 0
            )
        }

        // listOfNotNull drops a null gradient, leaving just the solid layer. Layers are drawn in
        // array order, so the gradient is painted over the solid colour.
        val drawableLayerList = listOfNotNull(bgDrawable, insetDrawable).toTypedArray<Drawable>()

        val layerDrawable = LayerDrawable(drawableLayerList)
        background = layerDrawable

    } else {
        ViewUtils2.setCornerRadiiBackground(
            this,
            ColorUtils.resolveAnyColor(
                context,
                colorName,
                colorEnum,
                defaultColorRes
            ),
            radii
        )
    }
}

fun View.applyGradient(colorArr: IntArray, orientation: GradientDrawable.Orientation) {
    // An empty array leaves the background untouched. A single colour becomes a plain background
    // colour. Two or more colours form a linear gradient along the given orientation, for example
    // [red, blue] with LEFT_RIGHT runs from red to blue horizontally.
    if (colorArr.isEmpty())
        return
    else if (colorArr.size == 1) {
        setBackgroundColor(colorArr[0])
    } else {
        val gd = GradientDrawable()
        gd.shape = GradientDrawable.RECTANGLE
        gd.gradientType = GradientDrawable.LINEAR_GRADIENT
        gd.orientation = orientation
        gd.colors = colorArr
        background = gd
    }
}

fun View.applyCornerRadius(data: CornerRadiusData?) {
    // Null data leaves the view unchanged.
    if (data == null) return
    // The radius is given in dp and converted to px. A missing radius gives 0.
    val radius = data.cornerRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f
    // The first matching case wins, so isRounded overrides every corner flag and corner pairs come
    // before single corners. For example, top-left, top-right and bottom-left together take the
    // top-rounded branch and ignore bottom-left. When no flag is true, nothing changes.
    when {
        data.isRounded == true -> ViewUtils2.setRoundedCorners(0, radius, this)
        data.isTopLeft == true && data.isTopRight == true -> ViewUtils2.setTopRoundedCorners(0, radius, this)
        data.isBottomLeft == true && data.isBottomRight == true -> ViewUtils2.setBottomRoundedCorners(this, radius, null)
        data.isTopLeft == true && data.isBottomLeft == true -> ViewBackgroundUtils.setLeftRoundedCorners(radius, this)
        data.isTopRight == true && data.isBottomRight == true -> ViewBackgroundUtils.setRightRoundedCorners(radius, this)
        data.isTopLeft == true -> {
            // A single top-left, top-right or bottom-left corner is drawn through an outline
            // provider. clipToOutline has to be on for that outline to clip what the view draws.
            outlineProvider = CornerOutlineProvider(radius, 2)
            clipToOutline = true
        }
        data.isTopRight == true -> {
            outlineProvider = CornerOutlineProvider(radius, 1)
            clipToOutline = true
        }
        data.isBottomLeft == true -> {
            outlineProvider = CornerOutlineProvider(radius, 0)
            clipToOutline = true
        }
        data.isBottomRight == true -> ViewBackgroundUtils.setBottomRightRoundedCorner(radius, this)
    }
}

fun ZButtonWithLoader.bindButtonWithLoader(ctaData: BCtaData?) {
    // The button shows only for data with a custom CTA style. Otherwise it is set to GONE but
    // still bound below.
    visibility = if (ctaData != null && ctaData.isCustomCtaStyle())
        View.VISIBLE else View.GONE

    val originalSubtext = ctaData?.buttonData?.subtext

    // The subtext is cleared before applyButtonData so the button renders without it. It is
    // restored afterwards so the caller's ButtonData comes back unchanged.
    ctaData?.buttonData?.subtext = null

    ZButtonWithLoader.applyButtonData(this, ctaData?.buttonData)

    // The inner button is stretched to the full height of the loader view.
    button?.setLayoutHeight(ViewGroup.LayoutParams.MATCH_PARENT)
    ctaData?.buttonData?.subtext = originalSubtext
    // A progress colour is applied only when the data provides one.
    ctaData?.buttonData?.progressColor?.let { setProgressBartColor(it) }
    // Horizontal padding is set to zero and vertical padding is kept.
    button?.apply { setPadding(0, this.paddingTop, 0, this.paddingBottom) }
}

fun ZProgressBar.setProgressColors(
    orderProgress: ProgressData?,
    progress: Int
) {
    // The maximum is set to the progress argument itself, so passing 100 makes 100 the full bar.
    max = progress
    // The background colour is resolved here but is applied only inside the colour branch below.
    val bgColor = ViewUtils2.resolveColor(context, orderProgress?.bgColor) ?: ResourceUtils.getColor2(R.color.white)
    // A null or empty list of progress colours leaves the drawable untouched, its background
    // included.
    orderProgress?.progressColors?.takeIf { it.isNotEmpty() }?.let { colors ->
        val cornerRadiusData = CornerRadiusData(isRounded = true)
        val radius = ResourceUtils.getDimensionPixelOffset2(
            R.dimen.sushi_spacing_extra
        ).toFloat()

        val layer = progressDrawable as? LayerDrawable

        // The recolouring expects a LayerDrawable whose layer 0 is a GradientDrawable background
        // and whose layer 1 is a ScaleDrawable wrapping a GradientDrawable fill. Any other
        // structure fails the safe casts and is skipped.
        if ((layer?.numberOfLayers ?: 0) >= 2) {

            val bgDrawable = layer?.getDrawable(0) as? GradientDrawable
            bgDrawable?.setColor(bgColor)
            val fillDrawable = layer?.getDrawable(1) as? ScaleDrawable
            val fillGradient = fillDrawable?.drawable as? GradientDrawable
            fillGradient?.setCornerRadii(ViewUtils2.buildCornerRadii(cornerRadiusData, radius))
            // Each colour is resolved on its own, and any that does not resolve becomes white. For
            // example, a green entry and an unresolvable entry give [green, white].
            val colorArray = IntArray(colors.size) { i ->
                ViewUtils2.resolveColorData(context, colors[i])
                    ?: ResourceUtils.getColor2(R.color.sushi_white)
            }
            fillGradient?.gradientType = GradientDrawable.LINEAR_GRADIENT
            fillGradient?.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            fillGradient?.setColors(colorArray)
        }
    }
}

fun ProgressBar.tintIndeterminateDrawable(
    context: Context?,
    colorData: ColorData?
) {
    val drawable = indeterminateDrawable
    // A null context or a colour that does not resolve falls back to white.
    val colorRes = if (context != null)
        ViewUtils2.resolveColorData(context, colorData)
            ?: ResourceUtils.getColor2(R.color.sushi_white)
    else
        ResourceUtils.getColor2(R.color.sushi_white)

    // SRC_ATOP keeps the drawable's shape and replaces its colour. A null indeterminate drawable
    // is left unchanged.
    drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
        colorRes,
        BlendModeCompat.SRC_ATOP
    )
}

fun AutoSizeEditText.measureTextHeight(): Int {
    // Lays out the whole text at the view's current width with the view's paint, no extra line
    // spacing and font padding included. The view therefore has to be laid out first for the width
    // to mean anything.
    val layout = StaticLayout(
        text.toString(),
        paint,
        width,
        Layout.Alignment.ALIGN_NORMAL,
        1f,
        0f,
        true
    )
    return layout.height
}

fun AutoSizeEditText.measureFirstLineHeight(): Int {
    val textString = text.toString()
    var firstLineString = ""
    // The text is split on \n or \r\n and only the first piece is measured. For example, "ab\ncd"
    // measures "ab".
    val lines = textString.split("\\r?\\n".toRegex())
    val zeroIndex = 0
    try {
        firstLineString = lines[zeroIndex]
    } catch (e: Exception) {
        // Falls back to measuring an empty line.
    }

    var height = StaticLayout(
        firstLineString,
        paint,
        width,
        Layout.Alignment.ALIGN_NORMAL,
        1f,
        0f,
        true
    ).height
    return height
}

fun ZTextView.setTextGravity(alignment: String?) {
    // "center" maps to CENTER and "right" to END. Any other value, null included, maps to START.
    // The match is case-sensitive, so "Center" also gives START.
    gravity = when (alignment) {
        "center" -> Gravity.CENTER
        "right" -> Gravity.END
        else -> Gravity.START
    }
}

fun View.setConstraintBias(value: Float) {
    (layoutParams as? ConstraintLayout.LayoutParams)?.verticalBias = value
}

fun ZPlayerViewContainer.setupVideoContainer(
    viewModel: BaseVideoVM?,
    videoData: BaseVideoData
) {
    // The order matters: the view model gets the item, then the container takes the view model and
    // the data, and only then is the controller set.
    viewModel?.setItem(videoData)
    viewModelInteraction = viewModel
    setData(videoData)

    // When the container exposes a videoViewVMInteraction, the controller wraps it in a
    // BaseVideoViewModelHelper. Otherwise the controller is a VideoViewInteraction whose callbacks
    // do nothing, so a non-null view model always ends up with a controller.
    viewModel?.controller = videoViewVMInteraction?.let {
        object : BaseVideoViewModelHelper(it) {}
    } ?: object : VideoViewInteraction {
        override fun onPlay() {}
        override fun onPause() {}
        override fun onStop() {}
        override fun onRelease() {}
        override fun onBuffer() {}
        override fun onBufferDone() {}
        override fun onSeek() {}
        override fun onMute() {}
        override fun onUnmute() {}
        override fun onFullscreenEnter() {}
        override fun onFullscreenExit() {}
        override fun onRetry() {}
        override fun onClick() {}
        override fun onVisibilityChanged() {}
        override fun onReady() {}
        override fun onEnd() {}
        override fun onResume() {}
        override fun onDestroy() {}
    }
}

/**
 * Returns null when the container has no child with the playerView id.
 */
fun ZPlayerViewContainer.getPlayerView(): PlayerView? = findViewById(R.id.playerView)

fun ZTextView.setTextStyle(
    textData: TextData?,
    orDefaultSize: Int = 32,
    orDefaultSizeIfAny: Int? = null
) {
    // A scaled size is resolved only for a font with a non-empty weight. Otherwise orDefaultSize
    // is used.
    val scaledSize = textData?.font
        ?.takeIf { !it.weight.isNullOrEmpty() }
        ?.let { ViewUtils2.resolveTextSize(it) } ?: orDefaultSize

    // The text is bound with orDefaultSize as its default text type.
    ViewUtils2.setMarkdownTextWithDefaults(this, ZTextData.create(orDefaultSize, textData))

    // The size adjustment is posted, so it runs after the text is set, and receives
    // orDefaultSizeIfAny and the scaled size.
    post(androidx.camera.camera2.internal.PostedViewRunnable(this, orDefaultSizeIfAny, scaledSize, 10))
}

fun ZTextView.setTextWithScaledSize(textData: TextData?, defaultSize: Int) {
    val scaledSize = textData?.font
        ?.takeIf { !it.weight.isNullOrEmpty() }
        ?.let { ViewUtils2.resolveTextSize(it) } ?: defaultSize

    // The text is set first. The size below then overrides the default size that came with the
    // text type.
    ViewUtils2.setMarkdownTextWithDefaults(this, ZTextData.create(defaultSize, textData))

    // Text size in sp derived from the resolved size resource.
    val textSizeSp = ResourceUtils.getDimensionPixelOffset2(ZTextView.textSizeDimenFor(scaledSize)) /
        resources.displayMetrics.scaledDensity
    // For markdown text the size goes onto the text as a span covering every character, and the
    // view's own text size is left unchanged. For example, a 42 px dimension at scaledDensity 3
    // gives 14, a 14-dip span.
    if (textData?.isMarkdown == 1) {
        val spannable = SpannableString.valueOf(text)
        // SPAN_INCLUSIVE_INCLUSIVE makes characters inserted at either end of the text take the
        // same size.
        spannable.setSpan(AbsoluteSizeSpan(textSizeSp.toInt(), true), 0, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        text = spannable
        return
    }
    // Non-markdown text takes the computed size on the view itself.
    setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeSp)
}

/**
 * Binds [zTextData] onto any text view (buttons included) the way [bindMarkdownText] binds a
 * ZTextView: shown only with [markdownTextData], clickable text and the dashed underline from its
 * markdown data, and the press animator only while it has a click action.
 */
fun TextView.setMarkdownTextData(
    zTextData: ZTextData?,
    markdownTextData: MarkdownTextData?
) {
    // A null markdownTextData hides the view, but the text below is still bound.
    setVisibleIf(markdownTextData != null)

    // A missing isClickable flag counts as not clickable.
    val clickable = markdownTextData?.textData?.isClickable ?: false
    val dashedConfig = markdownTextData?.markdownData?.dashedUnderlineConfig?.toZDashedUnderlineConfig(context)

    ViewUtils2.setMarkdownTextWithDefaults(
        this,
        zTextData,
        isClickable = clickable,
        dashedConfig = dashedConfig
    )

    val animator = AnimationType.ALPHA_EFFECT.getStateListAnimator(context)
    // The animator is cleared when there is no click action, so a press effect from an earlier
    // bind does not stay on the view.
    stateListAnimator = if (markdownTextData?.clickAction != null) animator else null
}

fun ZTextView.bindMarkdownText(
    zTextData: ZTextData,
    markdownTextData: MarkdownTextData?
) {
    // Unlike setMarkdownTextData, this takes a non-null ZTextData. The visibility rule is the
    // same: the view shows only when markdownTextData is present.
    setVisibleIf(markdownTextData != null)

    val clickable = markdownTextData?.textData?.isClickable ?: false
    // The dashed underline config is converted with this view's context and is null when the
    // markdown data has none.
    val dashedConfig = markdownTextData?.markdownData?.dashedUnderlineConfig?.toZDashedUnderlineConfig(context)

    ViewUtils2.setMarkdownTextWithDefaults(
        this,
        zTextData,
        isClickable = clickable,
        dashedConfig = dashedConfig
    )

    val animator = AnimationType.ALPHA_EFFECT.getStateListAnimator(context)
    // The press animator is attached only when there is a click action to press.
    stateListAnimator = if (markdownTextData?.clickAction != null) animator else null
}

fun View.applyConstraints(block: ConstraintType.() -> Unit) {
    // When the parent is not a ConstraintLayout, the problem is logged and the view keeps its
    // constraints.
    val parentConstraintSet = parent as? ConstraintLayout
        ?: return Timber.d(IllegalArgumentException("parent view $parent is not a constraint layout"))

    // The view's id keys every constraint below, so the view must have an id. Each target is
    // converted with toInt and used as the id of the view to attach to. For example, topToBottomOf
    // set to a header's id pins this view's top to that header's bottom.
    val constraintSet = ConstraintSet()
    val constraintHelper = ConstraintType()

    // Cloning first keeps the existing constraints of every child in the parent. Only the
    // connections set in the block are overwritten when the set is applied.
    constraintSet.clone(parentConstraintSet)
    // The block only records targets on the ConstraintType. Nothing changes on screen until
    // applyTo.
    constraintHelper.apply(block)

    val viewId = id

    constraintHelper.run {
        topToTopOf?.let { constraintSet.connect(viewId, ConstraintSet.TOP, it.toInt(), ConstraintSet.TOP) }
        topToBottomOf?.let { constraintSet.connect(viewId, ConstraintSet.TOP, it.toInt(), ConstraintSet.BOTTOM) }
        topToLeftOf?.let { constraintSet.connect(viewId, ConstraintSet.TOP, it.toInt(), ConstraintSet.LEFT) }
        topToRightOf?.let { constraintSet.connect(viewId, ConstraintSet.TOP, it.toInt(), ConstraintSet.RIGHT) }
        startToEndOf?.let { constraintSet.connect(viewId, ConstraintSet.START, it.toInt(), ConstraintSet.END) }
        bottomToBottomOf?.let { constraintSet.connect(viewId, ConstraintSet.BOTTOM, it.toInt(), ConstraintSet.BOTTOM) }
        startToStartOf?.let { constraintSet.connect(viewId, ConstraintSet.START, it.toInt(), ConstraintSet.START) }
        bottomToTopOf?.let { constraintSet.connect(viewId, ConstraintSet.BOTTOM, it.toInt(), ConstraintSet.TOP) }
        endToEndOf?.let { constraintSet.connect(viewId, ConstraintSet.END, it.toInt(), ConstraintSet.END) }
        endToStartOf?.let { constraintSet.connect(viewId, ConstraintSet.END, it.toInt(), ConstraintSet.START) }
        // A margin is set only on the start side.
        marginStart?.let { constraintSet.setMargin(viewId, ConstraintSet.START, it) }
    }

    // applyTo replaces the parent's constraints with the cloned and edited set.
    constraintSet.applyTo(parentConstraintSet)
}

fun View.setVisibleIf(boolean: Boolean) {
    // GONE also releases the view's space in the layout.
    if (boolean)
        visibility = View.VISIBLE
    else
        visibility = View.GONE
}

fun View.setInvisibleIf(boolean: Boolean) {
    // The sense is inverted compared with setVisibleIf: true makes the view INVISIBLE, which still
    // keeps its space in the layout.
    if (boolean)
        visibility = View.INVISIBLE
    else
        visibility = View.VISIBLE
}

fun ZProgressBar.setProgress(from: Int, to: Int, duration: Long = 700, shouldAnimate: Boolean = true): ObjectAnimator? {
    var animation: ObjectAnimator? = null
    // Progress is set to from first, so an animation starts there rather than at the old value.
    progress = from
    // Returns the animator without starting it, so the caller has to call start. When from equals
    // to, or animation is off, it returns null and progress jumps straight to to. For example, 20
    // to 60 gives a 700 ms animator, while 50 to 50 gives null with progress at 50.
    if (from != to && shouldAnimate) {
        // The "progress" property is animated by name through ProgressBar's setProgress(int).
        animation = ObjectAnimator.ofInt(this, "progress", from, to)
        animation?.duration = duration
        animation?.interpolator = AccelerateDecelerateInterpolator()
    }
    else
        progress = to
    return animation
}

fun View.applyLayoutConfig(layoutConfigData: LayoutConfigData) {
    // Margins and then padding are taken from the same layout config.
    ViewUtils2.applyLayoutMargins(this, layoutConfigData)
    ViewUtils2.applyLayoutPadding(this, layoutConfigData)
}

/**
 * Shows a button's text, colour, font and icons on a plain text view, in the text type that the
 * button's size gives (as [setButtonStyle] does), without the button's background or border.
 * Null data hides the view.
 */
fun ZTextView.setTextFromButton(data: ButtonData?) {
    if (data == null) {
        visibility = View.GONE
        return
    }
    // Button size types 0 and 1 each get their own text type, and every other size type falls to
    // the same default.
    val type = when (ViewUtils2.getButtonSizeType(data.size)) {
        0 -> 35
        1 -> 33
        else -> 32
    }
    ViewUtils2.setTextData(
        this,
        ZTextData.create(
            type = type,
            textData = TextData(data.text, data.color, data.font, data.prefixIcon, data.suffixIcon)
        )
    )
}

fun ZTextView.setButtonStyle(
    data: ButtonData?,
    defaultBgColor: Int = ResourceUtils.getColor2(R.color.color_transparent),
    defaultBorderColor: Int = ResourceUtils.getColor2(R.color.color_transparent),
    cornerRadius: Float = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro),
    textColorRes: Int = R.color.sushi_green_700,
    textType: Int? = null
) {
    val backgroundColorAttr = R.attr.themeColor500
    // A null ButtonData only hides the view. Nothing else about the view changes.
    if (data != null) {
        // The border and background colours fall back to the given defaults when the data's
        // colours are missing or do not resolve.
        val borderColor = ColorUtils.resolveColorOrFallback(context, data.borderColor, defaultBorderColor)
        val bgColor = ColorUtils.resolveColorOrFallback(context, data.bgColor, defaultBgColor)
        // The border width is given in dp and converted to px. With no border width it falls back
        // to dimen_point_five.
        val borderWidth = data.border?.width?.let { ViewUtils2.dpToPx(it) }
            ?: ResourceUtils.getDimensionPixelOffset2(R.dimen.dimen_point_five)
        // An explicit textType takes precedence over the type derived from the button size.
        val type = textType ?: when (ViewUtils2.getButtonSizeType(data.size)) {
            0 -> 35
            1 -> 33
            else -> 32
        }
        ViewUtils2.setTextData(
            this,
            ZTextData.create(
                type,
                TextData(data.text, data.color, data.font, data.prefixIcon, data.suffixIcon),
                null, null, null, null, null,
                backgroundColorAttr,
                textColorRes
            )
        )
        // All four corners share cornerRadius, with the background colour and the border drawn as
        // one rounded rectangle.
        ViewUtils2.setRoundedRectBackground(
            this,
            bgColor,
            ViewUtils2.buildCornerRadii(CornerRadiusData(isRounded = true), cornerRadius),
            borderColor,
            borderWidth,
            null,
            null
        )
        // Padding comes from the button's own layout config.
        ViewUtils2.applyLayoutPadding(this, data.layoutConfig)
    } else {
        visibility = View.GONE
    }
}

fun SpacingItem.setCardWidth(
    viewHolder: RecyclerView.ViewHolder?,
    visibleCardsSpacing: Int,
    itemSpacing: Int,
    height: Int
) {
    // Does nothing when visibleCards is null. The count is turned into a Float so a fraction of a
    // card can be shown.
    val visibleCardCount = this.visibleCards?.toFloat() ?: return
    // The current width is read from the params, or from the laid-out width when the params are
    // missing or hold the WRAP_CONTENT or MATCH_PARENT markers.
    var currentCardWidth: Int? = viewHolder?.itemView?.layoutParams?.width
    if (currentCardWidth == null ||
        currentCardWidth == ViewGroup.LayoutParams.WRAP_CONTENT ||
        currentCardWidth == ViewGroup.LayoutParams.MATCH_PARENT
    ) {
        currentCardWidth = viewHolder?.itemView?.width
    }
    // The width needed for the given number of visible cards comes from ViewLayoutUtils using the
    // RecyclerView width that a DataViewHolder carries. Without a view holder it is null.
    val neededCardWidth = viewHolder?.itemView?.context?.let { context ->
        ViewLayoutUtils.calculateItemWidthDefault(
            context,
            visibleCardsSpacing,
            visibleCardCount,
            itemSpacing,
            (viewHolder as? DataViewHolder<*>)?.recyclerViewWidth
        )
    }
    // The params change only when the needed width differs from the current one. The height and
    // zero margins are applied only in that case too.
    if (neededCardWidth != currentCardWidth && viewHolder != null) {
        val container = viewHolder.itemView
        val calculatedWidth: Int =
            ViewLayoutUtils.calculateItemWidthDefault(
                container.context,
                visibleCardsSpacing,
                visibleCardCount,
                itemSpacing,
                (viewHolder as? DataViewHolder<*>)?.recyclerViewWidth
            )
        // An item view without params gets new MarginLayoutParams with the calculated width, the
        // given height and zero margins.
        if (container.layoutParams == null) {
            val lp = ViewGroup.MarginLayoutParams(
                calculatedWidth,
                height
            )
            lp.setMargins(
                0,
                0,
                0,
                0
            )
            container.layoutParams = lp
        } else {
            // Existing params are changed in place. Margins are reset only when the params are
            // margin params.
            container.layoutParams.width = calculatedWidth
            container.layoutParams.height = height
            (container.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
                0,
                0,
                0,
                0
            )
        }
    }
}

fun View.measureHeightForParentWidth(): Int {
    // The parent has to be a View. A view without a parent throws here.
    val parentView = parent as View
    // Measures with the parent's current width as an exact width and no limit on height, and
    // returns the view's natural height. A parent that is not yet laid out has width 0. The call
    // also replaces this view's measured size until the next layout.
    val parentWidth = View.MeasureSpec.makeMeasureSpec(parentView.width, View.MeasureSpec.EXACTLY)
    val unspecifiedHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(parentWidth, unspecifiedHeight)
    return measuredHeight
}

fun View.postDpValue(dimension: Float, alternateParent: ViewGroup? = null) {
    // dp is converted with the system display metrics and truncated toward zero. For example, 16
    // dp at density 2.0 gives 32 px.
    val pixelValue =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimension, Resources.getSystem().displayMetrics).toInt()
    // The update is posted on alternateParent when given, otherwise on this view's parent, so it
    // runs on a later pass of the message queue. A null parent without an alternate throws.
    val target: View = alternateParent ?: this.parent as View
    target.post(DimensionUpdateRunnable(alternateParent, this, pixelValue, target, 0))
}

fun ConstraintLayout.setTransitionClickListener(
    sharedElementTransitionDataProvider: SharedElementProvider,
    getActions: () -> Any?,
    onClick: (Any?) -> Unit
) {
    // The actions are passed as a function rather than a list, so ClickDispatcher gets a way to
    // read them instead of a fixed value.
    setOnClickListener(ClickDispatcher(onClick, getActions, sharedElementTransitionDataProvider))
}

fun curateActions(
    actions: List<ActionItemData>?,
    transitionDataProvider: SharedElementProvider
): List<ActionItemData>? =
    actions?.map { actionItem ->
        val curatedData = (actionItem.actionData as? Curator<*>)?.curate(transitionDataProvider)
        if (curatedData != null) actionItem.copy(actionData = curatedData) else actionItem
    }

fun ZLottieAnimationView.playLottieWithListeners(
    onAnimationStart: (Animator) -> Unit,
    onAnimationEnd: (Animator) -> Unit,
    onAnimationCancel: (Animator) -> Unit
) {
    // Any running play is cancelled before the new listener is set and playback starts.
    cancelAnimation()
    setAnimatorListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            // Each override calls super and then passes the Animator to the matching caller
            // callback.
            super.onAnimationStart(animation)
            onAnimationStart.invoke(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            onAnimationEnd.invoke(animation)
        }

        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            onAnimationCancel.invoke(animation)
        }
    })
    playAnimation()
}

fun ZLottieAnimationView.resetLottieAnimation() {
    // Cancels playback and rewinds to the first frame.
    cancelAnimation()
    progress = 0f
}

fun ZLottieAnimationView.loadLottieAnimation(
    animationData: AnimationData?,
    isSettingHeight: Boolean = true,
    onAnimationStart: (Animator) -> Unit = {},
    onAnimationCancel: (Animator) -> Unit = {},
    onAnimationEnd: (Animator) -> Unit = {}
) {
    // Null data hides the view and resets it.
    animationData?.let { data ->
        // Replaces any listener from an earlier load, so only this data's listener runs.
        removeAllLottieOnCompositionLoadedListener()
        // The composition listener receives the end and cancel callbacks together with this view
        // and the data.
        addLottieOnCompositionLoadedListener(CompositionLoadListener(this, data, onAnimationEnd, onAnimationCancel, 1))
        resetLottieAnimation()

        // A repeat count of -1 repeats forever.
        repeatCount = if (data.repeat == true) data.repeatCount?.minus(1) ?: -1 else 0

        // A bundled asset name takes precedence over a URL. With neither, the view is hidden and
        // the steps below are skipped.
        if (data.imageName != null) {
            setAnimation(data.imageName)
        } else {
            if (data.url == null) {
                visibility = View.GONE
                return@let
            }
            setAnimationFromUrl(data.url)
        }

        // The height adjustment is posted so it runs after layout, and only when the height ratio
        // is not 1 and the caller allows height changes.
        if (data.heightRatio != 1f && isSettingHeight) post(LottieHeightAdjuster(this, data, 0))

        // Playback starts 10 ms later unless animate is false. Progress is set to 1 meanwhile, so
        // the last frame shows until play begins, and a non-animated view stays on its last frame.
        if (data.animate != false) postDelayed({
            playLottieWithListeners(onAnimationStart, onAnimationEnd, onAnimationCancel)
        }, 10L)
        progress = 1f
        visibility = View.VISIBLE
    } ?: run {
        visibility = View.GONE
        resetLottieAnimation()
    }
}

fun View.setSafeClickListener(delayMs: Long, action: () -> Unit) {
    // The action is wrapped in a DelayedCallbackRunnable, and the debounced listener is given this
    // view and delayMs.
    val callback = DelayedCallbackRunnable(action, 2)
    setOnClickListener(DebouncedClickListener(this, callback, delayMs))
}

/**
 * VISIBLE when [visible], otherwise GONE.
 */
fun View?.setVisible(visible: Boolean) {
    // A null view does nothing.
    this?.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Shows the view when [condition] holds and removes it from the layout otherwise.
 */
fun View?.showIf(condition: Boolean) = setVisible(condition)

/**
 * Shows the view when [condition] holds and removes it from the layout otherwise.
 */
fun View?.visibleIf(condition: Boolean) = setVisible(condition)

/**
 * Shows the view when [isVisible] holds and removes it from the layout otherwise.
 */
fun View?.visible(isVisible: Boolean) = setVisible(isVisible)

/**
 * Shows the view when [show] holds and removes it from the layout otherwise.
 */
fun View?.toggleVisibility(show: Boolean) = setVisible(show)

/**
 * Shows the view when [show] holds and removes it from the layout otherwise.
 */
fun View?.updateVisibility(show: Boolean) = setVisible(show)

/**
 * Sets the vertical bias of [view] within its ConstraintLayout parent; a null bias, or a view that
 * is not laid out by a ConstraintLayout, leaves it as it is.
 */
fun setVerticalBias(bias: Float?, view: View) {
    val params = view.layoutParams as? ConstraintLayout.LayoutParams ?: return
    bias ?: return
    params.verticalBias = bias
    // The params are assigned back so the view requests a layout with the new bias.
    view.layoutParams = params
}

/**
 * VISIBLE when [visible], otherwise GONE.
 */
fun View?.setVisibleOrGone(visible: Boolean) = setVisible(visible)

/**
 * The same as view.setVisibleOrGone(visible), with the view passed first.
 */
@JvmName("setVisibleOrGoneFor")
fun setVisibleOrGone(view: View?, visible: Boolean) = view.setVisible(visible)

/**
 * Sets the alpha of [view], when there is one.
 */
fun setViewAlpha(alpha: Float, view: View?) {
    view?.alpha = alpha
}

/**
 * The press animator for an animation type: scale and bounce shrink the view, the alpha effect
 * dims it; other types have no state animator.
 */
fun AnimationType.loadStateListAnimator(context: Context): StateListAnimator? = getStateListAnimator(context)

/**
 * The same as animationType.loadStateListAnimator(context), with the type passed first.
 */
@JvmName("loadStateListAnimatorFor")
fun loadStateListAnimator(animationType: AnimationType, context: Context): StateListAnimator? =
    animationType.loadStateListAnimator(context)

/**
 * The press animator of the older snippets, whose alpha effect is the text-button click.
 */
fun AnimationType.loadStateListAnimatorLegacy(context: Context): StateListAnimator? = getClickStateListAnimator(context)

/**
 * The same as animationType.loadStateListAnimatorLegacy(context), with the type passed first.
 */
@JvmName("loadStateListAnimatorLegacyFor")
fun loadStateListAnimatorLegacy(animationType: AnimationType, context: Context): StateListAnimator? =
    animationType.loadStateListAnimatorLegacy(context)

/**
 * View helpers for callers that reach them as `ViewExtensions.x(view, ...)`.
 */
object ViewExtensions {

    // A null view does nothing. This is the same as view.setVisible.
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) = view.setVisible(visible)

    // Despite its name, this has the same effect as setVisible: false gives GONE, not INVISIBLE.
    @JvmStatic
    fun setVisibleIf(view: View?, condition: Boolean) = view.setVisible(condition)

    /**
     * Handles a click only when [intervalMs] have passed since the last handled one.
     */
    @JvmStatic
    fun setThrottledClickListener(view: View, intervalMs: Long, onClick: (View) -> Unit) =
        view.setDebouncedClickListener(intervalMs, onClick)

    /**
     * Binds the text with the given text type as its default size; a null text hides the view.
     */
    @JvmStatic
    fun setTextData(view: ZTextView?, textData: TextData?, textType: Int) {
        // The text type becomes the default size of the ZTextData passed to the atomic library's
        // setTextData.
        com.zomato.ui.atomiclib.utils.setTextData(view, ZTextData.create(textType, textData))
    }

    /**
     * Full opacity when [enabled], half otherwise; the view is enabled to match.
     */
    @JvmStatic
    fun setAlphaEnabled(view: View?, enabled: Boolean) {
        view ?: return
        // For example, a disabled view shows at alpha 0.5 and stops taking input.
        view.alpha = if (enabled) 1f else 0.5f
        view.isEnabled = enabled
    }

    /**
     * Tints the spinner with the given colour; a colour that does not resolve leaves the tint as
     * it is.
     */
    @JvmStatic
    fun setProgressColor(progressBar: ProgressBar?, context: Context, color: ColorData?) {
        progressBar ?: return
        // A colour that does not resolve returns early, so the current tint stays.
        val resolved = ColorUtils.resolveColorOrDefault(context, color) ?: return
        progressBar.indeterminateTintList = ColorStateList.valueOf(resolved)
    }

    /**
     * A filled, rounded background with an optional stroke; the stroke is drawn only when both its
     * width and colour are given.
     */
    @JvmStatic
    fun setBorderStyle(view: View?, bgColor: Int, cornerRadius: Float, strokeWidth: Int?, strokeColor: Int?) {
        view ?: return
        // The background is assigned directly, unlike setRoundedBackground, which goes through
        // ViewBackgroundUtils.
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(bgColor)
            this.cornerRadius = cornerRadius
            if (strokeWidth != null && strokeColor != null) {
                setStroke(strokeWidth, strokeColor)
            }
        }
    }

    /**
     * Gives the view the selected icon's voice-over text, so a screen reader names the icon the
     * view shows; an icon without one leaves the view's description as it is.
     */
    @JvmStatic
    fun setSelectedIcon(view: ImageView?, icon: IconData?) {
        // An icon without accessibility text returns before the view is touched.
        val text = icon?.contentDescription?.accessibilityTextToRead ?: return
        view?.contentDescription = text
    }
}

/**
 * Changes the view's constraint layout params in place and applies them; a view whose params are
 * not constraint layout params is left as it is.
 */
fun View.updateConstraints(block: ConstraintLayout.LayoutParams.() -> Unit) {
    val params = layoutParams as? ConstraintLayout.LayoutParams ?: return
    params.block()
    // The params are assigned back so the changes made in the block trigger a layout.
    layoutParams = params
}

/**
 * Loads and plays the animation, as loadLottieAnimation does; a null view does nothing.
 */
fun ZLottieAnimationView?.bindAnimation(animationData: AnimationData?) {
    // Uses the default arguments of loadLottieAnimation, so the view's height is adjusted and the
    // callbacks do nothing.
    this?.loadLottieAnimation(animationData)
}

/**
 * Loads and plays the animation, as loadLottieAnimation does; a null view does nothing.
 */
fun ZLottieAnimationView?.setAnimationData(data: AnimationData?) {
    this?.loadLottieAnimation(data)
}

/**
 * Loads and plays the animation as loadLottieAnimation does; [actionData] gets the animator once
 * the animation ends.
 */
fun ZLottieAnimationView.setAnimationData(type: AnimationData?, actionData: (Any?) -> Unit) {
    // The Animator passed to the end callback is forwarded unchanged to actionData.
    loadLottieAnimation(type, onAnimationEnd = { actionData.invoke(it) })
}

/**
 * Loads and plays the animation as loadLottieAnimation does, repeating forever when [loop] is set;
 * the start and end callbacks get the animator, the failure callback the load error.
 */
@Suppress("UNCHECKED_CAST")
fun ZLottieAnimationView.bindAnimationData(
    animationData: AnimationData?,
    loop: Boolean,
    onAnimationStart: Function1<*, *>,
    onAnimationEnd: Function1<*, *>,
    onAnimationFailure: Function1<*, *>,
) {
    // The failure listener is set before the load starts, so an error raised by that load reaches
    // the callback.
    setFailureListener { error -> (onAnimationFailure as (Any?) -> Any?).invoke(error) }
    // The casts are unchecked, so a callback typed for a narrower parameter fails only when it is
    // invoked with a value of another type.
    loadLottieAnimation(
        animationData,
        onAnimationStart = { (onAnimationStart as (Any?) -> Any?).invoke(it) },
        onAnimationEnd = { (onAnimationEnd as (Any?) -> Any?).invoke(it) }
    )
    // This runs after loadLottieAnimation and replaces the repeat count derived from the data.
    // Playback is posted 10 ms later, so the new count is already set when play begins. Null data
    // leaves the count alone.
    if (animationData != null) repeatCount = if (loop) LottieDrawable.INFINITE else 0
}

/**
 * Sets the view's bottom padding to px, keeping its other paddings.
 */
fun setBottomPadding(px: Int, view: View) {
    // Uses left and right padding, not start and end, so they are copied as they are in either
    // layout direction.
    view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, px)
}

/**
 * Sets the view's horizontal bias within its ConstraintLayout parent; other parents are left as
 * they are.
 */
fun setHorizontalBias(bias: Float, view: View) {
    val params = view.layoutParams as? ConstraintLayout.LayoutParams ?: return
    params.horizontalBias = bias
    // The params are assigned back so the new bias takes effect on the next layout.
    view.layoutParams = params
}

/**
 * Gives the view the dimension ratio of its media (video and image aspect ratio, animation height
 * ratio, as Media.getMediaAspectRatio reads them); media without a ratio clears it.
 */
fun View.setViewAspectRatio(mediaData: Any?) {
    // Views whose params are not ConstraintLayout params are left unchanged.
    val params = layoutParams as? ConstraintLayout.LayoutParams ?: return
    // Video and image data give their aspect ratio, and animation data gives its height ratio. Any
    // other type, null included, gives null.
    val ratio = when (mediaData) {
        is com.zomato.ui.lib.data.video.NetworkVideoData -> mediaData.aspectRatio
        is AnimationData -> mediaData.heightRatio
        is ImageData -> mediaData.aspectRatio
        else -> null
    }
    // The Float is written as a string, for example 1.5 becomes "1.5". A null ratio clears any
    // dimension ratio the view had.
    params.dimensionRatio = ratio?.toString()
    layoutParams = params
}

/**
 * Readies a view that is about to leave its parent: its running animations stop and it gives up
 * focus, so nothing still drives or targets it once it is detached.
 */
fun View.prepareForRemoval() {
    // Property animations started through animate() and legacy Animation objects are stopped
    // separately, so both calls are needed to stop every running animation.
    animate().cancel()
    clearAnimation()
    clearFocus()
}
