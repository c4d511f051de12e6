package com.zomato.ui.atomiclib.utils

import eightbitlab.com.blurview.BlurView
import android.content.Context
import com.zomato.ui.atomiclib.data.interfaces.SnippetHeightProvider
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import com.zomato.ui.atomiclib.data.ColorBucket
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData

// Top-level and extension forms of the view helpers of [BaseViewUtils], for callers that import them
// one by one (com.zomato.ui.atomiclib.utils.setTextData, dpToPx, ...).

// ------------------------------------------------------------------ units

/** This many dp in whole pixels. */
@JvmName("dpToPxOf")
fun Number.dpToPx(): Int = ViewUtils2.dpToPx(this)

/** [dp] in whole pixels. */
fun dpToPx(dp: Number): Int = ViewUtils2.dpToPx(dp)

/** This many dp in pixels, with the fraction. */
@JvmName("dpToPxFloatOf")
fun Number.dpToPxFloat(): Float = ViewUtils2.dpToPxFloat(this)

/** [dp] in pixels, with the fraction. */
fun dpToPxFloat(dp: Number): Float = ViewUtils2.dpToPxFloat(dp)

/** This many dp in whole pixels. */
fun Number.dpToPxInt(): Int = ViewUtils2.dpToPx(this)

/** This many dp in whole pixels. */
val Number.dpToPxInt: Int
    get() = ViewUtils2.dpToPx(this)

/** This many dp in whole pixels. */
fun Number.toPixels(): Int = ViewUtils2.dpToPx(this)

/** This many dp in whole pixels. */
fun Number.toPx(): Int = ViewUtils2.dpToPx(this)

/** The width of the screen in pixels. */
fun getScreenWidth(): Int = ViewUtils2.getScreenWidth()

/** The width of the screen in pixels. */
fun Context.getScreenWidth(): Int = ViewUtils2.getScreenWidth(this)

/** A dimension resource as a pixel offset. */
fun getDimenPx(@DimenRes dimenRes: Int, context: Context?): Int = ViewUtils2.getDimensionPixelOffset(dimenRes, context)

/** A dimension resource as a pixel offset. */
fun getDimensionPixelOffset(@DimenRes dimenRes: Int, context: Context?): Int =
    ViewUtils2.getDimensionPixelOffset(dimenRes, context)

/** A dimension resource as a pixel offset. */
fun getDimenPixelOffset(@DimenRes dimenRes: Int, context: Context?): Int =
    ViewUtils2.getDimensionPixelOffset(dimenRes, context)

/** A dimension resource as a pixel offset. */
fun dimenToPx(@DimenRes dimenRes: Int, context: Context?): Int = ViewUtils2.getDimensionPixelOffset(dimenRes, context)

/** A dimension resource as a pixel size. */
fun getDimenPixelSize(@DimenRes dimenRes: Int, context: Context?): Int =
    ViewUtils2.getDimensionPixelSize(dimenRes, context)

// ---------------------------------------------------------------- colours

/** A colour theme attribute of [context]'s theme. */
fun getColorFromAttr(@AttrRes attr: Int, context: Context?): Int = ViewUtils2.getColorFromAttr(attr, context)

/** A colour theme attribute of this context's theme. */
fun Context.getColorFromAttr(@AttrRes attr: Int): Int = ViewUtils2.getColorFromAttr(attr, this)

/** Server colour data resolved against [context] (see [BaseViewUtils.getColorFromData]). */
fun getColorFromData(context: Context?, colorData: ColorData?): Int? = ViewUtils2.getColorFromData(context, colorData)

/** Server colour data resolved against this context. */
@JvmName("getColorFromDataOf")
fun Context?.getColorFromData(colorData: ColorData?): Int? = ViewUtils2.getColorFromData(this, colorData)

/** Same as [getColorFromData]. */
fun resolveColor(context: Context?, colorData: ColorData?): Int? = ViewUtils2.getColorFromData(context, colorData)

/** Same as [getColorFromData]. */
@JvmName("resolveColorOf")
fun Context?.resolveColor(colorData: ColorData?): Int? = ViewUtils2.getColorFromData(this, colorData)

/** Same as [getColorFromData]. */
fun resolveColorData(context: Context?, colorData: ColorData?): Int? = ViewUtils2.getColorFromData(context, colorData)

/** Same as [getColorFromData]. */
@JvmName("resolveColorDataOf")
fun Context?.resolveColorData(colorData: ColorData?): Int? = ViewUtils2.getColorFromData(this, colorData)

/** Same as [getColorFromData]. */
fun resolveColorOrNull(context: Context?, colorData: ColorData?): Int? = ViewUtils2.getColorFromData(context, colorData)

/** Same as [getColorFromData]. */
@JvmName("resolveColorOrNullOf")
fun Context?.resolveColorOrNull(colorData: ColorData?): Int? = ViewUtils2.getColorFromData(this, colorData)

/** Same as [getColorFromData]. */
fun getColorFromColorData(context: Context?, colorData: ColorData?): Int? =
    ViewUtils2.getColorFromData(context, colorData)

/** A design token resolved against [context]'s theme. */
fun getColorFromToken(context: Context?, colorToken: ColorBucket): Int = ViewUtils2.getColorFromToken(context, colorToken)

/** A design token resolved against this context's theme. */
@JvmName("getColorFromTokenOf")
fun Context?.getColorFromToken(colorToken: ColorBucket): Int = ViewUtils2.getColorFromToken(this, colorToken)

/** The radii array (8 values) for [cornerData], [defaultRadius] pixels where it gives none. */
fun getCornerRadii(cornerData: CornerRadiusData?, defaultRadius: Float): FloatArray =
    ViewUtils2.getCornerRadii(cornerData, defaultRadius)

// ------------------------------------------------------------------- text

/** Binds [data] onto this text view (see [BaseViewUtils.setTextData]). */
fun TextView?.setTextData(
    data: ZTextData?,
    visibilityWhenEmpty: Int = View.GONE,
    hideIfEmpty: Boolean = true
) = ViewUtils2.setTextData(this, data, visibilityWhenEmpty, hideIfEmpty)

/**
 * Binds [textData] onto this text view, then its display config: no font padding and no extra line
 * spacing when [isNoSpacing], and at most [maxLines] lines when given.
 */
fun TextView?.setTextViewDataWithConfig(textData: ZTextData?, isNoSpacing: Boolean = false, maxLines: Int? = null) {
    this ?: return
    ViewUtils2.setTextData(this, textData)
    if (isNoSpacing) {
        includeFontPadding = false
        setLineSpacing(0f, 1f)
    }
    maxLines?.let { this.maxLines = it }
}

/** Binds [textData] onto this text view: its text, type, colour, lines and alignment. */
fun TextView?.setTextAndConfigure(textData: ZTextData?) = ViewUtils2.setTextData(this, textData)

/** Binds server text [data] onto this text view with text type [type]. */
fun TextView?.setTextData(data: TextData?, type: Int = BaseViewUtils.DEFAULT_TEXT_TYPE) =
    ViewUtils2.setTextData(this, data?.let { ZTextData.create(type, it) })

/** Binds [data] onto [textView]. */
fun setTextData(textView: TextView?, data: ZTextData?) = ViewUtils2.setTextData(textView, data)

/** Same as [setTextData]. */
fun TextView?.setZTextData(data: ZTextData?) = ViewUtils2.setTextData(this, data)

/** Same as [setTextData]. */
fun TextView?.bindTextData(data: ZTextData?) = ViewUtils2.setTextData(this, data)

/** Same as [setTextData]. */
fun TextView?.applyTextData(data: ZTextData?) = ViewUtils2.setTextData(this, data)

/** Binds icon [data] onto this icon-font view; no icon gives [visibilityWhenEmpty]. */
fun TextView?.setIconData(data: ZIconData?, visibilityWhenEmpty: Int = View.GONE) =
    ViewUtils2.setIconData(this, data, visibilityWhenEmpty)

/**
 * Binds server icon [data] onto this icon-font view in its own colour, else [defaultColor] (when
 * given); no icon gives [visibilityWhenEmpty].
 */
fun TextView?.setIconData(data: IconData?, visibilityWhenEmpty: Int = View.GONE, defaultColor: Int? = null) =
    ViewUtils2.setIconData(
        this,
        ZIconData.create(data),
        visibilityWhenEmpty,
        defaultColor?.let { ViewUtils2.getColorFromData(this?.context, data?.color) ?: it }
    )

/** Same as [setIconData]. */
fun TextView?.bindIconData(data: IconData?, visibilityWhenEmpty: Int = View.GONE) = setIconData(data, visibilityWhenEmpty)

// ------------------------------------------------------------------ images

/** Loads server image [data] into this view; no data hides it. */
@JvmName("setImageDataOf")
fun ImageView?.setImageData(data: ImageData?, aspectRatio: Float? = null) =
    ViewUtils2.setImageData(this, data, aspectRatio)

/** Loads [data] into this view; no data hides it. */
fun ImageView?.setImageData(data: ZImageData?, aspectRatio: Float? = null) =
    ViewUtils2.setImageData(this, data, aspectRatio)

/**
 * Loads server image [data] into this view and tells [imageLoadListener] how the load goes;
 * [placeholderDrawable] shows while it loads and if it fails. No data or no url hides the view.
 */
fun ImageView?.setImageData(
    data: ImageData?,
    imageLoadListener: com.zomato.zimageloader.ZImageLoader.ImageLoadCallback?,
    placeholderDrawable: android.graphics.drawable.Drawable?,
) {
    if (this == null) return
    val url = data?.url
    if (url.isNullOrEmpty()) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    com.zomato.zimageloader.ZImageLoader.loadUrlWithPlaceholder(
        this, null, url, 0, imageLoadListener, 0, 0, placeholderDrawable, null,
        data?.crossFadeConfig?.toImageLoaderCrossFadeConfig(), true
    )
}

