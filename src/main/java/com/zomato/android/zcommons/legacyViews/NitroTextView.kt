/*
 * Provides a legacy text view that styles itself from a small integer type and an optional indexed
 * color, set either from XML attributes or from code. Outside edit mode, each constructor reads
 * attributes when it is given them, applies the type through setNitroTextViewType, and then
 * re-applies any explicit color so the type's default color does not win. The textColor field is
 * shared state: the setTextColor override keeps it in sync, and setNitroTextViewType and the
 * constructors read it back to restore the last color after restyling. Helpers add colored or
 * clickable spans over the first case-insensitive match of a substring, show or hide the view by
 * its text, and map color indexes through resolveColor.
 */
package com.zomato.android.zcommons.legacyViews

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderDelegate
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.utils.ColoredClickableSpan
import com.zomato.android.zcommons.utils.TextViewUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.FontWrapper
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.util.Locale

/**
 * Every styling path goes through setNitroTextViewType. The value -2147483647, both in textColor
 * and as resolveColor's result, means no explicit color, so code compares against that value
 * rather than against zero.
 */
@Deprecated("Legacy view")
open class NitroTextView : ZTextView {
    // -2147483647 marks that no text color has been set
    @JvmField
    var textColor = -2147483647

    /**
     * This view's own type. Its value of 4 matches the attribute default used in applyAttributes.
     */
    @JvmField
    var nitroTextViewType = 4

    constructor(context: Context) : super(context) {
        // isInEditMode is true in layout-editor previews, where no styling runs and the fields
        // keep their starting values.
        if (!isInEditMode) {
            // No type is given here, so this constructor styles with the default type 4.
            setNitroTextViewType(nitroTextViewType)
            if (textColor != -2147483647) {
                setTextColor(textColor)
            }
        }
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?
    ) : super(context, attributeSet) {
        if (!isInEditMode) {
            // Attributes must be read first, because they set the type and the color that
            // the lines below use.
            applyAttributes(context, attributeSet)
            // The XML color is saved before styling because type branches such as 1 or 7 call
            // setTextColor, which overwrites textColor. Without this copy, an XML color index of 3
            // (blue) would be replaced by the type's default color.
            val xmlColor = textColor
            setNitroTextViewType(nitroTextViewType)
            if (xmlColor != -2147483647) {
                setTextColor(xmlColor)
            }
        }
    }

