/*
 * Builds one tag strip shown below a card image: a remote image when the item has an image URL, or
 * else a row with an icon, a title and a subtitle over a colored or gradient background. setData
 * picks the branch, sets the padding, corner radii, background, clipping and the optional start
 * fold with its triangle, and stores the item so that dispatchDraw can paint a gradient border
 * over the children. The cached gradient and the cornerRadii array are shared between setData and
 * dispatchDraw. The companion bindContainer creates one view per item and sets maximumViewWidth
 * and shouldTrimText before it calls setData, because text trimming runs inside setData.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils

/**
 * A vertical LinearLayout that inflates its children from R.layout.image_tag_bottom_container_view
 * and binds ImageTagBottomContainerItem data through DataBindable.setData.
 */
class ImageBottomContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ImageTagBottomContainerItem> {
    private val bottomImage: ZRoundedImageView
    private val leftImage: ZRoundedImageView
    private val textLayout: ConstraintLayout
    private val iconView: StaticIconView
    private val titleView: StaticTextView
    private val subtitleView: StaticTextView
    private val mainContainer: LinearLayout
    private val triangleView: ZRightAngledTriangleView
    /**
     * Stored by setData so that dispatchDraw can read the border data on every draw.
     */
    private var itemData: ImageTagBottomContainerItem? = null
    /**
     * A gradient cached across draws. drawBorderGradient receives it and returns the one to keep,
     * and setData resets it to null so a newly bound item builds its own.
     */
    private var gradient: LinearGradient? = null
    /**
     * The resolved radius in pixels, stored by setData and used later in the same bind for the
     * fold background radii and for clipping.
     */
    private var cornerRadius: Float = 0f
    /**
     * Used only as the radiusFactor for loadImageWithRadius. Text trimming does not use it.
     */
    private val ellipsisOffset = 2.5f
    private val ellipsis = "..."
    /**
     * The width budget that trimText measures against. When it is null, no trimming happens, even
     * if shouldTrimText is true.
     */
    var maximumViewWidth: Float? = 0f
    /**
     * False by default, so trimText returns text unchanged unless a caller turns it on, as
     * bindContainer does.
     */
    var shouldTrimText: Boolean = false