/** Loads server image [data] into [imageView]; no data hides it. */
fun setImageData(imageView: ImageView?, data: ImageData?, aspectRatio: Float? = null) =
    ViewUtils2.setImageData(imageView, data, aspectRatio)

/** Same as [setImageData]. */
fun ImageView?.loadImage(data: ImageData?, aspectRatio: Float? = null) = ViewUtils2.setImageData(this, data, aspectRatio)

/** Same as [setImageData]. */
fun ImageView?.loadImage(data: ZImageData?, aspectRatio: Float? = null) = ViewUtils2.setImageData(this, data, aspectRatio)

/** Same as [setImageData]. */
fun ImageView?.loadImageData(data: ImageData?, aspectRatio: Float? = null) =
    ViewUtils2.setImageData(this, data, aspectRatio)

/** Same as [setImageData]. */
fun ImageView?.setImage(data: ImageData?, aspectRatio: Float? = null) = ViewUtils2.setImageData(this, data, aspectRatio)

/** Same as [setImageData]. */
fun ImageView?.bindImage(data: com.zomato.ui.atomiclib.data.image.ZImageData?, aspectRatio: Float? = null) =
    ViewUtils2.setImageData(this, data, aspectRatio)

/** Same as [setImageData]. */
fun ImageView?.bindImageData(data: ImageData?, aspectRatio: Float? = null) =
    ViewUtils2.setImageData(this, data, aspectRatio)

// ------------------------------------------------------------ backgrounds

/** A rounded background of [bgColor], radius [radius] pixels, with an optional stroke. */
fun View?.setRoundedBackground(bgColor: Int, radius: Float, strokeColor: Int? = null, strokeWidth: Int? = null) =
    ViewUtils2.setRoundedBackground(this, bgColor, radius, strokeColor, strokeWidth)

/** A rounded background with a radius for each corner (8 values), with an optional stroke. */
fun View?.setRoundedBackground(bgColor: Int, radius: FloatArray, strokeColor: Int? = null, strokeWidth: Int? = null) =
    ViewUtils2.setRoundedBackground(this, bgColor, radius, strokeColor, strokeWidth)

/** A rounded background of [backgroundColor] with corner radius [cornerRadius] pixels on [view]. */
/** Same as [BaseViewUtils.setRoundedBackground] with [ColorData], a gradient and a radius for each corner. */
fun View?.setRoundedBackground(
    bgColor: ColorData?,
    gradient: GradientColorData?,
    radius: Number,
    fallbackColor: Int?,
    strokeWidth: Int?,
    strokeColor: Int,
    cornerRadii: FloatArray
) = ViewUtils2.setRoundedBackground(this, bgColor, gradient, radius, fallbackColor, strokeWidth, strokeColor, cornerRadii)

fun setRoundedBackground(backgroundColor: Int, cornerRadius: Float, view: View?) =
    ViewUtils2.setRoundedBackground(backgroundColor, cornerRadius, view)

/** Same as [setRoundedBackground]. */
fun View?.setRoundedRectBackground(bgColor: Int, cornerRadius: Float, strokeColor: Int? = null, strokeWidth: Int? = null) =
    ViewUtils2.setRoundedBackground(this, bgColor, cornerRadius, strokeColor, strokeWidth)

/** Same as [setRoundedBackground], with a radius for each corner (8 values). */
fun View?.setRoundedRectBackground(
    bgColor: Int,
    cornerRadius: FloatArray,
    strokeColor: Int? = null,
    strokeWidth: Int? = null
) = ViewUtils2.setRoundedBackground(this, bgColor, cornerRadius, strokeColor, strokeWidth)

/** Sets [blurView] up to blur what [rootView] draws behind it; the controller holds its radius and overlay. */
fun setupBlurView(blurView: BlurView, rootView: ViewGroup): BlurController = ViewUtils2.setupBlurView(blurView, rootView)

/** Raises [view] by [elevation] pixels and colours its shadow with [ambientColor] and [spotColor]. */
fun setElevationWithShadowColors(view: View?, elevation: Float, ambientColor: Int, spotColor: Int) =
    ViewUtils2.setElevationWithShadowColors(view, elevation, ambientColor, spotColor)

/** A gradient background of [gradient]'s colours along [orientation], corner radius [radius] pixels. */
fun View?.setGradientBackground(
    gradient: GradientColorData?,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
    radius: Float = 0f
) = ViewUtils2.setGradientBackground(this, gradient, orientation, radius)

/** Clips [view] to a rounded outline of [radius] pixels, inset by [inset] pixels. */
fun applyCornerRadius(inset: Number, radius: Number, view: View?) = ViewUtils2.setCornerRadius(inset, radius, view)

/** Clips this view to a rounded outline of [radius] pixels. */
fun View?.applyCornerRadius(radius: Number) = ViewUtils2.setCornerRadius(0, radius, this)

/** Same as [applyCornerRadius]. */
fun setRoundedCorners(inset: Number, radius: Number, view: View?) = ViewUtils2.setCornerRadius(inset, radius, view)

// --------------------------------------------------------------- spacing

/** Sets this view's margins from dimension resources; a null side keeps its margin. */
fun View?.setMargins(
    @DimenRes start: Int? = null,
    @DimenRes top: Int? = null,
    @DimenRes end: Int? = null,
    @DimenRes bottom: Int? = null
) = ViewUtils2.setMarginsFromDimens(this, start, top, end, bottom)

/** Same as [setMargins]. */
fun View?.setMarginsRes(
    @DimenRes start: Int? = null,
    @DimenRes top: Int? = null,
    @DimenRes end: Int? = null,
    @DimenRes bottom: Int? = null
) = ViewUtils2.setMarginsFromDimens(this, start, top, end, bottom)

/**
 * Sets this view's margins in pixels, start and end following the layout direction; a side left
 * out keeps its margin.
 */
fun View?.updateMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    ViewUtils2.setMargins(this, top = top, bottom = bottom, start = start, end = end)

/** Sets this view's padding from dimension resources; a null side keeps its padding. */
fun View?.setPaddingDimens(
    @DimenRes start: Int? = null,
    @DimenRes top: Int? = null,
    @DimenRes end: Int? = null,
    @DimenRes bottom: Int? = null
) = ViewUtils2.setPaddingDimens(this, start, top, end, bottom)

/** Same as [setPaddingDimens]. */
fun View?.setPaddingRes(
    @DimenRes start: Int? = null,
    @DimenRes top: Int? = null,
    @DimenRes end: Int? = null,
    @DimenRes bottom: Int? = null
) = ViewUtils2.setPaddingDimens(this, start, top, end, bottom)

/** Applies the margins and padding of [config] to this view. */
@JvmName("applyLayoutConfigOf")
fun View?.applyLayoutConfig(config: LayoutConfigData?) = ViewUtils2.applyLayoutConfig(this, config)

/**
 * Applies the size part of [config] that applyLayoutConfig leaves out: its width and height
 * (dimension resources, 0 = keep the current one) on this view's layout params, and its layout
 * gravity where the parent's params take one.
 */
fun View?.applyLayoutConfigRenderer(config: LayoutConfigData?) {
    val view = this ?: return
    config ?: return
    val params = view.layoutParams ?: return
    if (config.width != 0) params.width = view.resources.getDimensionPixelSize(config.width)
    if (config.height != 0) params.height = view.resources.getDimensionPixelSize(config.height)
    if (config.layoutGravity != android.view.Gravity.NO_GRAVITY) {
        when (params) {
            is android.widget.FrameLayout.LayoutParams -> params.gravity = config.layoutGravity
            is android.widget.LinearLayout.LayoutParams -> params.gravity = config.layoutGravity
        }
    }
    view.layoutParams = params
}

/** Applies the margins and padding of [config] to [view]. */
fun applyLayoutConfig(view: View?, config: LayoutConfigData?) = ViewUtils2.applyLayoutConfig(view, config)

/** Sets this view's width and height in pixels. */
@JvmName("setViewSizeOf")
fun View?.setViewSize(width: Int?, height: Int?) = setViewSize(this, width, height)

/** Sets [view]'s width and height in pixels; a null dimension keeps its value. */
fun setViewSize(view: View?, width: Int?, height: Int?) {
    if (view == null) return
    val params = view.layoutParams ?: ViewGroup.LayoutParams(
        width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
        height ?: ViewGroup.LayoutParams.WRAP_CONTENT
    )
    width?.let { params.width = it }
    height?.let { params.height = it }
    view.layoutParams = params
}

/** Sizes this view so that [ratioRes] (a float dimension: items per screen) of it fit across the list. */
fun View.applyWidthRatio(@DimenRes ratioRes: Int = 0, span: Int = 0, @DimenRes widthId: Int? = null, columnSpan: Int? = null) =
    ViewLayoutUtils.applyWidthRatio(this, widthId ?: ratioRes, columnSpan ?: span)

/** Sizes [view] so that [ratioRes] (a float dimension: items per screen) of it fit across the list. */
fun applyWidthRatio(view: View, @DimenRes ratioRes: Int, span: Int = 0, columnSpan: Int? = null) =
    ViewLayoutUtils.applyWidthRatio(view, ratioRes, columnSpan ?: span)

/** Sets [interaction] as this view's click listener, acting only while [dataProvider] gives data. */
fun View?.setClickListenerWithData(dataProvider: (() -> Any?)?, interaction: View.OnClickListener?) =
    ViewUtils2.setClickListenerWithData(this, dataProvider, interaction)

