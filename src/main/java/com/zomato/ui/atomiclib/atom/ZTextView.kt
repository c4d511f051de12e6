package com.zomato.ui.atomiclib.atom

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Canvas
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import com.zomato.sushilib.utils.widgets.WidgetUtils
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.util.Locale

/**
 * Text size and font weight come from the textViewType attribute. Per-instance touch handling
 * wraps any listener so drawable taps can be detected.
 */
open class ZTextView @JvmOverloads constructor(
    _ctx: Context, _attrs: AttributeSet? = null,
    _defStyleAttr: Int = 0, _defStyleRes: Int = 0,
) : SushiTextView(_ctx, _attrs, _defStyleAttr, _defStyleRes) {

    var externalTouchHandler: View.OnTouchListener? = null

    /** The text view type last applied through [setTextViewType]; -1 before any. */
    private var appliedTextViewType: Int = -1

    /** The text view type last applied; setting it applies a new one (see [setTextViewType]). */
    var textViewType: Int
        get() = appliedTextViewType
        @JvmName("assignTextViewType") set(value) = setTextViewType(value)

    init {
        val viewContext = context
        viewContext?.theme?.let {
            val typedArray: TypedArray? = it.obtainStyledAttributes(
                _attrs, R.styleable.ZTextView, _defStyleAttr, _defStyleRes
            )
            typedArray?.apply {
                // -1 is the "attribute not set" marker, which setTextViewType ignores.
                setTextViewType(getInt(R.styleable.ZTextView_textViewType, -1))
                recycle()
            }
        }
    }

    // Captured after the styled attributes have been applied
    val maxLinesFromStyledAttrs: Int? =
        if (maxLines != -1) maxLines else null
    val ellipsizeFromStyledAttrs: TextUtils.TruncateAt? = ellipsize


    var drawableClickListener: SushiTextInputField.DrawableClickListener? = null
        /**
         * Reinstalls the wrapping touch listener around the current external handler, so drawable
         * taps are checked from now on.
         */
        @SuppressLint("ClickableViewAccessibility")
        set(value) {
            // See function below for over-ridden code
            setOnTouchListener(externalTouchHandler)
            field = value
        }

    var currentData: ZTextData? = null


    var scrollable: Boolean = true

    fun setTextViewFontFamily(value: String?) {
        setTextFontFamily(value)
    }

    /**
     * The last digit picks the size and the tens digit picks the weight. For example, 13 gives
     * sushi_textsize_300 at weight 400.
     */
    fun setTextViewType(value: Int) {
        if (value != -1) { // ignore attributes not set.
            appliedTextViewType = value
            val res = context.resources
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                res.getDimensionPixelOffset(textSizeDimenFor(value)).toFloat()
            )
            textFontWeight = fontWeightFor(value)
        }
    }

    final override fun getStartIconSize(): Int? = currentData?.iconStart?.size

    final override fun getEndIconSize(): Int? = currentData?.iconEnd?.size

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Only runs when the default locale's language is not "en". It then draws each laid-out
        // line again at its baseline with paint color 0, which is transparent in ARGB.
        if (Locale.getDefault().language.lowercase(Locale.getDefault()) != "en") {
            for (i in 0 until layout.lineCount) {
                val txt: String =
                    text!!.subSequence(layout.getLineStart(i), layout.getLineEnd(i))
                        .toString()
                val lineLeft = layout.getLineLeft(i)
                val lineCenter = layout.getLineBaseline(i)
                // This overwrites the shared paint's color, which later draws also use.
                paint.color = 0
                canvas.drawText(
                    txt,
                    (lineLeft + totalPaddingLeft),
                    (lineCenter + totalPaddingTop).toFloat(),
                    paint
                )
            }
        }
    }

    fun setTextDrawableEnd(resource: String?) {
        WidgetUtils.ButtonIconUtils.setEndIcon(
            this,
            this,
            if (TextUtils.isEmpty(resource)) null else resource
        )
    }

    fun setTextDrawableStart(resource: String?) {
        WidgetUtils.ButtonIconUtils.setStartIcon(this, this,
            if (TextUtils.isEmpty(resource)) null else resource)
    }

    /**
     * Puts the icon-font glyph [iconCode] ([ViewUtils2.formatIconCode] reads hex codes), [size]
     * pixels square and in [textView]'s text colour, at the start of [textView]; a null or empty
     * [iconCode] takes the start drawable away (a rebound view shows no stale icon). The other
     * compound drawables stay.
     */
    fun setCompoundDrawable(textView: TextView, iconCode: String?, size: Int) {
        val current = textView.compoundDrawablesRelative
        val icon = iconCode?.takeIf { it.isNotEmpty() }?.let {
            com.zomato.sushilib.atoms.drawables.IconFontDrawable.Builder(textView.context)
                .setIcon(com.zomato.ui.atomiclib.utils.ViewUtils2.formatIconCode(it))
                .setSize(size)
                .setColor(textView.currentTextColor)
                .build()
        }
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, current[1], current[2], current[3])
    }

    /**
     * Tints the compound drawables (the icons set by setTextDrawableStart/End, which take the
     * text colour when drawn) with [color]; a null colour leaves them as they are.
     */
    fun setCompoundDrawableColor(color: Int?) {
        color ?: return
        (compoundDrawables + compoundDrawablesRelative).filterNotNull().distinct().forEach { drawable ->
            drawable.mutate().setTint(color)
        }
    }

    final override fun scrollTo(x: Int, y: Int) {
        // When scrollable is false, every scroll request is dropped, including ones TextView makes
        // itself.
        if (scrollable) super.scrollTo(x, y)
    }

    companion object {
        /**
         * A negative textViewType gives a negative remainder and falls to the else branch, size 500.
         */
        fun textSizeDimenFor(textViewType: Int) = when (textViewType % 10) {
            0 -> R.dimen.sushi_textsize_050
            1 -> R.dimen.sushi_textsize_100
            2 -> R.dimen.sushi_textsize_200
            3 -> R.dimen.sushi_textsize_300
            4 -> R.dimen.sushi_textsize_400
            5 -> R.dimen.sushi_textsize_500
            6 -> R.dimen.sushi_textsize_600
            7 -> R.dimen.sushi_textsize_700
            8 -> R.dimen.sushi_textsize_800
            9 -> R.dimen.sushi_textsize_900
            else -> R.dimen.sushi_textsize_500
        }

        /**
         * 0..9 map to 300, 10..19 to 400, and so on. For example, 25 gives (2 + 3) * 100 = 500.
         */
        fun fontWeightFor(textViewType: Int) = (textViewType / 10 + 3) * 100

        /** Same as [textSizeDimenFor]. */
        @JvmStatic
        fun getTextSizeDimen(textViewType: Int) = textSizeDimenFor(textViewType)

        /**
         * The padding (pixels) that a text of [type] sets against its lines: the font's gap above
         * the ascent at the type's text size (what font padding adds); 0 before the lib has a context.
         */
        @JvmStatic
        fun getPaddingFromType(type: Int): Int {
            val context = com.zomato.ui.atomiclib.init.AtomicLibInit.getContextOrNull() ?: return 0
            val paint = android.text.TextPaint().apply {
                textSize = context.resources.getDimension(textSizeDimenFor(type))
            }
            val metrics = paint.fontMetrics
            return Math.round(metrics.ascent - metrics.top)
        }

        /** Same as [textSizeDimenFor]. */
        @JvmStatic
        fun getTextSizeRes(textViewType: Int) = textSizeDimenFor(textViewType)

        /** Same as [textSizeDimenFor]. */
        @JvmStatic
        fun getTextSizeResId(textViewType: Int) = textSizeDimenFor(textViewType)

        /** Same as [textSizeDimenFor]. */
        @JvmStatic
        fun getTextSizeDimenRes(textViewType: Int) = textSizeDimenFor(textViewType)

        /** Same as [textSizeDimenFor]. */
        @JvmStatic
        fun getTextSizeResource(textViewType: Int) = textSizeDimenFor(textViewType)

        /** Same as [textSizeDimenFor]. */
        @JvmStatic
        fun sizeDimenRes(textViewType: Int) = textSizeDimenFor(textViewType)

        /** Same as [textSizeDimenFor]. */
        @JvmStatic
        fun getTypeDimen(textViewType: Int) = textSizeDimenFor(textViewType)

        /** Same as [textSizeDimenFor]. */
        @JvmStatic
        fun fontSizeToResource(textViewType: Int) = textSizeDimenFor(textViewType)

        /** Same as [textSizeDimenFor]. */
        @JvmStatic
        fun typeToFontSize(textViewType: Int) = textSizeDimenFor(textViewType)

        /** Same as [fontWeightFor]. */
        @JvmStatic
        fun getFontWeight(textViewType: Int) = fontWeightFor(textViewType)

        /**
         * The font weight for [key]: a weight already (100 and up) stays as it is, a text type
         * gives its weight as [fontWeightFor] does.
         */
        @JvmStatic
        fun toFontWeight(key: Int) = if (key >= 100) key else fontWeightFor(key)

        /** Same as [fontWeightFor]. */
        @JvmStatic
        fun getSushiFontWeight(textViewType: Int) = fontWeightFor(textViewType)

        /** Same as [textSizeDimenFor]. */
        @JvmStatic
        fun getSushiTextSize(textViewType: Int) = textSizeDimenFor(textViewType)

        /** Same as [fontWeightFor]. */
        @JvmStatic
        fun resolveFontWeight(textViewType: Int) = fontWeightFor(textViewType)

        /** The text size of type [textViewType] in pixels. */
        @JvmStatic
        fun resolveDimensionOffset(textViewType: Int, resources: Resources) =
            resources.getDimensionPixelOffset(textSizeDimenFor(textViewType))

        /** Same as [resolveDimensionOffset]. */
        @JvmStatic
        fun getTextSizeInPx(textViewType: Int, resources: Resources) = resolveDimensionOffset(textViewType, resources)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setOnTouchListener(listener: OnTouchListener?) {
        externalTouchHandler = listener
        super.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                // The external handler gets the first chance, and returning true consumes the
                // event before any drawable check.
                val finalResult = externalTouchHandler?.onTouch(view, event)?: false
                if (finalResult) {
                    return finalResult
                } else {

                    val drawableRight = if (drawableClickListener == null || event == null) {
                        null
                    }else {
                        // Index 2 is the end drawable. If no relative end drawable is set, the
                        // absolute right drawable is used.
                        var drawable =  compoundDrawablesRelative[2]
                        if (drawable == null)
                            drawable = compoundDrawables[2]
                        drawable
                    }

                    val drawableLeft = if (drawableClickListener == null || event == null) {
                        null
                    }else {
                        // Index 0 is the start drawable, with the absolute left drawable as
                        // fallback.
                        var drawable =  compoundDrawablesRelative[0]
                        if (drawable == null)
                            drawable = compoundDrawables[0]
                        drawable
                    }
                    // Only ACTION_UP is acted on. Every other action returns false so normal
                    // handling continues.
                    if (event?.action == MotionEvent.ACTION_UP) {
                        // rawX shifted into the parent's coordinates, in which left and right are given.
                        val loc = IntArray(2)
                        this@ZTextView.getLocationOnScreen(loc)
                        val x = event.rawX - loc[0] + this@ZTextView.left
                        if (drawableLeft != null) {
                            if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                                if (x <= this@ZTextView.left +
                                    this@ZTextView.paddingLeft + drawableLeft.bounds.width()
                                ) {
                                    // A tap on the start drawable is consumed without notifying
                                    // drawableClickListener.
                                    return true
                                }
                            } else {
                                if (x >= (this@ZTextView.right - drawableLeft.bounds.width())) {
                                    return true
                                }
                            }
                        }

                        if (drawableRight == null) {
                            return false
                        }
                        if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                            if (x >= (this@ZTextView.right - drawableRight.bounds.width())) {
                                drawableClickListener?.onDrawableClick()
                            } else {
                                return false
                            }
                        } else {
                            if (x <= this@ZTextView.left +
                                this@ZTextView.paddingLeft + drawableRight.bounds.width()
                            ) {
                                drawableClickListener?.onDrawableClick()
                            } else {
                                return false
                            }
                        }
                        // Returned only after onDrawableClick has been called.
                        return true
                    }
                }
                return false
            }
        })
    }
}
