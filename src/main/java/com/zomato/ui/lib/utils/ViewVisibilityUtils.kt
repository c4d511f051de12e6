package com.zomato.ui.lib.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.SpannableStringBuilder
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.getTextSizePx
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
import com.zomato.ui.lib.data.ImageTextSnippetData
import com.zomato.ui.snippet.commons.R

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View?.removeForeground() {
    this?.foreground = null
}

fun View.setViewHeight(height: Int) {
    val layoutParams = layoutParams
    if (layoutParams != null) {
        layoutParams.height = height
        this.layoutParams = layoutParams
    }
}

/**
 * The caller picks the duration from the starting height, so taller views can collapse at a
 * different speed than short ones.
 */
fun View?.animateCollapse(calculateSpeed: (Int) -> Long) {
    if (this == null) return
    val initialHeight = measuredHeight
    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // The last frame hides the view rather than setting its height to 0;
            // layoutParams.height keeps the last interpolated value.
            if (interpolatedTime == 1f) {
                visibility = View.GONE
            } else {
                // Height shrinks linearly with interpolated time, e.g. 200 px at 0.25 gives 200 -
                // 50 = 150.
                val newHeight = initialHeight - (initialHeight * interpolatedTime).toInt()
                layoutParams.height = newHeight
                requestLayout()
            }
        }

        // Tells the animation system that bounds change on every frame, so the parent relays out
        // as the height shrinks.
        override fun willChangeBounds(): Boolean = true
    }
    animation.duration = calculateSpeed(initialHeight)
    startAnimation(animation)
}

fun View?.animateExpand(calculateSpeed: (targetHeight: Int) -> Long) {
    if (this == null) return

    // Requires the view to have a parent that is a View, or the cast throws. Measuring at the
    // parent's exact width with an unspecified height gives the full height the content wants.
    val widthSpec = View.MeasureSpec.makeMeasureSpec((parent as View).width, View.MeasureSpec.EXACTLY)
    val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(widthSpec, heightSpec)
    val targetHeight = measuredHeight

    // Starts from 1 px so the view is almost collapsed before it becomes visible, then grows to
    // targetHeight.
    layoutParams.height = 1
    visibility = View.VISIBLE

    val animation = ViewHeightAnimation(this, targetHeight)

    animation.duration = calculateSpeed(targetHeight)
    startAnimation(animation)
}

fun setRippleForeground(
    view: View?,
    @ColorRes fallbackColorRes: Int = R.color.sushi_white,
    radius: Float? = null,
    @AttrRes cardBackgroundColorAttr: Int? = R.attr.color_background_primary
) {
    view ?: return // Safe return if view is null

    // The theme attribute wins whenever it is non-null; the fallback colour resource is used only
    // when the attribute is null.
    val pressedColor = cardBackgroundColorAttr?.let { ThemeUtils.getColorFromAttr(it, view.context) }
        ?: ContextCompat.getColor(view.context, fallbackColorRes)

    if (radius != null) {
        // RoundRectShape takes 8 values, an x and y radius for each of the four corners, so one
        // radius fills all of them.
        val radii = FloatArray(8) { radius }
        view.foreground = createRippleDrawable(pressedColor, outerRadii = radii, innerRadii = radii)
    } else {
        view.foreground = createRippleDrawable(pressedColor)
    }
}

fun createRippleDrawable(
    rippleColor: Int,
    mask: GradientDrawable? = null,
    innerRadii: FloatArray? = null,
    outerRadii: FloatArray? = null
): RippleDrawable {
    // The third argument is the mask layer, which limits the ripple to the rounded rectangle; null
    // outer radii give square corners.
    return RippleDrawable(
        ColorStateList.valueOf(rippleColor),
        mask,
        ShapeDrawable(RoundRectShape(outerRadii, null, innerRadii))
    )
}

