/*
 * Small helpers that set a view's visibility, height, padding, foreground and background.
 * Backgrounds are built from the app's data models (colours, gradients, borders, corner radii,
 * image frames), and the file also builds text with an icon-font glyph in it. The top-level
 * extension functions do the work. The ViewVisibilityUtils object exposes them as static calls
 * that take a nullable view, and many of its names are aliases that lead to the same few
 * extensions. Colours are resolved from a theme attribute or the data first, and a colour resource
 * is the fallback. The height animations read the view's measured size when they start, and a
 * listener can be attached only after the animation has been started on the view.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.SpannableStringBuilder
import android.view.View
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.applyRoundedBackgroundDefault
import com.zomato.ui.atomiclib.utils.applyScaleType
import com.zomato.ui.atomiclib.utils.buildCornerRadii
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getDimensAsInt
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.parseColor
import com.zomato.ui.atomiclib.utils.parseIconFontSize
import com.zomato.ui.atomiclib.utils.resolve
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.resolveGradientType
import com.zomato.ui.atomiclib.utils.resolveOrientation
import com.zomato.ui.atomiclib.utils.resolveTextSize
import com.zomato.ui.atomiclib.utils.setMarkdownTextWithDefaults
import com.zomato.ui.lib.data.ContainerViewData
import com.zomato.ui.lib.data.ImageTextSnippetData
import com.zomato.ui.snippet.commons.R

/**
 * GONE also frees the view's layout space, unlike INVISIBLE; show() is the inverse.
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * A null receiver is a no-op, so callers can pass a view that may be absent.
 */
fun View?.removeForeground() {
    this?.foreground = null
}

/**
 * A view without layout params (not yet added to a parent) is left unchanged. The params are
 * assigned back because only setLayoutParams requests a new layout; changing the height field
 * alone would not.
 */
fun View.setViewHeight(height: Int) {
    val layoutParams = layoutParams
    if (layoutParams != null) {
        layoutParams.height = height
        this.layoutParams = layoutParams
    }
}

/**
 * Shrinks the view from its current measured height to nothing over a duration chosen by
 * calculateSpeed from that height in pixels, then sets it to GONE. A null receiver does nothing.
 */
fun View?.animateCollapse(calculateSpeed: (Int) -> Long) {
    if (this == null) return
    // Read once, before the animation starts, so every frame scales from the same starting height.
    // A view that was never measured reads 0, and calculateSpeed then gets 0.
    val initialHeight = measuredHeight
    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // On the last frame the view is hidden instead of being given a height of zero, so it
            // no longer takes part in layout.
            if (interpolatedTime == 1f) {
                visibility = View.GONE
            } else {
                // The height falls linearly with interpolated time; for example, 200 px at time
                // 0.25 gives 200 − 50 = 150 px.
                val newHeight = initialHeight - (initialHeight * interpolatedTime).toInt()
                layoutParams.height = newHeight
                requestLayout()
            }
        }

        // Tells the animation framework that this animation changes the view's size and not only
        // how it is drawn.
        override fun willChangeBounds(): Boolean = true
    }
    animation.duration = calculateSpeed(initialHeight)
    startAnimation(animation)
}

fun View?.animateExpand(calculateSpeed: (targetHeight: Int) -> Long) {
    if (this == null) return

    // Measures the view at its parent's exact width with no height limit, so measuredHeight
    // becomes the height the content needs. This is the target the view grows to.
    val widthSpec = View.MeasureSpec.makeMeasureSpec((parent as View).width, View.MeasureSpec.EXACTLY)
    val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(widthSpec, heightSpec)
    val targetHeight = measuredHeight

    // The view starts one pixel tall and is made visible, so it appears collapsed before the first
    // animation frame.
    layoutParams.height = 1
    visibility = View.VISIBLE

    // The animation is handed the view and its measured target height. calculateSpeed gets that
    // same height in pixels to choose the duration.
    val animation = ViewHeightAnimation(this, targetHeight)

    animation.duration = calculateSpeed(targetHeight)
    startAnimation(animation)
}

/**
 * Puts a ripple foreground on the view in the theme's cardBackgroundColorAttr, or in
 * fallbackColorRes when no attribute is passed or the theme lookup gives null. With a radius, the
 * ripple's mask has that radius on every corner; without one, the mask is a plain rectangle.
 */
fun setRippleForeground(
    view: View?,
    @ColorRes fallbackColorRes: Int = R.color.sushi_white,
    radius: Float? = null,
    @AttrRes cardBackgroundColorAttr: Int? = R.attr.color_background_primary
) {
    view ?: return // Safe return if view is null

    val pressedColor = cardBackgroundColorAttr?.let { ThemeUtils.getColorFromAttr(it, view.context) }
        ?: ContextCompat.getColor(view.context, fallbackColorRes)

    if (radius != null) {
        // The round-rect shape takes eight values, an x and a y radius for each of the four
        // corners, so the one radius is repeated eight times.
        val radii = FloatArray(8) { radius }
        view.foreground = createRippleDrawable(pressedColor, outerRadii = radii, innerRadii = radii)
    } else {
        view.foreground = createRippleDrawable(pressedColor)
    }
}

