/*
 * Draws an OTP entry field as a row of rounded boxes, one per expected character, instead of the
 * usual edit text look. The constructor reads sizes and colours from styled attributes through
 * setupAttributes, builds the paints, and sends clicks through a wrapper that requests focus
 * first. Each onDraw shrinks the row to the available width when needed, measures the visible
 * characters into charWidths, and then paints each box with one character centred in it. numItems
 * sets both the box count and the size of charWidths.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.R
import kotlin.math.roundToInt

/**
 * The input UI component for One Time Password (OTP) input.
 *
 */
class ZOtpEditText(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
    AppCompatEditText(context, attrs, defStyleAttr) {
    // Changing the item count also resizes the buffer for the character widths.
    var numItems = defaultNumItems
        set(value) {
            field = value
            charWidths = FloatArray(value)
        }
    private var itemSpacing = 0f
    private var itemWidth = 0f
    private var itemHeight = 0f
    private var borderWidth = 0f
    private val borderPaint: Paint
    private val backgroundPaint : Paint
    private var cornerRadius = 0f
    private var clickListener: OnClickListener? = null
    /**
     * Must hold at least numItems entries, because onDraw writes up to numItems widths and reads
     * charWidths[i] for each drawn character.
     */
    private var charWidths: FloatArray
    private var enablePasswordTransformation = false

    private val defaultBackgroundColor = ContextCompat.getColor(context, R.color.sushi_white)

    private val defaultBorderColor = ContextCompat.getColor(context, R.color.sushi_black)

    private val defaultFocusedBorderColor = ContextCompat.getColor(context, R.color.sushi_grey_300)

    /**
     * Slot 0 holds the focused border colour and slot 1 the normal one; setupAttributes later
     * writes the styled values into the same slots.
     */
    private val stateColors: IntArray = IntArray(2)

    var mColorStates: ColorStateList

    private val itemRect: RectF = RectF()
    private val innerRect: RectF = RectF()

    constructor(context: Context, attrs: AttributeSet) : this(
        context, attrs, R.attr.editTextStyle
    )

    /**
     * init sets up the border colours, the paints and the attributes of the view.
     *
     * @param context to hold the view pre-initialisaton context.
     * @param attrs to hold the view attributes.
     * @param defStyleAttr to hold the view style information.
     */
    init {
        stateColors[0] = defaultFocusedBorderColor
        stateColors[1] = defaultBorderColor

        val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_focused)
        )

        // Acts as a lookup table in onDraw: by the order of the states array, state_selected
        // returns slot 0 and state_focused returns slot 1.
        mColorStates = ColorStateList(states, stateColors)

        // The caret is hidden; while the view is focused, onDraw highlights the box after the last
        // character instead.
        isCursorVisible = false
        isLongClickable = false
        setBackgroundResource(0)
        // Must exist before setupAttributes, which sets its colour.
        backgroundPaint = Paint()
        setupAttributes(
            context.theme.obtainStyledAttributes(
                attrs, R.styleable.ZOtpEditText, defStyleAttr,
                0
            )
        )
        // Built after setupAttributes so that the stroke width uses the styled borderWidth.
        borderPaint = Paint().apply {
            strokeWidth = borderWidth
        }
        charWidths = FloatArray(numItems)
        // Registered on the superclass directly because the override below only stores the
        // listener; a click requests focus and then forwards to any stored listener.
        super.setOnClickListener { v: View? ->
            requestFocus()
            clickListener?.onClick(v)
        }
    }

    /**
     * setupAttributes sets up the basic attributes required for the view.
     *
     * @param a to hold the ZOtpEditText attributes.
     */
    private fun setupAttributes(a: TypedArray) {
        // The defaults are in dp and are converted to pixels here.
        val density = context.resources.displayMetrics.density
        enablePasswordTransformation =
            a.getBoolean(R.styleable.ZOtpEditText_zotp_enable_password_transformation, false)
        // With density 2, the default height of 48 dp becomes 96 px, the width 88 px, the spacing
        // 26 px and the border 2 px; values set in XML are already in pixels.
        itemHeight =
            a.getDimension(R.styleable.ZOtpEditText_zotp_item_height, defaultItemHeight * density)
        itemWidth =
            a.getDimension(R.styleable.ZOtpEditText_zotp_item_width, defaultItemWidth * density)
        cornerRadius =
            a.getDimensionPixelSize(R.styleable.ZOtpEditText_zotp_item_corner_radius, 0)
                .toFloat()
        itemSpacing =
            a.getDimension(R.styleable.ZOtpEditText_zotp_item_spacing, defaultItemSpacing * density)
        borderWidth =
            a.getDimension(R.styleable.ZOtpEditText_zotp_item_border_width, defaultBorderWidth * density)
        stateColors[1] = a.getColor(R.styleable.ZOtpEditText_zotp_border_color, defaultBorderColor)
        stateColors[0] = a.getColor(
            R.styleable.ZOtpEditText_zotp_focused_border_color,
            defaultFocusedBorderColor
        )
        backgroundPaint.color = a.getColor(
            R.styleable.ZOtpEditText_zotp_background_color,
            defaultBackgroundColor
        )
    }

    /**
     * onDraw is the method that draws the view onto the Canvas.
     *
     * @param canvas to hold the canvas information.
     */
    override fun onDraw(canvas: Canvas) {
        val lineOffset = borderWidth / 2
        val availableWidth = width - paddingStart - paddingEnd
        //some maths to determine if overlap is necessary
        val totalFieldWidth = (numItems * itemWidth +
                (numItems - 1) * itemSpacing)
        // This is the free space on each side when the row is centred, and it is negative when the
        // row is wider than the view.
        val spaceOffset = (availableWidth - totalFieldWidth) / 2
        var left: Float
        // With the density 2 defaults, six boxes need 6 × 88 + 5 × 26 = 658 px, so in a 600 px
        // view every size is scaled by about 0.91; the fields keep the scaled values, so later
        // draws start from them.
        if (spaceOffset < 0) {
            //calculate a ratio to adjust the squares by (using availableWidth/totalWidthNeeded
            //to calculate adjusted widths)
            val adjustRatio = availableWidth.toFloat() / totalFieldWidth
            itemSpacing *= adjustRatio
            itemHeight *= adjustRatio
            itemWidth *= adjustRatio
            borderWidth *= adjustRatio
            cornerRadius *= adjustRatio
            left = 0f
        } else {
            left = spaceOffset.toFloat()
        }
        left += (scrollX + paddingStart).toFloat()
        val top = lineOffset + scrollY //change me for multiple lines.
        // With no text, nothing is drawn, not even the boxes.
        val text = text ?: return
        // Caps measuring at the box count, so eight characters in six boxes give 6.
        val textLength = text.length.coerceAtMost(numItems)
        var textTransformed: CharSequence? = null
        // Widths are measured on the transformed text so that the centring matches the glyphs that
        // are drawn.
        if (enablePasswordTransformation) {
            val transformationMethod: TransformationMethod = transformationMethod
            textTransformed = transformationMethod.getTransformation(text, this)
            paint.getTextWidths(
                textTransformed,
                0,
                textLength,
                charWidths
            )
        } else {
            paint.getTextWidths(
                text.toString(),
                0,
                textLength,
                charWidths
            )
        }
        // fontMetrics.top is negative: with top -40 and bottom 10 this is -30, which puts the
        // baseline 15 px below the middle of the box and centres the glyph.
        val textHeight = (paint.fontMetrics.bottom + paint.fontMetrics.top).toFloat()
        paint.color = ViewUtils2.getColorForToken(context, ColorToken.COLOR_TEXT_DEFAULT)
        for (i in 0 until numItems) {
            //Hack to ensure no multiple selection.
            val defaultState = i >= textLength + 1 && i != 0
            if (isFocused && !defaultState) {
                borderPaint.color = mColorStates.getColorForState(
                    intArrayOf(android.R.attr.state_selected),
                    defaultFocusedBorderColor
                )
            } else {
                borderPaint.color = mColorStates.getColorForState(
                    intArrayOf(android.R.attr.state_focused),
                    defaultFocusedBorderColor
                )
            }
            val borderOffset = borderWidth / 2
            val fieldWidth = width - paddingStart - paddingEnd
            borderWidth = borderWidth.roundToInt().toFloat()
            // Recomputed from the possibly scaled sizes and floored at 0, so an overflowing row
            // starts at the padding; the cast truncates.
            var spaceFromStart: Int =
                ((fieldWidth - ((numItems - 1) * itemSpacing + numItems * itemWidth)) / 2).toInt()
            if (spaceFromStart < 0) {
                spaceFromStart = 0
            }
            // left gets moved over each time a char is drawn
            val fromLeft = (itemSpacing + itemWidth) * i + (paddingStart + scrollX + spaceFromStart) + borderOffset
            itemRect.left = fromLeft
            itemRect.right = fromLeft + itemWidth
            itemRect.bottom = itemHeight + scrollY
            innerRect.top = scrollY + borderWidth
            innerRect.bottom = itemRect.bottom - borderWidth
            innerRect.left = itemRect.left + borderWidth
            innerRect.right = itemRect.right - borderWidth
            // The border is drawn as a full filled box, and the inner box in the background colour
            // covers all of it except a ring of borderWidth.
            canvas.drawRoundRect(itemRect, cornerRadius, cornerRadius, borderPaint)
            canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, backgroundPaint)
            // Only boxes that have a character get text; i stays below numItems, so characters
            // past the last box are never drawn.
            if (text.length > i) {
                val middle = (left + itemWidth / 2).toFloat()
                if (enablePasswordTransformation) {
                    canvas.drawText(
                        textTransformed ?: "", i, i + 1, middle - charWidths[i] / 2, top + itemHeight / 2f - textHeight / 2, paint
                    )
                } else {
                    canvas.drawText(
                        text, i, i + 1, middle - charWidths[i] / 2, top + itemHeight / 2f - textHeight / 2, paint
                    )
                }
            }
            left = itemWidth + itemSpacing + left
        }
    }

    /**
     * setOnClickListener stores the listener that is called when the view is clicked.
     *
     * @param listener to hold the listener information.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        // Only stores the listener; the wrapper installed in init calls it after requesting focus.
        clickListener = listener
    }

    companion object {
        /**
         * These defaults are in dp and are converted with the display density in setupAttributes.
         */
        private const val defaultNumItems = 6
        private const val defaultItemSpacing: Float = 13F
        private const val defaultItemHeight: Float = 48F
        private const val defaultItemWidth: Float = 44F
        private const val defaultBorderWidth: Float = 1F
    }
}