fun View.setBackgroundFromData(
    data: ImageTextSnippetData?,
    @ColorRes backgroundColorFallback: Int = R.color.color_transparent
) {
    val noMarginDimen = R.dimen.dimen_0
    val normalElevationDimen = R.dimen.elevation_small
    val zeroElevationDimen = R.dimen.dimen_0
    val cornerRadiusDimen = R.dimen.corner_radius_base
    val padding = R.dimen.sushi_spacing_base

    if (data != null) {
        GradientDrawable().apply {
            context?.let { ctx ->
                mutate()
                // With no border colour the stroke width is 0, so no border shows.
                val borderWidthPx = if (data.borderColor == null) {
                    ctx.resources.getDimensionPixelSize(R.dimen.dimen_0)
                } else {
                    ctx.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                }

                val borderColor = ctx.resolve(data.borderColor)

                // If the border colour cannot be resolved, the stroke is drawn transparent.
                setStroke(borderWidthPx, borderColor ?: ContextCompat.getColor(ctx, R.color.color_transparent))

                val cornerRadiusValue = data.cornerRadius ?: cornerRadiusDimen
                val radii = data.cornerRadiusModel.buildCornerRadii(
                    defaultRadius = context.resources.getDimensionPixelSize(cornerRadiusValue)
                )
                cornerRadii = radii
                val colors = data.gradientColorData?.colors
                val colorsSize = data.gradientColorData?.colors?.size ?: 0
                // A gradient needs at least two colours; with fewer, a solid colour is used
                // instead.
                if (colorsSize>=2) {
                    val colorarr = IntArray(colors?.size ?: 0)
                    data.gradientColorData?.colors?.forEachIndexed { index, c ->
                        colorarr[index] = ctx.resolve(c) ?: ContextCompat.getColor(ctx,R.color.sushi_white)

                    }
                    gradientType = GradientDrawable.LINEAR_GRADIENT
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    setColors(colorarr)
                } else {
                    // Order of preference: bgColor, then the first gradient colour, then the
                    // fallback resource.
                    setColor(
                        ctx.resolve(data.bgColor ?: data.gradientColorData?.colors?.let { getListItemOrNull(0, it) })
                            ?: ContextCompat.getColor(ctx, backgroundColorFallback)
                    )
                }
                background = this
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

                elevation = if (data.hasElevation == true) {
                    ctx.resources.getDimensionPixelSize(normalElevationDimen).toFloat()
                }else{
                    ctx.resources.getDimensionPixelSize(zeroElevationDimen).toFloat()
                }
            }
        }
    } else {
        // Null data undoes everything the other branch sets: background, padding and elevation, so
        // none of it stays from an earlier call.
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
        // Null iconColor leaves the icon colour array null.
        val iconColorArr: IntArray? = iconColor?.let { intArrayOf(it) }
        customIcons.addAll(listOf(icon))
        if (isLeft) {
            // The "$" marks where the icon goes; customIcons holds the single icon code for that
            // position.
            textBuilder.append("$")
            // With centerVertical a space separates the icon from the text.
            if (centerVertical) textBuilder.append(" ")
            textBuilder.append(text)
        } else {
            textBuilder.append(text)
            if (centerVertical) textBuilder.append(" ")
            textBuilder.append("$")
        }
        TextIconSupportUtils.buildDataHelper(
            context,
            textBuilder,
            customIcons.toTypedArray(),
            iconColorArr,
            cornerRadius,
            textSize,
            textColor,
            applyColorToAllIcons = false
        )
    } ?: text

fun ZTextView.setIconText(
    data: TextData,
    textSizeFallback: Int,
    textSpanColor: Int
) {
    // With no icon, plain markdown text is set and no icon spans are built.
    if (data.prefixIcon == null && data.suffixIcon == null) {
        setMarkdownTextWithDefaults(
            ZTextData.createTextData(
                size = textSizeFallback,
                textData = data,
                defaultColor = textSpanColor,
                maxLines = Int.MIN_VALUE
            )
        )
    } else {
        var icon = data.prefixIcon

        // A prefix icon takes priority; the suffix icon is used only when there is no prefix.
        if (icon == null) icon = data.suffixIcon

        val code = icon?.code
        // If the chosen icon has no code, nothing is set and the view keeps its earlier text.
        if (icon != null && code != null) {
            // The icon goes on the left only when it came from the prefix.
            val isLeftSideIcon = data.prefixIcon != null
            val colorData = ZColorData.createColorData(
                data = data.color,
                defaultInt = textSpanColor
            )

            val size = data.font?.resolveTextSize() ?: textSizeFallback
            val iconSize = if (icon.fontSize != null) ZTextView.getTextSizePx(
                icon.parseIconFontSize(), context.resources) else null

            val color = colorData.getColor(context)

            // The text colour is set on the view as well as passed into the spans.
            setTextColor(color)
            val spans = buildIconText(
                icon = code,
                isLeft = isLeftSideIcon,
                centerVertical = true,
                context = context,
                text = data.text ?: "",
                textSize = ZTextView.getTextSizePx(size, context.resources),
                textColor = color,
                iconColor = context.resolveColorData(icon.color),
                cornerRadius = iconSize?.let { floatArrayOf(it) }
            )
            setText(spans)
            setTextViewType(size)
        }
    }
}
fun View.setGradientBackground(
    colorArr: IntArray,
    shape: Int = GradientDrawable.RECTANGLE,
    gradientType: Int = GradientDrawable.LINEAR_GRADIENT,
    orientation: GradientDrawable.Orientation,
    cornerRadius: Float? = null,
    borderColor: Int? = null,
    borderWidth: Int? = null
) {
    // An empty array leaves the background unchanged.
    if (colorArr.isNotEmpty()) {
        if (colorArr.size == 1) {
            // A single colour becomes a plain background colour, so shape, corner radius and
            // border are ignored.
            setBackgroundColor(colorArr[0])
        } else {
            val drawable = GradientDrawable()
            drawable.shape = shape
            drawable.gradientType = gradientType
            drawable.orientation = orientation
            drawable.colors = colorArr
            // The corner radius is applied only when it is positive, and the stroke only when both
            // width and colour are given.
            if (cornerRadius != null && cornerRadius > 0f) {
                drawable.cornerRadius = cornerRadius
            }
            if (borderWidth != null && borderColor != null) {
                drawable.setStroke(borderWidth, borderColor)
            }
            background = drawable
        }
    }
}

fun View.applyGradientData(
    gradientColorData: GradientColorData,
    cornerRadii: FloatArray,
    orientation: GradientDrawable.Orientation,
    defaultStrokeColor: Int,
    defaultStrokeWidth: Int
) {
    // Null or empty colours leave the current background unchanged.
    val colors = gradientColorData.themedGradientData.colors?.takeIf{it.isNotEmpty()}
    colors?: return
    val drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        gradientType = gradientColorData.themedGradientData.resolveGradientType()
        // An orientation resolved from the data overrides the orientation passed in.
        this.orientation = gradientColorData.resolveOrientation() ?: orientation

        if (colors.size == 1) {
            // If the single colour cannot be resolved, no fill colour is set.
            context?.let { context ->
                context.resolve(colors.first())?.let { colorInt -> setColor(colorInt) }
            }
        } else {
            val context = this@applyGradientData.context
            // Colours that cannot be resolved are dropped, so the gradient may have fewer stops
            // than the data lists.
            val parsedColors = colors.mapNotNull { colorData ->
                context?.let { ctx -> ctx.resolve(colorData) }
            }
            setColors(parsedColors.toIntArray())
        }

        this.cornerRadii = cornerRadii

        // The stroke is always applied, using the defaults passed in.
        setStroke(defaultStrokeWidth, defaultStrokeColor)
    }

    // Apply the background
    background = drawable
}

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