/**
 * The argument named mask is passed as the ripple's content drawable. The rounded ShapeDrawable
 * built from the radii is the actual mask that bounds the ripple. Null radii give a plain
 * rectangular mask.
 */
fun createRippleDrawable(
    rippleColor: Int,
    mask: GradientDrawable? = null,
    innerRadii: FloatArray? = null,
    outerRadii: FloatArray? = null
): RippleDrawable {
    return RippleDrawable(
        ColorStateList.valueOf(rippleColor),
        mask,
        ShapeDrawable(RoundRectShape(outerRadii, null, innerRadii))
    )
}

/**
 * Builds the view's background, padding and elevation from the snippet data. With data, it draws a
 * rounded drawable with an optional border and either a solid colour or a left-to-right gradient.
 * With null data, it removes the background and sets padding and elevation to zero.
 */
fun View.setBackgroundFromData(
    data: ImageTextSnippetData?,
    @ColorRes backgroundColorFallback: Int = R.color.color_transparent
) {
    // These values are dimension resource ids, not pixels. Each one is turned into pixels through
    // the view's resources where it is used.
    val noMarginDimen = R.dimen.dimen_0
    val normalElevationDimen = R.dimen.elevation_small
    val zeroElevationDimen = R.dimen.dimen_0
    val cornerRadiusDimen = R.dimen.corner_radius_base
    val padding = R.dimen.sushi_spacing_base

    if (data != null) {
        // A new drawable is created on every call. The context block always runs, because a view's
        // context is never null.
        GradientDrawable().apply {
            context?.let { ctx ->
                mutate()
                // The border is zero wide when the data has no border colour, and the pico spacing
                // wide when it has one.
                val borderWidthPx = if (data.borderColor == null) {
                    ctx.resources.getDimensionPixelSize(R.dimen.dimen_0)
                } else {
                    ctx.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                }

                val borderColor = ctx.resolve(data.borderColor)

                // The stroke is always set; a border colour that does not resolve draws as
                // transparent.
                setStroke(borderWidthPx, borderColor ?: ContextCompat.getColor(ctx, R.color.color_transparent))

                // The data's cornerRadius is also a dimension resource id, passed to
                // getDimensionPixelSize, and it defaults to the base corner radius.
                // buildCornerRadii receives that pixel size as the default radius for the data's
                // corner model.
                val cornerRadiusValue = data.cornerRadius ?: cornerRadiusDimen
                val radii = data.cornerRadiusModel.buildCornerRadii(
                    defaultRadius = context.resources.getDimensionPixelSize(cornerRadiusValue)
                )
                cornerRadii = radii
                val colors = data.gradientColorData?.colors
                val colorsSize = data.gradientColorData?.colors?.size ?: 0
                // Two or more colours give a left-to-right linear gradient. With one or none, the
                // else branch draws a solid colour.
                if (colorsSize>=2) {
                    val colorarr = IntArray(colors?.size ?: 0)
                    // Each colour that does not resolve becomes white, so the array keeps one
                    // entry per listed colour and the stops keep their positions.
                    data.gradientColorData?.colors?.forEachIndexed { index, c ->
                        colorarr[index] = ctx.resolve(c) ?: ContextCompat.getColor(ctx,R.color.sushi_white)

                    }
                    gradientType = GradientDrawable.LINEAR_GRADIENT
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    setColors(colorarr)
                } else {
                    // The solid colour is bgColor, or else the first gradient colour (as with a
                    // one-colour gradient), or else backgroundColorFallback when neither resolves.
                    setColor(
                        ctx.resolve(data.bgColor ?: data.gradientColorData?.colors?.let { getListItemOrNull(0, it) })
                            ?: ContextCompat.getColor(ctx, backgroundColorFallback)
                    )
                }
                // The background is set before the padding, so the explicit padding below is the
                // padding the view ends with.
                background = this
                // shouldShowMargin is applied as inner padding (base spacing on all four sides); a
                // false or null value gives zero padding.
                if (data.shouldShowMargin==true) {
                    this@setBackgroundFromData.setPadding(
                        context.resources.getDimensionPixelSize(padding),
                        context.resources.getDimensionPixelSize(padding),
                        context.resources.getDimensionPixelSize(padding),
                        context.resources.getDimensionPixelSize(padding)
                    )
                }
                else{
                    this@setBackgroundFromData.setPadding(
                        context.resources.getDimensionPixelSize(noMarginDimen),
                        context.resources.getDimensionPixelSize(noMarginDimen),
                        context.resources.getDimensionPixelSize(noMarginDimen),
                        context.resources.getDimensionPixelSize(noMarginDimen)
                    )
                }

                // Only an explicit true gives the small elevation; false or null gives zero.
                elevation = if (data.hasElevation == true) {
                    ctx.resources.getDimensionPixelSize(normalElevationDimen).toFloat()
                }else{
                    ctx.resources.getDimensionPixelSize(zeroElevationDimen).toFloat()
                }
            }
        }
    } else {
        // Without data every earlier setting is undone, which matters for views reused by a
        // recycling list.
        background = null
        setPadding(
            context.resources.getDimensionPixelSize(noMarginDimen),
            context.resources.getDimensionPixelSize(noMarginDimen),
            context.resources.getDimensionPixelSize(noMarginDimen),
            context.resources.getDimensionPixelSize(noMarginDimen)
        )
        elevation = context.resources.getDimensionPixelSize(zeroElevationDimen).toFloat()
    }
}

