package payments.zomato.paymentkit.ui.atoms

import kotlin.math.roundToInt
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.utils.ViewUtils2
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.promoforward.views.PromoViewClickListener

/**
 * Draws numItems rounded boxes itself, one character centred in each, in place of the usual
 * EditText background and cursor.
 */
class PaymentsOtpEditTextBox : AppCompatEditText {

    // Default number of OTP boxes
    private val defaultNumItems: Int = 6

    // Border width of an OTP box
    private var borderWidth: Float = 0.toFloat()

    // Corner radius of an OTP box
    private var cornerRadius: Float = 0.toFloat()

    // Paint color of an OTP box
    private var backgroundColor: Int = 0
    private var borderColor = 0;
    private var defaultFocusedBorderColor: Int = 0
    /**
     * Index 0 is the focused border colour and index 1 the plain border colour; setupAttributes
     * overwrites both from XML.
     */
    private var stateColors: IntArray = IntArray(2)
    /**
     * Maps state_selected to stateColors[0] and state_focused to stateColors[1]; onDraw looks up
     * one of these two states directly.
     */
    var mColorStates: ColorStateList

    // Paint object for coloring and styling
    private val backgroundPaint: Paint
    private val borderPaint: Paint

    private var itemHeight: Float = 0.toFloat()
    private var itemWidth: Float = 0.toFloat()
    private var itemSpacing: Float = 0.toFloat()
    /**
     * textWidths is sized from this value once, in the constructor.
     */
    private var numItems: Int = defaultNumItems

    // Keep track of the width of individual numbers
    private val textWidths: FloatArray

    // Default widths, heights, and spacing in dp,
    // converted to px in the constructor
    private var defaultBorderWidth: Float = 1.toFloat()
    /**
     * Values in dp, scaled by density in the constructor, e.g. 48dp at density 3 becomes 144px.
     */
    private var defaultSpacing = 13.toFloat() // 13dp
    private var defaultItemHeight: Float = 48.toFloat() // 48dp
    private var defaultItemWidth: Float = 44.toFloat() // 44dp

    // Click listener
    var clickListener: View.OnClickListener? = null

    private val outerRect = RectF()
    private val innerRect = RectF()

    /**
     * Passes editTextStyle so the theme's EditText style still applies when built from XML.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, R.attr.editTextStyle)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        // Default colors
        backgroundColor = ContextCompat.getColor(context, R.color.sushi_white)
        borderColor = ContextCompat.getColor(context, R.color.sushi_black)
        defaultFocusedBorderColor = ContextCompat.getColor(context, R.color.sushi_grey_300);
        stateColors = intArrayOf(defaultFocusedBorderColor, borderColor)
        val primarySideStates = arrayOf(
            intArrayOf(android.R.attr.state_selected), intArrayOf(android.R.attr.state_focused));
        mColorStates = ColorStateList(primarySideStates, stateColors);
        backgroundPaint = Paint()
        borderPaint = Paint()
        // No cursor, no long-press selection and no background, because the boxes and text are
        // drawn in onDraw.
        super.setCursorVisible(false)
        super.setLongClickable(false)
        super.setBackgroundResource(0)
        // Get the screen's density scale
        val scale = context.resources.displayMetrics.density

        // Convert the dps to pixels, using the density scale
        defaultItemHeight *= scale
        defaultItemWidth *= scale
        defaultBorderWidth *= scale
        defaultSpacing *= scale

        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.PaymentsOtpEditTextBox, defStyleAttr, 0
        )
        // Must run before the stroke width is set below, since it assigns borderWidth.
        setupAttributes(typedArray)

        // Update the paint object's border width
        borderPaint.strokeWidth = borderWidth

        // Set up the width of an individual character
        textWidths = FloatArray(numItems)

        // Register the internal click listener; setOnClickListener below only stores the given listener
        super.setOnClickListener(PromoViewClickListener(this, 2))
    }

    /**
     * Each attribute falls back to the density-scaled default; the corner radius defaults to 0 and
     * is read as whole pixels.
     */
    private fun setupAttributes(typedArray: TypedArray) {
        itemHeight = typedArray.getDimension(
            R.styleable.PaymentsOtpEditTextBox_payments_otp_item_height, defaultItemHeight
        )
        itemWidth = typedArray.getDimension(
            R.styleable.PaymentsOtpEditTextBox_payments_otp_item_width, defaultItemWidth
        )
        cornerRadius = typedArray.getDimensionPixelSize(
            R.styleable.PaymentsOtpEditTextBox_payments_otp_item_corner_radius, 0
        ).toFloat()
        itemSpacing = typedArray.getDimension(
            R.styleable.PaymentsOtpEditTextBox_payments_otp_item_spacing, defaultSpacing
        )
        borderWidth = typedArray.getDimension(
            R.styleable.PaymentsOtpEditTextBox_payments_otp_item_border_width, defaultBorderWidth
        )
        val customBorderColor = typedArray.getColor(
            R.styleable.PaymentsOtpEditTextBox_payments_otp_border_color, borderColor
        )
        stateColors[1] = customBorderColor
        val customFocusedBorderColor = typedArray.getColor(
            R.styleable.PaymentsOtpEditTextBox_payments_otp_focused_border_color, defaultFocusedBorderColor
        )
        stateColors[0] = customFocusedBorderColor
        val customBackgroundColor = typedArray.getColor(
            R.styleable.PaymentsOtpEditTextBox_payments_otp_background_color, backgroundColor
        )
        backgroundPaint.color = customBackgroundColor
    }

