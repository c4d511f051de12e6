/*
 * A plain View that measures and draws a text Layout made by a TextLayoutBuilder, with optional
 * start and end drawables around it. Setters change the builder's params, drop its savedLayout
 * when the change can alter the text layout, then request layout and redraw. onMeasure writes the
 * available width and width mode into the params, maps gravity to a text alignment, builds the
 * layout and stores it in layout. onDraw and onTouchEvent read only that stored layout, so no text
 * is drawn or clicked before the first measure. Touches are mapped into layout coordinates to fire
 * ClickableSpans.
 */
package com.zomato.ui.atomiclib.atom.staticviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Selection
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.base.ViewModelSupplier
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder.TextLayoutBuilder
import com.zomato.ui.atomiclib.utils.ViewUtils2

open class StaticTextView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(ctx, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds every text param (text, paint, width, lines, ellipsize) and the saved layout; all text
     * setters below go through it.
     */
    val textLayoutBuilder = TextLayoutBuilder()

    /**
     * The setter only redraws. The alignment that onMeasure derives from gravity changes only on
     * the next measure pass.
     */
    var gravity: Int = Gravity.START or Gravity.TOP
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Written only by onMeasure, from textLayoutBuilder.build(). It stays null until the first
     * measure.
     */
    var layout: Layout? = null
        private set

    /**
     * Both drawable setters also request layout, because a drawable's intrinsic width counts
     * toward the measured width.
     */
    private var mStartDrawable: Drawable? = null
        set(value) {
            field = value
            invalidate()
            requestLayout()
        }

    private var mEndDrawable: Drawable? = null
        set(value) {
            field = value
            invalidate()
            requestLayout()
        }

    /**
     * The padding counts only for a side that has a drawable. With no drawables it adds nothing to
     * measure, draw or touch offsets.
     */
    private val endDrawablePadding: Int
        get() = if (mEndDrawable != null) compoundDrawablePadding else 0
    private val startDrawablePadding: Int
        get() = if (mStartDrawable != null) compoundDrawablePadding else 0
    var compoundDrawablePadding: Int = 0
        /**
         * The JVM name is changed so this setter does not clash with the explicit
         * setCompoundDrawablePadding method below.
         */
        @JvmName("assignCompoundDrawablePadding") set(value) {
            field = value
            invalidate()
            requestLayout()
        }

    /** Sets the gap in pixels between the text and its start or end drawable. */
    fun setCompoundDrawablePadding(padding: Int) {
        compoundDrawablePadding = padding
    }
    val lineCount: Int
        get() = layout?.lineCount ?: 0
    val lineHeight: Float
        get() {
            val adjust = textLayoutBuilder.params
            // Uses the paint's recommended integer line spacing, scaled and offset. For example,
            // 19 * 1.2 + 0 = 22.8 rounds to 23.
            return Math.round(adjust.paint.getFontMetricsInt(null) * adjust.spacingMultiplier + adjust.spacingAdd)
                .toFloat()
        }

    /**
     * Values of 0 or less, including the default Integer.MIN_VALUE, turn off the minimum-height
     * rule in onMeasure.
     */
    var minimumLines: Int = Integer.MIN_VALUE
        set(value) {
            field = value
            val config = value > 0
            val adjust = textLayoutBuilder.params
            // shouldLayoutZeroLengthText is true only when value > 0, and it is touched only when
            // it flips.
            if (adjust.shouldLayoutZeroLengthText != config) {
                adjust.shouldLayoutZeroLengthText = config
                // When the flag flips, the saved layout is dropped only for empty text. Non-empty
                // text keeps it.
                if (adjust.text.isEmpty()) {
                    textLayoutBuilder.savedLayout = null
                }
            }

            requestLayout()
            invalidate()
        }

    val textColor: Int
        get() = textLayoutBuilder?.params?.paint?.color ?: ViewUtils2.getTextPrimaryColor(context)

    val textSize: Float
        get() = textLayoutBuilder?.params?.paint?.textSize
            ?: ViewModelSupplier.resolveDimensionOffset(
                ZTextView.Companion, 12, context.resources
            )
                .toFloat()

    var text: CharSequence
        get() = textLayoutBuilder.params.text
        /**
         * Assigning the property runs setText, so null handling and contentDescription updates
         * stay in one place.
         */
        @JvmName("assignText") set(value) = setText(value)

    var maxLinesFromAttr = 0
    var minLinesFromAttr = 0
    var textColorFromAttr = 0
    var textViewTypeFromAttr = 0
    var ellipsizeFromAttr: TextUtils.TruncateAt? = null

    open fun setText(textValue: CharSequence?) {
        // Null becomes an empty string for the builder, and contentDescription follows the same
        // value.
        val text = textValue ?: ""
        textLayoutBuilder.setText(text)
        contentDescription = textValue ?: ""
        requestLayout()
        invalidate()
    }

    fun setMaxEms(ems: Int) {
        textLayoutBuilder.ems = ems
        // The ems value and mode are stored without dropping savedLayout, unlike most other
        // setters here.
        textLayoutBuilder.emsMode = 1
        requestLayout()
        invalidate()
    }

    fun setAlignment(alignment: Layout.Alignment) {
        textLayoutBuilder.setAlignment(alignment)
        requestLayout()
        invalidate()
    }

    fun setTextDrawableEnd(drawable: Drawable?) {
        mEndDrawable = drawable;
    }

    fun setTextDrawableStart(drawable: Drawable?) {
        this.mStartDrawable = drawable;
    }

    fun setTextSize(size: Int) {
        textLayoutBuilder.setTextSize(size)
        requestLayout()
        invalidate()
    }

    /**
     * Letter spacing is changed only when it differs. Only then is createNewPaintIfNeeded called
     * and the saved layout dropped.
     */
    fun setLetterSpacing(spacing: Float) {
        val adjust = textLayoutBuilder.params
        if (adjust.paint.letterSpacing != spacing) {
            adjust.createNewPaintIfNeeded()
            adjust.paint.letterSpacing = spacing
            textLayoutBuilder.savedLayout = null
        }
        requestLayout()
        invalidate()
    }

    init {
        // Reads the ZStaticTextView attributes from the theme. The finally block recycles the
        // TypedArray even if a setter throws.
        val a = ctx.theme.obtainStyledAttributes(attrs, R.styleable.ZStaticTextView, 0, 0)
        try {
            // Without a gravity attribute the value becomes plain TOP, not the field's START | TOP
            // default.
            gravity = a.getInteger(R.styleable.ZStaticTextView_android_gravity, Gravity.TOP)
            setText(a.getString(R.styleable.ZStaticTextView_android_text))

            // maxLines defaults to Int.MAX_VALUE. minLines defaults to Integer.MIN_VALUE, which
            // leaves minimumLines disabled.
            maxLinesFromAttr = a.getInteger(R.styleable.ZStaticTextView_android_maxLines, Int.MAX_VALUE)

            minLinesFromAttr =
                a.getInteger(R.styleable.ZStaticTextView_android_minLines, Integer.MIN_VALUE)

            textColorFromAttr = a.getColor(
                R.styleable.ZStaticTextView_android_textColor,
                ViewUtils2.getTextPrimaryColor(context)
            )

            textViewTypeFromAttr = a.getInt(
                R.styleable.ZStaticTextView_textViewType,
                14
            )

            setTextColor(textColorFromAttr)
            val value = a.getInteger(R.styleable.ZStaticTextView_android_ellipsize, 0)
            // Maps the Android ellipsize enum: 1 start, 2 middle, 3 end, 4 marquee. For example, 3
            // takes TruncateAt.values()[2], END. Any other value, including 0, gives null, meaning
            // no ellipsis.
            ellipsizeFromAttr = if (value in 1..4) TextUtils.TruncateAt.values()[value - 1] else null
            setMaxLines(maxLinesFromAttr)
            setEllipsize(ellipsizeFromAttr)
            minimumLines = minLinesFromAttr
            // The text type is applied last, after color, line and ellipsize settings from
            // attributes.
            StaticViewBinder.applyTextType(this, textViewTypeFromAttr)
        } finally {
            a.recycle()
        }
        // Glyph warming is set up after the attributes, so it reads the shared
        // StaticViewBinder.glyphWarmer.
        textLayoutBuilder.glyphWarmer = StaticViewBinder.glyphWarmer
        textLayoutBuilder.shouldWarmText = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (mStartDrawable != null) {
            // Calculate drawable position
            canvas.save()
            // Centers the start drawable vertically in the padded area with integer division. A
            // content height of 80 and a drawable of 24 give y = paddingTop + 28.
            canvas.translate(
                paddingStart.toFloat(),
                paddingTop.toFloat() + (height - paddingTop - paddingBottom - mStartDrawable!!.intrinsicHeight) / 2
            )
            mStartDrawable!!.draw(canvas)
            canvas.restore()
        }
        val textLayoutLeft = layout
        if (textLayoutLeft != null) {
            canvas.save()
            // Clips the text to the padded box, so a layout taller or wider than the view is cut.
            canvas.clipRect(
                paddingStart, paddingTop,
                width - paddingEnd, height - paddingBottom
            )
            var textTop = paddingTop.toFloat()
            // Gravity is matched by exact value, so combinations not listed keep the text at the
            // top. For example, with height 100, top and bottom padding 10 and layout height 40,
            // center gives 10 + (80 - 40) / 2 = 30 and bottom gives 100 - 40 - 10 = 50.
            when (gravity) {
                Gravity.CENTER_VERTICAL, Gravity.CENTER, Gravity.START or Gravity.CENTER_VERTICAL, Gravity.END or Gravity.CENTER_VERTICAL -> textTop =
                    paddingTop.toFloat() + (height - paddingTop - paddingBottom - textLayoutLeft.height) / 2

                Gravity.BOTTOM, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM, Gravity.START or Gravity.BOTTOM, Gravity.END or Gravity.BOTTOM -> textTop =
                    (height - textLayoutLeft.height - paddingBottom).toFloat()
            }

            // A layout taller than the space would give a negative offset. Clamping keeps its
            // first line at the top padding.
            if (textTop < paddingTop) {
                textTop = paddingTop.toFloat()
            }

            // Moves the text past the start padding, the start drawable's width and its padding,
            // matching the width reserved in onMeasure.
            canvas.translate(
                paddingStart + (if (mStartDrawable != null) mStartDrawable!!.intrinsicWidth else 0) + startDrawablePadding.toFloat(),
                textTop
            )
            textLayoutLeft.draw(canvas)
            canvas.restore()
        }

        if (mEndDrawable != null) {
            // Calculate drawable position
            canvas.save()
            // The end drawable hugs the view's right edge inside paddingEnd, not the end of the
            // text, and is centered vertically like the start drawable.
            canvas.translate(
                width - paddingEnd - mEndDrawable!!.intrinsicWidth.toFloat(),
                paddingTop.toFloat() + (height - paddingTop - paddingBottom - mEndDrawable!!.intrinsicHeight) / 2
            )
            mEndDrawable!!.draw(canvas)
            canvas.restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        var parentHeight = MeasureSpec.getSize(heightMeasureSpec)

        // Everything beside the text on the horizontal axis: padding, both drawable widths and
        // their paddings. For example, 16 + 16 + 24 + 8 = 64.
        val horizontalPaddings = paddingStart + paddingEnd + (mStartDrawable?.intrinsicWidth ?: 0) +
                (mEndDrawable?.intrinsicWidth ?: 0) + startDrawablePadding + endDrawablePadding

        val verticalPaddings = paddingTop + paddingBottom

        // TEXT LAYOUT
        val requiredLayout = textLayoutBuilder
        if (requiredLayout != null) {
            val modeAtW = MeasureSpec.getMode(widthMeasureSpec)
            val warmer = StaticViewBinder.glyphWarmer
            // Width mode codes of the layout builder: 0 unspecified, 1 exactly, 2 at most
            val mode = when (modeAtW) {
                MeasureSpec.AT_MOST -> 2
                MeasureSpec.EXACTLY -> 1
                else -> 0
            }
            val adjust = requiredLayout.params
            // Resets the width and mode, and drops the saved layout, only when either one changed.
            // Repeated measures with the same spec keep the saved layout.
            val availableWidth = parentWidth - horizontalPaddings
            if (adjust.width != availableWidth || adjust.measureMode != mode) {
                adjust.width = availableWidth
                adjust.measureMode = mode
                requiredLayout.savedLayout = null
            }
        }

        val alignment = requiredLayout?.params?.alignment

        // Gravity overrides alignment only while alignment is still ALIGN_NORMAL, again by exact
        // gravity value.
        if (alignment == Layout.Alignment.ALIGN_NORMAL) {
            when (gravity) {
                Gravity.CENTER_HORIZONTAL, Gravity.TOP or Gravity.CENTER, Gravity.CENTER, Gravity.BOTTOM or Gravity.CENTER -> {
                    requiredLayout?.let { it.setAlignment(Layout.Alignment.ALIGN_CENTER) }
                }

                Gravity.END, Gravity.END or Gravity.BOTTOM, Gravity.TOP or Gravity.END, Gravity.CENTER_VERTICAL or Gravity.END -> {
                    requiredLayout?.let { it.setAlignment(Layout.Alignment.ALIGN_OPPOSITE) }
                }
            }
        }
        layout = requiredLayout?.build()

        // The measured width always comes from the layout width plus horizontal paddings, whatever
        // the width spec mode. A 200px layout with 64px of paddings measures 264px.
        val maxWidth = (layout?.width ?: 0) + horizontalPaddings
        val maxHeight = (layout?.height ?: 0) + verticalPaddings
        // EXACTLY keeps the parent's height, AT_MOST caps the content height at it, and
        // UNSPECIFIED uses the content height.
        when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.EXACTLY -> {}

            MeasureSpec.AT_MOST -> {
                parentHeight = Math.min(parentHeight, maxHeight)
            }

            else -> {
                parentHeight = maxHeight
            }
        }

        if (minimumLines > 0) {
            // Average line height of the built layout. The divisor 1 guards an empty layout, and a
            // null layout gives 0. For example, 3 lines in 60px give 20px.
            val singleLineHeight = (layout?.height ?: 0).toFloat() / if ((layout?.lineCount ?: 0) > 0) layout!!.lineCount else 1
            // With minimumLines 5 and 20px of vertical padding, this gives 20 * 5 + 20 = 120. The
            // result can raise even an EXACTLY height.
            val minHeight = singleLineHeight * minimumLines + verticalPaddings
            if (parentHeight < minHeight) {
                parentHeight = minHeight.toInt()
            }
        }

        setMeasuredDimension(maxWidth, parentHeight)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The base View handling always runs first. Its result is returned unless a ClickableSpan
        // is hit.
        val handled = super.onTouchEvent(event)
        if (event != null) {
            val layout = layout
            if (layout != null) {

                val text = layout.text
                var newText = SpannableString.valueOf(text)
                val action = event.action

                // Only ACTION_DOWN and ACTION_UP are checked for spans. Other actions return the
                // base result.
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
                    val x = event.x
                    val y = event.y.toInt()
                    var currentX = x
                    var currentY = y
                    // Converts view coordinates into layout coordinates using the same start
                    // offset as onDraw, plus the scroll offsets.
                    currentX -= paddingStart + (mStartDrawable?.intrinsicWidth ?: 0) + startDrawablePadding
                    currentY -= paddingTop
                    currentX += scrollX
                    currentY += scrollY
                    val line = layout.getLineForVertical(currentY)
                    val off = layout.getOffsetForHorizontal(line, currentX)
                    // Spans that cover the touched character offset. Only the first one found is
                    // used.
                    val link =
                        newText.getSpans(off, off, ClickableSpan::class.java)!!
                    if (link.isNotEmpty()) {
                        // ACTION_UP fires the span's click. ACTION_DOWN selects the span's range
                        // on newText. Both consume the event.
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(this)
                        } else {
                            Selection.setSelection(
                                newText,
                                newText.getSpanStart(link[0]),
                                newText.getSpanEnd(link[0])
                            )
                        }
                        return true
                    } else {
                        // A touch outside any span clears the selection on newText and falls
                        // through to the base result.
                        Selection.removeSelection(newText)
                    }
                }
            }
        }
        return handled
    }

    /** Where text that doesn't fit is cut with an ellipsis (null: not cut); setting it works as [setEllipsize]. */
    var ellipsize: TextUtils.TruncateAt?
        get() = textLayoutBuilder.params.ellipsize
        @JvmName("assignEllipsize") set(value) = setEllipsize(value)

    fun setEllipsize(ellipsisize: TextUtils.TruncateAt?) {
        val state = textLayoutBuilder.params
        // Each setter from here compares before it writes. Only a real change drops the saved
        // layout, but all of them always request layout and redraw.
        if (state.ellipsize != ellipsisize) {
            state.ellipsize = ellipsisize
            textLayoutBuilder.savedLayout = null
        }
        requestLayout()
        invalidate()
    }

    fun setIncludeFontPadding(includeFontPadding: Boolean) {
        val state = textLayoutBuilder.params
        if (state.includePadding != includeFontPadding) {
            state.includePadding = includeFontPadding
            textLayoutBuilder.savedLayout = null
        }
        requestLayout()
        invalidate()
    }

    fun setMaxLines(maxLine: Int) {
        val state = textLayoutBuilder.params
        if (state.maxLines != maxLine) {
            state.maxLines = maxLine
            textLayoutBuilder.savedLayout = null
        }
        requestLayout()
        invalidate()
    }

    fun setTextColor(color: Int) {
        val state = textLayoutBuilder.params
        // setTextColor and setShader write the paint without comparing, so each call drops the
        // saved layout.
        state.createNewPaintIfNeeded()
        state.paint.color = color
        textLayoutBuilder.savedLayout = null
        requestLayout()
        invalidate()
    }

    fun setTypeFace(typeFace: Typeface?) {
        val state = textLayoutBuilder.params
        // The typeface is compared on the current paint before createNewPaintIfNeeded runs.
        if (state.paint.typeface != typeFace) {
            state.createNewPaintIfNeeded()
            state.paint.typeface = typeFace
            textLayoutBuilder.savedLayout = null
        }
        requestLayout()
        invalidate()
    }

    fun setShader(shader: Shader?) {
        val state = textLayoutBuilder.params
        state.createNewPaintIfNeeded()
        state.paint.shader = shader
        textLayoutBuilder.savedLayout = null
        requestLayout()
        invalidate()
    }

    fun setTextSpacingMultiplier(multiplier: Float) {
        val state = textLayoutBuilder.params
        // The multiplier applies only while lineHeight is still Float.MAX_VALUE. Any other
        // lineHeight ignores the call, apart from the layout request.
        if (state.lineHeight == Float.MAX_VALUE) {
            if (state.spacingMultiplier != multiplier) {
                state.spacingMultiplier = multiplier
                textLayoutBuilder.savedLayout = null
            }
        }
        requestLayout()
        invalidate()
    }

}