// ------------------------------------------------------------------ more forms

/** Same as [setTextData]. */
fun TextView?.setData(data: ZTextData?) = ViewUtils2.setTextData(this, data)

/** Same as [setTextData]. */
fun TextView?.bindZTextData(data: ZTextData?) = ViewUtils2.setTextData(this, data)

/**
 * Binds [data] as [bindZTextData] does; when [isSnippetInteractive] the text is parsed as clickable
 * markdown (version [interactionType], else the data's own, else 1) and its links take taps.
 */
fun TextView?.bindZTextData(data: ZTextData?, isSnippetInteractive: Boolean, interactionType: Int?) {
    val textView = this ?: return
    ViewUtils2.setTextData(textView, data)
    if (!isSnippetInteractive || data == null) return
    textView.text = ViewUtils2.parseMarkdown(
        context = textView.context,
        value = data.text.toString(),
        isClickable = true,
        version = interactionType ?: data.markdownVersion ?: 1
    )
    textView.movementMethod = android.text.method.LinkMovementMethod.getInstance()
}

/** Same as [setTextData]. */
fun TextView?.bindText(data: ZTextData?) = ViewUtils2.setTextData(this, data)

/** Same as [setTextData], the view kept in place when the text is empty. */
fun TextView?.hideTextData(data: ZTextData?) = ViewUtils2.hideTextData(this, data)

/** Same as [setTextData]. */
fun TextView?.setTextViewData(data: ZTextData?) = ViewUtils2.setTextData(this, data)

/** The gravity for this server alignment ("left", "center", "right", ...). */
fun String?.toGravity(): Int = ViewUtils2.getTextGravity(this)

/** The gravity for a server alignment ("left", "center", "right", ...). */
fun alignmentToGravity(alignment: String?): Int = ViewUtils2.getTextGravity(alignment)

/** Server colour data resolved against this context. */
fun Context?.getColor(colorData: ColorData?): Int? = ViewUtils2.getColorFromData(this, colorData)

/** Same as [getColorFromData]. */
fun getColorOrNull(context: Context?, colorData: ColorData?): Int? = ViewUtils2.getColorFromData(context, colorData)

/** A design token resolved against this context's theme. */
@JvmName("resolveColorTokenOf")
fun Context?.resolveColorToken(colorToken: ColorBucket): Int = ViewUtils2.getColorFromToken(this, colorToken)

/** A design token resolved against [context]'s theme. */
fun resolveColorToken(context: Context?, colorToken: ColorBucket): Int = ViewUtils2.getColorFromToken(context, colorToken)

/** The activity this context wraps, or null. */
fun Context?.getActivity(): android.app.Activity? = ViewUtils2.getActivity(this)

/** Whether this activity is gone (null, or finishing and destroyed). */
val android.app.Activity?.isActivityGone: Boolean
    get() = isActivityGone()

/** The item at [index] of [list], or null. */
fun <T> getSafely(index: Int, list: List<T>?): T? = getListItemOrNull(index, list)

/** This many dp in whole pixels. */
fun Number.intDpToPxInt(): Int = ViewUtils2.dpToPx(this)

/** Same as [setImageData]: no data hides the view. */
@JvmName("loadImageOrHideOf")
fun ImageView?.loadImageOrHide(data: ImageData?, aspectRatio: Float? = null) = ViewUtils2.setImageData(this, data, aspectRatio)

/** Same as [setImageData]: no data hides [imageView]. */
fun loadImageOrHide(imageView: ImageView?, data: ImageData?, aspectRatio: Float? = null) =
    ViewUtils2.setImageData(imageView, data, aspectRatio)

/** Clips [view] to a rounded outline of [radius] pixels, inset by [inset] pixels. */
fun setCornerRadius(inset: Number, radius: Number, view: View?) = ViewUtils2.setCornerRadius(inset, radius, view)

/** Clips this view to a rounded outline of [radius] pixels. */
fun View?.setCornerRadius(radius: Number) = ViewUtils2.setCornerRadius(0, radius, this)

/** Sets this view's margins from dimension resources; a null side keeps its margin. */
fun View?.applyMargins(
    @DimenRes start: Int? = null,
    @DimenRes top: Int? = null,
    @DimenRes end: Int? = null,
    @DimenRes bottom: Int? = null
) = ViewUtils2.setMarginsFromDimens(this, start, top, end, bottom)

/** Same as [applyMargins]. */
fun View?.setMarginDimens(
    @DimenRes start: Int? = null,
    @DimenRes top: Int? = null,
    @DimenRes end: Int? = null,
    @DimenRes bottom: Int? = null
) = ViewUtils2.setMarginsFromDimens(this, start, top, end, bottom)

/** Sets this view's margins in pixels; a null side keeps its margin. */
fun View?.setViewMargins(
    marginStart: Int? = null,
    marginTop: Int? = null,
    end: Int? = null,
    marginBottom: Int? = null
) = ViewUtils2.setMargins(this, marginStart, marginTop, end, marginBottom)

/** Applies the margins and padding of [config] to this view. */
fun View?.setLayoutConfig(config: LayoutConfigData?) = ViewUtils2.applyLayoutConfig(this, config)

// ---------------------------------------------------------------- still more forms

/** A dimension resource as a pixel offset. */
fun resolveDimenPixelOffset(@DimenRes dimenRes: Int, context: Context?): Int =
    ViewUtils2.getDimensionPixelOffset(dimenRes, context)

/** This dimension resource as a pixel offset. */
@JvmName("resolveDimenPixelOffsetOf")
fun Int.resolveDimenPixelOffset(context: Context?): Int = ViewUtils2.getDimensionPixelOffset(this, context)

/** This dimension resource as a pixel size. */
fun Int.toZDimensionPixelSize(context: Context?): Int = ViewUtils2.getDimensionPixelSize(this, context)

/** A dimension resource as a pixel offset. */
fun dimenPixels(@DimenRes dimenRes: Int, context: Context?): Int = ViewUtils2.getDimensionPixelOffset(dimenRes, context)

/** The width of the screen in pixels. */
@get:JvmName("getScreenWidthValue")
val screenWidth: Int
    get() = ViewUtils2.getScreenWidth()

/** The width of the device's screen in pixels. */
fun getDeviceWidth(): Int = ViewUtils2.getScreenWidth()

/**
 * Sizes this image view for [imageData]: the height is the data's dp height, else the dimension
 * resource [heightDimen], less the border on both sides; the width follows the data's aspect ratio,
 * else [aspectRatio]. Nothing changes for a null view or an image without a url.
 */
fun ImageView?.setZImageDimensions(imageData: ZImageData?, aspectRatio: Float, @DimenRes heightDimen: Int) {
    if (this == null) return
    if (imageData?.url.isNullOrEmpty()) return
    val absoluteHeight = imageData?.height?.let { ViewUtils2.dpToPx(it) }
        ?: resources.getDimensionPixelOffset(heightDimen)
    val borderOffset = imageData?.border?.width?.times(2)?.toInt() ?: 0
    val newHeight = absoluteHeight - borderOffset
    val params = layoutParams ?: ViewGroup.LayoutParams(0, 0)
    params.width = ((imageData?.aspectRatio ?: aspectRatio) * newHeight).toInt()
    params.height = newHeight
    layoutParams = params
}

/** Rounds this view's corners on [sideConfig]'s side by [radius] pixels; see [BaseViewUtils.setSideRoundedCorner]. */
fun View?.setSideRoundedCorner(radius: Float, sideConfig: SideConfig, inset: Int = 0) =
    ViewUtils2.setSideRoundedCorner(this, radius, sideConfig, inset)

/** The screen width that design sizes are given for. */
private const val DESIGN_SCREEN_WIDTH = 375

/**
 * A width given for a 375 wide design, scaled to this device's screen width in pixels: 75 on a
 * 1080 px screen gives 216.
 */
fun Number.scaleWidth(): Int = (this.toFloat() * ViewUtils2.getScreenWidth() / DESIGN_SCREEN_WIDTH).toInt()

/** This many dp in whole pixels. */
val Number.dp: Int
    get() = ViewUtils2.dpToPx(this)

/** This number as a float (0 for null). */
fun Number?.toFloatValue(): Float = this?.toFloat() ?: 0f

/** This many dp in pixels, with the fraction. */
fun Number.toFloatPx(): Float = ViewUtils2.dpToPxFloat(this)

/** The item at [index] of [list], or null. */
fun <T> getItemSafely(index: Int, list: List<T>?): T? = getListItemOrNull(index, list)

/** The item at [index] of [list], or null. */
fun <T> getItemOrNull(index: Int, list: List<T>?): T? = getListItemOrNull(index, list)

/** The item at [index] of [list], or null. */
fun <T> safeGet(index: Int, list: List<T>?): T? = getListItemOrNull(index, list)

/** Binds [textData] onto this text view, markup included (see [BaseViewUtils.setMarkdownTextWithDefaults]). */
fun TextView?.setMarkdownTextWithDefaults(textData: ZTextData?, isClickable: Boolean = false) =
    ViewUtils2.setMarkdownTextWithDefaults(this, textData, isClickable)

/**
 * Runs [action] on this view's message queue (posted), so work that must not run inside a scroll or
 * layout pass, such as invalidating item decorations, happens right after it.
 */
fun <T : View> T.executeOnView(action: T.() -> Unit) {
    post { action() }
}

/** Hides this view (GONE); nothing for null. */
fun View?.hide() {
    this?.visibility = View.GONE
}

/** Applies the padding of [layoutConfigData] to this view; see [BaseViewUtils.applyLayoutPadding]. */
fun View.setPaddingConfig(layoutConfigData: LayoutConfigData?) {
    ViewUtils2.applyLayoutPadding(this, layoutConfigData)
}