    /**
     * Lays the boxes out centred in the padded width and shrinks every dimension when they do not
     * fit.
     */
    public override fun onDraw(canvas: Canvas) {

        // Half of the border width, used as the vertical offset of the text
        val halfBorderWidth = borderWidth / 2
        val allFields =
            (width - paddingStart - paddingEnd).toFloat()

        // Calculate the number of spaces
        // The number of spaces is always 1 less than the number of OTP boxes
        val spaceWidthTotal = (numItems - 1) * itemSpacing

        // Width of all boxes together
        val boxesWidthTotal = itemWidth * numItems

        // Half of the remaining width is the starting offset
        // When the boxes don't fit, scale all dimensions down
        val finalFields = (allFields - (spaceWidthTotal + boxesWidthTotal)) / 2
        // Example: 300px available, 6 boxes of 44 plus 5 gaps of 13 need 329px, so finalFields is
        // -14.5 and ratio is 1 - 14.5/300 ≈ 0.952. The fields themselves are scaled, so the
        // reduced sizes carry into later draws.
        if (finalFields < 0) {
            val ratio = finalFields / allFields + 1
            itemSpacing *= ratio
            itemHeight *= ratio
            itemWidth *= ratio
            borderWidth *= ratio
            cornerRadius *= ratio
        }
        // startX only positions the text; the boxes use left below.
        var startX: Float = paddingLeft + scrollX + finalFields
        val bottom: Float = scrollY.toFloat()
        val top: Float = scrollY + halfBorderWidth

        // Text Bound
        val text: CharSequence? = this.text
        if (text != null) {
            val textLength = text.length
            // Writes one width per character into textWidths, which has numItems slots.
            paint.getTextWidths(this.text.toString(), 0, textLength, textWidths)

            // Center vertical text
            val textHeight = paint.fontMetrics
            // fontMetrics.top is negative, so subtracting this half-sum centres the glyphs on
            // middleY.
            val textHeightHalf = (textHeight.bottom + textHeight.top) / 2
            paint.color = ViewUtils2.getColorForToken(context, ColorToken.COLOR_TEXT_DEFAULT)
            for (i: Int in 0..<numItems) {

                // Boxes that hold text, and the first box, are highlighted
                val colorState = i < textLength || i == 0

                // Selected state while the view is focused
                if (isFocused && colorState) {
                    // Boxes that hold text and the first box get the focused colour while the view
                    // has focus. All others use the plain border colour.
                    borderPaint.color =
                        mColorStates.getColorForState(intArrayOf(android.R.attr.state_selected), defaultFocusedBorderColor)
                } else {
                    borderPaint.color =
                        mColorStates.getColorForState(intArrayOf(android.R.attr.state_focused), defaultFocusedBorderColor)
                }
                val halfItemBorderWidth = borderWidth / 2
                borderWidth = borderWidth.roundToInt().toFloat()
                // Recomputed from the possibly shrunk sizes and clamped at 0, so boxes start at
                // the padding when they overflow.
                val availableSpace = ((width - paddingStart - paddingEnd - (numItems * itemWidth) - (itemSpacing * (numItems - 1))) / 2).toInt()
                val startSpace = if (availableSpace > 0) availableSpace else 0

                // Left and Right
                val left: Float = paddingStart + scrollX + startSpace + halfItemBorderWidth + i * (itemSpacing + itemWidth)
                val right: Float = left + itemWidth

                // Draw rectangle
                outerRect.left = left
                outerRect.right = right
                outerRect.bottom = itemHeight + bottom
                // The inner rect is inset by borderWidth on each side, so the border is the ring
                // left between the two rects.
                innerRect.top = bottom + borderWidth
                innerRect.bottom = itemHeight + bottom - borderWidth
                innerRect.left = left + borderWidth
                innerRect.right = right - borderWidth
                // Order matters: the outer rect in the border colour is drawn first and the
                // background fill on top of it.
                canvas.drawRoundRect(outerRect, cornerRadius, cornerRadius, borderPaint)
                canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, backgroundPaint)

                // Center each character inside its box
                if (text.length > i) {
                    val middleX: Float = startX + (itemWidth / 2)
                    val middleY: Float = top + (itemHeight / 2)
                    canvas.drawText(
                        text,
                        i,
                        i + 1,
                        middleX - (textWidths[i] / 2),
                        middleY - textHeightHalf,
                        paint
                    )
                }
                startX += (itemWidth + itemSpacing)
            }
        }
    }

    /**
     * Only stores the count. textWidths keeps its constructor size and no redraw is requested
     * here.
     */
    fun setNumItems(numItems: Int) {
        this.numItems = numItems
    }

    // Only stores the listener; the internal click listener is registered in the constructor
    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        clickListener = onClickListener
    }
}