/**
 * Returns text with one icon-font glyph placed before it (isLeft) or after it, with a space
 * between them when centerVertical is set. A null context returns the text unchanged.
 */
fun buildIconText(
    context: Context?,
    isLeft: Boolean,
    icon: String,
    text: CharSequence,
    textSize: Float,
    textColor: Int,
    centerVertical: Boolean,
    iconColor: Int?,
    cornerRadius: FloatArray?
): CharSequence =
    context?.let {
        val textBuilder = SpannableStringBuilder()
        val customIcons = mutableListOf<String>()
        val iconColorArr: IntArray? = iconColor?.let { intArrayOf(it) }
        customIcons.addAll(listOf(icon))
        if (isLeft) {
            // A "$" holds the icon's place in the builder. For isLeft with centerVertical and text
            // "Open", the builder is "$ Open"; without isLeft it is "Open $".
            textBuilder.append("$")
            if (centerVertical) textBuilder.append(" ")
            textBuilder.append(text)
        } else {
            textBuilder.append(text)
            if (centerVertical) textBuilder.append(" ")
            textBuilder.append("$")
        }
        // The builder, the single icon code and the optional icon colour go to applyIconSpans, and
        // its result is what this function returns.
        TextIconSupportUtils.applyIconSpans(
            context,
            textBuilder,
            customIcons.toTypedArray(),
            iconColorArr,
            cornerRadius,
            textSize,
            textColor
        )
    } ?: text

/**
 * Shows data's text, with its prefix or suffix icon when it has one, at the data's font size or
 * textSizeFallback. The text colour comes from the data or falls back to textSpanColor.
 */
fun ZTextView.setIconText(
    data: TextData,
    textSizeFallback: Int,
    textSpanColor: Int
) {
    // Without icons the text goes through the markdown setter with the data's defaults.
    if (data.prefixIcon == null && data.suffixIcon == null) {
        setMarkdownTextWithDefaults(
            ZTextData.create(
                type = textSizeFallback,
                textData = data,
                defaultColor = textSpanColor,
                maxLines = Int.MIN_VALUE
            )
        )
    } else {
        // A prefix icon wins over a suffix icon; only one glyph is ever drawn.
        var icon = data.prefixIcon

        if (icon == null) icon = data.suffixIcon

        val code = icon?.code
        // An icon without a code leaves the view's text and colour as they were.
        if (icon != null && code != null) {
            val isLeftSideIcon = data.prefixIcon != null
            val colorData = ZColorData.fromColorData(data.color)

            val size = data.font?.resolveTextSize() ?: textSizeFallback
            // The icon's own font size, when given, is converted to pixels and passed to
            // buildIconText as a one-element cornerRadius array; otherwise null is passed.
            val iconSize = if (icon.fontSize != null) ZTextView.getTextSizeInPx(
                icon.parseIconFontSize(), context.resources).toFloat() else null

            // The data's colour, falling back to textSpanColor, is used both for the view's text
            // colour and for the text colour given to the icon spans.
            val color = colorData.getColor(context, textSpanColor)

            setTextColor(color)
            val spans = buildIconText(
                icon = code,
                isLeft = isLeftSideIcon,
                centerVertical = true,
                context = context,
                text = data.text ?: "",
                textSize = ZTextView.getTextSizeInPx(size, context.resources).toFloat(),
                textColor = color,
                iconColor = context.resolveColorData(icon.color),
                cornerRadius = iconSize?.let { floatArrayOf(it) }
            )
            setText(spans)
            // The text type is set after the spans are built from the same size, so the view's
            // style matches the size the spans used.
            setTextViewType(size)
        }
    }
}
/**
 * An empty colour array leaves the background unchanged. A single colour becomes a plain fill,
 * which ignores shape, corners and border. Two or more colours become a gradient drawable with the
 * given shape, type and orientation.
 */
fun View.setGradientBackground(
    colorArr: IntArray,
    shape: Int = GradientDrawable.RECTANGLE,
    gradientType: Int = GradientDrawable.LINEAR_GRADIENT,
    orientation: GradientDrawable.Orientation,
    cornerRadius: Float? = null,
    borderColor: Int? = null,
    borderWidth: Int? = null
) {
    if (colorArr.isNotEmpty()) {
        if (colorArr.size == 1) {
            setBackgroundColor(colorArr[0])
        } else {
            val drawable = GradientDrawable()
            drawable.shape = shape
            drawable.gradientType = gradientType
            drawable.orientation = orientation
            drawable.colors = colorArr
            // A null or non-positive radius leaves square corners.
            if (cornerRadius != null && cornerRadius > 0f) {
                drawable.cornerRadius = cornerRadius
            }
            // The border is drawn only when both its width and its colour are given.
            if (borderWidth != null && borderColor != null) {
                drawable.setStroke(borderWidth, borderColor)
            }
            background = drawable
        }
    }
}

/**
 * Replaces the background with a rectangle in the data's themed colours, with per-corner radii and
 * a stroke. A colour list that is null or empty returns early and leaves the current background
 * unchanged.
 */
