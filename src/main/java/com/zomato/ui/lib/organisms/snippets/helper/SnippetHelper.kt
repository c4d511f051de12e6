/*
 * Paints backgrounds and separator bars beneath the children of a RecyclerView, styled per adapter
 * position by a SnippetStyleProvider. onDraw walks each visible child and asks the provider for a
 * solid color. If one is given, it fills the margin-inset bounds with that color, an optional
 * shadow, and square, rounded or squircle corners; otherwise it tries a linear gradient. It then
 * draws an optional short two-layer bar at the item's left edge. One Paint, Rect and radii array
 * are shared by all children, so each draw resets the shadow and sets the shader before use. Sizes
 * and the shadow color are read once from the context at construction, and every size is 0 when no
 * context is given.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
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
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.squircle.SquirclePathHelper
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.snippet.core.R
import kotlin.math.min
import com.airbnb.lottie.LottieAnimationView

/**
 * verticalOffset moves a top-anchored separator down from the item's top, and separatorColor tints
 * the bar behind the separator (white when null). useSquircle picks squircle paths over plain
 * rounded rects, and context is only read during construction.
 */
open class SnippetHelper(
    private val dataProvider: SnippetStyleProvider?,
    private val verticalOffset: Int = 0,
    private val separatorColor: Int? = null,
    context: Context? = null,
    private val useSquircle: Boolean = false
) : RecyclerView.ItemDecoration() {

    /**
     * Shared by every item background; its shadow and shader are overwritten per child.
     */
    private val fillPaint: Paint = Paint().apply {
        isAntiAlias = true
    }

    /**
     * Reused for every child and every draw; it is overwritten by getDecoratedBoundsWithMargins
     * before each use.
     */
    private val itemBounds = Rect()

    /**
     * Length in pixels of the colored separator bar.
     */
    private val separatorLength =
        context?.resources?.getDimensionPixelOffset(R.dimen.dimen_17)?.toFloat()
            ?: 0f

    /**
     * How far left of the item's left edge the background bar is drawn.
     */
    private val separatorMargin =
        context?.resources?.getDimensionPixelOffset(R.dimen.size_3)?.toFloat()
            ?: 0f

    /**
     * How far the background bar extends past each end of the colored bar.
     */
    private val separatorPadding =
        context?.resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)?.toFloat()
            ?: 0f

    /**
     * Strokes the colored separator; its color is reassigned per item from getSeparatorColor.
     */
    private val roundCapPaint: Paint

    /**
     * Strokes the bar drawn behind the separator.
     */
    private val squareCapPaint: Paint

    /**
     * Eight values in Path radii order, as x/y pairs for top-left, top-right, bottom-right and
     * bottom-left. Indices 0..3 hold the top corners and 4..7 the bottom ones, and they are
     * rewritten before each rounded draw.
     */
    private val cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)

    private val shadowColor: Int

    init {
        // These widths only configure the two separator paints, so they are not kept as fields.
        val strokeSize =
            context?.resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)?.toFloat() ?: 0f
        val strokeSizeBg =
            context?.resources?.getDimensionPixelOffset(R.dimen.dimen_5)?.toFloat() ?: 0f

        roundCapPaint = Paint().apply {
            isAntiAlias = true
            strokeWidth = strokeSize
            strokeCap = Paint.Cap.ROUND
        }

        squareCapPaint = Paint().apply {
            isAntiAlias = true
            strokeWidth = strokeSizeBg
            strokeCap = Paint.Cap.SQUARE
        }

        shadowColor = ThemeUtils.resolveColor(context, R.color.color_black_alpha_ten)

    }

    /**
     * Runs before the children are drawn, so everything here sits beneath the item views.
     */
    final override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val childIndex = parent.getChildAdapterPosition(child)
            // Only an explicit false skips an item; a null provider or null config still goes on.
            if(dataProvider?.getDecorationConfig(childIndex)?.shouldUseDecoration == false)
                continue

            val snippetFillPaint = fillPaint
            // Without this, a shadow set for an earlier item would carry over to this one through
            // the shared paint.
            snippetFillPaint.clearShadowLayer()
            val cornerRadii = cornerRadii
            val useSquirclePath = useSquircle
            val bounds = itemBounds
            val fillColor = dataProvider?.getBackgroundColor(childIndex)

            // A solid color takes priority, and the gradient path is tried only when no color is
            // given.
            if(dataProvider != null && fillColor != null) {
                // A gradient from an earlier item would otherwise override the color.
                snippetFillPaint.shader = null
                snippetFillPaint.setColor(fillColor)

                // The provider's margins shrink the decorated bounds inward; for example, right
                // 1080 with a right margin of 32 becomes 1048.
                parent.getDecoratedBoundsWithMargins(child, bounds)
                dataProvider.getMargins()?.getTopMargin(childIndex)?.let { bounds.top += it }
                dataProvider.getMargins()?.getLeftMargin(childIndex)?.let { bounds.left += it }
                dataProvider.getMargins()?.getRightMargin(childIndex)?.let { bounds.right -= it }
                dataProvider.getMargins()?.getBottomMargin(childIndex)?.let { bounds.bottom -= it }

                val topCornerRadius: Float? = dataProvider.getTopRadius(childIndex)
                val bottomCornerRadius: Float? = dataProvider.getBottomRadius(childIndex)

                // A null answer counts as no shadow.
                val hasShadow = dataProvider.hasShadow(childIndex) == true

                // With no top radius the shadow falls 8 px downward; with one it is centered,
                // spreading by blur only.
                if (hasShadow) {
                    if (topCornerRadius == null) {
                        snippetFillPaint.setShadowLayer(8f, 0f, 8f, shadowColor)
                    } else {
                        snippetFillPaint.setShadowLayer(8f, 0f, 0f, shadowColor)
                    }
                }

                val cornerRadiusData = dataProvider.getCornerRadiusData(childIndex)
                // Only when both radii are null is a plain rect drawn; a single null radius is
                // treated as 0.
                if (topCornerRadius == null && bottomCornerRadius == null)
                    canvas.drawRect(bounds, snippetFillPaint)
                else {
                    // Only an explicit false flag zeroes a corner. For example, top 16, bottom 8
                    // and isTopRight=false give [16,16,0,0,8,8,8,8].
                    if (cornerRadiusData != null) {
                        for (idx in 0..1) {
                            cornerRadii[idx] = if (topCornerRadius != null && cornerRadiusData.isTopLeft != false) topCornerRadius else 0f
                            cornerRadii[idx + 4] = if (bottomCornerRadius != null && cornerRadiusData.isBottomRight != false) bottomCornerRadius else 0f
                        }

                        for (idx in 2..3) {
                            cornerRadii[idx] = if (topCornerRadius != null && cornerRadiusData.isTopRight != false) topCornerRadius else 0f
                            cornerRadii[idx + 4] = if (bottomCornerRadius != null && cornerRadiusData.isBottomLeft != false) bottomCornerRadius else 0f
                        }
                    }
                    else {
                        for (idx in 0..3) {
                            cornerRadii[idx] = topCornerRadius ?: 0f
                            cornerRadii[idx + 4] = bottomCornerRadius ?: 0f
                        }
                    }
                    // A new Path is built for each rounded item.
                    val path = Path()
                    if (useSquirclePath)
                        SquirclePathHelper.buildSquirclePath(SquirclePathHelper, path, RectF(bounds), cornerRadii)
                    else
                        path.addRoundRect(RectF(bounds), cornerRadii, Path.Direction.CW)
                    canvas.drawPath(path, snippetFillPaint)
                }
            }
            else {
                // The gradient is taken from the themed gradient inside the position's
                // SnippetData.
                val gradientColorData = dataProvider?.getBackgroundData(childIndex)?.gradientColorData
                val backgroundData = dataProvider?.getBackgroundData(childIndex)
                val gradientGradientData : GradientColorData?= gradientColorData?.themedGradientData
                // A gradient needs at least two resolvable colours. Otherwise nothing is painted for
                // this item.
                if( dataProvider != null && backgroundData != null && gradientGradientData != null && (gradientGradientData.colors?.count { ViewUtils2.resolveColorData(parent.context, it) != null } ?: 0) >= 2) {
                    // Only colors that resolve are kept, and the check above guarantees at least
                    // two.
                    val colorItems: ArrayList<Int> = ArrayList()
                    gradientGradientData.colors?.forEach { colorItem ->
                        val context = parent.context
                        val color =ViewUtils2.resolveColorData(context,colorItem)
                        if (color != null) {
                            colorItems.add(color)
                        }
                    }
                    val orientation = ViewUtils2.parseOrientation(gradientGradientData)
                    var startX = 0f
                    var startY = 0f
                    var endX = 0f
                    var endY = 0f
                    // The same margin inset as the solid branch.
                    parent.getDecoratedBoundsWithMargins(child, bounds)
                    dataProvider.getMargins()?.getTopMargin(childIndex)?.let { bounds.top += it }
                    dataProvider.getMargins()?.getLeftMargin(childIndex)?.let { bounds.left += it }
                    dataProvider.getMargins()?.getRightMargin(childIndex)?.let { bounds.right -= it }
                    dataProvider.getMargins()?.getBottomMargin(childIndex)?.let { bounds.bottom -= it }
                    // This is the item's height. Horizontal orientations use it only as a y value
                    // shared by both endpoints, so it does not change the colors.
                    val allBranchCanvasHeight = bounds.bottom - bounds.top
                    // x always spans the full canvas width, not the item bounds. An item inset by
                    // margins therefore shows only the middle of a horizontal or diagonal
                    // gradient.
                    when (orientation) {
                        GradientDrawable.Orientation.BL_TR -> {
                            startX = 0f
                            startY = bounds.bottom.toFloat()
                            endX = canvas.width.toFloat()
                            endY = bounds.top.toFloat()
                        }
                        GradientDrawable.Orientation.BR_TL -> {
                            startX = canvas.width.toFloat()
                            startY = bounds.bottom.toFloat()
                            endX = 0f
                            endY = bounds.top.toFloat()
                        }
                        GradientDrawable.Orientation.TR_BL -> {
                            startX = canvas.width.toFloat()
                            startY = bounds.top.toFloat()
                            endX = 0f
                            endY = bounds.bottom.toFloat()
                        }
                        GradientDrawable.Orientation.TL_BR -> {
                            startX = 0f
                            startY = bounds.top.toFloat()
                            endX = canvas.width.toFloat()
                            endY = bounds.bottom.toFloat()
                        }
                        GradientDrawable.Orientation.BOTTOM_TOP -> {
                            startX = canvas.width / 2f
                            startY = bounds.bottom.toFloat()
                            endX = canvas.width / 2f
                            endY = bounds.top.toFloat()
                        }
                        GradientDrawable.Orientation.LEFT_RIGHT -> {
                            startX = 0f
                            startY = allBranchCanvasHeight / 2f
                            endX = canvas.width.toFloat()
                            endY = allBranchCanvasHeight / 2f
                        }
                        GradientDrawable.Orientation.TOP_BOTTOM -> {
                            startX = canvas.width / 2f
                            startY = bounds.top.toFloat()
                            endX = canvas.width / 2f
                            endY = bounds.bottom.toFloat()
                        }
                        GradientDrawable.Orientation.RIGHT_LEFT ->{
                            startX = canvas.width.toFloat()
                            startY = allBranchCanvasHeight / 2f
                            endX = 0f
                            endY = allBranchCanvasHeight / 2f
                        }
                        else -> {
                            startX = 0f
                            startY = allBranchCanvasHeight /2f
                            endX = canvas.width.toFloat()
                            endY = allBranchCanvasHeight /2f
                        }

                    }
                    // With null positions the colors are spaced evenly, and CLAMP holds the end
                    // colors beyond the endpoints.
                    snippetFillPaint.shader = LinearGradient(startX, startY, endX, endY, colorItems.toIntArray(), null, Shader.TileMode.CLAMP)
                    val layoutManager = parent.layoutManager
                    val itemView: View? = layoutManager?.findViewByPosition(childIndex)
                    // An opaque item background would hide the gradient drawn beneath it.
                    itemView?.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.color_transparent))
                    // Unlike the solid branch, this branch ignores per-corner flags and adds no
                    // shadow, since the shadow was cleared above.
                    val topCornerRadius: Float? = dataProvider.getTopRadius(childIndex)
                    val bottomCornerRadius: Float? = dataProvider.getBottomRadius(childIndex)
                    if (topCornerRadius == null && bottomCornerRadius == null )
                        canvas.drawRect(bounds, snippetFillPaint)
                    else {
                        for (idx in 0..3) {
                            cornerRadii[idx] = topCornerRadius ?: 0f
                            cornerRadii[idx + 4] = bottomCornerRadius ?: 0f
                        }
                        val path = Path()
                        if (useSquirclePath)
                            SquirclePathHelper.buildSquirclePath(SquirclePathHelper, path, RectF(bounds), cornerRadii)
                        else path.addRoundRect(RectF(bounds), cornerRadii, Path.Direction.CW)
                        canvas.drawPath(path, snippetFillPaint)
                    }
                }
            }

            // The separator is drawn after, and independent of, whichever background branch ran.
            val alertColor = dataProvider?.getSeparatorColor(childIndex)
            val separatePosition = dataProvider?.getSeparatorPosition(childIndex)

            if (alertColor != null) {
                // The bounds are recomputed because, when no background was drawn, they still hold
                // an earlier child's values.
                parent.getDecoratedBoundsWithMargins(child, bounds)
                dataProvider?.getMargins()?.getTopMargin(childIndex)?.let { bounds.top += it }
                dataProvider?.getMargins()?.getLeftMargin(childIndex)?.let { bounds.left += it }
                dataProvider?.getMargins()?.getRightMargin(childIndex)?.let { bounds.right -= it }
                dataProvider?.getMargins()?.getBottomMargin(childIndex)?.let { bounds.bottom -= it }
                val dotPaint = roundCapPaint
                dotPaint.color = alertColor

                val bgPaint = squareCapPaint

                bgPaint.color = separatorColor ?: Color.WHITE

                // The match is case-sensitive, and a null or other position gives the centered
                // bar.
                val showVerticalLine = separatePosition.equals("top", false)
                if (showVerticalLine) {
                    // The colored bar starts verticalOffset below the top and is shortened to fit.
                    // For example, length 40, height 50, offset 10 and padding 4 give min(40, 32)
                    // = 32.
                    canvas.drawLine(
                        bounds.left.toFloat(),
                        bounds.top + verticalOffset.toFloat(),
                        bounds.left.toFloat(),
                        bounds.top + verticalOffset + min(
                            separatorLength,
                            bounds.height() - verticalOffset - 2 * separatorPadding
                        ),
                        dotPaint
                    )

                    // The background bar is not shortened; it spans padding beyond both ends and
                    // sits separatorMargin left of the colored bar.
                    canvas.drawLine(
                        bounds.left - separatorMargin,
                        bounds.top + verticalOffset - separatorPadding,
                        bounds.left - separatorMargin,
                        bounds.top + verticalOffset + separatorLength + separatorPadding,
                        bgPaint
                    )
                } else {
                    // The bar is centered on the item's middle, and height()/2 is integer
                    // division. For example, top 200, height 100 and length 40 draw from 230 to
                    // 270.
                    canvas.drawLine(
                        bounds.left.toFloat(),
                        bounds.height() / 2 + bounds.top - separatorLength / 2,
                        bounds.left.toFloat(),
                        bounds.height() / 2 + bounds.top + separatorLength / 2,
                        dotPaint
                    )

                    // This bar is 2 × separatorPadding longer than the colored one and is shifted
                    // left by separatorMargin.
                    canvas.drawLine(
                        bounds.left - separatorMargin,
                        bounds.height() / 2 + bounds.top - separatorLength / 2 - separatorPadding,
                        bounds.left - separatorMargin,
                        bounds.height() / 2 + bounds.top + separatorLength / 2 + separatorPadding,
                        bgPaint
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Loads the Lottie at [url] into [view]; without a url the bundled asset [fallbackAsset]
         * is shown instead (nothing is loaded when there is neither). Playing it is left to the
         * caller.
         */
        fun loadAnimation(view: LottieAnimationView?, url: String?, fallbackAsset: String?) {
            view ?: return
            // A whitespace-only url counts as missing and falls through to the asset.
            if (!url.isNullOrBlank()) {
                view.setAnimationFromUrl(url)
            } else if (fallbackAsset != null) {
                view.setAnimation(fallbackAsset)
            }
        }
    }

    /**
     * onDraw queries these per adapter position on every draw. A null background color sends an
     * item to the gradient path, and null radii mean square corners. A null separator color means
     * no separator is drawn.
     */
    interface SnippetStyleProvider {
        fun getBackgroundData(position: Int): SnippetData?
        fun getMargins(): SnippetHelperItemType?
        fun getTopRadius(position: Int): Float?
        fun hasShadow(position: Int): Boolean?
        fun getSeparatorPosition(position: Int): String?
        fun getBottomRadius(position: Int): Float?
        fun getSeparatorColor(position: Int): Int?
        fun getDecorationConfig(position: Int): DecorationSettings?
        fun getBackgroundColor(position: Int): Int?
        fun getCornerRadiusData(position: Int): CornerRadiusData?

    }

    /**
     * Each side is queried per position on every draw; positive values shrink the bounds inward,
     * and null leaves that side unchanged.
     */
    interface  SnippetHelperItemType {

        fun getBottomMargin(position: Int): Int?
        fun getLeftMargin(position: Int): Int?
        fun getRightMargin(position: Int): Int?
        fun getTopMargin(position: Int): Int?

    }
}