    /**
     * Follows the same order as the two-argument constructor: read attributes, keep the XML color,
     * style by type, then put the XML color back.
     */
    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyle: Int
    ) : super(context, attributeSet, defStyle) {
        if (!isInEditMode) {
            // applyAttributes reads only the attribute set, so defStyle, and defStyleRes in the
            // next constructor, affect the superclass but not the type or color read here.
            applyAttributes(context, attributeSet)
            val xmlColor = textColor
            setNitroTextViewType(nitroTextViewType)
            if (xmlColor != -2147483647) {
                setTextColor(xmlColor)
            }
        }
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyle: Int,
        defStyleRes: Int
    ) : super(context, attributeSet, defStyle, defStyleRes) {
        if (!isInEditMode) {
            applyAttributes(context, attributeSet)
            val xmlColor = textColor
            setNitroTextViewType(nitroTextViewType)
            if (xmlColor != -2147483647) {
                setTextColor(xmlColor)
            }
        }
    }

    /**
     * The given type is written to this view's type field before styling.
     */
    constructor(context: Context, textViewType: Int) : super(context) {
        // The type is assigned before the edit-mode check, so the requested type is stored even in
        // a preview where no styling runs.
        nitroTextViewType = textViewType
        if (!isInEditMode) {
            setNitroTextViewType(nitroTextViewType)
            if (textColor != -2147483647) {
                setTextColor(textColor)
            }
        }
    }

    /**
     * Thin wrapper over TextView.setTextAppearance, used by the branches that style from a style
     * resource rather than from a type number.
     */
    private fun setZTextAppearance(resId: Int) {
        setTextAppearance(resId)
    }

    /**
     * Updates only the two fields and the feedback flag and restyles nothing by itself, so a
     * caller must follow it with setNitroTextViewType and setTextColor, as the constructors do.
     */
    fun applyAttributes(context: Context, attributeSet: AttributeSet?) {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.NitroTextView)
        nitroTextViewType = array.getInt(
            R.styleable.NitroTextView_newztextview_type, 4
        )
        // The color attribute is an index, not a color value: 2 resolves to sushi_green_500, while
        // a missing attribute keeps the -2147483647 default, which resolveColor's else branch
        // returns unchanged.
        textColor = resolveColor(
            array.getInt(
                R.styleable.NitroTextView_ztextview_color, -2147483647
            )
        )
        // Feedback is switched on from the XML flag when attributes are read; a false or missing
        // flag does nothing.
        if (array.getBoolean(R.styleable.NitroTextView_newztextview_feedback, false)) {
            TextViewUtils.setFeedbackTaptic(this)
        }
        // The typed array goes back to the pool once all values are read and must not be used
        // afterwards.
        array.recycle()
    }

    interface ClickableSpanClickListener

    /**
     * Colors the first case-insensitive match of text in blue. Null or empty input, or no match,
     * leaves the view unchanged.
     */
    open fun setSpan(text: String?) {
        if (text.isNullOrEmpty()) {
            return
        }
        // Both sides are lowercased in the default locale so the match ignores case, and the index
        // found is then used on the original text. Example: text "Veg Thali" with input "thali"
        // gives start 4 and end 9.
        val foodTypeSplitStartIndex = getText().toString().lowercase(Locale.getDefault())
            .indexOf(text.lowercase(Locale.getDefault()))
        if (foodTypeSplitStartIndex != -1) {
            val foodTypeSplitEndIndex = foodTypeSplitStartIndex + text.length
            if (!TextUtils.isEmpty(getText().toString())) {
                val span = getText().toString()
                // The spannable is built from the plain string, so any spans the text held before
                // are dropped and only this blue span remains.
                val spannable = SpannableString(span)
                spannable.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.z_color_blue)),
                    foodTypeSplitStartIndex, foodTypeSplitEndIndex, 0
                )
                setText(spannable)
            }
        }
    }

    /**
     * Recording every color here is what lets setNitroTextViewType and the constructors restore
     * the most recent color after restyling.
     */
    override fun setTextColor(color: Int) {
        textColor = color
        super.setTextColor(color)
    }

    /**
     * Only turns feedback on; passing false leaves any feedback set earlier, for example by the
     * XML attribute, in place.
     */
    open fun setFeedback(textViewFeedback: Boolean) {
        if (textViewFeedback) TextViewUtils.setFeedbackTaptic(this)
    }

    /**
     * Takes a resolveColor index. An unknown index such as 13 yields -2147483647, and the method
     * returns without touching the current color.
     */
    open fun setTextColorType(textViewColor: Int) {
        val textColor = resolveColor(textViewColor)
        if (textColor == -2147483647) return
        setTextColor(textColor)
    }

    /**
     * Each known type records itself in nitroTextViewType and styles the view in one of three
     * ways: a call to CancelOrderDelegate.access_skeltext with a number, setTextViewType with a
     * number followed by a fixed text color, or a style resource plus a typeface. Types with no
     * branch, such as 15 or 25, change neither the stored type nor the style.
     */
    open fun setNitroTextViewType(textViewType: Int) {
        when (textViewType) {
            0 -> {
                nitroTextViewType = 0
                // The number passed differs per type, though some types share one: 4 and 6 both
                // pass 23, and 2, 12 and 16 all pass 26, so those types style alike here.
                CancelOrderDelegate.access_skeltext(this, 28)
            }
            1 -> {
                nitroTextViewType = 1
                setTextViewType(14)
                // This color goes through the overridden setTextColor, so textColor now holds it
                // and the check at the end re-applies this same color.
                setTextColor(ViewUtils2.getDefaultTextColor(context))
            }
            2 -> {
                nitroTextViewType = 2
                CancelOrderDelegate.access_skeltext(this, 26)
            }
            3 -> {
                nitroTextViewType = 3
                setTextViewType(22)
                setTextColor(ViewUtils2.getDefaultTextColor(context))
            }
            4 -> {
                nitroTextViewType = 4
                CancelOrderDelegate.access_skeltext(this, 23)
            }
            5 -> {
                nitroTextViewType = 5
                CancelOrderDelegate.access_skeltext(this, 24)
            }
            6 -> {
                nitroTextViewType = 6
                CancelOrderDelegate.access_skeltext(this, 23)
            }
            7 -> {
                nitroTextViewType = 7
                setTextViewType(14)
                setTextColor(ViewUtils2.getAccentColor(context))
            }
            8 -> {
                nitroTextViewType = 8
                CancelOrderDelegate.access_skeltext(this, 24)
            }
            9 -> {
                nitroTextViewType = 9
                setTextViewType(21)
                setTextColor(ViewUtils2.getDefaultTextColor(context))
            }
            10 -> {
                nitroTextViewType = 10
                setTextViewType(21)
                setTextColor(ViewUtils2.getAccentColor(context))
            }
            11 -> {
                nitroTextViewType = 11
                setTextViewType(26)
                setTextColor(ViewUtils2.getAccentColor(context))
            }
            12 -> {
                nitroTextViewType = 12
                CancelOrderDelegate.access_skeltext(this, 26)
            }
            13 -> {
                nitroTextViewType = 13
                CancelOrderDelegate.access_skeltext(this, 13)
            }
            14 -> {
                nitroTextViewType = textViewType
                setTextViewType(24)
                setTextColor(ViewUtils2.getAccentColor(context))
            }
            16 -> {
                nitroTextViewType = textViewType
                CancelOrderDelegate.access_skeltext(this, 26)
            }
            17 -> {
                nitroTextViewType = textViewType
                CancelOrderDelegate.access_skeltext(this, 12)
            }
            18 -> {
                nitroTextViewType = 18
                CancelOrderDelegate.access_skeltext(this, 12)
            }
            19 -> {
                nitroTextViewType = 19
                // The appearance is applied before the typeface here, so the bold typeface is the
                // one set last.
                setZTextAppearance(R.style.TagText)
                val typeface = FontWrapper.getTypeface(FontWrapper.Fonts.Bold)
                setTypeface(typeface)
            }
            20 -> {
                nitroTextViewType = 20
                CancelOrderDelegate.access_skeltext(this, 12)
            }
            21 -> {
                nitroTextViewType = 21
                setTextViewType(21)
                setTextColor(ThemeUtils.getColorFromAttr(R.attr.themeColor500, context))
            }
            22 -> {
                nitroTextViewType = 22
                setTextViewType(22)
                setTextColor(
                    ResourceUtils.getColorFromContext(
                        context,
                        R.color.sushi_blue_500
                    )
                )
            }
            23 -> {
                nitroTextViewType = 23
                CancelOrderDelegate.access_skeltext(this, 13)
                setLineSpacing(
                    ResourceUtils.getDimension(R.dimen.sushi_spacing_pico), 1f
                )
            }
            24 -> {
                nitroTextViewType = 24
                setTextViewType(11)
                setTextColor(ViewUtils2.getDefaultTextColor(context))
            }
            30 -> {
                nitroTextViewType = 30
                CancelOrderDelegate.access_skeltext(this, 22)
            }
            31 -> {
                nitroTextViewType = textViewType
                setTextViewType(13)
                setTextColor(ViewUtils2.getDefaultTextColor(context))
            }
            32 -> {
                nitroTextViewType = textViewType
                CancelOrderDelegate.access_skeltext(this, 24)
            }
            33 -> {
                nitroTextViewType = textViewType
                setTextViewType(24)
                setTextColor(ViewUtils2.getAccentColor(context))
            }
            34 -> {
                nitroTextViewType = textViewType
                val typeface = FontWrapper.getTypeface(FontWrapper.Fonts.Regular)
                setTypeface(typeface)
                setZTextAppearance(R.style.HighlighterTiny)
            }
            35 -> {
                // Type 35 is stored as 3, so later reads of nitroTextViewType see 3, not 35.
                nitroTextViewType = 3
                CancelOrderDelegate.access_skeltext(this, 22)
            }
            36 -> {
                nitroTextViewType = textViewType
                val typeface = FontWrapper.getTypeface(FontWrapper.Fonts.Bold)
                setTypeface(typeface)
                setZTextAppearance(R.style.FoodieLevelTag)
            }
            37 -> {
                nitroTextViewType = 37
                CancelOrderDelegate.access_skeltext(this, 27)
            }
            38 -> {
                nitroTextViewType = 38
                setTextViewType(12)
                setTextColor(
                    ResourceUtils.getColorFromContext(
                        context,
                        R.color.sushi_blue_500
                    )
                )
            }
            39 -> {
                nitroTextViewType = 39
                CancelOrderDelegate.access_skeltext(this, 15)
            }
            40 -> {
                nitroTextViewType = textViewType
                setTextViewType(25)
                setTextColor(ViewUtils2.getDefaultTextColor(context))
            }
            41 -> {
                nitroTextViewType = 41
                CancelOrderDelegate.access_skeltext(this, 28)
            }
            42 -> {
                nitroTextViewType = 42
                setZTextAppearance(R.style.TagBig)
                val typeface = FontWrapper.getTypeface(FontWrapper.Fonts.Bold)
                setTypeface(typeface)
            }
            43 -> {
                nitroTextViewType = textViewType
                val typeface = FontWrapper.getTypeface(FontWrapper.Fonts.Semibold)
                setTypeface(typeface)
                setZTextAppearance(R.style.HighlighterItalic)
            }
            44 -> {
                nitroTextViewType = textViewType
                CancelOrderDelegate.access_skeltext(this, 16)
            }
            45 -> {
                nitroTextViewType = 45
                setTextViewType(15)
                setTextColor(ViewUtils2.getDefaultTextColor(context))
            }
            46 -> {
                nitroTextViewType = textViewType
                val typeface = FontWrapper.getTypeface(FontWrapper.Fonts.Regular)
                setTypeface(typeface)
                setZTextAppearance(R.style.HighlighterSuperTiny)
            }
            else -> {}
        }
        // Runs after every branch, known or not: the last color recorded by setTextColor, whether
        // it came from a caller or from the branch above, is laid on top of whatever the branch
        // applied.
        if (textColor != -2147483647) {
            setTextColor(textColor)
        }
    }

    /**
     * Bits are only ORed in and never cleared. Example: current flags 0x01 with flag 0x08 give
     * 0x09.
     */
    open fun setAdditionalPaintFlags(flag: Int) {
        paintFlags = flag or paintFlags
    }

    /**
     * Null and empty both hide the view with GONE and keep the old text; any other value makes the
     * view visible before the text is set.
     */
    open fun setTextOrHide(text: String?) {
        if (TextUtils.isEmpty(text)) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            setText(text)
        }
    }

    /**
     * Final, so subclasses cannot change how text is set. Each branch hands the text and buffer
     * type to super unchanged, so the stored type does not alter the result.
     */
    final override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        when (nitroTextViewType) {
            11 -> {
                super.setText(text, type)
            }
            12 -> {
                super.setText(text, type)
            }
            20 -> {
                super.setText(text, type)
            }
            else -> {
                super.setText(text, type)
            }
        }
    }

    /**
     * @param linkcolorMap: map of the texts to be linked as keys, the corresponding values are passed to the click listener of the link.
     */
    open fun setClickableSpans(linkcolorMap: HashMap<String, String?>) {
        // An empty map returns at once and leaves the movement method unchanged.
        if (!linkcolorMap.isEmpty()) {
            // LinkMovementMethod routes taps on the text to the clickable spans added below.
            movementMethod = LinkMovementMethod.getInstance()
            // Keys are visited in the HashMap's iteration order, not in the order the caller
            // inserted them.
            val linkTexts: Iterator<String> = linkcolorMap.keys.iterator()
            var linkText: String
            var linkColor: String?
            while (linkTexts.hasNext()) {
                linkText = linkTexts.next()
                // The map's value, which may be null, is handed to LinkClickListener; the span's
                // color comes from the accent color, not from this value.
                linkColor = linkcolorMap[linkText]
                if (!TextUtils.isEmpty(linkText)) {
                    // Only the first case-insensitive match of each key gets a span. Example: text
                    // "Terms and Privacy" with key "privacy" gives start 10 and end 17.
                    val foodTypeSplitStartIndex = text.toString().lowercase(Locale.getDefault())
                        .indexOf(linkText.lowercase(Locale.getDefault()))
                    if (foodTypeSplitStartIndex != -1) {
                        val foodTypeSplitEndIndex = foodTypeSplitStartIndex + linkText.length
                        if (!TextUtils.isEmpty(text)) {
                            // Built from the current text rather than from its string, so spans
                            // added for earlier keys in this loop are carried into the new copy.
                            val span: Spannable = SpannableString(text)
                            val colorId = ViewUtils2.getAccentColor(context)
                            val mClickListener =
                                LinkClickListener(this, linkColor)
                            span.setSpan(
                                ColoredClickableSpan(mClickListener, colorId),
                                foodTypeSplitStartIndex,
                                foodTypeSplitEndIndex,
                                0
                            )
                            // Writing the text back on each pass means the next key searches and
                            // wraps text that already holds this span.
                            text = span
                        }
                    }
                }
            }
        }
    }

    open fun setClickableSpanClickListener(mClickListener: ClickableSpanClickListener) {}

    companion object {
        /**
         * Maps a color index from 0 to 12 to a color int and anything else to -2147483647. Theme
         * attributes resolve against ResourceUtils.getContext() rather than the view's context.
         * Indexes 1, 11 and 12 all give sushi_grey_500. Example: resolveColor(7) returns
         * sushi_orange_500, and resolveColor(13) returns -2147483647.
         */
        @JvmStatic
        fun resolveColor(textViewColor: Int): Int {
            return when (textViewColor) {
                0 -> ThemeUtils.getColorFromAttr(R.attr.color_text_default, ResourceUtils.getContext())
                1 -> ResourceUtils.getColor(R.color.sushi_grey_500)
                2 -> ResourceUtils.getColor(R.color.sushi_green_500)
                3 -> ResourceUtils.getColor(R.color.sushi_blue_500)
                4 -> ThemeUtils.getColorFromAttr(R.attr.themeColor400, ResourceUtils.getContext())
                5 -> ThemeUtils.getColorFromAttr(R.attr.color_text_inverse, ResourceUtils.getContext())
                6 -> ThemeUtils.getColorFromAttr(R.attr.themeColor700, ResourceUtils.getContext())
                7 -> ResourceUtils.getColor(R.color.sushi_orange_500)
                8 -> ResourceUtils.getColor(R.color.sushi_yellow_400)
                9 -> ResourceUtils.getColor(R.color.sushi_yellow_700)
                10 -> ResourceUtils.getColor(R.color.sushi_blue_400)
                11 -> ResourceUtils.getColor(R.color.sushi_grey_500)
                12 -> ResourceUtils.getColor(R.color.sushi_grey_500)
                else -> -2147483647
            }
        }
    }
}