fun View.applyGradientData(
    gradientColorData: GradientColorData,
    cornerRadii: FloatArray,
    orientation: GradientDrawable.Orientation,
    defaultStrokeColor: Int,
    defaultStrokeWidth: Int
) {
    val colors = gradientColorData.themedGradientData.colors?.takeIf{it.isNotEmpty()}
    colors?: return
    val drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        gradientType = gradientColorData.themedGradientData.resolveGradientType()
        // An orientation named in the data wins over the orientation argument.
        this.orientation = gradientColorData.resolveOrientation() ?: orientation

        // A single colour that does not resolve sets no fill, so only the stroke is drawn.
        if (colors.size == 1) {
            context?.let { context ->
                context.resolve(colors.first())?.let { colorInt -> setColor(colorInt) }
            }
        } else {
            val context = this@applyGradientData.context
            // Colours that do not resolve are dropped, so three colours with one unreadable give a
            // two-stop gradient.
            val parsedColors = colors.mapNotNull { colorData ->
                context?.let { ctx -> ctx.resolve(colorData) }
            }
            setColors(parsedColors.toIntArray())
        }

        // cornerRadii is expected in the eight-value x/y-per-corner form that GradientDrawable
        // uses.
        this.cornerRadii = cornerRadii

        // The stroke is always set; a width of 0 draws none.
        setStroke(defaultStrokeWidth, defaultStrokeColor)
    }

    // Apply the background
    background = drawable
}

/**
 * The same as applyGradientData with a left-to-right default, which an orientation in the data
 * still overrides.
 */
fun View.applyGradientDataDefault(
    gradientColorData: GradientColorData,
    cornerRadii: FloatArray,
    defaultStrokeColor: Int,
    defaultStrokeWidth: Int
) {
    applyGradientData(
        gradientColorData = gradientColorData,
        cornerRadii = cornerRadii,
        orientation = GradientDrawable.Orientation.LEFT_RIGHT,
        defaultStrokeColor = defaultStrokeColor,
        defaultStrokeWidth = defaultStrokeWidth
    )
}

/**
 * Sizes a square container and the rounded image inside it from imageData, then colours, shapes
 * and borders both. It returns without changes when the image view, the container or the image URL
 * is null.
 */
fun View?.setRoundedImageData(
    iconView: ZRoundedImageView?,
    imageData: ImageData?,
    sizeViewGroup: Int,
    isLP: Boolean
) {
    iconView ?: return
    this ?: return

    imageData?.url ?: return

    var sizeViewGroup = sizeViewGroup
    var scaleType = ImageView.ScaleType.FIT_XY

    // 1. Determine sizes
    imageData?.height?.let { sizeViewGroup = it.dpToPx() }
    // The border width, converted by getDimensAsInt, is doubled so the icon leaves room for the
    // border on both sides.
    val borderInset = imageData?.border?.width?.let { it.getDimensAsInt() * 2 } ?: 0
    // The icon is the container minus the border room; for example, a 100 px container with a 4 px
    // border gives a 92 px icon.
    val sizeIconView = sizeViewGroup - borderInset
    (iconView.layoutParams as? FrameLayout.LayoutParams)?.let {
        it.height = sizeIconView
        it.width = sizeIconView
    }
    // The container's params are changed in place and not assigned back, so the new size applies
    // at the view's next layout pass.
    layoutParams?.let {
        it.width = sizeViewGroup
        it.height = sizeViewGroup
    }
    // The container is padded by the border width in pixels, so the icon sits inside the stroke
    // drawn by the container's background.
    val strokePadding = imageData?.border?.width?.let { it.toInt().dpToPx() } ?: 0

    // 2. Resolve background and stroke colors
    val colorBg = if (isLP) {
        // With isLP the icon's background is always transparent.
        ContextCompat.getColor(iconView.context, R.color.color_transparent)
    } else {
        // The data's bgColor is tried first, then its hex colour string, and then transparent.
        iconView.context?.resolve(imageData?.bgColor)
            ?: parseColor(
                ContextCompat.getColor(iconView.context, R.color.color_transparent),
                imageData?.backgroundColorHex
            )
    }

    // The stroke uses the first border colour, or the background colour when there is none.
    val strokeColor = iconView.context?.resolve(imageData?.border?.colors?.let { getListItemOrNull(0, it) })
        ?: colorBg

    // 3. Apply properties
    setPadding(strokePadding, strokePadding, strokePadding, strokePadding)
    iconView.setBackgroundColor(colorBg)

    // 4. Apply shape and type
    val backgroundRadius: Float

    // The default scale type is FIT_XY, changed here by shape: a circle gets CENTER_INSIDE and a
    // radius of half its side, rounded gets CENTER and the corner_radius dimension, and other
    // types get square corners.
    when (imageData?.type) {
        ImageType.CIRCLE -> {
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            iconView.setCornerRadius(sizeIconView / 2f)
            backgroundRadius = sizeViewGroup / 2f
        }
        ImageType.ROUNDED -> {
            scaleType = ImageView.ScaleType.CENTER
            iconView.setCornerRadius(iconView.resources.getDimension(R.dimen.corner_radius))
            backgroundRadius = iconView.resources.getDimension(R.dimen.corner_radius)
        }
        else -> {
            iconView.setCornerRadius(0f)
            backgroundRadius = 0f
        }
    }

    // 5. Apply scale type
    iconView.applyScaleType(imageData?.scaleType, scaleType)

    // 6. Apply rounded background with stroke
    this.applyRoundedBackgroundDefault(
        colorBg,
        backgroundRadius,
        strokeColor,
        strokePadding,
        null
    )
}