/** The colour int of [colorData] in this context, or null when it does not resolve. */
fun Context.resolveColorValue(colorData: ColorData?): Int? = ViewUtils2.getColorFromData(this, colorData)

/** Top-level form of [BaseViewUtils.setIconColor]. */
fun setIconColor(color: Int, view: TextView?, pressedColor: Int?, disabledColor: Int?) {
    ViewUtils2.setIconColor(color, view, pressedColor, disabledColor)
}

/**
 * Sets the given margins of this view from dimension resources, start and end by layout
 * direction; sides not given keep their margin. A view without margin layout params is left alone.
 */
fun View.setMarginsRelative(
    @DimenRes start: Int? = null,
    @DimenRes top: Int? = null,
    @DimenRes end: Int? = null,
    @DimenRes bottom: Int? = null
) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    start?.let { params.marginStart = resources.getDimensionPixelOffset(it) }
    top?.let { params.topMargin = resources.getDimensionPixelOffset(it) }
    end?.let { params.marginEnd = resources.getDimensionPixelOffset(it) }
    bottom?.let { params.bottomMargin = resources.getDimensionPixelOffset(it) }
    layoutParams = params
}

/** This many dp in whole pixels (e.g. a border width). */
fun Number.toDimensPixelSize(): Int = ViewUtils2.dpToPx(this)

/** This many dp in pixels, as a float (e.g. a corner radius). */
fun Number.toFloatSize(): Float = ViewUtils2.dpToPxFloat(this)


/**
 * The text type (the ZTextView size scale) for a server font, as ViewUtils2.resolveTextSize.
 */
fun resolveTextSize(font: com.zomato.ui.atomiclib.data.text.TextSizeData?): Int = ViewUtils2.resolveTextSize(font)

/**
 * The text appearance style for a font weight: bold from 600 up, regular below.
 */
fun toTextAppearanceRes(fontWeight: Int): Int =
    if (fontWeight >= 600) com.zomato.ui.atomiclib.R.style.TextAppearance_Sushi_Bold else com.zomato.ui.atomiclib.R.style.TextAppearance_Sushi_Regular

/**
 * The pixel size of a dimension resource (0 without a context).
 */
fun getDimensionPixelSize(@DimenRes dimenRes: Int, context: Context?): Int = ViewUtils2.getDimensionPixelSize(dimenRes, context)

/**
 * The pixel size of this dimension resource (0 without a context).
 */
@JvmName("getDimensionPixelSizeOf")
fun @receiver:DimenRes Int.getDimensionPixelSize(context: Context?): Int = ViewUtils2.getDimensionPixelSize(this, context)

/**
 * Shows the text data on this view, hiding the view when there is none.
 */
fun com.zomato.ui.atomiclib.atom.ZTextView.applyStyle(textData: com.zomato.ui.atomiclib.data.text.ZTextData?) {
    ViewUtils2.setTextData(this, textData)
}

/** Sizes this view [widthDimen] wide (a dimension resource) and high by the data's or [aspectRatio]. */
fun View?.setImageDimensions(imageData: ImageData?, aspectRatio: Float, @DimenRes widthDimen: Int) =
    ViewUtils2.setImageDimensions(this, imageData, aspectRatio, widthDimen)

/** Sizes this view by two dimension resources. */
fun View?.setImageDimensions(imageData: ImageData?, @DimenRes widthDimen: Int, @DimenRes heightDimen: Int) =
    ViewUtils2.setImageDimensions(this, imageData, widthDimen, heightDimen)

/** Sizes [view] [widthDimen] wide (a dimension resource) and high by the data's or [aspectRatio]. */
@JvmName("setImageDimensionsOf")
fun setImageDimensions(view: View?, imageData: ImageData?, aspectRatio: Float, @DimenRes widthDimen: Int) =
    ViewUtils2.setImageDimensions(view, imageData, aspectRatio, widthDimen)

/** Binds icon data on this icon view; no icon hides it. */
fun TextView?.setZIconData(data: ZIconData?) = ViewUtils2.setIconData(this, data)

/** Binds server icon data on this icon view; no icon hides it. */
fun TextView?.setZIconData(data: IconData?) = ViewUtils2.setIconData(this, data)

/** Binds server icon data on this icon view; no icon hides it. */
fun TextView?.updateIconData(data: IconData?) = ViewUtils2.setIconData(this, data)

/**
 * Gives this view a touch feedback over its content: [pressedColor] while pressed, [rippleColor]
 * for the ripple otherwise.
 */
fun View.setSelectorColors(pressedColor: Int, rippleColor: Int) {
    val colors = android.content.res.ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
        intArrayOf(pressedColor, rippleColor)
    )
    foreground = android.graphics.drawable.RippleDrawable(
        colors,
        null,
        android.graphics.drawable.ColorDrawable(android.graphics.Color.WHITE)
    )
}

/** Styles this separator from server [data] (type, colour); see ViewUtils2.setupSeparator. */
fun com.zomato.ui.atomiclib.atom.ZSeparator?.applySeparatorConfig(data: com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator?) =
    ViewUtils2.setupSeparator(this, data)

/** Applies a separator's layout config (margins and padding) to this view. */
fun View?.applySeparatorConfig(config: LayoutConfigData?) = ViewUtils2.applyLayoutConfig(this, config)

/** Sets the padding sides that are given (pixels); a null side keeps its padding. */
fun View.setPaddingIfNotNull(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    setPaddingRelative(start ?: paddingStart, top ?: paddingTop, end ?: paddingEnd, bottom ?: paddingBottom)
}

/** Sets this view's start and end padding to the dimension resource [paddingHorizontal]. */
fun View.updatePadding(@DimenRes paddingHorizontal: Int) {
    val padding = resources.getDimensionPixelOffset(paddingHorizontal)
    setPaddingRelative(padding, paddingTop, padding, paddingBottom)
}

/** Sizes this list item so that [visibleCards] of them fit across the list (see ViewLayoutUtils.setViewSize). */
fun View.applyItemWidth(visibleCards: Float, type: Int) = ViewLayoutUtils.setViewSize(this, visibleCards, type)

/**
 * Sizes this grid item by the per-screen count in dimension resource [widthRatioInverse], for
 * [maxLimitForRatio] columns (see ViewLayoutUtils.applyWidthRatio).
 */
fun View.setRatio(@DimenRes widthRatioInverse: Int, maxLimitForRatio: Int) =
    ViewLayoutUtils.applyWidthRatio(this, widthRatioInverse, maxLimitForRatio)

/**
 * Binds [textData] on this text view; with [isMarkdown] its text is shown with the markdown
 * applied (syntax [markdownVersion]).
 */
fun TextView?.setTextDataWithMarkdown(textData: ZTextData?, isMarkdown: Boolean = false, markdownVersion: Int = 1) {
    if (this == null) return
    ViewUtils2.setTextData(this, textData)
    val text = textData?.text?.toString()
    if (isMarkdown && !text.isNullOrEmpty()) {
        this.text = ViewUtils2.parseMarkdown(context, text, textData.isClickable == true, markdownVersion)
    }
}

/** This many dp in whole pixels. */
fun Int.toDp(): Int = ViewUtils2.dpToPx(this)

/** This many dp in pixels, as a float (e.g. a corner radius). */
fun Float.toDp(): Float = ViewUtils2.dpToPxFloat(this)

/**
 * Pads this view [horizontalPadding] pixels at the sides and [verticalPadding] at top and bottom,
 * on a [bgColor] background.
 */
fun View.applyPaddingWithColor(horizontalPadding: Number, verticalPadding: Number, bgColor: Int) {
    setPaddingRelative(horizontalPadding.toInt(), verticalPadding.toInt(), horizontalPadding.toInt(), verticalPadding.toInt())
    setBackgroundColor(bgColor)
}

/** The item at [index] of [list], or null when there is no list or no such index. */
fun <T> listItemOrNull(index: Int, list: List<T>?): T? = getListItemOrNull(index, list)

/** Sets this view's margins from [config]'s margin dimension resources; see ViewUtils2.applyLayoutConfigMargins. */
fun View?.setLayoutConfigMargins(config: LayoutConfigData?) = ViewUtils2.applyLayoutConfigMargins(this, config)

/** Binds server icon data on this icon view; no icon hides it. */
fun TextView?.bindIcon(data: IconData?) = ViewUtils2.setIconData(this, data)

/**
 * Sizes this view from [data]'s width and height (dp), working out a missing one from its aspect
 * ratio (width / height); a side that still has no value takes [defaultWidth] / [defaultHeight]
 * (dimension resources). The themed image data (dark-mode variant) is read when present.
 */
fun View.applyImageDataSize(data: ImageData?, @DimenRes defaultWidth: Int, @DimenRes defaultHeight: Int) {
    val imageData = data?.themedImageData ?: data
    val ratio = imageData?.aspectRatio?.takeIf { it > 0f }
    var widthPx = imageData?.width?.let { ViewUtils2.dpToPx(it) }
    var heightPx = imageData?.height?.let { ViewUtils2.dpToPx(it) }
    if (widthPx == null && heightPx != null && ratio != null) widthPx = (heightPx * ratio).toInt()
    if (heightPx == null && widthPx != null && ratio != null) heightPx = (widthPx / ratio).toInt()
    val params = layoutParams ?: ViewGroup.LayoutParams(0, 0)
    params.width = widthPx ?: resources.getDimensionPixelOffset(defaultWidth)
    params.height = heightPx ?: resources.getDimensionPixelOffset(defaultHeight)
    layoutParams = params
}

