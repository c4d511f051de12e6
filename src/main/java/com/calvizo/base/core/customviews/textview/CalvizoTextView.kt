/*
 * Renders text in a plain View by drawing a Layout produced by TextLayoutBuilder, with optional
 * start and end drawables. Most property setters write into textBuilder.params, clear savedLayout
 * when something the layout depends on changes, and call relayout. onMeasure then rebuilds the
 * layout, picks its alignment from textAlignment or gravity, and bounds the height by line counts
 * and min and max heights. onDraw positions the layout from gravity and stores that offset, which
 * onTouchEvent later uses to map taps to ClickableSpans. When an auto-size configuration is set,
 * each measure posts a search that tries sizes in order and applies the largest one that still
 * fits without ellipsis.
 */
package com.calvizo.base.core.customviews.textview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Selection
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.calvizo.base.core.R
import com.calvizo.base.core.customviews.textview.models.AutoSizeConfiguration
import com.calvizo.base.core.extensions.glyphWarmer
import com.calvizo.base.core.extensions.withStyledAttributes
import com.calvizo.base.core.init.CoreInitializer
import com.calvizo.bistro.callbacks.consumerappsdk.BistroConsumerAppCallbacks
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticViewBinder
import com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder.TextLayoutBuilder
import com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder.glyphwarmer.GlyphWarmerImpl
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.sequences.Sequence
import timber.log.Timber