/**
 * The same as hide().
 */
fun View.hideView() {
    visibility = View.GONE
}

/** Sets the width of the view's layout params, in pixels. */
fun setWidth(width: Int, view: View?) {
    // A null view or a view with no layout params is left unchanged. The params are assigned back
    // so that a new layout is requested.
    val params = view?.layoutParams ?: return
    params.width = width
    view.layoutParams = params
}

/**
 * A rounded background of the theme's [colorAttr] when given and defined, else of the colour
 * resource [colorRes]; [cornerRadius] is in pixels.
 */
fun View.setRoundedBackground(@ColorRes colorRes: Int, cornerRadius: Float, @AttrRes colorAttr: Int?) {
    val color = colorAttr?.let { ThemeUtils.getColorFromAttr(it, context) } ?: ContextCompat.getColor(context, colorRes)
    background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(color)
        this.cornerRadius = cornerRadius
    }
}

/** A background of the data's colours with per-corner radii, orientation and stroke; see [applyGradientData]. */
fun View.applyGradient(
    gradientColorData: GradientColorData,
    cornerRadii: FloatArray,
    orientation: GradientDrawable.Orientation,
    strokeColor: Int,
    strokeWidth: Int,
) = applyGradientData(gradientColorData, cornerRadii, orientation, strokeColor, strokeWidth)

/**
 * The helpers above as one object, for callers (Java ones among them) that call them as
 * ViewVisibilityUtils.name(view, ...): showing and hiding views, sizing them, and gradient, colour
 * and ripple backgrounds. Every helper takes a nullable view and does nothing without one.
 */
object ViewVisibilityUtils {

    /**
     * Clears what an earlier bind or animation left on a reused [view]: full opacity, no rotation,
     * translation or scale. Visibility is left to the caller.
     */
    fun resetViewState(view: View) {
        view.alpha = 1f
        view.rotation = 0f
        view.translationX = 0f
        view.translationY = 0f
        view.scaleX = 1f
        view.scaleY = 1f
    }

    /**
     * Draws the container's fill, border and corner radius behind [view]; with no container the
     * view's background is left as it is.
     */
    @JvmStatic
    fun setContainerData(view: View?, data: ContainerViewData?) {
        // Applies the container through applyContainerData.
        view?.applyContainerData(data)
    }

    /** Duration of the fade run by [showWithAnimation] and [hideWithAnimation]. */
    private const val FADE_DURATION_MS = 200L

    /** Start and end of a height animation run by [expandView] or [collapseView]. */
    interface AnimationListener {
        fun onAnimationStart()

        fun onAnimationEnd()
    }

    // Static form of the show() extension for callers that may hold a null view.
    @JvmStatic
    fun show(view: View?) {
        view?.show()
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.hide()
    }

    /**
     * Shows [view] when it has something to show (a text view, such as an icon font view: a
     * non-blank text), else hides it.
     */
    @JvmStatic
    fun updateVisibility(view: View?) {
        view ?: return
        // A view that is not a TextView is always shown. A TextView whose text is null, empty or
        // whitespace only is hidden.
        if (view !is android.widget.TextView || !view.text.isNullOrBlank()) show(view) else hide(view)
    }

    // This function and the six below are aliases that call show or hide and add no behaviour of
    // their own.
    @JvmStatic
    fun setVisible(view: View?) = show(view)

    @JvmStatic
    fun setGone(view: View?) = hide(view)

    @JvmStatic
    fun visible(view: View?) = show(view)

    @JvmStatic
    fun gone(view: View?) = hide(view)

    @JvmStatic
    fun makeVisible(view: View?) = show(view)

    @JvmStatic
    fun makeGone(view: View?) = hide(view)

    @JvmStatic
    fun hideView(view: View?) = hide(view)

    /** Makes the view a square of [size] pixels and shows it. */
    @JvmStatic
    fun showWithSize(size: Int, view: View?) {
        if (view == null) return
        // A view with no layout params is not resized but is still shown.
        view.layoutParams?.let {
            it.width = size
            it.height = size
            view.layoutParams = it
        }
        view.show()
    }

    /** Sets the height of the view's layout params; a negative value is MATCH_PARENT or WRAP_CONTENT. */
    @JvmStatic
    fun setViewHeight(height: Int, view: View?) {
        // Calls the setViewHeight extension, which changes nothing on a view that has no layout
        // params.
        view?.setViewHeight(height)
    }

    // An alias of setViewHeight.
    @JvmStatic
    fun setHeight(height: Int, view: View?) = setViewHeight(height, view)