/** The colour of server [colorData] in this context; null when it gives none. */
fun Context?.resolve(colorData: ColorData?): Int? = ViewUtils2.getColorFromData(this, colorData)

/** The corner radii (8 values) for this corner data, [defaultRadius] pixels where it gives no radius. */
fun CornerRadiusData?.buildCornerRadii(defaultRadius: Number): FloatArray =
    ViewUtils2.getCornerRadii(this, defaultRadius.toFloat())

/** This many dp in whole pixels. */
fun Number.getDimensAsInt(): Int = ViewUtils2.dpToPx(this)

/** The colour of [hex] ("#RRGGBB" or "#AARRGGBB"), [defaultColor] when it does not parse. */
fun parseColor(defaultColor: Int, hex: String?): Int = ViewUtils2.parseColor(defaultColor, hex)

/** The colour of this hex value ("#RRGGBB" or "#AARRGGBB"); 0 when it does not parse. */
fun String?.parseColorValue(): Int = ViewUtils2.parseColor(this)

/** The text type (for ZTextView's size scale) that matches this icon's font size. */
fun IconData.parseIconFontSize(): Int = ViewUtils2.getFontSizeAttr(this)

/** The text size in pixels that matches this icon's font size (0 while no context is known). */
fun IconData?.iconFontSizePx(): Int = ViewUtils2.getFontSize(com.zomato.ui.atomiclib.data.text.TextSizeData("regular", this?.fontSize))

/** The text type (for ZTextView's size scale) of this server font. */
@JvmName("resolveTextSizeOf")
fun com.zomato.ui.atomiclib.data.text.TextSizeData.resolveTextSize(): Int = ViewUtils2.resolveTextSize(this)

/** The gradient direction this data names; null when it names none. */
fun GradientColorData?.resolveOrientation(): GradientDrawable.Orientation? =
    this?.orientation?.let { ViewUtils2.getGradientOrientation(this) }

/** The GradientDrawable gradient type of this data's config: radial, sweep, or linear (the default). */
fun GradientColorData?.resolveGradientType(): Int = when (this?.config?.type?.lowercase()) {
    "radial" -> GradientDrawable.RADIAL_GRADIENT
    "sweep" -> GradientDrawable.SWEEP_GRADIENT
    else -> GradientDrawable.LINEAR_GRADIENT
}

/** Sets this image view's scale type from the server's [scaleType], [defaultScaleType] when none is given. */
fun ImageView.applyScaleType(scaleType: com.zomato.ui.atomiclib.data.image.ScaleType?, defaultScaleType: ImageView.ScaleType) {
    this.scaleType = ViewUtils2.getImageViewScaleType(scaleType, defaultScaleType)
}

/**
 * Gives this view a rounded background: [bgColor], [cornerRadius] pixel corners and a
 * [borderWidth] pixel [borderColor] border (dashed [dashWidth] long when given).
 */
fun View?.applyRoundedBackgroundDefault(
    bgColor: Int?,
    cornerRadius: Number,
    borderColor: Int? = null,
    borderWidth: Number? = null,
    dashWidth: Number? = null
) = ViewUtils2.setRoundedBackground(this, bgColor, cornerRadius, borderColor, borderWidth, dashWidth, dashWidth)

/** Same as View.applyRoundedBackgroundDefault, for [view]. */
fun applyRoundedBackgroundDefault(view: View?, bgColor: Int?, cornerRadius: Number, borderColor: Int?, borderWidth: Number?) =
    ViewUtils2.setRoundedBackground(view, bgColor, cornerRadius, borderColor, borderWidth)

/**
 * A circle of [color] behind [view] (e.g. an icon), with a [borderWidth] pixel [borderColor]
 * border when both are given; see ViewUtils2.applyCircularBorder.
 */
fun applyBackgroundColor(color: Int, view: View?, borderColor: Int?, borderWidth: Number?) =
    ViewUtils2.applyCircularBorder(color, view, borderColor, borderWidth)

/** A colour theme attribute of [context]'s theme. */
fun getThemeColor(@AttrRes attr: Int, context: Context?): Int = ViewUtils2.getThemeColor(attr, context)

/** The colour of design token [colorToken] in [context]'s theme. */
fun getThemeColor(context: Context?, colorToken: ColorBucket): Int = ViewUtils2.getColorFromToken(context, colorToken)

/** The colour of design token [colorToken] in this context's theme. */
@JvmName("getThemeColorOf")
fun Context?.getThemeColor(colorToken: ColorBucket): Int = ViewUtils2.getColorFromToken(this, colorToken)

/** This many dp in whole pixels. */
fun floatDpToPx(dp: Number): Int = ViewUtils2.dpToPx(dp)

/** This many dp in whole pixels. */
@JvmName("floatDpToPxOf")
fun Number.floatDpToPx(): Int = ViewUtils2.dpToPx(this)

/** This many dp in whole pixels. */
fun Number.toIntPx(): Int = ViewUtils2.dpToPx(this)

/** This many dp in whole pixels. */
fun floatToPx(dp: Number): Int = ViewUtils2.dpToPx(dp)

/** This many dp in whole pixels. */
@JvmName("floatToPxOf")
fun Number.floatToPx(): Int = ViewUtils2.dpToPx(this)

/** The text type (ZTextView's scale: weight and size) of a server font. */
fun getTextViewType(font: com.zomato.ui.atomiclib.data.text.TextSizeData): Int = ViewUtils2.getTextType(font)

/** The text type (ZTextView's scale: weight and size) of this server font. */
@JvmName("getTextViewTypeOf")
fun com.zomato.ui.atomiclib.data.text.TextSizeData.getTextViewType(): Int = ViewUtils2.getTextType(this)

/** The colour of server [colorData] in [context]; null when it gives none. */
fun getColorInt(context: Context?, colorData: ColorData?): Int? = ViewUtils2.getColorFromData(context, colorData)

/** The colour of server [colorData] in this context; null when it gives none. */
@JvmName("getColorIntOf")
fun Context?.getColorInt(colorData: ColorData?): Int? = ViewUtils2.getColorFromData(this, colorData)

/** The colour of design token [colorToken] in this context's theme. */
fun Context?.getColorInt(colorToken: ColorBucket): Int = ViewUtils2.getColorFromToken(this, colorToken)

/** Binds icon data on this icon view; no icon hides it. */
fun TextView?.setIcon(data: ZIconData?) = ViewUtils2.setIconData(this, data)

/** Binds server icon data on this icon view; no icon hides it. */
fun TextView?.setIcon(data: IconData?) = ViewUtils2.setIconData(this, data)

/** The gravity for a server alignment ("left", "center", "right"...). */
fun getGravityFromAlignment(alignment: String?): Int = ViewUtils2.getGravityFromAlignment(alignment)

/** The gravity for this server alignment ("left", "center", "right"...). */
@JvmName("getGravityFromAlignmentOf")
fun String?.getGravityFromAlignment(): Int = ViewUtils2.getGravityFromAlignment(this)

/** Styles this separator from server [data]; see ViewUtils2.setupSeparator. */
fun com.zomato.ui.atomiclib.atom.ZSeparator?.setupSeparator(data: com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator?) =
    ViewUtils2.setupSeparator(this, data)

/** Sets the ambient and spot shadow colours of this view (Android 9 and later). */
fun View?.setShadowColors(ambientColor: Int, spotColor: Int) = ViewUtils2.setShadowColors(this, ambientColor, spotColor)

