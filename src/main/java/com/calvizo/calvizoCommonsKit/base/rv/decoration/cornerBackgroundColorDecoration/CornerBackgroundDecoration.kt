/*
 * Draws per-item backgrounds, separator marks and borders for RecyclerView items, taking every
 * style choice from a CornerBackgroundProvider looked up by adapter position. onDraw runs beneath
 * the items. For each child it may paint a flat fill, then either a linear-gradient fill or a
 * solid fill with per-corner rounding, then two vertical separator lines at the left edge.
 * onDrawOver runs above the items and strokes a border: either a full rounded rectangle or only
 * the edges the provider's border config enables. Both passes share one scratch Rect, one radii
 * array and the paints, so each item overwrites them before use; with a null provider nothing is
 * drawn.
 */
package com.calvizo.calvizoCommonsKit.base.rv.decoration.cornerBackgroundColorDecoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.resolveColorOrNull
import com.zomato.ui.atomiclib.utils.toPx
import kotlin.math.min

/**
 * offset only shifts where the top-anchored separator line starts, and lineColor only colors the
 * square separator line, which is white when it is null.
 */
open class CornerBackgroundDecoration(
    val provider: CornerBackgroundProvider? = null,
    val offset: Int = 0,
    val lineColor: Int? = null,
) : RecyclerView.ItemDecoration() {

    /**
     * Shared by the gradient and solid fills in onDraw; its shader is set for gradient items and
     * cleared for solid ones, so one item's gradient is not carried into the next solid fill.
     */
    private val fillPaint: Paint = Paint().apply {
        isAntiAlias = true
    }
    /**
     * Used only for borders in onDrawOver. Width and shader are set for every item, but color only
     * when the provider gives one; otherwise the color from an earlier item stays.
     */
    private val strokePaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
    }
    /**
     * Scratch rectangle refilled from getDecoratedBoundsWithMargins for each child in both passes,
     * so no value carries over between children.
     */
    private val bounds = Rect()

    /**
     * Radius in pixels for the corners of items whose data gives none (null: square corners).
     */
    var cornerRadius: Float? = null

    /**
     * Separator geometry, read once when the decoration is created: lineLength is the round line's
     * length, lineGap is how far left of the item edge the square line sits, and lineMargin is how
     * far the square line extends past each end.
     */
    private val lineLength = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_17).toFloat()
    private val lineGap = ResourceUtils.getDimensionPixelOffset(R.dimen.size_3).toFloat()
    private val lineMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano).toFloat()

    /**
     * Draws the provider-colored separator line; the round cap extends each end by half the stroke
     * width.
     */
    private val roundLinePaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
        strokeCap = Paint.Cap.ROUND
    }
    /**
     * Draws the second separator line in lineColor, lineGap pixels left of the round one.
     */
    private val squareLinePaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_5).toFloat()
        strokeCap = Paint.Cap.SQUARE
    }

    /**
     * Radii for Path.addRoundRect as x,y pairs in the order top-left, top-right, bottom-right,
     * bottom-left, so indices 0-3 hold the top corners and 4-7 the bottom ones; it is refilled
     * before every use.
     */
    private val cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    private val path = Path()
    /**
     * Leaves outRect as the base call sets it, so this decoration adds no space around items.
     */
    final override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view)
        provider?.getStrokeWidth(itemPosition)?.let { strokeWidth ->
            view.elevation = strokeWidth.toFloat()
        }
    }

    /**
     * For each child the order is: an optional square flat fill, then the spacing-inset bounds,
     * then a gradient fill that ends that child's work, or else a solid fill followed by the
     * separator lines. Children are painted in child order, so a later child's fill can overlap an
     * earlier one.
     */
    final override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        // The local copy lets provider smart-cast to non-null after the checks below.
        val provider = provider
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val childAdapterPosition = parent.getChildAdapterPosition(child)
            // A child that opts out is skipped. Later children in this pass are still drawn.
            if (provider?.getDecorationConfig(childAdapterPosition)?.shouldUseDecoration == false) continue
            // getDecoratedBoundsWithMargins uses the layout position, so the child's translationY
            // is added to keep the drawing aligned while the item moves vertically.
            val translationY = child.translationY.toInt()

            // plain background filling the whole item bounds, drawn first
            provider?.getGradientColor(childAdapterPosition)?.let { gradientColor ->
                val fillColor = gradientColor.toInt()
                // A fresh paint without anti-aliasing; with all radii zero, the path is simply the
                // item's decorated rectangle.
                val paint = Paint()
                parent.getDecoratedBoundsWithMargins(child, bounds)
                bounds.top += translationY
                bounds.bottom += translationY
                paint.color = fillColor
                val fillPath = Path()
                val fillRect = RectF(bounds)
                fillPath.addRoundRect(fillRect, floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f), Path.Direction.CW)
                canvas.drawPath(fillPath, paint)
            }

            // Bounds are read again because the flat fill above may have changed them; the spacing
            // inset is applied only from here on.
            parent.getDecoratedBoundsWithMargins(child, bounds)
            bounds.top += translationY
            bounds.bottom += translationY

            // Spacing values pass through toPx. For example, an offset of 8 narrows the rectangle
            // by 8.toPx() on both left and right, while top and bottom move inward independently.
            provider?.getSpacingConfig(childAdapterPosition)?.let { spacingConfig ->
                bounds.left += spacingConfig.offset?.toPx() ?: 0
                bounds.right -= spacingConfig.offset?.toPx() ?: 0
                bounds.bottom -= spacingConfig.bottom?.toPx() ?: 0
                bounds.top += spacingConfig.top?.toPx() ?: 0
            }

            val paint = fillPaint
            val gradientData = provider?.getCalvizoRvItemData(childAdapterPosition)?.getGradientColorData()

            val colorCount = gradientData?.colorHexList?.size ?: 0
            val colorResCount = gradientData?.colors?.size ?: 0
            // A gradient needs at least two entries in either list. The hex list is used whenever
            // it is non-null, even if only the resource list has two entries. Resource colors that
            // resolveColorOrNull cannot resolve are dropped, so the size check below can still
            // fail and fall through to the solid path.
            val gradientColorValue = gradientData.takeIf { colorCount >= 2 || colorResCount >= 2 }
            val colors = ArrayList<Int>()
            if (gradientColorValue != null) {
                if (gradientColorValue.colorHexList != null) {
                    for (hex in gradientColorValue.colorHexList!!) {
                        // Every hex string adds exactly one color, because parseColorOrDefault
                        // returns a value for each.
                        colors.add(ColorUtils.parseColorOrDefault(hex))
                    }
                } else if (gradientColorValue.colors != null) {
                    for (colorData in gradientColorValue.colors!!) {
                        resolveColorOrNull(parent.context, colorData)?.let { colors.add(it) }
                    }
                }
            }
            if (provider != null && gradientColorValue != null && colors.size >= 2) {
                val orientation = ViewStyleUtils.parseOrientation(gradientColorValue)
                // Bounds are read again here, so the gradient fill uses the decorated bounds plus
                // translation, without the spacing inset applied above.
                parent.getDecoratedBoundsWithMargins(child, bounds)
                bounds.top += translationY

                val top = bounds.top
                bounds.bottom += translationY
                val bottom = bounds.bottom
                val height = bottom - top

                // The gradient line spans the full canvas width, not the item's width.
                val width = canvas.width.toFloat()


                val startX: Float
                val startY: Float
                val endX: Float
                val endY: Float

                // Orientation picks the start and end points. Vertical and diagonal cases use the
                // item's absolute top and bottom, while LEFT_RIGHT, RIGHT_LEFT and the default
                // place the line at y = height / 2. For example, BL_TR with bounds top 100, bottom
                // 200 and canvas width 1080 runs from (0, 200) to (1080, 100).
                when (orientation) {
                    GradientDrawable.Orientation.LEFT_RIGHT -> {
                        startX = 0f
                        startY = height / 2f
                        endX = width
                        endY = height / 2f
                    }
                    GradientDrawable.Orientation.TL_BR -> {
                        startX = 0f
                        startY = bounds.top.toFloat()
                        endX = width
                        endY = bounds.bottom.toFloat()
                    }
                    GradientDrawable.Orientation.TOP_BOTTOM -> {
                        startX = width / 2
                        startY = bounds.top.toFloat()
                        endX = width / 2
                        endY = bounds.bottom.toFloat()
                    }
                    GradientDrawable.Orientation.BL_TR -> {
                        startX = 0f
                        startY = bounds.bottom.toFloat()
                        endX = width
                        endY = bounds.top.toFloat()
                    }
                    GradientDrawable.Orientation.BR_TL -> {
                        startX = width
                        startY = bounds.bottom.toFloat()
                        endX = 0f
                        endY = bounds.top.toFloat()
                    }
                    GradientDrawable.Orientation.TR_BL -> {
                        startX = width
                        startY = bounds.top.toFloat()
                        endX = 0f
                        endY = bounds.bottom.toFloat()
                    }
                    GradientDrawable.Orientation.RIGHT_LEFT -> {
                        startX = width
                        startY = height / 2f
                        endX = 0f
                        endY = height / 2f
                    }
                    GradientDrawable.Orientation.BOTTOM_TOP -> {
                        startX = width / 2
                        startY = bounds.bottom.toFloat()
                        endX = width / 2
                        endY = bounds.top.toFloat()
                    }
                    else -> {
                        // Default case, same as LEFT_RIGHT
                        startX = 0f
                        startY = height / 2f
                        endX = width
                        endY = height / 2f
                    }
                }

                // Positions are null, so the colors are spaced evenly; CLAMP extends the end
                // colors beyond the line.
                val gradientShader = LinearGradient(
                    startX,
                    startY,
                    endX,
                    endY,
                    colors.toIntArray(),
                    null,
                    Shader.TileMode.CLAMP
                )
                paint.shader = gradientShader
                // The item view found by position gets the color_transparent resource as its
                // background; if findViewByPosition returns null, nothing changes.
                val view = parent.layoutManager?.findViewByPosition(childAdapterPosition)
                view?.setBackgroundColor(
                    ContextCompat.getColor(
                        parent.context,
                        R.color.color_transparent
                    )
                )
                // A radius from the provider takes precedence over the cornerRadius property; null
                // on both the top and the bottom means square corners.
                val cornerRadiusTop = provider.getTopRadius(childAdapterPosition) ?: cornerRadius
                val cornerRadiusBottom = provider.getBottomRadius(childAdapterPosition) ?: cornerRadius
                // If there is no rounding on edges, draw a simple rectangle
                if (cornerRadiusTop == null && cornerRadiusBottom == null) {
                    canvas.drawRect(bounds, paint)
                    continue
                }
                // A gradient fill rounds all four corners by side. For example, top 16 with bottom
                // null gives the radii 16,16,16,16,0,0,0,0.
                for (i in 0..3) {
                    cornerRadii[i] = cornerRadiusTop ?: 0f
                    cornerRadii[i + 4] = cornerRadiusBottom ?: 0f
                }

                val fillPath = Path()
                fillPath.addRoundRect(RectF(bounds), cornerRadii, Path.Direction.CW)
                canvas.drawPath(fillPath, paint)
                // continue skips the solid fill and the separator lines for gradient items.
                continue
            }

            // handling solid color
            if (provider != null) {
                // Reached only when no gradient was drawn; a null background color gives no solid
                // fill, but the separator code still runs.
                provider.getBackgroundColor(childAdapterPosition)?.let { fillColor ->
                    val solidColor = fillColor.toInt()
                    paint.shader = null // Reset the gradient shader
                    paint.color = solidColor
                    val cornerRadiusTop = provider.getTopRadius(childAdapterPosition) ?: cornerRadius
                    val cornerRadiusBottom = provider.getBottomRadius(childAdapterPosition) ?: cornerRadius
                    val cornerRadiusData = provider.getCornerRadiusData(childAdapterPosition)
                    if (cornerRadiusTop == null && cornerRadiusBottom == null) {
                        canvas.drawRect(bounds, paint)
                        // return@let leaves only this lambda, so the separator lines are still
                        // drawn.
                        return@let
                    }

                    // With per-corner data, a corner is rounded only when its flag is exactly true
                    // and that side's radius is non-null. For example, top 12, bottom 8, isTopLeft
                    // true, isTopRight null, isBottomRight true and isBottomLeft false give the
                    // radii 12,12,0,0,8,8,0,0.
                    if (cornerRadiusData != null) {
                        for (i in 0..1) {
                            cornerRadii[i] = if (cornerRadiusTop == null || cornerRadiusData.isTopLeft != true) 0f else cornerRadiusTop
                            cornerRadii[i + 4] = if (cornerRadiusBottom == null || cornerRadiusData.isBottomRight != true) 0f else cornerRadiusBottom
                        }
                        for (i in 2..3) {
                            cornerRadii[i] = if (cornerRadiusTop == null || cornerRadiusData.isTopRight != true) 0f else cornerRadiusTop
                            cornerRadii[i + 4] = if (cornerRadiusBottom == null || cornerRadiusData.isBottomLeft != true) 0f else cornerRadiusBottom
                        }
                    } else {
                        // Without per-corner data, the top radius covers both top corners and the
                        // bottom radius both bottom corners, with 0 for a null side.
                        for (i in 0..3) {
                            cornerRadii[i] = cornerRadiusTop ?: 0f
                            cornerRadii[i + 4] = cornerRadiusBottom ?: 0f
                        }
                    }

                    val fillPath = Path()
                    fillPath.addRoundRect(RectF(bounds), cornerRadii, Path.Direction.CW)
                    canvas.drawPath(fillPath, paint)
                }
            }

            // handling the left vertical lines

            val verticalLineColorRes = provider?.getSeparatorColor(childAdapterPosition)
            val position = provider?.getSeparatorPosition(childAdapterPosition)
            // The match is case-sensitive: only exactly "top" anchors the lines at the item's top,
            // and any other value, including null, centers them vertically.
            val isTop = position.equals("top", ignoreCase = false)

            // The lines are drawn only when the provider gives a color, and both use the
            // spacing-inset bounds.
            if (verticalLineColorRes != null) {
                roundLinePaint.color = verticalLineColorRes
                squareLinePaint.color = lineColor ?: Color.WHITE

                if (isTop) {
                    val lineX = bounds.left.toFloat()
                    val lineStartY = bounds.top + offset.toFloat()
                    // The round line is clamped to fit the item. For example, offset 4, lineMargin
                    // 2, lineLength 30 and an item 20 pixels high give min(30, 20 - 4 - 4) = 12.
                    val lineEndY = lineStartY + min(lineLength, bounds.height().toFloat() - offset - 2 * lineMargin)
                    canvas.drawLine(lineX, lineStartY, lineX, lineEndY, roundLinePaint)
                    val squareX = bounds.left - lineGap
                    // The square line always uses the full lineLength plus lineMargin at each end,
                    // so the clamp above does not apply to it.
                    canvas.drawLine(squareX, lineStartY - lineMargin, squareX, lineStartY + lineLength + lineMargin, squareLinePaint)
                } else {
                    val lineX = bounds.left.toFloat()
                    // The height is halved with integer division, so a 41-pixel-high item centers
                    // at top + 20.
                    val lineStartY = bounds.height() / 2 + bounds.top.toFloat()
                    canvas.drawLine(
                        lineX,
                        lineStartY - lineLength / 2,
                        lineX,
                        lineStartY + lineLength / 2,
                        roundLinePaint
                    )
                    val squareX = bounds.left - lineGap
                    canvas.drawLine(
                        squareX,
                        lineStartY - lineLength / 2 - lineMargin,
                        squareX,
                        lineStartY + lineLength / 2 + lineMargin,
                        squareLinePaint
                    )
                }
            }
        }
    }

    /**
     * Runs after the items are drawn, so borders sit over item content; only children with a
     * positive border width from the provider get one.
     */
    final override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        bounds.set(0, 0, 0, 0)
        val provider = provider
        for (i in 0 until parent.childCount) {
            // A return here ends the whole border pass, not just this child.
            val child = parent.getChildAt(i) ?: return
            val childAdapterPosition = parent.getChildAdapterPosition(child)
            if (provider?.getDecorationConfig(childAdapterPosition)?.shouldUseBorderDecoration == false) continue
            val translationY = child.translationY.toInt()
            provider?.getDividerWidth(childAdapterPosition)?.let { dividerWidth ->
                val width = dividerWidth.toFloat()
                parent.getChildViewHolder(child)?.itemView?.alpha = width
            }

            val strokeWidth = provider?.getBorderWidth(childAdapterPosition)
            // This also skips every child when there is no provider, which lets provider
            // smart-cast to non-null below.
            if (provider == null || strokeWidth == null || strokeWidth <= 0f) continue
            val width = strokeWidth.toFloat()
            parent.getDecoratedBoundsWithMargins(child, bounds)
            bounds.top += translationY
            bounds.bottom += translationY
            // The stroke is centered on the path, so left and right move inward by half the width,
            // using integer division: a width of 3.5 moves each side by 1.
            bounds.left += (width.toInt() / 2)
            bounds.right -= (width.toInt() / 2)
            // Unlike onDraw, a missing radius becomes 0f here, so the full-rectangle path is
            // always built with numeric radii.
            val cornerRadiusTop = provider.getTopRadius(childAdapterPosition) ?: cornerRadius ?: 0f
            val cornerRadiusBottom = provider.getBottomRadius(childAdapterPosition) ?: cornerRadius ?: 0f

            val paint = strokePaint
            paint.strokeWidth = width

            val borderColors = provider.getBorderColors(childAdapterPosition)
            if (borderColors != null) {
                // For gradient borders the spacing inset is applied here, before the shader is
                // built, and is skipped below.
                provider.getSpacingConfig(childAdapterPosition)?.let { spacingConfig ->
                    bounds.left += spacingConfig.offset?.toPx() ?: 0
                    bounds.right -= spacingConfig.offset?.toPx() ?: 0
                    bounds.bottom -= spacingConfig.bottom?.toPx() ?: 0
                    bounds.top += spacingConfig.top?.toPx() ?: 0
                }
                // The border gradient runs horizontally along the top edge, from the inset left to
                // the inset right, with evenly spaced colors.
                val gradient = LinearGradient(
                    bounds.left.toFloat(),
                    bounds.top.toFloat(),
                    bounds.right.toFloat(),
                    bounds.top.toFloat(),
                    borderColors.toIntArray(),
                    null,
                    Shader.TileMode.CLAMP
                )
                paint.shader = gradient
            } else {
                provider.getBorderColor(childAdapterPosition)?.let {
                    paint.color = it.toInt()
                }
                paint.shader = null
            }

            val path = path
            path.reset()

            // takeIf stops the spacing inset from being applied a second time for gradient
            // borders.
            provider.getSpacingConfig(childAdapterPosition)?.takeIf { borderColors == null }?.let { spacingConfig ->
                bounds.left += spacingConfig.offset?.toPx() ?: 0
                bounds.right -= spacingConfig.offset?.toPx() ?: 0
                bounds.bottom -= spacingConfig.bottom?.toPx() ?: 0
                bounds.top += spacingConfig.top?.toPx() ?: 0
            }
            val strokeBorderConfig = provider.getBorderConfig(childAdapterPosition)
            // Without a border config, all four edges are stroked using the top and bottom radii.
            if (strokeBorderConfig == null) {
                for (i in 0..3) {
                    cornerRadii[i] = cornerRadiusTop
                    cornerRadii[i + 4] = cornerRadiusBottom
                }
                path.addRoundRect(RectF(bounds), cornerRadii, Path.Direction.CW)
            } else {
                val left = bounds.left.toFloat()
                val top = bounds.top.toFloat()
                val right = bounds.right.toFloat()
                val bottom = bounds.bottom.toFloat()
                // Edges are added clockwise: top, right, bottom, left. An enabled edge continues
                // from the previous one with an arc; a disabled neighbour makes it start with
                // moveTo, which leaves a gap. The left flag controls both the top-left arc and the
                // left edge.
                val topBorder = strokeBorderConfig.top
                val topLeftBorder = strokeBorderConfig.left
                if (topBorder == true) {
                    if (topLeftBorder == true && cornerRadiusTop > 0) {
                        path.moveTo(left, top + cornerRadiusTop)
                        // The sweep from 180 to 270 degrees traces the top-left quarter circle,
                        // ending at (left + radius, top), where the top edge begins.
                        path.arcTo(left, top, left + 2 * cornerRadiusTop, top + 2 * cornerRadiusTop, 180f, 90f, false)
                    } else {
                        path.moveTo(left + cornerRadiusTop, top)
                    }
                    path.lineTo(right - cornerRadiusTop, top)
                }
                val rightBorder = strokeBorderConfig.right
                if (rightBorder == true) {
                    if (topBorder == true) {
                        // arcTo without forceMoveTo joins the top edge to this 270-360 degree
                        // top-right arc; the arc is added even when the top radius is 0.
                        path.arcTo(right - 2 * cornerRadiusTop, top, right, top + 2 * cornerRadiusTop, 270f, 90f, false)
                    } else {
                        path.moveTo(right, top + cornerRadiusTop)
                    }
                    path.lineTo(right, bottom - cornerRadiusBottom)
                }
                val bottomBorder = strokeBorderConfig.bottom
                val bottomLeftBorder = strokeBorderConfig.left
                if (bottomBorder == true) {
                    if (rightBorder == true && cornerRadiusBottom > 0) {
                        // 0-90 degrees is the bottom-right quarter, ending at (right - radius,
                        // bottom), where the bottom edge begins.
                        path.arcTo(
                            right - 2 * cornerRadiusBottom,
                            bottom - 2 * cornerRadiusBottom,
                            right,
                            bottom,
                            0f,
                            90f,
                            false
                        )
                    } else {
                        path.moveTo(right - cornerRadiusBottom, bottom)
                    }
                    path.lineTo(left + cornerRadiusBottom, bottom)
                }
                if (bottomLeftBorder == true) {
                    if (bottomBorder == true) {
                        // 90-180 degrees is the bottom-left quarter, ending at (left, bottom -
                        // radius), where the left edge starts upward.
                        path.arcTo(left, bottom - 2 * cornerRadiusBottom, left + 2 * cornerRadiusBottom, bottom, 90f, 90f, false)
                    } else {
                        path.moveTo(left, bottom - cornerRadiusBottom)
                    }
                    // The left edge stops at top + top radius and the path is never closed, so it
                    // does not join back to the top-left arc.
                    path.lineTo(left, top + cornerRadiusTop)
                }
            }
            // Draw the border with shape-specific corners
            canvas.drawPath(path, strokePaint)
        }
        // The base call runs after the borders are drawn.
        super.onDrawOver(canvas, parent, state)
    }

    companion object
}