open class CalvizoTextView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : View(ctx, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds the text parameters in params; a setter clears savedLayout when it changes something
     * the layout depends on, so the next build in onMeasure makes a new layout.
     */
    val textBuilder: TextLayoutBuilder = TextLayoutBuilder()

    /**
     * Last layout built in onMeasure; onDraw, onTouchEvent, lines and hasEllipsis read it, and it
     * stays null until the first measure pass.
     */
    private var layout: Layout? = null

    /**
     * Alignment that onMeasure last derived from gravity. It is cleared when alignment is set
     * directly or when textAlignment forces center or end, so onMeasure keeps a non-normal
     * alignment chosen that way.
     */
    private var gravityAlignment: Layout.Alignment? = null

    /**
     * Where onDraw last placed the layout inside the view; onTouchEvent subtracts it to turn a
     * touch into layout coordinates, so taps before the first draw use 0.
     */
    private var textOffsetX: Float = 0f

    private var textOffsetY: Float = 0f

    /**
     * An invalid configuration is stored as null, which turns auto-sizing off because
     * updateAutoSize returns early on null; a valid one starts a search right away.
     */
    var autoSizeConfiguration: AutoSizeConfiguration? = null
        set(configuration) {
            field = if (configuration != null && !configuration.isValid()) {
                null
            } else {
                configuration
            }
            updateAutoSize()
        }

    /**
     * Passed with fontWeight to the font style callback in updateTypeface, so changing it picks
     * the typeface again.
     */
    var fontFamily: String? = null
        set(value) {
            field = value
            updateTypeface()
        }

    /**
     * Checks only the last laid-out line: with 3 lines it asks getEllipsisCount(2). Returns false
     * before the first layout, because lines reads 0 then.
     */
    fun hasEllipsis(): Boolean {
        val lineCount = lines
        return lineCount > 0 && (layout?.getEllipsisCount(lineCount - 1) ?: 0) > 0
    }
    /**
     * Converts the configured min, max and step from the configuration's unit to pixels with the
     * current display metrics; with a dip unit and density 2.0, a minSize of 12 becomes 24. Called
     * on every onMeasure and from the autoSizeConfiguration setter.
     */
    fun updateAutoSize() {
        val autoSizeConfig = autoSizeConfiguration ?: return
        val displayMetrics = context.resources.displayMetrics
        val minDimension = TypedValue.applyDimension(autoSizeConfig.unit, autoSizeConfig.minSize.toFloat(), displayMetrics)
        val maxDimension = TypedValue.applyDimension(autoSizeConfig.unit, autoSizeConfig.maxSize.toFloat(), displayMetrics)
        val granularityDimension = TypedValue.applyDimension(autoSizeConfig.unit, autoSizeConfig.stepGranularity.toFloat(), displayMetrics)
        // generateSequence starts at the minimum and asks TextSizeStepFunction for each next size,
        // ending when it returns null; the search reads the sizes in that order.
        val sizes: Sequence<Number> = generateSequence(minDimension, TextSizeStepFunction(granularityDimension, maxDimension))
        // Posted so the search runs after measurement, because it reads measuredWidth and
        // measuredHeight. Setting textSize from the search calls requestLayout, and onMeasure
        // calls this again; the loop ends once the text no longer ellipsizes or the size stays the same.
        post { applyAutoSizeStep(minDimension, sizes, displayMetrics) }
    }

    fun updateTypeface() {
        // Weights other than the eight listed hundreds, such as 450 or 0, fall back to the regular
        // face.
        var fallbackFontFamilyRes = when (fontWeight){
            100 -> R.font.okra_thin
            200 -> R.font.okra_extralight
            300 -> R.font.okra_light
            400 -> R.font.okra_regular
            500 -> R.font.okra_medium
            600 -> R.font.okra_semibold
            700 -> R.font.okra_bold
            800 -> R.font.okra_extrabold
            else -> R.font.okra_regular
        }

        // Reading the lateinit callback fails fast when the core module has not been initialised
        CoreInitializer.callback
        // Both libraries must be initialised before the callbacks are read.
        QuickDeliveryLib.checkInitialized()
        // If the callback returns a style resource, its fontFamily attribute replaces the
        // fallback; a missing attribute reads as 0 and leaves the fallback in place. The typed
        // array is recycled in finally, so it is released even if reading fails.
        ConsumerAppSdkInit.getCallbacks()
            .fontStyleCallback
            .getFontFamilyForWeight(fontWeight, fontFamily)?.let { res ->
                context.obtainStyledAttributes(res, intArrayOf(R.attr.fontFamily)).let { ta ->
                    try {
                        ta.getResourceId(0, 0).takeIf { it != 0 }?.let {
                            fallbackFontFamilyRes = it
                        }
                    } finally {
                        ta.recycle()
                    }
                }
            }
        setFont(fallbackFontFamilyRes)
    }

    /**
     * Swaps the loaded font into the builder's paint only when it is a different Typeface
     * instance, clearing savedLayout so the layout is rebuilt; relayout runs even when nothing
     * changed.
     */
    fun setFont(fontRes: Int) {
        val typeface = ResourcesCompat.getFont(context, fontRes)
        val state = textBuilder.params
        if (state.paint.typeface !== typeface) {
            // Every paint change in this class calls createNewPaintIfNeeded first, ahead of the
            // mutation.
            state.createNewPaintIfNeeded()
            state.paint.typeface = typeface
            textBuilder.savedLayout = null
        }
        relayout()
    }

    /**
     * Drawn at the start edge in onDraw and counted, with compoundDrawablePadding, in the width
     * reserved beside the text; onDraw only moves the canvas origin, so its bounds are used as
     * given.
     */
    var startDrawable: Drawable? = null
        set(value) {
            field = value
            relayout()
        }

    var endDrawable: Drawable? = null
        set(value) {
            field = value
            relayout()
        }

    var compoundDrawablePadding: Int = 0
        set(value) {
            field = value
            relayout()
        }

    /**
     * The typeface table in updateTypeface knows steps of 100 from 100 to 800; the setter reloads
     * the typeface through it.
     */
    var fontWeight: Int = 400
        set(weight) {
            field = weight
            updateTypeface()
        }

    /**
     * Int.MIN_VALUE means no minimum, since onMeasure only applies values above 0.
     */
    var minLines: Int = Int.MIN_VALUE
        set(value) {
            field = value
            relayout()
        }

    var maxLinesFromAttr: Int = Int.MAX_VALUE

    /**
     * Int.MIN_VALUE leaves the max() in onMeasure without effect, and maxHeight's Int.MAX_VALUE
     * likewise never caps the height.
     */
    var minHeight: Int = Int.MIN_VALUE
        set(value) {
            field = value
            relayout()
        }

    var maxHeight: Int = Int.MAX_VALUE
        set(value) {
            field = value
            relayout()
        }

    /**
     * onMeasure and onDraw compare this with exact combinations, so only the pairs listed there
     * change alignment or placement; any other value, including this START or TOP default, lays
     * the text out at the top start.
     */
    var gravity: Int = Gravity.START or Gravity.TOP
        set(value) {
            field = value
            relayout()
        }

    /**
     * Clearing gravityAlignment makes onMeasure keep this value instead of deriving it from
     * gravity, except ALIGN_NORMAL, which onMeasure still replaces with the gravity-based
     * alignment.
     */
    var alignment: Layout.Alignment
        get() = textBuilder.params.alignment
        set(value) {
            gravityAlignment = null
            textBuilder.setAlignment(value)
            relayout()
        }

    var ellipsize: TextUtils.TruncateAt?
        get() = textBuilder.params.ellipsize
        set(value) {
            val state = textBuilder.params
            // Like the setters that follow, it clears savedLayout only when the value actually
            // changes, yet calls relayout either way.
            if (state.ellipsize !== value) {
                state.ellipsize = value
                textBuilder.savedLayout = null
            }
            relayout()
        }

    var includeFontPadding: Boolean
        get() = textBuilder.params.includePadding
        set(value) {
            val state = textBuilder.params
            if (state.includePadding != value) {
                state.includePadding = value
                textBuilder.savedLayout = null
            }
            relayout()
        }

    var letterSpacing: Float
        get() = textBuilder.params.paint.letterSpacing
        set(value) {
            val state = textBuilder.params
            if (state.paint.letterSpacing != value) {
                state.createNewPaintIfNeeded()
                state.paint.letterSpacing = value
                textBuilder.savedLayout = null
            }
            relayout()
        }

    var lineHeight: Float
        get() = with(textBuilder.params) {
            // Rounded line spacing from the font metrics, times the multiplier, plus the extra:
            // the same formula onMeasure uses for minLines and maxLines.
            Math.round(paint.getFontMetricsInt(null) * spacingMultiplier + spacingAdd).toFloat()
        }
        set(value) {
            val state = textBuilder.params
            if (state.lineHeight != value) {
                state.lineHeight = value
                // Chooses the extra so that a multiplier of 1 gives exactly the requested height:
                // with font line spacing 20.5 and a value of 24, spacingAdd becomes 3.5.
                state.spacingAdd = value - state.paint.getFontMetrics(null)
                state.spacingMultiplier = 1.0F
                textBuilder.savedLayout = null
            }
            relayout()
        }

    var lineSpacingExtra: Float
        get() = textBuilder.params.spacingAdd
        set(value) {
            val state = textBuilder.params
            // Changes the builder only while params.lineHeight equals Float.MAX_VALUE; after the
            // lineHeight setter stores another value, calls here have no effect on the layout.
            if (state.lineHeight == Float.MAX_VALUE && state.spacingAdd != value) {
                state.spacingAdd = value
                textBuilder.savedLayout = null
            }
            relayout()
        }

    var lineSpacingMultiplier: Float
        get() = textBuilder.params.spacingMultiplier
        set(value) {
            val state = textBuilder.params
            // Same rule as lineSpacingExtra, so a value set through lineHeight keeps the
            // multiplier at 1.
            if (state.lineHeight == Float.MAX_VALUE && state.spacingMultiplier != value) {
                state.spacingMultiplier = value
                textBuilder.savedLayout = null
            }
            relayout()
        }

    /**
     * The getter reports how many lines the last layout has, not the value last set; the setter
     * pins both minLines and maxLines, so setting 2 both reserves and caps two lines of height in
     * onMeasure.
     */
    var lines: Int
        get() = layout?.lineCount ?: 0
        set(value) {
            minLines = value
            maxLines = value
            relayout()
        }

    /**
     * Maximum width in ems, or -1 when the maximum width is not given in ems.
     */
    var maxEms: Int
        get() = if (textBuilder.maxWidthMode == 1)
            textBuilder.maxWidth else -1
        set(value) {
            // maxEms and maxWidth share textBuilder.maxWidth and differ only by maxWidthMode, 1
            // here and 2 for maxWidth, so setting one replaces the other, whose getter then
            // returns -1.
            textBuilder.maxWidth = value
            textBuilder.maxWidthMode = 1
            relayout()
        }

    var maxLines: Int
        get() = textBuilder.params.maxLines
        set(value) {
            val state = textBuilder.params
            if (state.maxLines != value) {
                state.maxLines = value
                textBuilder.savedLayout = null
            }
            relayout()
        }

    /**
     * Specifies the maximum width.
     */
    var maxWidth: Int
        get() = if (textBuilder.maxWidthMode == 2)
            textBuilder.maxWidth else -1
        set(value) {
            textBuilder.maxWidth = value
            textBuilder.maxWidthMode = 2
            relayout()
        }

    var minEms: Int
        get() = if (textBuilder.minWidthMode == 1)
            textBuilder.minWidth else -1
        set(value) {
            // minEms and minWidth share textBuilder.minWidth the same way, with minWidthMode 1
            // here and 2 for minWidth.
            textBuilder.minWidth = value
            textBuilder.minWidthMode = 1
            relayout()
        }

    var minWidth: Int
        get() = if (textBuilder.minWidthMode == 2)
            textBuilder.minWidth else -1
        set(value) {
            textBuilder.minWidth = value
            textBuilder.minWidthMode = 2
            relayout()
        }

    var shader: Shader?
        get() = textBuilder.params.paint.shader
        set(value) {
            val state = textBuilder.params
            // Always clears the saved layout without comparing values, so setting the same shader
            // again still rebuilds the layout; textColor behaves the same.
            state.createNewPaintIfNeeded()
            state.paint.shader = value
            textBuilder.savedLayout = null
            relayout()
        }


    /**
     * invalidate schedules onDraw and requestLayout schedules onMeasure, where the builder
     * rebuilds its layout if savedLayout was cleared.
     */
    inline fun relayout() {

        invalidate()
        requestLayout()
    }

    var text: CharSequence
        get() = textBuilder.params.text ?: ""
        set(value) {
            // The same value is also set as the view's content description.
            textBuilder.setText(value)
            setContentDescription(value)
            relayout()
        }

    var textColor: Int
        get() = textBuilder.params.paint.color
        set(value) {
            val state = textBuilder.params
            state.createNewPaintIfNeeded()
            state.paint.color = value
            textBuilder.savedLayout = null
            relayout()
        }

    var textSize: Float
        get() = textBuilder.params.paint.textSize
        set(value) {
            // Truncated to a whole number: 14.7 becomes 14, so the getter can return less than the
            // value set.
            textBuilder.setTextSize(value.toInt())
            relayout()
        }

    /**
     * Min and max start at -1 and the step at 1; TextViewAttributeApplier receives these holders
     * while the styled attributes are read, and a configuration is built from them only if
     * autoSizeNeeded ends up true.
     */
    init {
        val autoSizeNeeded = Ref.BooleanRef()
        val minValue = Ref.IntRef()
        minValue.element = -1
        val maxValue = Ref.IntRef()
        maxValue.element = -1
        val stepGranularity = Ref.IntRef()
        stepGranularity.element = 1

        // Gives the paint the display density; a changed value clears the saved layout.
        val scaledDensity = resources.displayMetrics.density
        val state = textBuilder.params
        if (state.paint.density != scaledDensity) {
            state.createNewPaintIfNeeded()
            state.paint.density = scaledDensity
            textBuilder.savedLayout = null
        }

        // Set before the attributes are applied, so a size given there replaces this 15.
        textBuilder.setTextSize(15)
        // Null text is replaced with an empty string through the text setter, which also sets an
        // empty content description.
        if (state.text == null) {
            text = ""
        }
        // After the flag is turned on, an empty text drops the saved layout, so the next build
        // runs with the flag set.
        if (!state.shouldLayoutZeroLengthText) {
            state.shouldLayoutZeroLengthText = true
            if (state.text.isEmpty()) {
                textBuilder.savedLayout = null
            }
        }

        withStyledAttributes(R.styleable.CalvizoTextView, attrs, defStyleAttr, defStyleRes,
            TextViewAttributeApplier(this, autoSizeNeeded, minValue, maxValue, stepGranularity)
        )
        if (autoSizeNeeded.element) {
            autoSizeConfiguration = AutoSizeConfiguration(minValue.element, maxValue.element, stepGranularity.element)
        }
        textBuilder.glyphWarmer = glyphWarmer
        textBuilder.shouldWarmText = true

    }

    /**
     * Both values come from ZTextView for the given type; setting fontWeight reloads the typeface
     * with the fontFamily already set.
     */
    fun setTextViewType(type: Int) {
        textSize = ResourceUtils.getDimensionPixelSize(ZTextView.getTextSizeRes(type)).toFloat()
        fontWeight = ZTextView.getFontWeight(type)
    }

    /**
     * Draws the start drawable, the clipped text layout and the end drawable, in that order. Any
     * exception is caught and logged; if the text was Spanned it is replaced by its plain string,
     * dropping the spans, and the setter's relayout schedules another draw.
     */
    final override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
            val startDrawable = startDrawable

            if (startDrawable != null) {
                canvas.save()
                // Centres the drawable in the padded height: with height 48, top and bottom
                // padding 8 and intrinsic height 16, it lands at y = 8 + 8 = 16. The integer
                // division drops half pixels.
                canvas.translate(
                    paddingStart.toFloat(),
                    paddingTop.toFloat() + (height - paddingTop - paddingBottom - startDrawable.intrinsicHeight) / 2
                )
                startDrawable.draw(canvas)
                canvas.restore()
            }

            layout?.let {
                canvas.save()
                // The clip stops the text at the paddings but not at the drawables.
                canvas.clipRect(
                    paddingStart,
                    paddingTop,
                    width - paddingEnd,
                    height - paddingBottom
                )

                // Offsets are bounded by the paddings plus the drawable widths on each side. With
                // width 200, layout width 100, paddings 10 and a start drawable of 20 plus padding
                // 4, the minimum is 34, the maximum 90, and centred text starts at 62.
                val horizontalRange: Float = (width - it.width).toFloat()
                val verticalRange: Float = (height - it.height).toFloat()
                val horizontalMinimum = (paddingStart + startDrawableWidth).toFloat().coerceAtLeast(0f)
                val horizontalMaximum = horizontalRange - (paddingEnd + endDrawableWidth).toFloat()
                val verticalMinimum = paddingTop.toFloat().coerceAtLeast(0f)
                val verticalMaximum = verticalRange - paddingBottom

                var tempX = horizontalMinimum
                val tempY: Float = when (gravity) {
                    Gravity.CENTER_HORIZONTAL,
                    Gravity.TOP or Gravity.CENTER_HORIZONTAL -> {
                        tempX = (horizontalMinimum + horizontalMaximum) / 2f
                        verticalMinimum
                    }
                    Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL -> {
                        tempX = (horizontalMinimum + horizontalMaximum) / 2f
                        verticalMaximum
                    }
                    Gravity.CENTER_VERTICAL,
                    Gravity.CENTER_VERTICAL or Gravity.START -> {
                        (verticalMinimum + verticalMaximum) / 2f
                    }
                    Gravity.CENTER_VERTICAL or Gravity.END -> {
                        tempX = horizontalMaximum
                        (verticalMinimum + verticalMaximum) / 2f
                    }
                    Gravity.CENTER -> {
                        tempX = (horizontalMinimum + horizontalMaximum) / 2f
                        (verticalMinimum + verticalMaximum) / 2f
                    }
                    Gravity.BOTTOM,
                    Gravity.BOTTOM or Gravity.START -> {
                        verticalMaximum
                    }

                    Gravity.END,
                    Gravity.TOP or Gravity.END -> {
                        tempX = horizontalMaximum
                        verticalMinimum
                    }
                    Gravity.BOTTOM or Gravity.END -> {
                        tempX = horizontalMaximum
                        verticalMaximum
                    }
                    else -> verticalMinimum
                }

                // Clamping is skipped when the bounds cross, as when the layout is wider or taller
                // than the space left, and the raw position is used then; both offsets are kept
                // for onTouchEvent.
                textOffsetX = if (horizontalMinimum < horizontalMaximum) tempX.coerceIn(horizontalMinimum, horizontalMaximum) else tempX
                textOffsetY = if (verticalMinimum < verticalMaximum) tempY.coerceIn(verticalMinimum, verticalMaximum) else tempY
                canvas.translate(textOffsetX, textOffsetY)
                it.draw(canvas)
                canvas.restore()
            }

            val endDrawable = endDrawable

            if (endDrawable != null) {
                canvas.save()
                // Placed inside the end padding and centred vertically the same way as the start
                // drawable.
                canvas.translate(
                    width - paddingEnd - endDrawable.intrinsicWidth.toFloat(),
                    paddingTop.toFloat() + (height - paddingTop - paddingBottom - endDrawable.intrinsicHeight) / 2
                )
                endDrawable.draw(canvas)
                canvas.restore()
            }
        } catch (e: Exception) {
            Timber.tag(javaClass.simpleName)
            Timber.d(Throwable("Exception in drawing text = $text | ${e.message}"))
            val textString = text
            if (textString is Spanned)
                text = textString.toString()
        }
    }

    /**
     * Horizontal space taken by the paddings and the compound drawables.
     */
    private val horizontalSpacing: Int
        get() = paddingEnd + paddingStart + startDrawableWidth + endDrawableWidth

    /**
     * Zero without a drawable; otherwise its intrinsic width plus compoundDrawablePadding, so 24 +
     * 8 gives 32.
     */
    private val startDrawableWidth: Int
        get() = startDrawable?.let { it.intrinsicWidth + compoundDrawablePadding }
            ?: 0

    private val endDrawableWidth: Int
        get() = endDrawable?.let { it.intrinsicWidth + compoundDrawablePadding }
            ?: 0


    /**
     * Vertical space taken by the paddings.
     */
    private val verticalSpacing: Int
        get() = paddingBottom + paddingTop

    /**
     * Passes the builder the width left after paddings and drawables, with a mode number: 2 for
     * AT_MOST, 1 for EXACTLY, 0 otherwise. It then chooses the alignment, builds the layout and
     * derives the measured size from it, and ends with updateAutoSize, which posts a fitting
     * search.
     */
    final override fun onMeasure(
        widthMeasureSpec:  Int,
        heightMeasureSpec: Int
    ) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Negative when the spec is smaller than the paddings and drawables; it is passed on
        // unchanged.
        val tempWidth = widthSize - horizontalSpacing

        val staticGlyphWarmer: GlyphWarmerImpl = StaticViewBinder.glyphWarmer
        val measureMode = when (widthMode) {
            MeasureSpec.AT_MOST -> 2
            MeasureSpec.EXACTLY -> 1
            else -> 0
        }
        val state = textBuilder.params
        // Only a change of width or mode drops the saved layout, so repeated measures with the
        // same spec can reuse it.
        if (state.width != tempWidth || state.measureMode != measureMode) {
            state.width = tempWidth
            state.measureMode = measureMode
            textBuilder.savedLayout = null
        }

        // A center or end textAlignment sets the alignment and clears gravityAlignment, so the
        // gravity check below skips it.
        when (textAlignment) {
            View.TEXT_ALIGNMENT_CENTER -> {
                textBuilder.setAlignment(Layout.Alignment.ALIGN_CENTER)
                gravityAlignment = null
            }
            View.TEXT_ALIGNMENT_TEXT_END, View.TEXT_ALIGNMENT_VIEW_END -> {
                textBuilder.setAlignment(Layout.Alignment.ALIGN_OPPOSITE)
                gravityAlignment = null
            }
        }

        // Gravity sets the alignment only when the current one is ALIGN_NORMAL or was itself set
        // from gravity. After gravity CENTER has set ALIGN_CENTER, changing gravity to END moves
        // it to ALIGN_OPPOSITE.
        if (state.alignment == Layout.Alignment.ALIGN_NORMAL || state.alignment == gravityAlignment) {
            textBuilder.setAlignment(
                when (gravity) {
                    Gravity.CENTER, Gravity.CENTER_HORIZONTAL, Gravity.TOP or
                            Gravity.CENTER_HORIZONTAL, Gravity.BOTTOM or
                            Gravity.CENTER_HORIZONTAL ->
                        Layout.Alignment.ALIGN_CENTER

                    Gravity.END, Gravity.END or Gravity.TOP,
                    Gravity.END or Gravity.CENTER_VERTICAL,
                    Gravity.END or Gravity.BOTTOM ->
                        Layout.Alignment.ALIGN_OPPOSITE
                    else -> Layout.Alignment.ALIGN_NORMAL
                }
            )
            gravityAlignment = state.alignment
        }

        val builder = textBuilder
        layout = builder.build()

        // Width comes from the layout plus spacing, raised only by suggestedMinimumWidth; it is
        // not set to the spec size.
        var measuredWidth = (layout?.width ?: 0) + horizontalSpacing
        measuredWidth = max(measuredWidth, suggestedMinimumWidth)

        var measuredHeight = (layout?.height ?: 0) + verticalSpacing
        // An exact height spec replaces the content height and an AT_MOST spec caps it, but the
        // minimum rules below can still raise it past the spec.
        when (heightMode) {
            MeasureSpec.EXACTLY -> measuredHeight = heightSize
            MeasureSpec.AT_MOST -> measuredHeight = measuredHeight.coerceAtMost(heightSize)
            else -> {}
        }

        if (startDrawable != null)
            measuredHeight = max(measuredHeight, startDrawable!!.intrinsicHeight)
        if (endDrawable != null)
            measuredHeight = max(measuredHeight, endDrawable!!.intrinsicHeight)

        val lineHeight = with(builder.params) {
            Math.round(paint.getFontMetricsInt(null) * spacingMultiplier + spacingAdd).toFloat()
        }

        // Minimum bounds apply first and maximum bounds last, so maxLines and maxHeight win over
        // minLines, minHeight and drawable heights. With line height 20, maxLines 2 and 16 of
        // vertical padding, the height is capped at 56.
        if (minLines > 0) {
            val minHeight = (lineHeight * minLines + verticalSpacing).toInt()
            measuredHeight = max(measuredHeight, minHeight)
        }

        measuredHeight = max(measuredHeight, minHeight)

        measuredHeight = measuredHeight.coerceAtLeast(suggestedMinimumHeight)

        if (maxLines > 0) {
            val maxHeight = (lineHeight * maxLines + verticalSpacing).toInt()
            measuredHeight = measuredHeight.coerceAtMost(maxHeight)
        }

        measuredHeight = measuredHeight.coerceAtMost(maxHeight)


        setMeasuredDimension(measuredWidth, measuredHeight)
        // Runs after every measure; the posted search does nothing unless a configuration is set
        // and the last line is ellipsized.
        updateAutoSize()
    }

    /**
     * Lets View handle the event first. On ACTION_DOWN and ACTION_UP it maps the touch to a text
     * offset using the offsets from the last onDraw plus scroll. A ClickableSpan there is selected
     * on DOWN and clicked on UP, and the event counts as handled, so the rest of the gesture keeps
     * coming here. Otherwise the selection is removed and View's result is returned.
     */
    @SuppressLint("ClickableViewAccessibility")
    final override fun onTouchEvent(event: MotionEvent?): Boolean {
        val handled = super.onTouchEvent(event)
        layout?.let { layout1 ->
            event?.let {
                val action = event.action
                val text = layout1.text
                // SpannableString.valueOf returns the text itself when it already is a
                // SpannableString and a copy otherwise, so the selection may change only the copy.
                val buffer = SpannableString.valueOf(text)

                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
                    val x = event.x
                    val y = event.y.toInt()
                    val localX = (x - textOffsetX) + scrollX
                    val line = layout1.getLineForVertical((y - textOffsetY).toInt() + scrollY)
                    val off = layout1.getOffsetForHorizontal(line, localX)
                    // A zero-length range returns the spans that cover the offset; when several
                    // do, only the first is used.
                    val links = buffer.getSpans(off, off, ClickableSpan::class.java)
                    if (links.isNotEmpty()) {
                        if (action == MotionEvent.ACTION_UP) {
                            links[0].onClick(this)
                        } else {
                            Selection.setSelection(
                                buffer,
                                buffer.getSpanStart(links[0]),
                                buffer.getSpanEnd(links[0])
                            )
                        }
                        return true
                    } else {
                        Selection.removeSelection(buffer)
                    }
                }
            }
        }
        return handled
    }


    /**
     * Does nothing unless the last line is ellipsized and room remains after spacing. Tries each
     * size in order and stops at the first one whose layout is too tall, has more than maxLines
     * lines, or ellipsizes or overflows a line, then applies the size before it. If the sizes are
     * 12, 14 and 16 and only 16 ellipsizes, 14 is applied; if 12 already fails, 12 is applied
     * anyway.
     */
    private fun applyAutoSizeStep(
        initialSize: Float,
        sequence: Sequence<Number>,
        displayMetrics: DisplayMetrics
    ) {
        if (!hasEllipsis()) {
            return
        }
        val availableWidth = measuredWidth - horizontalSpacing
        val availableHeight = measuredHeight - verticalSpacing
        if (availableWidth <= 0 || availableHeight <= 0) {
            return
        }
        // Read before the loop, because each try changes the builder's size, which the textSize
        // getter reads.
        val currentSize = this@CalvizoTextView.textSize
        var textSize = initialSize
        for (size in sequence) {
            val textSizeInPixels = size.toFloat()
            // Changes the builder in place; applyAutoSizedTextSize later sets the chosen size, so
            // the builder does not keep the last size tried.
            textBuilder.setTextSize(textSizeInPixels.toInt())
            val layout = textBuilder.build()
            if (layout == null || layout.height > availableHeight || layout.lineCount > maxLines) {
                break
            }
            with(layout) {
                for (index in 0 until lineCount) {
                    if (getEllipsisCount(index) > 0 || getLineMax(index) > availableWidth) {

                        // The pixel unit leaves the value unchanged, so this applies the last size
                        // that fit.
                        applyAutoSizedTextSize(
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, textSize, displayMetrics), currentSize)

                        return
                    }
                }
            }
            textSize = textSizeInPixels
        }
        applyAutoSizedTextSize(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, textSize, displayMetrics), currentSize)
    }

    /**
     * Otherwise the textSize setter stores the size and calls relayout, which leads to another
     * onMeasure and another posted search.
     */
    private fun applyAutoSizedTextSize(size: Float, currentSize: Float) {
        // When the search ends on the size already in use, the builder gets it back without
        // another layout pass.
        if (size.toInt().toFloat() == currentSize) {
            textBuilder.setTextSize(size.toInt())
        } else {
            textSize = size
        }
    }

    companion object {

       const val defaultFlags = 0
    }
}