/** Sets the padding sides that are given (pixels); a null side keeps its padding. */
fun View?.setViewPadding(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    ViewUtils2.setViewPadding(this, start, top, end, bottom)

/** Pads this view [padding] pixels on every side. */
fun View?.setViewPadding(padding: Int) = ViewUtils2.setPadding(this, padding)

/** [text] with its markdown applied (links clickable when [isClickable]); "" for null. */
fun getFormattedText(context: Context?, text: String?, isClickable: Boolean = false): CharSequence =
    ViewUtils2.parseMarkdown(context, text, isClickable)

/** [text] with its markdown applied; "" for null. */
fun Context?.getFormattedText(text: String?): CharSequence = ViewUtils2.parseMarkdown(this, text)

/** Applies server image filter [imageFilter] (e.g. grey scale) to this image view. */
fun ImageView?.applyImageFilter(imageFilter: com.zomato.ui.atomiclib.data.image.ImageFilter?) =
    ViewUtils2.applyImageFilter(this, imageFilter)

/** Applies server image filter [imageFilter] (e.g. grey scale) to [imageView]. */
@JvmName("applyImageFilterTo")
fun applyImageFilter(imageView: ImageView?, imageFilter: com.zomato.ui.atomiclib.data.image.ImageFilter?) =
    ViewUtils2.applyImageFilter(imageView, imageFilter)

/** The direction of [gradientColorData]'s gradient (left to right unless it names another). */
fun getGradientOrientation(gradientColorData: GradientColorData?): GradientDrawable.Orientation =
    ViewUtils2.getGradientOrientation(gradientColorData)

/** The direction of this gradient (left to right unless it names another). */
@JvmName("getGradientOrientationOf")
fun GradientColorData?.getGradientOrientation(): GradientDrawable.Orientation = ViewUtils2.getGradientOrientation(this)

/** Binds [data] on this text view; see ViewUtils2.setTextData. */
fun TextView?.applyZTextData(data: ZTextData?) = ViewUtils2.setTextData(this, data)

/** Sets this view's opacity (0 transparent to 1 opaque). */
fun View?.setViewAlpha(alpha: Float) = ViewUtils2.setViewAlpha(this, alpha)

/** Sets the opacity of [view] (and of [secondView] when given). */
fun setViewAlpha(view: View?, alpha: Float, secondView: View? = null) = ViewUtils2.setViewAlpha(view, alpha, secondView)

/** Same as ViewUtils2.setClickListenerWithTracking: [dataProvider]'s data is tracked, then [listener] runs. */
fun setClickListenerWithTracking(view: View?, dataProvider: (() -> Any?)?, listener: View.OnClickListener?) =
    ViewUtils2.setClickListenerWithTracking(view, dataProvider, listener)

/** Pads this view from [config]'s padding dimension resources. */
fun View?.setLayoutConfigPadding(config: LayoutConfigData?) = ViewUtils2.applyLayoutPadding(this, config)

/** Pads [view] from [config]'s padding dimension resources. */
@JvmName("setLayoutConfigPaddingOf")
fun setLayoutConfigPadding(view: View?, config: LayoutConfigData?) = ViewUtils2.applyLayoutPadding(view, config)

/** Applies [config]'s margins and padding to this view; see ViewUtils2.applyLayoutConfig. */
fun View?.updateLayoutConfig(config: LayoutConfigData?) = ViewUtils2.applyLayoutConfig(this, config)

/** The value of a float dimension resource (e.g. items per screen), or a dimension in pixels. */
fun getFloatDimen(@DimenRes dimenRes: Int, context: Context?): Float = ViewUtils2.getFloatFromDimen(dimenRes, context)

/** Gives this view a [bgColor] background with a radius for each corner ([radii], 8 values). */
fun View?.setBackgroundWithRadii(bgColor: Int?, radii: FloatArray) = ViewUtils2.setRoundedBackground(this, bgColor, radii)

/** Gives [view] a [bgColor] background with a radius for each corner ([radii], 8 values). */
@JvmName("setBackgroundWithRadiiOf")
fun setBackgroundWithRadii(view: View?, bgColor: Int?, radii: FloatArray) = ViewUtils2.setRoundedBackground(view, bgColor, radii)

/** Gives this view a [bgColor] background with a radius for each corner ([radii], 8 values). */
fun View?.setBackgroundWithCorners(bgColor: Int?, radii: FloatArray) = ViewUtils2.setRoundedBackground(this, bgColor, radii)

/**
 * Gives [view] a [bgColor] background with a radius for each corner ([corner], 8 values) and a
 * [strokeWidth] pixel [strokeColor] border (dashed when [dashWidth] and [dashGap] are given).
 */
fun setBackgroundWithCorners(
    view: View?,
    bgColor: Int?,
    corner: FloatArray,
    strokeColor: Int? = null,
    strokeWidth: Number? = null,
    dashWidth: Number? = null,
    dashGap: Number? = null
) = ViewUtils2.setRoundedBackground(view, bgColor, corner, strokeColor, strokeWidth, dashWidth, dashGap)

/**
 * Gives this view a rounded background: [bgColor], [cornerRadius] pixel corners and a
 * [borderWidth] pixel [borderColor] border (dashed [dashWidth] long when given).
 */
fun View?.setBackgroundWithBorder(
    bgColor: Int?,
    cornerRadius: Number,
    borderColor: Int?,
    borderWidth: Number?,
    dashWidth: Number? = null
) = ViewUtils2.setRoundedBackground(this, bgColor, cornerRadius, borderColor, borderWidth, dashWidth, dashWidth)

/** Gives this view a [bgColor] background with a radius for each corner ([radii], 8 values). */
fun View?.setBackground(bgColor: Int?, radii: FloatArray) = ViewUtils2.setRoundedBackground(this, bgColor, radii)

/** Gives this view a [bgColor] background with [cornerRadius] pixel corners and a [borderWidth] pixel [borderColor] border. */
fun View?.setBackground(bgColor: Int?, cornerRadius: Number, borderColor: Int? = null, borderWidth: Number? = null) =
    ViewUtils2.setRoundedBackground(this, bgColor, cornerRadius, borderColor, borderWidth)

/** Gives [view] a [bgColor] background with [cornerRadius] pixel corners. */
fun setBackground(bgColor: Int?, cornerRadius: Number, view: View?) = ViewUtils2.setBackground(bgColor, cornerRadius, view)

/** Gives this view a gradient background of [gradientColorData]'s colours along [orientation]. */
fun View?.setBackground(
    gradientColorData: GradientColorData?,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
) = ViewUtils2.setGradientBackground(this, gradientColorData, orientation)

/** The pixel size of dimension resource [dimenRes] (0 without a context). */
fun getDimen(@DimenRes dimenRes: Int, context: Context?): Int = ViewUtils2.getDimensionPixelOffset(dimenRes, context)

/** Runs [action] once this view is laid out (at once when it already is). */
fun View?.runOnView(action: () -> Unit) = ViewUtils2.runOnView(this, action)

/** Gives [view] a rounded background of [color] with [radius] pixel corners. */
fun setRoundedBackgroundColor(color: Int?, radius: Number, view: View?) = ViewUtils2.setRoundedBackgroundColor(color, radius, view)

/** Gives [view] a rounded background of [color] with [radius] pixel corners. */
fun setRoundedCornerBackground(color: Int?, radius: Number, view: View?) = ViewUtils2.setRoundedCornerBackground(color, radius, view)

/**
 * Gives this view a [backgroundColor] background with a radius for each corner ([radii], 8 values)
 * and a [strokeWidth] pixel [strokeColor] border (dashed when [dashWidth] and [dashGap] are given).
 */
fun View?.setBackgroundWithStroke(
    backgroundColor: Int?,
    radii: FloatArray,
    strokeColor: Int?,
    strokeWidth: Number?,
    dashWidth: Number? = null,
    dashGap: Number? = null
) = ViewUtils2.setRoundedBackground(this, backgroundColor, radii, strokeColor, strokeWidth, dashWidth, dashGap)

/** Gives [view] a [backgroundColor] background with [radii] corners and a [strokeWidth] pixel [strokeColor] border. */
fun setBackgroundWithStroke(view: View?, backgroundColor: Int?, radii: FloatArray, strokeColor: Int?, strokeWidth: Number?) =
    ViewUtils2.setRoundedBackground(view, backgroundColor, radii, strokeColor, strokeWidth)

/** Binds [data] on this text view (hidden when it has no text); see ViewUtils2.setTextData. */
fun TextView?.setTextDataSimple(data: ZTextData?) = ViewUtils2.setTextData(this, data)

/**
 * Colours this separator: [separator1GradientColorData]'s gradient when it has colours, else
 * [separator1ColorData], else [resourceColor] (a colour int).
 */
fun View.setSeparatorBackground(
    separator1ColorData: ColorData?,
    separator1GradientColorData: GradientColorData?,
    resourceColor: Int
) {
    if (!separator1GradientColorData?.colors.isNullOrEmpty()) {
        ViewUtils2.setGradientBackground(this, separator1GradientColorData, ViewUtils2.getGradientOrientation(separator1GradientColorData))
    } else {
        setBackgroundColor(ViewUtils2.getColorFromData(context, separator1ColorData) ?: resourceColor)
    }
}

/** The pixel size of dimension resource [dimenRes] (0 without a context). */
fun dimenToPixels(@DimenRes dimenRes: Int, context: Context?): Int = ViewUtils2.getDimensionPixelOffset(dimenRes, context)

/** Sets this view's margins from dimension resources; a side that is not given keeps its margin. */
fun View?.setDimenMargins(
    @DimenRes marginStart: Int? = null,
    @DimenRes marginTop: Int? = null,
    @DimenRes marginEnd: Int? = null,
    @DimenRes marginBottom: Int? = null,
    @DimenRes topMargin: Int? = null,
    @DimenRes bottomMargin: Int? = null
) = ViewUtils2.setMarginsFromDimens(this, marginStart, marginTop ?: topMargin, marginEnd, marginBottom ?: bottomMargin)

/** Clips [view] to a rounded outline of [radius] pixels, inset by [inset] pixels. */
fun clipToRoundedOutline(inset: Number, radius: Number, view: View?) = ViewUtils2.clipToRoundedOutline(inset, radius, view)

/** [value] with its markdown applied (links clickable when [isClickable]); "" for null. */
fun parseMarkdown(
    context: Context?,
    value: String?,
    isClickable: Boolean? = false,
    version: Int? = 1,
    dashedUnderlineConfig: DashedUnderlineConfig? = null
): CharSequence = ViewUtils2.parseMarkdown(context, value, isClickable, version, dashedUnderlineConfig)

/** The gravity for a server text alignment ("left", "center", "right"...). */
fun getTextGravity(alignment: String?): Int = ViewUtils2.getTextGravity(alignment)

/** The text type (ZTextView's scale: weight and size) of a server font. */
fun getTextSizeType(font: com.zomato.ui.atomiclib.data.text.TextSizeData?): Int = ViewUtils2.getTextSizeType(font)

/** Loads [data] into this image view; no data or url hides it. */
fun ImageView?.setZImageData(data: ZImageData?, aspectRatio: Float? = null) = ViewUtils2.setImageData(this, data, aspectRatio)

/** Sizes this image view [widthDimen] wide and high by [aspectRatio], then loads [data] into it. */
fun ImageView?.setZImageData(data: ImageData?, aspectRatio: Float, @DimenRes widthDimen: Int) =
    ViewUtils2.setImageData(this, data, aspectRatio, widthDimen)

/** Sizes this view by two dimension resources. */
fun View?.setImageSize(data: ImageData?, @DimenRes widthDimen: Int, @DimenRes heightDimen: Int) =
    ViewUtils2.setImageSize(this, data, widthDimen, heightDimen)

/** Binds stepper data on this stepper; see ViewUtils2.setStepperData. */
fun com.zomato.ui.atomiclib.molecules.ZStepper?.setStepperData(data: com.zomato.ui.atomiclib.data.stepper.ZStepperData?) =
    ViewUtils2.setStepperData(this, data)

/** Binds stepper data on [stepper]; see ViewUtils2.setStepperData. */
@JvmName("setStepperDataOf")
fun setStepperData(stepper: com.zomato.ui.atomiclib.molecules.ZStepper?, data: com.zomato.ui.atomiclib.data.stepper.ZStepperData?) =
    ViewUtils2.setStepperData(stepper, data)

/** Loads [data] into this image view; no data or url hides it. */
fun ImageView?.applyImageData(data: ImageData?, aspectRatio: Float? = null) = ViewUtils2.setImageData(this, data, aspectRatio)

/** The colour of [hex] ("#RRGGBB" or "#AARRGGBB"), [defaultColor] when it does not parse. */
fun parseColorOrDefault(defaultColor: Int, hex: String?): Int = ViewUtils2.parseColor(defaultColor, hex)

/** Gives this view a rounded [bgColor] background with a [strokeWidth] pixel [strokeColor] border. */
fun View?.setRoundedBackgroundWithStroke(
    bgColor: Int?,
    cornerRadius: Number,
    strokeColor: Int?,
    strokeWidth: Number?,
    dashWidth: Number? = null
) = ViewUtils2.setRoundedBackground(this, bgColor, cornerRadius, strokeColor, strokeWidth, dashWidth, dashWidth)

/** Sets this view's margins from dimension resources; a null side keeps its margin. */
fun View?.setMarginsFromDimens(
    @DimenRes start: Int? = null,
    @DimenRes top: Int? = null,
    @DimenRes end: Int? = null,
    @DimenRes bottom: Int? = null
) = ViewUtils2.setMarginsFromDimens(this, start, top, end, bottom)

/** The background of a container whose data gives no colour; see ViewUtils2.getDefaultBackgroundColor. */
fun getDefaultBackgroundColor(context: Context?): Int = ViewUtils2.getDefaultBackgroundColor(context)

/** The background of a container whose data gives no colour; see ViewUtils2.getDefaultBackgroundColor. */
@JvmName("getDefaultBackgroundColorOf")
fun Context.getDefaultBackgroundColor(): Int = ViewUtils2.getDefaultBackgroundColor(this)

/** The colour of an indicator whose data gives none; see ViewUtils2.getDefaultIndicatorColor. */
fun Context.getDefaultIndicatorColor(): Int = ViewUtils2.getDefaultIndicatorColor(this)

/**
 * Makes a tap on this view give haptic feedback and run [onClick], as [ViewUtils2.setClickListenerWithData]
 * does: only while [dataProvider] (when given) has data to act on.
 */
fun View?.clickWithHapticFeedback(dataProvider: (() -> Any?)?, onClick: () -> Unit) =
    ViewUtils2.setClickListenerWithData(this, dataProvider) { view ->
        view.performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY)
        onClick()
    }