    /**
     * Each draw reuses this path and the rect below as scratch objects passed to
     * drawBorderGradient, instead of creating new ones.
     */
    private val path = Path()
    private val clipRect = Rect()
    private val strokePaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
    }
    /**
     * Eight radii, one x/y pair per corner. They are filled on each setData and read by
     * drawBorderGradient on each draw.
     */
    private val cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    /**
     * The stroke width of the border drawn in dispatchDraw.
     */
    private val picoSpacing: Int =
        ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_pico, context)

    /**
     * Applied as a negative start margin when the item folds at the start, which pulls the view
     * back over the space before it.
     */
    private val negativeMiniSpacing: Int =
        ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_mini_negative, context)

    init {
        inflate(context, R.layout.image_tag_bottom_container_view, this)
        bottomImage = findViewById(R.id.bottom_container_image)
        leftImage = findViewById(R.id.bottom_container_left_image)
        textLayout = findViewById(R.id.bottom_container_text_layout)
        iconView = findViewById(R.id.bottom_container_icon)
        titleView = findViewById(R.id.bottom_container_title)
        subtitleView = findViewById(R.id.bottom_container_subtitle)
        mainContainer = findViewById(R.id.mainContainer)
        triangleView = findViewById(R.id.z_right_angled_triangle_view)

        // Children are not clipped to this view's bounds.
        clipChildren = false
        orientation = VERTICAL
        // Both paddings are set here once, but each text bind overwrites the title's padding.
        titleView.compoundDrawablePadding =
            ViewUtils2.getDimenPixelSize(R.dimen.dimen_4, context)
        subtitleView.compoundDrawablePadding =
            ViewUtils2.getDimenPixelSize(R.dimen.dimen_4, context)
    }

    /**
     * Hides the image, shows the text block and binds the icon, title and subtitle in white, each
     * on a single line with an end ellipsis.
     */
    private fun setupTextLayoutInfo(item: ImageTagBottomContainerItem?) {
        bottomImage.visibility = View.GONE
        textLayout.visibility = View.VISIBLE

        val leftIconData =
            ZIconData.create(
                iconData = item?.iconData,
                colorStartKeyRes = R.color.sushi_white,
                size = context.resources.getDimension(R.dimen.text_size_75).toInt()
            )
        // Becomes 2 whenever the icon data carries any non-null size, and null otherwise. The size
        // value itself is never read.
        val staticIconSize: Int? =
            item?.iconData?.size?.let { 2 }

        StaticViewBinder.bindZIconData(
            iconView = iconView,
            iconData = leftIconData,
            unit = staticIconSize
        )

        // `trimText` writes the shortened string back into the item's own `TextData`, so the
        // original text is put back once each view is bound.
        val originalTitle = item?.titleData?.text
        val originalSubtitle = item?.subtitleData?.text
        // trimText returns the same TextData object it was given, so this object already holds the
        // shortened text that the title binder reads.
        val trimmedText = trimText(item?.iconData, item?.titleData, maximumViewWidth)

        StaticViewBinder.bindTextData(
            textView = titleView,
            textData = ZTextData.create(
                type = 42,
                textData = trimmedText,
                textColorResId = R.color.sushi_white,
                lines = 1,
                ellipsize = TextUtils.TruncateAt.END
            )
        )
        item?.titleData?.text = originalTitle

        // The subtitle is trimmed inline against the same width budget, and its original text is
        // restored right after binding.
        StaticViewBinder.bindTextData(
            textView = subtitleView,
            textData = ZTextData.create(
                type = 22,
                textData = trimText(item?.iconData, item?.subtitleData, maximumViewWidth),
                textColorResId = R.color.sushi_white,
                lines = 1,
                ellipsize = TextUtils.TruncateAt.END
            )
        )
        item?.subtitleData?.text = originalSubtitle
        // A title with an icon code or a left image URL gets the wider sushi_spacing_between
        // padding. Any other title gets the femto padding.
        if (!item?.iconData?.code.isNullOrEmpty() || !item?.leftImageData?.url.isNullOrEmpty()) {
            titleView.setCompoundDrawablePadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between)
            )
        } else {
            titleView.setCompoundDrawablePadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            )
        }

    }

    /**
     * Shortens the text to the first line it would wrap to, then appends "...". It changes
     * textData in place and returns the same object, or null when textData is null.
     */
    fun trimText(iconData: IconData?, textData: TextData?, width: Float?): TextData? {
        if (textData?.text != null && width != null && shouldTrimText) {
            // The icon allowance is subtracted from the width: size_20 when there is no icon code,
            // size24 when there is one.
            val iconSize: Int = if (iconData?.code.isNullOrEmpty())
                context.resources.getDimensionPixelSize(R.dimen.size_20) else
                context.resources.getDimensionPixelSize(R.dimen.size24)
            // For example, a width of 200px and a 24px icon leave 176px for the text.
            val textWidth = width - iconSize
            val typeface = ResourcesCompat.getFont(
                context,
                R.font.okra_bold
            )
            // Text is measured with okra_bold at sushi_textsize_200, whatever style the target
            // view later applies.
            val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
            textPaint.typeface = typeface
            textPaint.textSize = context.resources.getDimension(R.dimen.sushi_textsize_200)

            val wrappedLines =
                ViewUtils2.wrapTextToWidth(textData.text ?: "", textWidth, textPaint)

            // Text that fits on one line stays untouched. If the first line plus "..." is still
            // too wide, the single-line END ellipsize set by the caller truncates it again.
            if (wrappedLines.size > 1) {
                textData.text = wrappedLines[0] + ellipsis
            }
        }
        return textData
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The border is drawn after the children, so it sits on top of them.
        super.dispatchDraw(canvas)

        itemData?.border?.let {
            gradient = ViewUtils2.drawBorderGradient(
                view = this,
                canvas = canvas,
                borderData = it,
                borderPaint = strokePaint,
                clipPath = path,
                clipRect = clipRect,
                gradient = gradient,
                borderWidth = picoSpacing,
                cornerRadii = cornerRadii
            )
        }
    }

    override fun setData(item: ImageTagBottomContainerItem?) {
        itemData = item
        // Clearing the gradient makes the next draw build a new one from this item's border.
        gradient = null
        // Hidden by default on every bind. Only the two fold branches show it again.
        triangleView.visibility = View.GONE
        val context = context
        // A tagSize of 2 gets the micro horizontal and femto vertical padding. Every other size
        // gets the mini and size_3 padding.
        if (item?.tagSize == 2) {
            val padding16 = ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_micro, context)
            val padding4 = ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_femto, context)
            textLayout.setPadding(
                padding16,
                padding4,
                padding16,
                ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_femto, context)
            )
        } else {
            val padding8 = ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_mini, context)
            val padding3 = ViewUtils2.getDimenPixelSize(R.dimen.size_3, context)
            textLayout.setPadding(
                padding8,
                padding3,
                padding8,
                ViewUtils2.getDimenPixelSize(R.dimen.size_3, context)
            )
        }

        (layoutParams as? MarginLayoutParams)?.marginStart = 0

        // The image branch hides the text block and does not set bottomImage back to visible.
        if (item?.imageData?.url.isNullOrEmpty().not()) {
            textLayout.visibility = View.GONE
            ViewUtils2.loadImageData(bottomImage, item?.imageData)
            // When both dimensions are present, the image is loaded again at size_70 by dimen_16.
            // Otherwise a radius-based load is used, with dimen_16 as the default height.
            if (item?.imageData?.width != null && item.imageData?.height != null)
                {
                    ImageUtils.loadImageWithSize(
                        imageView = bottomImage,
                        item = item?.imageData,
                        widthId = R.dimen.size_70,
                        heightId = R.dimen.dimen_16,
                    )
                } else {
                    ViewUtils2.loadImageWithRadius(
                        imageView = bottomImage,
                        imageData = item?.imageData,
                        radiusFactor = ellipsisOffset,
                        defaultHeightResource = R.dimen.dimen_16
                    )
                }

            // In the image branch, a fold only moves the view and colors the triangle. The
            // container background is handled further down.
            if (item?.shouldFoldAtStart == true) {
                (layoutParams as? MarginLayoutParams)?.marginStart = negativeMiniSpacing
                triangleView.visibility = View.VISIBLE
                // The triangle takes the first gradient color, or the plain background color when
                // there is no gradient.
                val startGradientColor =
                    item.gradientColorData
                        ?.colors
                        ?.firstOrNull()
                        ?: item.bgColor
                val triangleColor = ZColorData.create(
                    colorResource = R.attr.themeColor500,
                    secondaryColorResource = R.color.sushi_red_500,
                    colorData = startGradientColor
                )
                triangleView.setDarkColor(triangleColor.getColor(context))
            }
        } else {
            setupTextLayoutInfo(item)
        }

        // Uses the item's own radius when it has one. Otherwise the radius is micro for tagSize 2
        // and mini for other sizes. If it resolves to 8px, the array becomes 4, 4, 8, 8, 8, 8, 0,
        // 0.
        val mCornerRadius = item?.cornerRadius?.let { ViewUtils2.getCornerRadiusPx(it) } ?: run {
            if (item?.tagSize == 2)
                ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_micro, context) else
                ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_mini, context)
        }.toFloat()
        cornerRadius = mCornerRadius.toFloat()
        // Top-left corner gets half the radius, bottom-left stays square.
        cornerRadii[0] = mCornerRadius / 2f
        cornerRadii[1] = mCornerRadius / 2f
        cornerRadii[2] = mCornerRadius.toFloat()
        cornerRadii[3] = mCornerRadius.toFloat()
        cornerRadii[4] = mCornerRadius.toFloat()
        cornerRadii[5] = mCornerRadius.toFloat()
        cornerRadii[6] = 0f
        cornerRadii[7] = 0f

        // Backgrounds and clipping apply only to the text branch. The image branch drops both at
        // the end.
        if (item?.imageData?.url.isNullOrEmpty()) {
            if ((item?.gradientColorData?.colors.isNullOrEmpty().not())) {
                var gradientDrawable: GradientDrawable? = null
                // apply writes the radius and stroke into the item's own gradient object before
                // the drawable is built from it. The stroke is set only when a border color
                // exists.
                gradientDrawable = item?.gradientColorData?.apply {
                    this.cornerRadius = 0f
                    this.strokeColor = item.borderColor?.let {
                        ZColorData.fromColorData(it)
                    }
                    this.strokeWidth = item.borderColor?.let {
                        ViewUtils2.getDimenPixelSize(R.dimen.dimen_point_five, context)
                    }
                }?.getLinearGradientColorDrawable(
                    context = context,
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                )
                mainContainer.setBackground(gradientDrawable)
            } else if (item?.bgColor != null) {
                // This solid color is replaced a few lines below by the stroked background built
                // from the same color.
                mainContainer.setBackgroundColor(ZColorData.fromColorData(item.bgColor).getColor(context))
                val bgColor = ZColorData.fromColorData(item.bgColor).getColor(context)
                // Without a usable border color, the stroke uses the fill color, so it blends into
                // the background.
                val borderColor = ViewUtils2.getColorOrNull(context, item.borderColor)
                    ?: ZColorData.fromColorData(item.bgColor).getColor(context)
                val borderWidth = ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_pico, context)

                ViewUtils2.setGradientBackgroundWithStroke(
                    view = mainContainer,
                    bgColorInt = bgColor,
                    cornerRadius = 0f,
                    borderColorInt = borderColor,
                    borderWidth = borderWidth
                )
            } else {
                mainContainer.background = null
            }

            // Folding turns off outline clipping and rounds every corner except the bottom-left,
            // using the same shape as cornerRadii.
            if (item?.shouldFoldAtStart == true) {
                setClipToOutline(false)
                (layoutParams as? MarginLayoutParams)?.marginStart = negativeMiniSpacing

                if ((item.gradientColorData?.colors.isNullOrEmpty().not())) {
                    var gradientDrawable: GradientDrawable? = null
                    gradientDrawable = item.gradientColorData?.apply {
                        this.cornerRadiusArray = listOf(
                            this@ImageBottomContainerView.cornerRadius / 2f,
                            this@ImageBottomContainerView.cornerRadius / 2f,
                            this@ImageBottomContainerView.cornerRadius,
                            this@ImageBottomContainerView.cornerRadius,
                            this@ImageBottomContainerView.cornerRadius,
                            this@ImageBottomContainerView.cornerRadius,
                            0f,
                            0f
                        )
                        this.strokeColor = item.borderColor?.let {
                            ZColorData.fromColorData(it)
                        }
                        this.strokeWidth = item.borderColor?.let {
                            // The fold branch uses the pico stroke width, while the non-fold
                            // gradient above uses dimen_point_five.
                            ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_pico, context)
                        }
                    }?.getLinearGradientColorDrawable(
                        context = context,
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    )
                    mainContainer.setBackground(gradientDrawable)
                } else if (item.bgColor != null) {
                    val bgColor = ZColorData.fromColorData(item.bgColor).getColor(context)

                    val halfRadius = cornerRadius / 2f
                    val mCornerRadius = floatArrayOf(
                        halfRadius, halfRadius,
                        cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius,
                        0f, 0f
                    )
                    // As in the non-fold branch, the border color falls back to the fill color.
                    val borderColor = ViewUtils2.getColorOrNull(context, item.borderColor)
                        ?: ZColorData.fromColorData(item.bgColor).getColor(context)
                    val borderWidth =
                        ViewUtils2.getDimenPixelSize(R.dimen.sushi_spacing_pico, context)

                    ViewUtils2.setRoundedBackgroundWithBorder(
                        view = mainContainer,
                        fillColor = bgColor,
                        radii = mCornerRadius,
                        strokeColor = borderColor,
                        borderWidth = borderWidth,
                        null,
                        null
                    )
                } else {
                    mainContainer.background = null
                }

                val triangleColor = ZColorData.create(
                    colorResource = R.attr.themeColor500,
                    secondaryColorResource = R.color.sushi_red_500,
                    colorData = item.gradientColorData
                        ?.colors
                        ?.firstOrNull() ?: item.bgColor
                )
                triangleView.setDarkColor(triangleColor.getColor(context))
                triangleView.visibility = View.VISIBLE
            } else {
                // Picks the clip helper from the two flags. When neither flag is set, the outline
                // radius is 0f.
                if (item?.shouldClipStart == true && item.shouldClipEnd) {
                    ViewUtils2.clipOutline(0, cornerRadius, this)
                } else if (item?.shouldClipStart == true) {
                    ViewUtils2.clipStart(cornerRadius, this)
                } else if (item?.shouldClipEnd == true) {
                    ViewUtils2.clipEnd(cornerRadius, this)
                } else {
                    ViewUtils2.clipOutline(0, 0f, this)
                }
            }
        } else {
            // With an image there is no container background and no outline clipping.
            mainContainer.background = null
            setClipToOutline(false)
        }

        // This runs in both branches, loading the left image at 16 by 16 and then binding it as
        // ZImageData.
        ImageUtils.loadImageWithSize(
            imageView = leftImage,
            item = item?.leftImageData,
            widthId = R.dimen.dimen_16,
            heightId = R.dimen.dimen_16,
        )
        ViewUtils2.bindImageData(
            leftImage,
            ZImageData.fromImageData(
                imageData = item?.leftImageData
            ),
            null
        )
    }

    companion object {
        /**
         * Rebuilds the container's children on every call and hides the container when there are
         * no items.
         */
        fun bindContainer(
            container: LinearLayout?,
            data: ImageTagBottomContainer?,
            maxWidth: Int?
        ) {
            if (container == null) return
            container.removeAllViews()
            if (data?.items.isNullOrEmpty()) {
                container.visibility = View.GONE
            } else {
                container.visibility = View.VISIBLE
                // This one params object is shared by every child added below, so all of them get
                // the same size and margin.
                val layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )

                // The orientation is matched by its enum name. Horizontal centers the children
                // vertically and spaces them with a start margin, while any other value stacks
                // them with a top margin. In both cases the first child also gets the margin.
                if ("HORIZONTAL" == data?.orientation?.name) {
                    container.gravity = Gravity.CENTER_VERTICAL
                    container.orientation = LinearLayout.HORIZONTAL
                    layoutParams.marginStart = ViewUtils2.getDimenPixelSize(
                        R.dimen.sushi_spacing_micro,
                        container.context
                    )
                } else {
                    container.orientation = LinearLayout.VERTICAL
                    layoutParams.topMargin = ViewUtils2.getDimenPixelSize(
                        R.dimen.sushi_spacing_macro,
                        container.context
                    )
                }

                data?.items?.forEach {
                    val imageTagBottomContainer =
                        ImageBottomContainerView(container.context)
                    // A null maxWidth leaves the budget null, which turns off trimming even though
                    // the next line enables it.
                    imageTagBottomContainer.maximumViewWidth = maxWidth?.toFloat()
                    imageTagBottomContainer.shouldTrimText = true
                    // `setData` runs before the layout params are set. Because of that, the view
                    // has no params yet, so the margin it would write is skipped and the next line
                    // sets the params.
                    imageTagBottomContainer.setData(it)
                    imageTagBottomContainer.layoutParams = layoutParams
                    container.addView(imageTagBottomContainer)
                }
            }
        }
    }
}
