/*
 * Binds one V2ImageTextSnippetDataType37 into a card view: a square left image, title, truncatable
 * subtitle, second subtitle, a right button, a full-width background image and an optional
 * gradient border. setData resolves a stroke width and a corner radius once and reuses them for
 * the button, the background drawable, the background image and the border drawn in dispatchDraw.
 * The path, bounds, paint, corners and borderGradient fields are shared between setData and
 * dispatchDraw. Click events, for the whole card and for the right button, go to the interaction
 * callback.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.R as AtomicLibR
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.nullToEmpty
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.snippet.commons.R

class ZV2ImageTextSnippetType37 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interactionInit: V2ImageTextInteraction? = null
) : ConstraintLayout(
        context, attributeSet, defStyleAttr, defStyleRes
    ),
    DataBindable<V2ImageTextSnippetDataType37> {
    var interaction: V2ImageTextInteraction? = interactionInit

    // data
    var data: V2ImageTextSnippetDataType37? = null
        private set

    /**
     * Aspect ratio of 1 keeps the left image square; it is used both for sizing and for loading
     * its image.
     */
    private val imageAspectRatio = 1f
    /**
     * Resolved in setData and shared by the right button, the background stroke and the gradient
     * border; it stays 0 until the first non-null bind.
     */
    private var strokeWidth: Int = 0
    /**
     * Holds the gradient returned by drawBorderGradient, which is passed back on the next draw;
     * setData clears it so new border data is not drawn with the old gradient.
     */
    var borderGradient: LinearGradient? = null
    val path = Path()
    val bounds = Rect()
    val paint: Paint = Paint().apply { style = Paint.Style.STROKE }
    /**
     * Eight radii, two per corner, that setData fills with the resolved radius and dispatchDraw
     * hands to the border drawing.
     */
    val corners = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    val dimen6 = context.resources.getDimensionPixelOffset(R.dimen.size_6)
    val dimen12 = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    val dimen1 = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
    /**
     * Aspect ratio for the background image, which is much wider than tall.
     */
    val DEFAULT_ASPECT_RATIO = 5.75f

    init {
        // Inflation must run before the findViewById property initializers below, which run in
        // declaration order; moving this block after them would leave those views null.
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_37, this)
    }

    // view
    private val leftImage = findViewById<ZCircularImageView>(R.id.leftImage)
    private val rightButton = findViewById<ZButton>(R.id.rightButton)
    private val title = findViewById<ZTextView>(R.id.title)
    private val subtitle = findViewById<ZTruncatedTextView>(R.id.subtitle)
    private val subtitle2 = findViewById<ZTextView>(R.id.subtitle2)
    private val bgImage = findViewById<ZRoundedImageView>(R.id.bg_image)
    private val dummyContainer = findViewById<View>(R.id.dummy_container)

    init {
        leftImage.aspectRatio = imageAspectRatio
        // Turned off so children that extend past the card's bounds are not clipped.
        clipChildren = false
        setOnClickListener {
            interaction?.onV2ImageTextSnippetType37SnippetClicked(data?.clickAction)
        }
    }

    /**
     * Returns how far the last subtitle line must stay clear of the left image: its layout width
     * plus its end margin plus the base spacing. For example, with a width of 54px, a margin of
     * 12px and 12px spacing, this gives 78px.
     */
    private fun getPaddingForSubtitleView(): Float {
        var paddingInPx = 0f
        paddingInPx += leftImage.layoutParams.width
        val layoutParams = leftImage.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            paddingInPx += layoutParams.marginEnd
        }
        paddingInPx += ViewUtils2.getDimenFloat(R.dimen.sushi_spacing_base, context)
        return paddingInPx
    }

    /**
     * Draws children first, so the border lands on top of them. Nothing extra is drawn when the
     * bound data has no border.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        data?.border?.let {
            borderGradient =
                ViewUtils2.drawBorderGradient(
                    view = this,
                    canvas = canvas,
                    borderData = it,
                    borderPaint = paint,
                    clipPath = path,
                    clipRect = bounds,
                    gradient = borderGradient,
                    borderWidth = strokeWidth,
                    cornerRadii = corners
                )
        }
    }

    /**
     * A null bind returns early and leaves the previous binding in place.
     */
    override fun setData(data: V2ImageTextSnippetDataType37?) {
        data ?: return
        this.data = data
        // Precedence is the explicit strokeWidth, then border.width, then the pico spacing. For
        // example, strokeWidth null with border width 2 gives the pixel value of 2, and with both
        // null it gives dimen1.
        strokeWidth =
            data.strokeWidth?.let { ViewUtils2.toIntPx(it) }
                ?: this.data?.border?.width?.let { ViewUtils2.toPxFromFloat(it) } ?: dimen1

        borderGradient = null
        // left image
        ViewUtils2.setImageSize(
            leftImage,
            data.imageData,
            imageAspectRatio,
            R.dimen.dimen_18
        )
        ViewUtils2.applyImageData(leftImage, data.imageData, imageAspectRatio)

        // title
        ViewUtils2.bindText(
            textView = title,
            data =
                ZTextData.create(
                    22,
                    data.titleData,
                    prefixText = data.titleData?.prefixText,
                    suffixText = data.titleData?.suffixText,
                    textColorAttr = R.attr.color_text_default,
                    maxLines = 2
                )
        )
        // Uses the title's own alignment when it is given, otherwise the text starts at the start
        // edge.
        title.gravity = data.titleData?.alignment?.let { ViewUtils2.getGravity(it) } ?: Gravity.START

        // subtitle
        data.subtitleData?.let { subtitleData ->
            subtitleData.maxTruncationLineLimit?.let { maxLines ->
                subtitle.apply {
                    // The truncated path applies only when maxTruncationLineLimit is set; tapping
                    // then expands to the full text behind a "read more" tail.
                    showFullTextOnClick = true
                    tailText = context.getString(
                        R.string.read_more_all_small
                    )
                    // The tail uses the configured color, or grey 900 when that color does not
                    // resolve.
                    tailColor =
                        (ViewUtils2.resolveColor(context, data.subtitleTailTextColor) ?: ContextCompat.getColor(
                            context
                            ,
                            R.color.sushi_grey_900
                        ))
                    // The extra padding keeps the tail text clear of the left image, plus any
                    // extra padding the data adds.
                    setTruncatedText(
                        text = subtitleData.text.nullToEmpty(),
                        lines = maxLines,
                        paddingAfterLastLine =
                            getPaddingForSubtitleView() + data.additionalTruncatePadding
                    )
                    visibility = VISIBLE
                }
            } ?: run {
                // Without a line limit, the subtitle is bound as plain text with style 13 and
                // bindText's own handling.
                ViewUtils2.bindText(
                    textView = subtitle,
                    data =
                        ZTextData.create(
                            13,
                            subtitleData
                        )
                )
            }

            subtitle ?: run { subtitle.visibility = GONE }
        } ?: run {
            // A missing subtitleData hides the view, so a recycled view does not show stale text.
            subtitle.visibility = GONE
        }

        ViewUtils2.bindText(
            textView = subtitle2,
            data =
                ZTextData.create(
                    13,
                    data.subtitle2Data
                )
        )

        // right button
        rightButton.apply {
            // Inside apply, the plain name refers to the button's property, so the snippet's value
            // is reached through the qualified this.
            strokeWidth = this@ZV2ImageTextSnippetType37.strokeWidth
            updateVisibility(data.rightButton, AtomicLibR.dimen.dimen_0)
            // Only horizontal padding is set; vertical padding is forced to 0.
            setPadding(dimen6, 0, dimen6, 0)
            setOnClickListener {
                // Passes the whole snippet data along with the button's own click action.
                interaction?.onV2ImageTextSnippetType37RightButtonClicked(data, data.rightButton?.clickAction)
            }
        }

        // Precedence is cornerRadius, then border.radius, then the mini spacing. The result is in
        // pixels and is reused below for the background, the background image and the border.
        val radius =
            this.data?.cornerRadius?.let { ViewUtils2.toFloatPx(it) }
                ?: (
                    this@ZV2ImageTextSnippetType37.data?.border?.radius?.let { cornerRadiusInPx ->
                        ViewUtils2.toPxFromFloat(
                            cornerRadiusInPx
                        )
                    }
                        ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                    ).toFloat()
        // Every one of the eight entries gets the same radius, so the border drawn in dispatchDraw
        // has uniform corners.
        corners.forEachIndexed { index, _ ->
            corners[index] = radius
        }
        // A gradient takes priority over snippetBg. The resolved radius, border color and stroke
        // width are written into the data object itself before the drawable is built, and inner
        // insets become 12 on all sides.
        if (data.gradientColorData != null) {
            data.gradientColorData?.cornerRadius = radius
            data.gradientColorData?.strokeColor =
                ZColorData.create(data.borderColor, defaultColorRes = R.color.color_transparent)
            data.gradientColorData?.strokeWidth = strokeWidth
            background =
                data.gradientColorData?.getLinearGradientColorDrawable(context)
            ViewUtils2.setDummyInsets(dummyContainer, dimen12, dimen12, dimen12, dimen12)
        } else {
            if (data.snippetBg != null) {
                // Falls back to transparent when snippetBg does not resolve to a color.
                val snippetBGColorInt =
                    context?.let { ViewUtils2.resolveColorOrNull(it, data.snippetBg) }
                        ?: ContextCompat.getColor(context, R.color.color_transparent)
                // Stroke color precedence is borderColor, then the first border color, then
                // transparent.
                val strokeColor =
                    context?.let { ViewUtils2.resolveColorOrNull(it, data.borderColor) } ?: context?.let {
                        ViewUtils2.resolveColorOrNull(
                            it,
                            data.border?.colors?.let { colors -> getListItemOrNull(0, colors) }
                        )
                    } ?: ContextCompat.getColor(context, R.color.color_transparent)
                // Each corner uses its value from snippetCornerRadiusData when present and the
                // shared radius otherwise. For example, a topLeftRadius of 16 with the others null
                // gives 16 on both top-left entries and radius on the rest.
                val topLeftRadius = data.snippetCornerRadiusData?.topLeftRadius
                val topLeftRadiusFloat =
                    if (data.snippetCornerRadiusData != null &&
                        topLeftRadius !=
                        null
                    ) {
                        ViewUtils2.toFloatPx(topLeftRadius)
                    } else {
                        radius
                    }
                val topTopLeftRadius = data.snippetCornerRadiusData?.topLeftRadius
                val topTopLeftRadiusFloat =
                    if (data.snippetCornerRadiusData != null &&
                        topTopLeftRadius !=
                        null
                    ) {
                        ViewUtils2.toFloatPx(topTopLeftRadius)
                    } else {
                        radius
                    }
                val topRightRadius = data.snippetCornerRadiusData?.topRightRadius
                val topRightRadiusFloat =
                    if (data.snippetCornerRadiusData != null &&
                        topRightRadius !=
                        null
                    ) {
                        ViewUtils2.toFloatPx(topRightRadius)
                    } else {
                        radius
                    }
                val topTopRightRadius = data.snippetCornerRadiusData?.topRightRadius
                val topTopRightRadiusFloat =
                    if (data.snippetCornerRadiusData != null &&
                        topTopRightRadius !=
                        null
                    ) {
                        ViewUtils2.toFloatPx(topTopRightRadius)
                    } else {
                        radius
                    }

                val bottomLeftRadius = data.snippetCornerRadiusData?.bottomLeftRadius
                val bottomLeftRadiusFloat =
                    if (data.snippetCornerRadiusData != null &&
                        bottomLeftRadius !=
                        null
                    ) {
                        ViewUtils2.toFloatPx(bottomLeftRadius)
                    } else {
                        radius
                    }
                val bottomTopLeftRadius = data.snippetCornerRadiusData?.bottomLeftRadius
                val bottomTopLeftRadiusFloat =
                    if (data.snippetCornerRadiusData != null &&
                        bottomTopLeftRadius !=
                        null
                    ) {
                        ViewUtils2.toFloatPx(bottomTopLeftRadius)
                    } else {
                        radius
                    }
                val bottomRightRadius = data.snippetCornerRadiusData?.bottomRightRadius
                val bottomRightRadiusFloat =
                    if (data.snippetCornerRadiusData != null &&
                        bottomRightRadius !=
                        null
                    ) {
                        ViewUtils2.toFloatPx(bottomRightRadius)
                    } else {
                        radius
                    }
                val bottomBottomRightRadius = data.snippetCornerRadiusData?.bottomRightRadius
                val bottomBottomRightRadiusFloat =
                    if (data.snippetCornerRadiusData != null &&
                        bottomBottomRightRadius !=
                        null
                    ) {
                        ViewUtils2.toFloatPx(bottomBottomRightRadius)
                    } else {
                        radius
                    }
                // The array holds each corner's value twice, in the order top-left, top-right,
                // bottom-left, bottom-right.
                ViewUtils2.setRoundedBackground(
                    this,
                    snippetBGColorInt,
                    floatArrayOf(
                        topLeftRadiusFloat,
                        topTopLeftRadiusFloat,
                        topRightRadiusFloat,
                        topTopRightRadiusFloat,
                        bottomLeftRadiusFloat,
                        bottomTopLeftRadiusFloat,
                        bottomRightRadiusFloat,
                        bottomBottomRightRadiusFloat
                    ),
                    strokeColor,
                    strokeWidth,
                    null,
                    null
                )
                // Without a gradient, inner insets are 12 horizontally and 6 vertically, in both
                // the snippetBg branch and the branch below.
                ViewUtils2.setDummyInsets(dummyContainer, dimen12, dimen6, dimen12, dimen6)
            } else {
                // Clears any background left from an earlier binding of a recycled view.
                background = null
                ViewUtils2.setDummyInsets(dummyContainer, dimen12, dimen6, dimen12, dimen6)
            }
        }

        ViewUtils2.applyImageData(bgImage, data.bgImage, DEFAULT_ASPECT_RATIO)
        // Rounds the background image with the same radius as the card so it follows the card's
        // corners.
        bgImage.setCornerRadius(radius)

        // Without spacing config, padding is reset to 0 so spacing from an earlier binding does
        // not carry over.
        data.spacingConfigData?.let { ViewUtils2.setSpacingConfig(this, it) }
            ?: setPadding(0, 0, 0, 0)
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