/**
 * Makes this image take taps when [imageData] has a click action and [onImageClicked] is given: a
 * tap passes the action on. Otherwise the image takes no taps.
 */
fun ImageView?.bindImageAction(
    imageData: ImageData?,
    onImageClicked: ((com.zomato.ui.atomiclib.data.action.ActionItemData) -> Unit)?
) {
    if (this == null) return
    val clickAction = imageData?.clickAction
    if (clickAction == null || onImageClicked == null) {
        setOnClickListener(null)
        isClickable = false
        return
    }
    setOnClickListener { onImageClicked(clickAction) }
}

/**
 * Gives this view the background that [gradientColorData] describes (its colours along
 * [orientation], with its stroke), rounded by the dimension resource [cornerRadius]; no data or no
 * colours leaves the background as it is.
 */
fun View?.setDataBackground(
    gradientColorData: GradientColorData?,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
    @DimenRes cornerRadius: Int? = null
) {
    if (this == null || gradientColorData == null) return
    val drawable = gradientColorData.getLinearGradientColorDrawable(context, orientation = orientation) ?: return
    cornerRadius?.let { drawable.cornerRadius = resources.getDimension(it) }
    background = drawable
}

/** Binds server icon data on this icon view in its own colour, else [defaultColor]; no icon hides it. */
fun TextView?.setIcon(data: IconData?, defaultColor: Int) = ViewUtils2.setIconData(
    this,
    data,
    View.GONE,
    ViewUtils2.getColorFromData(this?.context, data?.color) ?: defaultColor,
    null
)

/** Colours this view's outline shadow (the stroke its elevation draws); see ViewUtils2.setShadowColors. */
fun View?.setStrokeColors(ambientColor: Int, spotColor: Int) = ViewUtils2.setShadowColors(this, ambientColor, spotColor)

/** The text type (ZTextView's size scale) of this server font; see ViewUtils2.getTextSizeToken. */
fun com.zomato.ui.atomiclib.data.text.TextSizeData.getTextSizeToken(): Int = ViewUtils2.getTextSizeToken(this)

/**
 * The width in pixels of [textData]'s text at ZTextView text type [textType], with [padding] pixels
 * on each side; only the padding when there is no text (or no context yet).
 */
fun measureTextWidth(textData: TextData?, padding: Int, textType: Int): Float {
    val text = textData?.text
    val context = com.zomato.ui.atomiclib.init.AtomicLibInit.getContextOrNull()
    if (text.isNullOrEmpty() || context == null) return 2f * padding
    val paint = android.text.TextPaint(android.graphics.Paint.ANTI_ALIAS_FLAG)
    paint.textSize = com.zomato.ui.atomiclib.atom.ZTextView.getTextSizeInPx(textType, context.resources).toFloat()
    return paint.measureText(text) + 2f * padding
}

/** Starts the shimmer of this view, or of every shimmer layout inside it. */
fun View?.startShimmer() {
    when (this) {
        is com.zomato.ui.atomiclib.molecules.ShimmerLayout -> startShimmerAnimation()
        is ViewGroup -> for (index in 0 until childCount) getChildAt(index).startShimmer()
        else -> Unit
    }
}

/**
 * Binds [textData] on this view (see ViewUtils2.setTextData); with a [markDownVersion] its text is
 * read as markdown, and [isEllipsisEllipsizeEnd] cuts text that doesn't fit at the end.
 */
fun TextView?.setupTextView(textData: ZTextData?, isEllipsisEllipsizeEnd: Boolean = false, markDownVersion: Int? = null) {
    if (this == null) return
    ViewUtils2.setTextData(this, textData)
    val text = textData?.text
    if (markDownVersion != null && !text.isNullOrEmpty()) {
        this.text = ViewUtils2.parseMarkdown(context, text.toString(), textData?.isClickable, markDownVersion)
    }
    if (isEllipsisEllipsizeEnd) ellipsize = android.text.TextUtils.TruncateAt.END
}

/** Gives this view [weight] in its LinearLayout parent; no weight (or no LinearLayout) leaves it as it is. */
fun View?.setLinearLayoutWeight(weight: Float?) {
    if (this == null || weight == null) return
    val params = layoutParams as? android.widget.LinearLayout.LayoutParams ?: return
    params.weight = weight
    layoutParams = params
}

/** Sets this card's content padding from four dimension resources (start, top, end, bottom). */
fun androidx.cardview.widget.CardView?.setCardPaddingDimens(
    @DimenRes left: Int,
    @DimenRes top: Int,
    @DimenRes right: Int,
    @DimenRes bottom: Int
) {
    if (this == null) return
    setContentPadding(
        resources.getDimensionPixelSize(left),
        resources.getDimensionPixelSize(top),
        resources.getDimensionPixelSize(right),
        resources.getDimensionPixelSize(bottom)
    )
}

/**
 * Gives this button its two tap handlers: [onClick] for a tap and [onLongClick] for a long press
 * (which then counts as handled).
 */
fun View?.setButtonClickListeners(onClick: (View?) -> Unit, onLongClick: (View?) -> Unit) {
    if (this == null) return
    setOnClickListener { view -> onClick(view) }
    setOnLongClickListener { view ->
        onLongClick(view)
        true
    }
}

/** Gives this view a filled oval background of [color], [width] by [height] pixels. */
fun View?.setColoredCircleBackground(width: Int, height: Int, color: Int) =
    ViewUtils2.setColoredCircularBackground(this, width, height, color)

/** Raises [cardView] by [elevation] pixels and rounds its corners by [cornerRadius] pixels. */
fun setupCardView(elevation: Number, cornerRadius: Float, cardView: androidx.cardview.widget.CardView?) {
    cardView ?: return
    cardView.cardElevation = elevation.toFloat()
    cardView.radius = cornerRadius
}

/** Sets this image's scale type from the server's [scaleType], else [defaultScaleType]. */
@JvmName("applyScaleTypeOrDefault")
fun ImageView?.applyScaleType(
    scaleType: com.zomato.ui.atomiclib.data.image.ScaleType?,
    defaultScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
) {
    if (this == null) return
    this.scaleType = when (scaleType) {
        com.zomato.ui.atomiclib.data.image.ScaleType.CENTER_INSIDE -> ImageView.ScaleType.CENTER_INSIDE
        com.zomato.ui.atomiclib.data.image.ScaleType.FIT_CENTER -> ImageView.ScaleType.FIT_CENTER
        com.zomato.ui.atomiclib.data.image.ScaleType.FIT_XY -> ImageView.ScaleType.FIT_XY
        com.zomato.ui.atomiclib.data.image.ScaleType.CENTER_CROP -> ImageView.ScaleType.CENTER_CROP
        com.zomato.ui.atomiclib.data.image.ScaleType.CENTER -> ImageView.ScaleType.CENTER
        null -> defaultScaleType
    }
}