fun View?.setRoundedImageData(
    iconView: ZRoundedImageView?,
    imageData: ImageData?,
    sizeViewGroup: Int,
    isLP: Boolean
) {
    iconView ?: return
    this ?: return

    // Nothing changes unless the image has a URL.
    imageData?.url ?: return

    var sizeViewGroup = sizeViewGroup
    var scaleType = ImageView.ScaleType.FIT_XY

    // 1. Determine sizes
    imageData?.height?.let { sizeViewGroup = it.dpToPx() }
    // The border takes space on both sides, so it is counted twice, e.g. size 48 with border 2
    // gives an icon of 44.
    val borderInset = imageData?.border?.width?.let { it.getDimensAsInt() * 2 } ?: 0
    val sizeIconView = sizeViewGroup - borderInset
    (iconView.layoutParams as? FrameLayout.LayoutParams)?.let {
        it.height = sizeIconView
        it.width = sizeIconView
    }
    layoutParams?.let {
        it.width = sizeViewGroup
        it.height = sizeViewGroup
    }
    val strokePadding = imageData?.border?.width?.let { it.toInt().dpToPx() } ?: 0

    // 2. Resolve background and stroke colors
    val colorBg = if (isLP) {
        ContextCompat.getColor(iconView.context, R.color.color_transparent)
    } else {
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

    when (imageData?.type) {
        ImageType.CIRCLE -> {
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            // Half the size gives a full circle, e.g. 44 px gives a 22 px radius; the outer
            // background uses half of the larger group size.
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
