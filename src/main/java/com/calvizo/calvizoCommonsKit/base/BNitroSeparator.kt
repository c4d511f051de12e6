/*
 * A custom View that draws one of several separator styles chosen by the integer zSeparatorType:
 * solid lines, rows or columns of dots, a dashed line, a fixed pink bar, and a line with a
 * triangular notch. XML attributes and the constructor set the type, side indents and colour.
 * onMeasure then sizes the view by type and, for most horizontal types, widens its margins once
 * through applyMargins. onDraw paints with the current width and height. Changing the type, the
 * colour or the both-sides flag triggers a redraw.
 */
package com.calvizo.calvizoCommonsKit.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2

class BNitroSeparator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, separatorType: Int = 0
) : View(context, attrs, defStyleAttr) {
    // separator style, matched by its raw value in onDraw and onMeasure
    var zSeparatorType: Int = 0
        set(value) {
            field = value
            // This only redraws. onMeasure reads the new type at the next layout pass.
            invalidate()
        }

    /**
     * The left and right indent flags are set only from XML attributes and are read only in
     * onMeasure.
     */
    private var leftIntended = false
    private var rightIntended = false
    /**
     * This guard makes applyMargins add its offsets once. onMeasure can run many times, and
     * without the guard the margins would grow on every pass.
     */
    private var marginsApplied = false

    /**
     * When true, this flag overrides both single-side flags in onMeasure, so both sides get
     * nitro_side_padding.
     */
    var bothSideIntented = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Without XML attributes this stays 0 until it is set. Types 0, 1, 3, 4, 5 and 6 draw with it.
     */
    var separatorColor = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * One Paint is reused across draws. Each onDraw branch sets the colour, and the line branches
     * also set the stroke width, before drawing.
     */
    private val separatorPaint: Paint

    /**
     * A new stroke Paint is built on each access, with separator_height width and the separator
     * colour. Only type 7 uses it.
     */
    private val menuSeparatorPaint: Paint
        get() = Paint().apply {
            strokeWidth = ResourceUtils.getDimensionPixelOffset2(R.dimen.separator_height).toFloat()
            pathEffect = null
            color = ResourceUtils.getColor2(R.color.b_color_separator)
            style = Paint.Style.STROKE
        }

    /**
     * The path is rebuilt on each access from the current width. It runs flat at y = triangle
     * height from 0 to the leg width, rises to an apex at y 0, falls back, then runs flat to the
     * right edge. With leg 16, half width 8 and height 10, the apex is at (24,0) and the flat line
     * resumes at (32,10).
     */
    val menuSeparatorPath: Path
        get() = Path().apply {
            val separatorLegWidth = ResourceUtils.getDimensionPixelOffset2(R.dimen.nitro_side_padding)
            val triangleWidth = ResourceUtils.getDimensionPixelOffset2(R.dimen.menu_triangle_half_width)
            val triangleCorner = separatorLegWidth + triangleWidth
            val menuTriangleHeight = ResourceUtils.getDimensionPixelOffset2(R.dimen.menu_triangle_height)
            val separatorEnd = separatorLegWidth + triangleWidth * 2
            moveTo(0f, menuTriangleHeight.toFloat())
            lineTo(separatorLegWidth.toFloat(), menuTriangleHeight.toFloat())
            moveTo(separatorLegWidth.toFloat(), menuTriangleHeight.toFloat())
            lineTo(triangleCorner.toFloat(), 0f)
            moveTo(triangleCorner.toFloat(), 0f)
            lineTo(separatorEnd.toFloat(), menuTriangleHeight.toFloat())
            moveTo(separatorEnd.toFloat(), menuTriangleHeight.toFloat())
            lineTo(width.toFloat(), menuTriangleHeight.toFloat())
        }

    /**
     * Attribute values are read first, then zSeparatorType is overwritten by the constructor
     * argument when that argument is nonzero. Otherwise the XML separator type holds.
     */
    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BNitroSeparator)
            try {
                this.zSeparatorType = typedArray.getInt(R.styleable.BNitroSeparator_new_bseparator_type, 0)
                leftIntended = typedArray.getBoolean(R.styleable.BNitroSeparator_is_left_intended, false)
                rightIntended = typedArray.getBoolean(R.styleable.BNitroSeparator_is_right_intended, false)
                bothSideIntented = typedArray.getBoolean(R.styleable.BNitroSeparator_left_right_intended, false)
                separatorColor = typedArray.getColor(R.styleable.BNitroSeparator_separator_color, ResourceUtils.getColor2(R.color.b_color_separator))
            } finally {
                typedArray.recycle()
            }
        }
        separatorPaint = Paint()
        if (separatorType != 0) this.zSeparatorType = separatorType
    }

    /**
     * The offsets are added to the existing margins only when the layout params are
     * MarginLayoutParams. Otherwise nothing changes and the flag stays false, so a later call
     * tries again.
     */
    fun applyMargins(leftOffset: Int, rightOffset: Int) {
        if (marginsApplied) return
        val p = layoutParams
        if (p is ViewGroup.MarginLayoutParams) {
            val lm = p.leftMargin + leftOffset
            val rm = p.rightMargin + rightOffset
            p.setMargins(lm, p.topMargin, rm, p.bottomMargin)
            requestLayout()
            marginsApplied = true
        }
    }

    public override fun onDraw(canvas: Canvas) {
        val paint = separatorPaint
        // This pixel value serves as the dot radius, the gap between dots and the dash unit. The
        // "diameter" is twice it.
        val separatorWidth = ViewUtils2.dpToPx(context, 1.5f)
        val separatorDiameter = separatorWidth * 2

        when(zSeparatorType) {
            // Types 0 and 5 draw a stroke as thick as the view through its vertical middle, which
            // fills the whole view.
            0, 5 -> {
                paint.apply {
                    color = separatorColor
                    strokeWidth = height.toFloat()
                }
                canvas.drawLine(0f, (height / 2).toFloat(), width.toFloat(), (height / 2).toFloat(), paint)
            }
            1 -> {
                paint.color = separatorColor
                // Each dot takes one diameter plus one gap, and the last dot has no gap after it,
                // hence width + gap in the numerator. With radius 3 and width 100: count 103/9 =
                // 11, dots 66, gaps 30, start (100-66-30)/2 = 2.
                val separatorCount = (width + separatorWidth) / (separatorDiameter + separatorWidth)
                val totalWidth = separatorCount * separatorDiameter
                val gaps = separatorCount - 1
                val gapWidth = gaps * separatorWidth
                val start = (width - totalWidth - gapWidth) / 2
                run {
                    var startPoint = start + separatorWidth
                    // Centres step by 3 radii (one diameter plus one gap). In the example the
                    // centres run 5, 14, …, 95, and the last dot's right edge at 98 mirrors the
                    // start margin of 2.
                    while (startPoint <= width - start - separatorWidth) {
                        canvas.drawCircle(startPoint.toFloat(), (measuredHeight / 2).toFloat(), separatorWidth.toFloat(), paint)
                        startPoint += separatorWidth + separatorWidth + separatorWidth
                    }
                }
            }
            // Type 2 always uses the fixed pink colour resource and ignores separatorColor.
            2 -> {
                paint.apply {
                    color = ResourceUtils.getColor2(R.color.color_pink_separator)
                    strokeWidth = height.toFloat()
                }
                canvas.drawLine(0f, (height / 2).toFloat(), width.toFloat(), (height / 2).toFloat(), paint)
            }
            // This is the same dot layout as type 1, turned to run down the height and centred
            // horizontally.
            3 -> {
                paint.color = separatorColor
                val separatorCount = (height + separatorWidth) / (separatorDiameter + separatorWidth)
                val totalHeight = separatorCount * separatorDiameter
                val gaps = separatorCount - 1
                val gapHeight = gaps * separatorWidth
                val start = (height - totalHeight - gapHeight) / 2
                run {
                    var startPoint = start + separatorWidth
                    while (startPoint <= height - start - separatorWidth) {
                        canvas.drawCircle((measuredWidth / 2).toFloat(), startPoint.toFloat(), separatorWidth.toFloat(), paint)
                        startPoint += separatorWidth + separatorWidth + separatorWidth
                    }
                }
            }
            // Dashes are two radii long with a one-radius gap, and the first dash begins at start
            // rather than start + radius. With radius 3 and width 100, dashes run 2–8, 11–17, …,
            // 92–98.
            4 -> {
                paint.apply {
                    color = separatorColor
                    strokeWidth = height.toFloat()
                }
                val separatorCount = (width + separatorWidth) / (separatorDiameter + separatorWidth)
                val totalWidth = separatorCount * separatorDiameter
                val gaps = separatorCount - 1
                val gapWidth = gaps * separatorWidth
                val start = (width - totalWidth - gapWidth) / 2
                var startPoint = start
                while (startPoint <= width - start - separatorWidth) {
                    canvas.drawLine(startPoint.toFloat(), (height / 2).toFloat(), (startPoint + separatorWidth * 2).toFloat(), (height / 2).toFloat(), paint)
                    startPoint += separatorWidth + separatorWidth + separatorWidth
                }
            }
            // Type 6 is a vertical line whose stroke equals the view width, so it fills the view.
            6 -> {
                paint.apply {
                    color = separatorColor
                    strokeWidth = width.toFloat()
                }
                canvas.drawLine((width / 2).toFloat(), 0f, (width / 2).toFloat(), height.toFloat(), paint)
            }
            // Types 8, 9, 16 and any other value draw nothing. Types 8, 9 and 16 still get a
            // height in onMeasure, so they leave blank space.
            7 -> canvas.drawPath(menuSeparatorPath, menuSeparatorPaint)
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var w = widthMeasureSpec
        var h = 0
        // Each side uses the view's own start or end padding unless that side, or both sides, is
        // flagged as intended, in which case it uses nitro_side_padding. The result becomes a
        // margin offset, or part of the width for type 2.
        val left = if(!leftIntended && !bothSideIntented) paddingStart else ResourceUtils.getDimensionPixelOffset2(R.dimen.nitro_side_padding)
        val right = if(!rightIntended && !bothSideIntented) paddingEnd else ResourceUtils.getDimensionPixelOffset2(R.dimen.nitro_side_padding)
        when(zSeparatorType) {
            0, 4, 5 -> {
                // Type 5 is sized by nitro_vertical_padding_8, while types 0 and 4 use
                // straight_separator_height. resolveSize lets an exact parent spec override this
                // value and an AT_MOST spec cap it.
                val id = if(zSeparatorType == 5) R.dimen.nitro_vertical_padding_8 else R.dimen.straight_separator_height
                h = resolveSize(ResourceUtils.getDimensionPixelSize2(id), heightMeasureSpec)
                applyMargins(left, right)
            }
            1 -> {
                h = resolveSize(ResourceUtils.getDimensionPixelOffset2(R.dimen.dotted_separator_height), heightMeasureSpec)
                applyMargins(left, right)
            }
            2 -> {
                // The pink bar's width is the two side offsets plus pink_separator_width and is
                // not resolved against the parent spec. Its height is the vertical padding plus
                // pink_separator_height.
                w = (left + right) + ResourceUtils.getDimensionPixelOffset2(R.dimen.pink_separator_width)
                h = resolveSize(
                    paddingTop + ResourceUtils.getDimensionPixelOffset2(R.dimen.pink_separator_height)
                            + paddingBottom, heightMeasureSpec
                )
            }
            3 -> {
                w = resolveSize(ResourceUtils.getDimensionPixelOffset2(R.dimen.vertical_dotted_separator_width), widthMeasureSpec)
                h = heightMeasureSpec + paddingBottom + paddingTop
            }
            6 -> {
                w = resolveSize(ResourceUtils.getDimensionPixelOffset2(R.dimen.straight_separator_height), widthMeasureSpec)
                h = heightMeasureSpec + paddingBottom + paddingTop
            }
            7 -> {
                h = resolveSize(ResourceUtils.getDimensionPixelOffset2(R.dimen.menu_triangle_height), heightMeasureSpec)
                applyMargins(left, right)
            }
            // Types 16, 8 and 9 only set a height from a dimen and apply margins. The order of
            // these when-branches does not matter, because each matches a distinct constant.
            16 -> {
                h = resolveSize(ResourceUtils.getDimensionPixelSize2(R.dimen.dimen_16), heightMeasureSpec)
                applyMargins(left, right)
            }
            8 -> {
                h = resolveSize(ResourceUtils.getDimensionPixelSize2(R.dimen.dimen_4), heightMeasureSpec)
                applyMargins(left, right)
            }
            9 -> {
                h = resolveSize(ResourceUtils.getDimensionPixelSize2(R.dimen.qd_margin_6), heightMeasureSpec)
                applyMargins(left, right)
            }
            else -> {
                // Any type not handled above measures to 0 by 0 and takes no space.
                w = 0
                h = 0
            }
        }
        setMeasuredDimension(w, h)
    }

    companion object
}