    /** Fades the view in from transparent, then runs [onEnd]. */
    @JvmStatic
    fun showWithAnimation(view: View?, onEnd: (() -> Unit)? = null) {
        if (view == null) return
        // Cancelling drops any running fade together with its end action, so an earlier
        // hideWithAnimation cannot hide the view after it has been shown.
        view.animate().cancel()
        // Alpha is set to 0 before the view is made visible, so it never flashes at full opacity.
        view.alpha = 0f
        view.show()
        view.animate().alpha(1f).setDuration(FADE_DURATION_MS).withEndAction { onEnd?.invoke() }.start()
    }

    /** Fades the view out and hides it, then runs [onEnd]. */
    @JvmStatic
    fun hideWithAnimation(view: View?, onEnd: (() -> Unit)? = null) {
        if (view == null) return
        // A running fade-in is stopped first, so the fade out begins from the current alpha.
        view.animate().cancel()
        view.animate().alpha(0f).setDuration(FADE_DURATION_MS).withEndAction {
            view.hide()
            // Alpha is restored after hiding, so a later plain show() displays the view fully
            // opaque.
            view.alpha = 1f
            onEnd?.invoke()
        }.start()
    }

    /** Grows the view to its full height; the duration is [durationForHeight] of that height in pixels. */
    @JvmStatic
    fun expand(view: View?, durationForHeight: (Int) -> Long) {
        // A null view does nothing, because the extension checks the receiver.
        view.animateExpand(durationForHeight)
    }

    /** Shrinks the view away and hides it; the duration is [durationForHeight] of its height in pixels. */
    @JvmStatic
    fun collapse(view: View?, durationForHeight: (Int) -> Long) {
        view.animateCollapse(durationForHeight)
    }

    /** [expand] at one millisecond per density-independent pixel, reporting to [listener]. */
    @JvmStatic
    fun expandView(view: View?, listener: AnimationListener?) {
        // The check is needed here because dpDuration and listenTo take a non-null view.
        if (view == null) return
        // The duration is computed from the target height the extension measured.
        view.animateExpand { targetHeight -> dpDuration(view, targetHeight) }
        listenTo(view, listener)
    }

    /** [collapse] at one millisecond per density-independent pixel, reporting to [listener]. */
    @JvmStatic
    fun collapseView(view: View?, listener: AnimationListener?) {
        if (view == null) return
        // The duration is computed from the height the view starts at.
        view.animateCollapse { startHeight -> dpDuration(view, startHeight) }
        listenTo(view, listener)
    }

    // Milliseconds equal the height in density-independent pixels, truncated; for example, 300 px
    // at density 2.0 gives 150 ms, and 100 px at density 2.75 gives 36 ms.
    private fun dpDuration(view: View, heightPx: Int): Long =
        (heightPx / view.resources.displayMetrics.density).toLong()

    // Must run after animateExpand or animateCollapse, because it attaches to the animation those
    // calls just set on the view. A null listener, or a view with no animation, gets no callbacks.
    private fun listenTo(view: View, listener: AnimationListener?) {
        listener ?: return
        view.animation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) = listener.onAnimationStart()

            override fun onAnimationEnd(animation: Animation?) = listener.onAnimationEnd()

