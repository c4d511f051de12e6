/*
 * Renders a ticket-shaped card: a FrameLayout that inflates its child views, binds
 * TicketSnippetType7Data to them in setData, and draws a gradient outline with semicircular side
 * bites in dispatchDraw. setData stores the data and clears both gradient fields, so the next draw
 * builds shaders from the new border colours. When the data has a border with colours,
 * dispatchDraw strokes the outline once before the children are drawn. It strokes it again after
 * them, this time with a gap in the top edge sized from the top image and with both side bites
 * filled in a solid colour. Both passes build their geometry through buildTicketPath and share the
 * borderPath, fillPath, strokePaint and fillPaint fields.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type7

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.calvizo.calvizoCommonsKit.base.data.convertIntegerValue
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.applyCornerRadius
import com.zomato.ui.atomiclib.utils.bindImageData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.getColor
import com.zomato.ui.atomiclib.utils.getDimenPixelOffset
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.setBackgroundWithCorners
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.applyGradientBackground

/**
 * Card view bound through DataBindable. The optional interaction is fixed at construction and
 * receives taps on the whole view.
 */
class ZTicketSnippetType7 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: TicketSnippetType7Interaction? = null,
) : FrameLayout(ctx, attrs, defStyleAttr), DataBindable<TicketSnippetType7Data> {

    /**
     * Read by the click listener registered in init. When it is null, taps do nothing.
     */
    val interaction: TicketSnippetType7Interaction? = interaction

    /**
     * Radius of the four rounded outline corners. It is also applied to bgImage and to the root
     * background, so they follow the same curve.
     */
    private val cornerRadius: Float = context.resources.getDimension(com.zomato.ui.atomiclib.R.dimen.size24)

    /**
     * Ticket outline, rebuilt by buildTicketPath in each border pass and stroked with strokePaint.
     */
    private val borderPath: Path = Path()
    /**
     * In the second pass this holds only the two side half-discs, which are filled with fillPaint
     * over the children.
     */
    private val fillPath: Path = Path()
    /**
     * Innermost receiver of dispatchDraw's nested with blocks, ahead of the paths and paints. Rect
     * has no reset(), so an unqualified reset() there passes it by and reaches borderPath.
     */
    private val clipRect = Rect()
    /**
     * Strokes the outline. paintSetup gives it anti-aliasing, width and shader in each pass.
     */
    private val strokePaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
    }
    /**
     * Fills the side half-discs. Its colour comes from scallopColorConfig, with
     * R.color.sushi_indigo_050 as the fallback.
     */
    private val fillPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
    }
    /**
     * Shader for the pass drawn before the children, cleared in setData. When it is non-null it is
     * used instead of building a new LinearGradient.
     */
    private var topGradient: LinearGradient? = null
    /**
     * Shader for the pass drawn after the children, cleared in setData. When it is non-null it is
     * used instead of building a new LinearGradient.
     */
    private var bottomGradient: LinearGradient? = null

    /**
     * Stroke width used when the border gives no width of its own.
     */
    private val hairlineWidth: Int = getDimenPixelOffset(R.dimen.dimen_point_five, context)
    /**
     * Top and bottom padding reapplied to bottomTag on every bind that has tag data.
     */
    private val verticalPadding: Int = getDimenPixelOffset(R.dimen.size_6, context)
    /**
     * Start and end padding reapplied to bottomTag on every bind that has tag data.
     */
    private val horizontalPadding: Int = getDimenPixelOffset(R.dimen.dimen_12, context)

    /**
     * The default setter would compile to setData(TicketSnippetType7Data?) and clash with the
     * DataBindable override below, so it gets a different JVM name. dispatchDraw and the click
     * listener both read this field.
     */
    @set:JvmName("setDataValue")
    var data: TicketSnippetType7Data? = null

    /**
     * Kotlin runs property initialisers and init blocks in source order, so this inflation must
     * stay above the findViewById fields below. Placed after them, every lookup would run on an
     * empty view.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_ticket_snippet_type_7, this)
        // Fills the parent's width and wraps its content height, unless a parent later replaces
        // these params.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    private val root: ConstraintLayout? = findViewById(R.id.root)
    private val topLottie: ZLottieAnimationView? = findViewById(R.id.top_lottie)
    private val topTitle: ZTextView? = findViewById(R.id.top_title)
    private val topTitleShadow: View? = findViewById(R.id.top_title_shadow)
    private val title: ZTextView? = findViewById(R.id.title)
    private val subtitle: ZTextView? = findViewById(R.id.subtitle)
    private val subtitle2: ZTextView? = findViewById(R.id.subtitle2)
    private val topImage: ZRoundedImageView? = findViewById(R.id.top_image)
    private val bgImage: ZRoundedImageView? = findViewById(R.id.bgImage)
    private val bottomImage: ZRoundedImageView? = findViewById(R.id.bottom_image)
    /**
     * Wraps bottomImage. Its visibility follows bottomImage, and its bottom padding depends on
     * whether subtitle2 has text.
     */
    private val bottomImageHolder: FrameLayout? = findViewById(R.id.bottom_image_holder)
    private val bottomTag: ZTag? = findViewById(R.id.bottom_tag)

    init {
        // With both flags off, children are clipped neither to their own bounds nor out of the top
        // padding set next.
        clipChildren = false
        clipToPadding = false

        // Top padding only. dispatchDraw starts the outline at paddingTop, so this band lies above
        // the ticket border. For example, 54 px of padding on a 300 px tall view puts the outline
        // from y 54 to y 300.
        setPadding(0, getDimenPixelOffset(R.dimen.size18, context), 0, 0)

        applyCornerRadius(0, context.resources.getDimension(com.zomato.ui.atomiclib.R.dimen.size_4), topTitle)
        applyCornerRadius(0, context.resources.getDimension(com.zomato.ui.atomiclib.R.dimen.size_4), topTitleShadow)

        topTitle.applyGradientBackground(
            gradientColorData = GradientColorData(
                colors =
                    listOf(
                        ColorData("white"),
                        ColorData("white", alpha = 1.0),
                    ),
            ),
            orientation = GradientDrawable.Orientation.TOP_BOTTOM,
        )

        // The shadow fades from fully opaque grey at the top to grey at 0.9 alpha at the bottom.
        topTitleShadow.applyGradientBackground(
            gradientColorData = GradientColorData(
                colors = listOf(
                    ColorData("grey", alpha = 1.0),
                    ColorData("grey", alpha = 0.9),
                ),
            ),
            orientation = GradientDrawable.Orientation.TOP_BOTTOM,
        )

        // Clips the background image to the same radius as the outline corners.
        ViewUtils2.setCornerRadius(0, cornerRadius, bgImage)
        // data is read at tap time, not at registration, so the latest bound clickAction is sent.
        // It is null when no data is bound or the data has no action.
        setOnClickListener { interaction?.onTicketSnippetType7Click(data?.clickAction) }
    }

    /**
     * Appends the ticket outline to borderPath without resetting it, so callers reset the path
     * first. It starts at the upper end of the left bite, goes up the left edge and across the
     * top, then down the right edge with an inward half-circle bite at mid-height. It then crosses
     * the bottom and climbs back to the left bite. Both bites are centred at contentTop +
     * childHeight / 2.
     */
    fun buildTicketPath(
        hasTopNotch: Boolean,
        childHeight: Float,
        childWidth: Float,
        contentTop: Float,
        contentEnd: Float,
        contentBottom: Float,
        scallopRadius: Float,
        strokeRadius: Float,
        notchRadius: Int,
    ) {
        borderPath
            .apply {
                // Start point: on the left edge, one scallop radius above mid-height. For example,
                // contentTop 54, childHeight 246 and scallopRadius 16 give y = 54 + 123 − 16 =
                // 161.
                moveTo(
                    0f,
                    contentTop + childHeight / 2 - scallopRadius,
                )
                lineTo(
                    0f,
                    contentTop + cornerRadius,
                )
                // Top-left corner, a quarter arc from 180° to 270°. Every arcTo here passes
                // forceMoveTo true, so each arc opens a new contour at its own start point. Each
                // preceding lineTo therefore ends exactly where the next arc begins, which keeps
                // the stroke continuous.
                arcTo(
                    0f,
                    contentTop,
                    2 * cornerRadius + 0f,
                    2 * cornerRadius + contentTop,
                    -180f,
                    90f,
                    true,
                )
                // For example, a width of 300 and a notchRadius of 45 leave the top edge undrawn
                // from x 105 to x 195.
                if (hasTopNotch) {
                    // Leaves a gap in the top edge around the centre
                    lineTo(
                        childWidth / 2 + 0f - notchRadius,
                        contentTop,
                    )
                    moveTo(
                        childWidth / 2 + 0f + notchRadius,
                        contentTop,
                    )
                }
                lineTo(
                    contentEnd - cornerRadius,
                    contentTop,
                )
                // Top-right corner, a quarter arc from 270° to 360°.
                arcTo(
                    contentEnd - 2 * cornerRadius,
                    contentTop,
                    contentEnd,
                    2 * cornerRadius + contentTop,
                    -90f,
                    90f,
                    true,
                )
                lineTo(
                    contentEnd,
                    contentTop + childHeight / 2 - scallopRadius,
                )
                // Right bite: the circle is centred half a stroke outside the right edge. It is
                // swept −180° from its top, through its leftmost point, to its bottom, so the
                // curve dips into the ticket by scallopRadius minus that half stroke.
                arcTo(
                    contentEnd - scallopRadius + strokeRadius,
                    contentTop + childHeight / 2 - scallopRadius,
                    contentEnd + scallopRadius + strokeRadius,
                    contentTop + childHeight / 2 + scallopRadius,
                    -90f,
                    -180f,
                    true,
                )
                lineTo(
                    contentEnd,
                    contentBottom - cornerRadius,
                )
                // Bottom-right corner from 0° to 90°. The bottom edge and the bottom-left corner,
                // from 90° to 180°, follow.
                arcTo(
                    contentEnd - 2 * cornerRadius,
                    contentBottom - 2 * cornerRadius,
                    contentEnd,
                    contentBottom,
                    0f,
                    90f,
                    true,
                )
                lineTo(
                    0f + cornerRadius,
                    contentBottom,
                )
                arcTo(
                    0f,
                    contentBottom - 2 * cornerRadius,
                    2 * cornerRadius + 0f,
                    contentBottom,
                    90f,
                    90f,
                    true,
                )
                // contentBottom − childHeight equals contentTop, so this point is the lower end of
                // the left bite, mirroring the start point.
                lineTo(
                    0f,
                    contentBottom - childHeight / 2 + scallopRadius,
                )
                // Half circle
                arcTo(
                    0f - scallopRadius - strokeRadius,
                    contentTop + childHeight / 2 - scallopRadius,
                    0f + scallopRadius - strokeRadius,
                    contentTop + childHeight / 2 + scallopRadius,
                    270f,
                    180f,
                    true,
                )
            }
    }

    /**
     * Draws the border only when the data has one; otherwise the children are drawn as usual.
     * Otherwise it strokes the outline, draws the children, then fills the bites and strokes the
     * gapped outline again. The first outline thus sits under the children, while the bite fill
     * and the second outline sit above them.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val borderData = data?.border ?: return super.dispatchDraw(canvas)
        // Bite radius: semicircleRadius converted from dp to px, or else the dimen_16 resource.
        val scallopRadius = data?.semicircleRadius?.let { it.dpToPxFloat() }
            ?: context.resources.getDimension(R.dimen.dimen_16)
        // Stroke width: the border width converted from dp to px, or else the hairline dimension.
        val strokeWidth = borderData.width?.let { it.dpToPx().toFloat() } ?: hairlineWidth.toFloat()

        // Passed as strokeRadius, so each bite circle is shifted outward by half the stroke width.
        val offset = strokeWidth / 2

        // The outline runs from the top padding down to the full measured height and across the
        // full measured width. The horizontal start is always 0.
        val contentTop = paddingTop.toFloat()
        val contentBottom = measuredHeight.toFloat()
        val contentEnd = measuredWidth.toFloat()
        val contentStart = 0f

        // For example, a 300 × 300 view with paddingTop 54 gives childHeight 246 and childWidth
        // 300.
        val childHeight = contentBottom - contentTop
        val childWidth = contentEnd - contentStart

        with(fillPaint) {
            with(strokePaint) {
                with(fillPath) {
                    with(borderPath) {
                        with(clipRect) {
                            // The value of the when is written back to topGradient. With no border
                            // colours, the field is left as it was and nothing is stroked in this
                            // pass.
                            topGradient =
                                when ((borderData.colors?.size ?: 0)) {
                                    0 -> {
                                        topGradient
                                    }

                                    else -> {
                                        // A gradient needs two colours, so a single colour is repeated
                                        borderData
                                            .colors
                                            ?.takeIf { it.size in 1..1 }
                                            ?.let { getListItemOrNull(0, it) }
                                            ?.let {
                                                // This mutates the data's own list, so [c] becomes
                                                // [c, c]. After that its size is 2 and later draws
                                                // add nothing.
                                                borderData.colors?.add(it)
                                            }
                                        // Clears borderPath, the nearest receiver with a reset(),
                                        // and fillPath before the outline is rebuilt.
                                        reset()
                                        fillPath.reset()

                                        // Gradient bounds: right is contentStart + contentEnd and
                                        // bottom is contentTop + contentBottom. For example, width
                                        // 300, height 300 and paddingTop 54 give (0, 54) to (300,
                                        // 354), and the gradient runs diagonally from its top-left
                                        // to its bottom-right corner.
                                        with(borderData) {
                                            set(
                                                contentStart.toInt(),
                                                contentTop.toInt(),
                                                contentStart.toInt() + contentEnd.toInt(),
                                                contentTop.toInt() + contentBottom.toInt(),
                                            )
                                            // A non-null topGradient is used as is. Otherwise a
                                            // clamped LinearGradient is built with evenly spaced
                                            // stops, since positions are null. Its colours are
                                            // those context.getColor resolves; entries that
                                            // resolve to null are dropped.
                                            topGradient
                                                ?: LinearGradient(
                                                    left.toFloat(),
                                                    top.toFloat(),
                                                    right.toFloat(),
                                                    bottom.toFloat(),
                                                    colors
                                                        ?.mapNotNull {
                                                            context.getColor(it)
                                                        }?.toIntArray() ?: intArrayOf(),
                                                    null,
                                                    Shader.TileMode.CLAMP,
                                                )
                                        }.apply {
                                            // Applies the shader and stroke width to strokePaint.
                                            // Both width arguments derive from the same border
                                            // width, so either branch in paintSetup gives the same
                                            // value.
                                            paintSetup(
                                                strokePaint,
                                                borderData.width,
                                                strokeWidth,
                                                this,
                                            )
                                        }
                                        // The fill colour is set in both passes, but fillPaint is
                                        // drawn only in the second.
                                        with(fillPaint) {
                                            color =
                                                context.getColor(data?.scallopColorConfig) ?: ContextCompat.getColor(
                                                    context,
                                                    R.color.sushi_indigo_050,
                                                )
                                        }

                                        // First pass: no top gap, since notchRadius is 0 and
                                        // hasTopNotch is false.
                                        buildTicketPath(
                                            false,
                                            childHeight = childHeight,
                                            childWidth = childWidth,
                                            contentTop = contentTop,
                                            contentEnd = contentEnd,
                                            contentBottom = contentBottom,
                                            scallopRadius = scallopRadius,
                                            strokeRadius = offset,
                                            notchRadius = 0,
                                        )
                                        // Drawn before super.dispatchDraw, so the children paint
                                        // over this full outline.
                                        canvas.drawPath(borderPath, strokePaint)

                                        topGradient
                                    }
                                }

                            // The children draw between the two border passes.
                            super.dispatchDraw(canvas)

                            bottomGradient =
                                when ((borderData.colors?.size ?: 0)) {
                                    0 -> {
                                        bottomGradient
                                    }

                                    else -> {
                                        // Same duplication of a single colour. If the first pass
                                        // already doubled it, the size is 2 here and nothing is
                                        // added.
                                        borderData
                                            .colors
                                            ?.takeIf { it.size in 1..1 }
                                            ?.let { getListItemOrNull(0, it) }
                                            ?.let {
                                                borderData.colors?.add(it)
                                            }

                                        // Width of the top gap: the data's top image width through
                                        // convertIntegerValue, or else topImage's measured width.
                                        val imageWidth =
                                            data?.topImage?.width?.convertIntegerValue()
                                                ?: topImage?.measuredWidth

                                        // Half the width on each side of the centre, by integer
                                        // division. A 91 px image gives 45, so the gap is 90 px.
                                        // With no width the result is 0 and there is no gap.
                                        val itemWidth = imageWidth?.let { it / 2 } ?: 0

                                        with(borderData) {
                                            set(
                                                contentStart.toInt(),
                                                contentTop.toInt(),
                                                contentStart.toInt() + contentEnd.toInt(),
                                                contentTop.toInt() + contentBottom.toInt(),
                                            )
                                            // Built the same way, and from the same bounds, as the
                                            // shader of the first pass.
                                            bottomGradient
                                                ?: LinearGradient(
                                                    left.toFloat(),
                                                    top.toFloat(),
                                                    right.toFloat(),
                                                    bottom.toFloat(),
                                                    colors
                                                        ?.mapNotNull {
                                                            context.getColor(it)
                                                        }?.toIntArray() ?: intArrayOf(),
                                                    null,
                                                    Shader.TileMode.CLAMP,
                                                )
                                        }.apply {
                                            paintSetup(
                                                strokePaint,
                                                borderData.width,
                                                strokeWidth,
                                                this,
                                            )
                                        }
                                        with(fillPaint) {
                                            color =
                                                context.getColor(data?.scallopColorConfig) ?: ContextCompat.getColor(
                                                    context,
                                                    R.color.sushi_indigo_050,
                                                )
                                        }
                                        // Clears the first pass's outline and the fill before both
                                        // are rebuilt.
                                        reset()
                                        fillPath.reset()
                                        // Second pass: the same outline, but with the top gap
                                        // centred under the top image.
                                        buildTicketPath(
                                            true,
                                            childHeight = childHeight,
                                            childWidth = childWidth,
                                            contentTop = contentTop,
                                            contentEnd = contentEnd,
                                            contentBottom = contentBottom,
                                            scallopRadius = scallopRadius,
                                            strokeRadius = offset,
                                            notchRadius = itemWidth,
                                        )

                                        // Right bite fill: starts at the bite's top on the right
                                        // edge and follows the outline's right-bite circle from
                                        // 90° through 180° to 270°. It then runs straight down the
                                        // edge, so filling closes it into the half-disc inside the
                                        // view.
                                        fillPath.moveTo(
                                            contentEnd,
                                            contentTop + childHeight / 2 - scallopRadius,
                                        )
                                        // Right side half circle, Clockwise
                                        fillPath.arcTo(
                                            contentEnd - scallopRadius + offset,
                                            contentTop + childHeight / 2 - scallopRadius,
                                            contentEnd + scallopRadius + offset,
                                            contentTop + childHeight / 2 + scallopRadius,
                                            90f,
                                            180f,
                                            true,
                                        )
                                        fillPath.lineTo(
                                            contentEnd,
                                            contentTop + childHeight / 2 + scallopRadius,
                                        )
                                        // Left bite fill: starts at the bite's lower end on the
                                        // left edge and follows the left-bite circle from 270°
                                        // through 0° to 90°. It then runs straight up the edge,
                                        // giving the inner half-disc on the left.
                                        fillPath.moveTo(
                                            contentStart,
                                            contentBottom - childHeight / 2 + scallopRadius,
                                        )
                                        // Left side half circle
                                        fillPath.arcTo(
                                            contentStart - scallopRadius - offset,
                                            contentTop + childHeight / 2 - scallopRadius,
                                            contentStart + scallopRadius - offset,
                                            contentTop + childHeight / 2 + scallopRadius,
                                            270f,
                                            180f,
                                            true,
                                        )
                                        fillPath.lineTo(
                                            contentStart,
                                            contentTop + childHeight / 2 - scallopRadius,
                                        )
                                        // Fill first and outline second, both after the children.
                                        // The bites therefore cover child content beneath them,
                                        // and the stroke stays visible over the fill.
                                        canvas.drawPath(fillPath, fillPaint)
                                        canvas.drawPath(borderPath, strokePaint)

                                        bottomGradient
                                    }
                                }
                        }
                    }
                }
            }
        }
    }

    /**
     * Prepares the stroke paint for one border pass. Anti-aliasing is turned off, and the width
     * comes from the dp value when one is given, otherwise from dimen. The gradient becomes the
     * shader, and a null gradient clears any earlier shader.
     */
    private fun paintSetup(
        paint: Paint,
        width: Float?,
        dimen: Float,
        shader: LinearGradient?,
    ) {
        paint.isAntiAlias = false
        paint.strokeWidth = width?.let { it.dpToPx() }?.toFloat() ?: dimen
        paint.shader = shader
    }

    /**
     * Binds the data to the child views and stores it for dispatchDraw and the click listener. A
     * null value is stored and returns early, leaving the views as last bound, and dispatchDraw
     * then skips the border.
     */
    override fun setData(data: TicketSnippetType7Data?) {
        this.data = data
        if (data == null) return

        // Bottom padding of the image holder is dimen_20 without subtitle2 text and size_6 with
        // it, and its other three sides are set to dimen_0. Each branch calls setPadding only when
        // the current bottom padding differs.
        if (data.subtitle2Data?.text.isNullOrEmpty() &&
            (bottomImageHolder?.paddingBottom != resources.getDimensionPixelSize(R.dimen.dimen_20))
        ) {
            bottomImageHolder?.setPadding(
                resources.getDimensionPixelSize(R.dimen.dimen_0),
                resources.getDimensionPixelSize(R.dimen.dimen_0),
                resources.getDimensionPixelSize(R.dimen.dimen_0),
                resources.getDimensionPixelSize(R.dimen.dimen_20),
            )
        } else if (data.subtitle2Data?.text.isNullOrEmpty().not() &&
            (bottomImageHolder?.paddingBottom != resources.getDimensionPixelSize(R.dimen.size_6))
        ) {
            bottomImageHolder?.setPadding(
                resources.getDimensionPixelSize(R.dimen.dimen_0),
                resources.getDimensionPixelSize(R.dimen.dimen_0),
                resources.getDimensionPixelSize(R.dimen.dimen_0),
                resources.getDimensionPixelSize(R.dimen.size_6),
            )
        }

        // Forces both shaders to be rebuilt from the new border colours on the next draw.
        topGradient = null
        bottomGradient = null

        ImageUtils.setImageDimensions(topImage, data.topImage, R.dimen.size_57, R.dimen.size_45)
        topImage.bindImageData(data.topImage, null)
        ImageUtils.setImageDimensions(
            topLottie,
            data.topImage,
            R.dimen.size_57,
            R.dimen.size_45,
        )
        topLottie?.loadThemedAnimation(
            data.topImage?.animationData,
        )
        // The aspect ratio falls back to 2.09 when the data gives none.
        bgImage?.bindImageData(data.bgImage, data.bgImage?.aspectRatio ?: 2.09f)
        bottomImage?.bindImageData(data.bottomImage, null)

        // The holder is hidden whenever bottomImage is not VISIBLE after binding, and that
        // includes INVISIBLE.
        bottomImageHolder?.visibility = if (bottomImage?.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        ViewUtils2.setTextData(topTitle, data.topTitleData)
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        ViewUtils2.setTextData(subtitle2, data.subtitle2Data)

        val tagData = data.bottomTag
        // The tag is shown only when tag data is present, and its padding is reapplied on each
        // bind.
        if (tagData != null) {
            bottomTag?.visibility = View.VISIBLE
            bottomTag?.setTagData(tagData)
            bottomTag?.setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding,
            )
            bottomTag?.setBackgroundColorOrGradient(tagData)
        } else {
            bottomTag?.visibility = View.GONE
        }

        // The gradient wins over the plain background colour.
        data.bgGradient?.let { ViewUtils2.applyGradientBackground(root, it, radius = cornerRadius) }
            ?: root?.setBackgroundWithCorners(
                ViewUtils2.getColorFromColorData(context, data.bgColor),
                FloatArray(8) { cornerRadius },
            )
    }

    /** Hears a tap on the ticket, with the ticket's click action. */
    interface TicketSnippetType7Interaction {
        /**
         * Called on each tap. actionData is null when no data is bound or the data has no
         * clickAction.
         */
        fun onTicketSnippetType7Click(actionData: ActionItemData?)
    }
}