/**
 * Calls [listener] with the touch event each time the list is touched (on the finger going down);
 * the touch itself goes on to the list and its items.
 */
fun androidx.recyclerview.widget.RecyclerView.setRecyclerViewCustomTouchListener(listener: (Any?) -> Unit) {
    addOnItemTouchListener(object : androidx.recyclerview.widget.RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(
            rv: androidx.recyclerview.widget.RecyclerView,
            e: android.view.MotionEvent
        ): Boolean {
            if (e.actionMasked == android.view.MotionEvent.ACTION_DOWN) {
                listener(e)
            }
            return false
        }
    })
}

/**
 * While a field inside the list has focus, a back press does not leave the page: it is taken as a
 * request to edit the location instead, and [onEditLocation] is called (once, on the key going up).
 */
fun androidx.recyclerview.widget.RecyclerView.disableBackPressForLocalityEdit(onEditLocation: () -> Unit) {
    val backKeyListener = View.OnKeyListener { _, keyCode, event ->
        if (keyCode != android.view.KeyEvent.KEYCODE_BACK) return@OnKeyListener false
        if (event.action == android.view.KeyEvent.ACTION_UP) onEditLocation()
        true
    }
    val list = this
    viewTreeObserver.addOnGlobalFocusChangeListener { _, newFocus ->
        var parentView = newFocus?.parent
        while (parentView != null && parentView !== list) parentView = parentView.parent
        if (parentView === list) newFocus?.setOnKeyListener(backKeyListener)
    }
}

/** Draws a shadow of [color] behind the text, blurred by [radius] pixels and moved [offset] pixels right and down. */
fun TextView.setTextShadow(radius: Float, offset: Float, @androidx.annotation.ColorInt color: Int) {
    setShadowLayer(radius, offset, offset, color)
}

/**
 * Gives the view a background with a border of [borderWidth] pixels whose colour runs from
 * [borderColorStart] at the top-left corner to [borderColorEnd] at the bottom-right one, with
 * corners of [borderRadius] pixels. The inside is filled with [fillColor], or left clear when it is
 * null. The stroke lies wholly inside the view's bounds.
 */
fun View.setBorder(
    @androidx.annotation.ColorInt borderColorStart: Int,
    borderRadius: Float,
    @androidx.annotation.ColorInt borderColorEnd: Int,
    borderWidth: Int,
    @androidx.annotation.ColorInt fillColor: Int?,
) {
    val radii = FloatArray(8) { borderRadius }
    val border = android.graphics.drawable.ShapeDrawable(
        android.graphics.drawable.shapes.RoundRectShape(radii, null, null)
    ).apply {
        paint.style = android.graphics.Paint.Style.STROKE
        paint.strokeWidth = borderWidth.toFloat()
        paint.isAntiAlias = true
        shaderFactory = object : android.graphics.drawable.ShapeDrawable.ShaderFactory() {
            override fun resize(width: Int, height: Int): android.graphics.Shader =
                android.graphics.LinearGradient(
                    0f, 0f, width.toFloat(), height.toFloat(),
                    borderColorStart, borderColorEnd, android.graphics.Shader.TileMode.CLAMP
                )
        }
    }
    val fill = GradientDrawable().apply {
        cornerRadius = borderRadius
        setColor(fillColor ?: android.graphics.Color.TRANSPARENT)
    }
    // The stroke is drawn centred on the outline, so it is inset by half its width to stay inside.
    val half = borderWidth / 2
    background = android.graphics.drawable.LayerDrawable(arrayOf(fill, border)).apply {
        setLayerInset(1, half, half, half, half)
    }
}

/**
 * Gives [view] the background colour [color] (a colour int) and [spacing] pixels of padding on
 * every side.
 */
fun applyColorAndSpacing(@androidx.annotation.ColorInt color: Int, spacing: Int, view: View?) {
    view ?: return
    view.setBackgroundColor(color)
    view.setPadding(spacing, spacing, spacing, spacing)
}

/**
 * Gives the atomic lib its default context (the application context of this one) when none has been
 * set yet, so its dimension and colour getters work for views built before the lib's init.
 */
fun Context.applyDefaults() {
    if (AtomicLibInit.getContextOrNull() == null) AtomicLibInit.context = applicationContext ?: this
}

/**
 * Pads the snippet view by the spacings of [data]; a side that the data leaves "not given"
 * (Int.MIN_VALUE) keeps the view's current padding.
 */
fun View.setSnippetPadding(data: SpacingConfiguration?) {
    data ?: return
    fun given(spacing: Int, current: Int) = if (spacing == Int.MIN_VALUE) current else spacing
    setPadding(
        given(data.leftSpacing, paddingLeft),
        given(data.topSpacing, paddingTop),
        given(data.rightSpacing, paddingRight),
        given(data.bottomSpacing, paddingBottom)
    )
}

/**
 * Applies the snippet-wide values of [data] to [view]: its snippet height, when the data gives one
 * (Int.MIN_VALUE = not given); the layout params are reassigned only when the height changes.
 */
fun applySnippetData(view: View?, data: SnippetHeightProvider?) {
    val height = data?.snippetHeight?.takeIf { it != Int.MIN_VALUE } ?: return
    val params = view?.layoutParams ?: return
    if (params.height != height) {
        params.height = height
        view.layoutParams = params
    }
}

/** See [BaseViewUtils.setActionItemDrawable]: an action item's ripple over [view] within [radius] pixel corners. */
fun setActionItemDrawable(view: View?, radius: Float) = ViewUtils2.setActionItemDrawable(view, radius)

/**
 * Keeps the system's edge gestures (such as back) off the area of each of [excludedViews] over
 * [view]: once [view] is laid out, its gesture exclusion rects are set to those views' bounds,
 * mapped through [root] (a common ancestor) into [view]'s coordinates. Android 10 and later.
 */
fun setTouchExclusions(view: View?, root: ViewGroup, excludedViews: List<View>) {
    if (view == null || android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) return
    view.doOnLayout {
        view.systemGestureExclusionRects = excludedViews.map { excluded ->
            android.graphics.Rect(0, 0, excluded.width, excluded.height).also { rect ->
                if (excluded !== root) root.offsetDescendantRectToMyCoords(excluded, rect)
                if (view !== root) root.offsetRectIntoDescendantCoords(view, rect)
            }
        }
    }
}

/** The input type that the server gives a field for an address's tag (the name it is saved under). */
const val ADDRESS_TAG_INPUT_TYPE = "address_tag"

/**
 * When [inputType] marks this field as an address tag field, it takes a line of text whose words
 * start with a capital letter; any other input type leaves the field as it is.
 */
fun com.zomato.ui.atomiclib.molecules.ZTextInputField.handleIfAddressTagField(inputType: String?) {
    if (inputType != ADDRESS_TAG_INPUT_TYPE) return
    setInputType(android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_FLAG_CAP_WORDS)
}

/**
 * Loads [imageData] into this image view at the view's own size (no data or url hides it), clipped
 * to corners of [radius] dp.
 */
fun ImageView?.loadImageWithRadius(imageData: com.zomato.ui.atomiclib.data.image.ImageData?, radius: Float) {
    val view = this ?: return
    ViewUtils2.setCornerRadius(0, ViewUtils2.dpToPxFloat(radius), view)
    ViewUtils2.setImageData(view, imageData)
}

/**
 * Applies the look that [data] carries to this view: its background colour (BgColorHolder) drawn
 * with its top and bottom corner radii in dp (CornerRadiusHolder). Data without a colour leaves
 * the background as it is.
 */
fun View.applyData(data: com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData?) {
    val color = (data as? com.zomato.ui.atomiclib.data.interfaces.BgColorHolder)?.bgColor
        ?.let { ViewUtils2.getColorFromData(context, it) } ?: return
    val radii = data as? com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
    val top = radii?.topRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f
    val bottom = radii?.bottomRadius?.let { ViewUtils2.dpToPxFloat(it) } ?: 0f
    background = android.graphics.drawable.GradientDrawable().apply {
        setColor(color)
        cornerRadii = floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom)
    }
}

/**
 * Raises this view by the mini spacing when [data] asks for a shadow (ShadowHolder.shouldAddShadow),
 * else lays it flat; data that says nothing about a shadow leaves the view as it is.
 */
fun View?.setShadow(data: Any?) {
    val view = this ?: return
    val shouldAddShadow = (data as? com.zomato.ui.atomiclib.data.interfaces.ShadowHolder)?.shouldAddShadow ?: return
    view.elevation = if (shouldAddShadow) view.resources.getDimension(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_mini) else 0f
}

/**
 * Sets [text] on [textView] with the icon-font icon [iconCode] before it ([isPrefix]) or after it,
 * in [color]; the icon is drawn at [textSize] pixels and the text at the size of text type
 * [textSizeType].
 */
fun setIconText(
    textView: TextView,
    isPrefix: Boolean,
    iconCode: String,
    text: String,
    textSize: Int,
    color: Int,
    textSizeType: Int
) {
    textView.setTextSize(
        android.util.TypedValue.COMPLEX_UNIT_PX,
        textView.resources.getDimension(com.zomato.ui.atomiclib.atom.ZTextView.getTextSizeDimen(textSizeType))
    )
    textView.setTextColor(color)
    textView.text = ViewUtils2.applyIconsToText(
        context = textView.context,
        text = text,
        color = color,
        iconEnd = if (isPrefix) null else iconCode,
        iconStart = if (isPrefix) iconCode else null,
        textSize = textSize.toFloat()
    )
}