            override fun onAnimationRepeat(animation: Animation?) = Unit
        })
    }

    /** Gives the view a background of the given colours; see [View.setGradientBackground]. */
    @JvmStatic
    fun setGradientBackground(
        view: View?,
        colorArr: IntArray,
        shape: Int,
        gradientType: Int,
        orientation: GradientDrawable.Orientation,
        cornerRadius: Float? = null,
        borderColor: Int? = null,
        borderWidth: Int? = null,
    ) {
        // Passes the arguments through to the extension with the same rules: no colours means no
        // change, and one colour means a plain fill.
        view?.setGradientBackground(colorArr, shape, gradientType, orientation, cornerRadius, borderColor, borderWidth)
    }

    /** Gives the view a background from the data with the given corner radii, orientation and stroke. */
    @JvmStatic
    fun setGradientBackground(
        view: View?,
        gradientColorData: GradientColorData?,
        cornerRadii: FloatArray,
        orientation: GradientDrawable.Orientation,
        strokeColor: Int,
        strokeWidth: Int,
    ) {
        // Null data leaves the background unchanged, as does data with no colours, inside
        // applyGradientData.
        if (gradientColorData == null) return
        view?.applyGradientData(gradientColorData, cornerRadii, orientation, strokeColor, strokeWidth)
    }

    /** Gives the view a background from the data with the given corner radii and orientation, without a stroke. */
    @JvmStatic
    fun setGradientBackground(
        view: View?,
        gradientColorData: GradientColorData?,
        cornerRadii: FloatArray,
        orientation: GradientDrawable.Orientation,
    ) = setGradientBackground(view, gradientColorData, cornerRadii, orientation, Color.TRANSPARENT, 0)

    /** [setGradientBackground] with a stroke, running left to right unless the data names an orientation. */
    @JvmStatic
    fun setGradientBackgroundWithStroke(view: View?, gradientColorData: GradientColorData?, cornerRadii: FloatArray, strokeColor: Int, strokeWidth: Int) =
        applyGradientDataDefault(view, gradientColorData, cornerRadii, strokeColor, strokeWidth)

    /** [setGradientBackground] running left to right, unless the data names an orientation. */
    @JvmStatic
    fun setGradientBackground(view: View?, gradientColorData: GradientColorData?, cornerRadii: FloatArray, strokeColor: Int, strokeWidth: Int) =
        applyGradientDataDefault(view, gradientColorData, cornerRadii, strokeColor, strokeWidth)

    // An alias of the six-argument setGradientBackground.
    @JvmStatic
    fun applyGradientData(
        view: View?,
        gradientColorData: GradientColorData?,
        cornerRadii: FloatArray,
        gradientOrientation: GradientDrawable.Orientation,
        strokeColor: Int,
        strokeWidth: Int,
    ) = setGradientBackground(view, gradientColorData, cornerRadii, gradientOrientation, strokeColor, strokeWidth)

    // An alias of the six-argument setGradientBackground.
    @JvmStatic
    fun applyGradientBackground(
        view: View?,
        gradientColorData: GradientColorData?,
        cornerRadii: FloatArray,
        orientation: GradientDrawable.Orientation,
        borderColor: Int,
        borderWidth: Int,
    ) = setGradientBackground(view, gradientColorData, cornerRadii, orientation, borderColor, borderWidth)

    /** [setGradientBackground] with a border width in (fractional) pixels, truncated. */
    @JvmStatic
    fun setGradientBackgroundWithBorder(
        view: View?,
        gradientColorData: GradientColorData?,
        cornerRadii: FloatArray,
        orientation: GradientDrawable.Orientation,
        borderColor: Int,
        borderWidth: Float,
    ) = setGradientBackground(view, gradientColorData, cornerRadii, orientation, borderColor, borderWidth.toInt())

    // Null data or a null view changes nothing. The gradient runs left to right unless the data
    // names an orientation.
    @JvmStatic
    fun applyGradientDataDefault(view: View?, gradientColorData: GradientColorData?, cornerRadii: FloatArray, borderColor: Int, borderWidth: Int) {
        if (gradientColorData == null) return
        view?.applyGradientDataDefault(gradientColorData, cornerRadii, borderColor, borderWidth)
    }

    // An alias of applyGradientDataDefault.
    @JvmStatic
    fun applyGradient(view: View?, gradientColorData: GradientColorData?, cornerRadii: FloatArray, strokeColor: Int, strokeWidth: Int) =
        applyGradientDataDefault(view, gradientColorData, cornerRadii, strokeColor, strokeWidth)

    // An alias of applyGradientDataDefault.
    @JvmStatic
    fun setGradientWithBorder(view: View?, gradientColor: GradientColorData?, cornerRadiiArray: FloatArray, strokeColor: Int, borderWidth: Int) =
        applyGradientDataDefault(view, gradientColor, cornerRadiiArray, strokeColor, borderWidth)

    /** A plain gradient of the given colours, without corners or stroke. */
    @JvmStatic
    fun setGradientColors(view: View?, colors: IntArray, orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.BOTTOM_TOP) {
        // Uses the extension's defaults of a linear rectangle with no corners or border, running
        // bottom to top unless told otherwise. A single colour is a plain fill, and an empty array
        // changes nothing.
        view?.setGradientBackground(colors, orientation = orientation)
    }

    /** Fills the view's background with the colour resource [colorRes]. */
    @JvmStatic
    fun applyBackgroundColor(view: View?, @ColorRes colorRes: Int) {
        // The colour resource is read through the view's own context, so it follows that context's
        // configuration.
        if (view == null) return
        view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
    }

    // An alias of applyBackgroundColor.
    @JvmStatic
    fun applyColorRes(view: View?, @ColorRes colorRes: Int) = applyBackgroundColor(view, colorRes)

    /** Fills the background with the theme's [colorAttr] when the theme has it, else with [colorRes]. */
    @JvmStatic
    fun setThemedBackgroundColor(view: View?, @ColorRes colorRes: Int, @AttrRes colorAttr: Int? = null) {
        if (view == null) return
        // Uses the attribute's value when the theme resolves it, and otherwise falls back to the
        // colour resource.
        view.setBackgroundColor(resolveThemeColor(view.context, colorAttr) ?: ContextCompat.getColor(view.context, colorRes))
    }

    private fun resolveThemeColor(context: Context, attr: Int?): Int? {
        if (attr == null) return null
        val typedValue = TypedValue()
        // With reference resolution on, a colour attribute's data holds the colour int. An
        // attribute the theme does not define returns null, and callers then use a resource.
        return if (context.theme.resolveAttribute(attr, typedValue, true)) typedValue.data else null
    }

    /** A ripple of [rippleColor] over [content], masked by a rectangle with [outerRadii] and [innerRadii]. */
    @JvmStatic
    fun createRippleDrawable(rippleColor: Int, content: Drawable?, innerRadii: FloatArray?, outerRadii: FloatArray?): RippleDrawable =
        RippleDrawable(ColorStateList.valueOf(rippleColor), content, ShapeDrawable(RoundRectShape(outerRadii, null, innerRadii)))

    // An alias of createRippleDrawable.
    @JvmStatic
    fun getRippleDrawable(rippleColor: Int, content: Drawable?, innerRadii: FloatArray?, outerRadii: FloatArray?): RippleDrawable =
        createRippleDrawable(rippleColor, content, innerRadii, outerRadii)

    // An alias of createRippleDrawable.
    @JvmStatic
    fun getFeedbackDrawable(rippleColor: Int, content: Drawable?, innerRadii: FloatArray?, outerRadii: FloatArray?): RippleDrawable =
        createRippleDrawable(rippleColor, content, innerRadii, outerRadii)

    /** A ripple foreground; see [setRippleForeground]. */
    @JvmStatic
    fun setRippleForegroundDefaults(view: View?, @ColorRes fallbackColorRes: Int = R.color.sushi_white) =
        setRippleForeground(view, fallbackColorRes)

    /** A ripple foreground rounded by [radius], in the theme's [backgroundColorAttr] else [fallbackColorRes]. */
    @JvmStatic
    fun setRippleBackground(view: View?, @ColorRes fallbackColorRes: Int, radius: Float?, @AttrRes backgroundColorAttr: Int?) =
        setRippleForeground(view, fallbackColorRes, radius, backgroundColorAttr)

    // Uses every default: the theme's primary background colour or white, with a rectangular mask.
    @JvmStatic
    fun applyClickFeedback(view: View?) = setRippleForeground(view)

    /**
     * A ripple of [rippleColor] over the view, as its foreground; a colour of 0 takes the theme's
     * primary background colour.
     */
    @JvmStatic
    fun enableClickFeedback(view: View?, rippleColor: Int, innerRadii: FloatArray?, outerRadii: FloatArray?) {
        if (view == null) return
        // Falls back to the white resource when the theme does not define the primary background
        // attribute.
        val color = if (rippleColor == 0) {
            resolveThemeColor(view.context, R.attr.color_background_primary) ?: ContextCompat.getColor(view.context, R.color.sushi_white)
        } else {
            rippleColor
        }
        // The ripple has no content drawable; the radii shape only its mask, and null radii give a
        // rectangle.
        view.foreground = createRippleDrawable(color, null, innerRadii, outerRadii)
    }

    // An alias of removeForeground, which ignores a null view.
    @JvmStatic
    fun clearForeground(view: View?) = view.removeForeground()

    // An alias of removeForeground, which ignores a null view.
    @JvmStatic
    fun clearClickFeedback(view: View?) = view.removeForeground()

    /** A ripple of the colour resource [endColorRes] over the view, as its foreground. */
    @JvmStatic
    fun showRippleEffect(view: View?, @ColorRes endColorRes: Int) {
        if (view == null) return
        // Transparent content under a rectangular mask, so only the ripple itself shows.
        view.foreground = createRippleDrawable(ContextCompat.getColor(view.context, endColorRes), ColorDrawable(Color.TRANSPARENT), null, null)
    }

    /** The text with an icon-font glyph before ([isLeft]) or after it; see the top-level [buildIconText]. */
    @JvmStatic
    fun buildIconText(
        context: Context?,
        isLeft: Boolean,
        icon: String,
        text: CharSequence,
        textSize: Float,
        textColor: Int,
        centerVertical: Boolean,
        iconColor: Int?,
        cornerRadius: FloatArray?,
    ): CharSequence = com.zomato.ui.lib.utils.buildIconText(context, isLeft, icon, text, textSize, textColor, centerVertical, iconColor, cornerRadius)

    // An alias of buildIconText.
    @JvmStatic
    fun getTextWithIcon(
        context: Context?,
        isLeft: Boolean,
        icon: String,
        text: CharSequence,
        textSize: Float,
        textColor: Int,
        centerVertical: Boolean,
        iconColor: Int?,
        cornerRadius: FloatArray?,
    ): CharSequence = com.zomato.ui.lib.utils.buildIconText(context, isLeft, icon, text, textSize, textColor, centerVertical, iconColor, cornerRadius)

    /** Sizes and styles an image inside its container; see [View.setRoundedImageData]. */
    @JvmStatic
    fun setRoundedImageData(container: View?, iconView: ZRoundedImageView?, imageData: ImageData?, size: Int, isLP: Boolean) {
        // Both a null container and a null icon view are handled inside the extension, which then
        // returns without changes.
        container.setRoundedImageData(iconView, imageData, size, isLP)
    }
}

/**
 * Gives this view a rounded background from [containerData]: its fill colour (transparent when it
 * has none), its corner radius in dp and, when it has a border colour, a border of its width in dp
 * (one dp when it gives none). A null container leaves the background unchanged.
 */
fun View.applyContainerData(containerData: ContainerViewData?) {
    containerData ?: return
    val bgColor = ViewUtils2.getColorFromData(context, containerData.bgColor) ?: Color.TRANSPARENT
    // The corner radius comes from the data in dp and is converted to pixels; a missing radius
    // gives square corners.
    val radius = containerData.cornerRadius?.let { ViewUtils2.dpToPx(it, context) } ?: 0
    val borderColor = ViewUtils2.getColorFromData(context, containerData.borderColor)
    // Without a border colour the width stays null, so no border is drawn. With a colour, a
    // missing width is taken as 1 dp.
    val borderWidth = borderColor?.let { ViewUtils2.dpToPx(containerData.borderWidth ?: 1, context) }
    ViewUtils2.setRoundedBackground(this, bgColor, radius, borderColor, borderWidth)
}
