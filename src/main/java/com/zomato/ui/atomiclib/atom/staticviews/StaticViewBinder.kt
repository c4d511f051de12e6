package com.zomato.ui.atomiclib.atom.staticviews

import android.content.Context
import android.content.res.Resources
import android.text.Layout
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder.glyphwarmer.GlyphWarmerImpl
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AccessibilityUtils
import com.zomato.ui.atomiclib.utils.DashedUnderlineConfig
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2.toFloatValue

/**
 * Single shared instance for this file's callers.
 */
val glyphWarmer = GlyphWarmerImpl()

/**
 * With no context, system display metrics are used, which ignore any app-level density override.
 */
fun toPixels(context: Context?, unit: Int, value: Float) = TypedValue.applyDimension(
    unit,
    value,
    (if (context == null) Resources.getSystem() else context.resources).displayMetrics
)

fun bindIconData(
    iconView: StaticIconView?,
    iconData: IconData?,
    defaultColor: Int? = null,
    defaultTextSize: Int? = null
) {
    if (iconView == null) return
    // Visibility
    if (iconData == null) {
        iconView.visibility = View.GONE
        return
    }
    // Text
    iconView.setText(iconData.code)
    // Color
    iconView.setTextColor(
        (ViewUtils2.getColorForData(iconView.context, iconData.color) ?: defaultColor)
            ?: ViewUtils2.getDefaultTextColor(
                iconView.context
            )
    )
    // Font, Text Size
    if (iconData.fontSize != null) {
        // COMPLEX_UNIT_PX leaves the value unchanged, so this only converts the resolved dimension
        // to Int, truncating fractional pixels.
        iconView.setTextSize(toPixels(
            iconView.context,
            TypedValue.COMPLEX_UNIT_PX,
            iconView.resources.getDimension(
                ZTextView.getTextSizeResId(ViewUtils2.getFontSizeAttr(iconData))
            )
        ).toInt())
    } else {
        // A caller-supplied default size wins over the library default dimension.
        iconView.setTextSize(defaultTextSize ?: iconView.context.resources.getDimensionPixelOffset(R.dimen.static_icon_default_size))
    }
    // Accessibility
    AccessibilityUtils.setAccessibilityDescription(
        view = iconView,
        contentDescription = iconData.contentDescription?.accessibilityTextToRead
    )
    // Font
    iconView.setTypeFace(ResourcesCompat.getFont(iconView.context, R.font.wasabicons))
    // Visibility
    iconView.visibility = View.VISIBLE
}

fun bindZIconData(
    iconView: StaticIconView?,
    iconData: ZIconData?,
    unit: Int? = null
) {
    if (iconView == null) return
    // Visibility
    if (iconData == null || iconData.icon.isEmpty()) {
        iconView.visibility = View.GONE
        return
    }
    // Text
    iconView.text = iconData.icon
    // Color
    iconView.setTextColor(iconData.getColor(iconView.context))
    // Font, Text Size
    iconData.size?.toInt()?.let {
        // Without a unit the size is taken as raw pixels; for example size 16 with
        // COMPLEX_UNIT_DIP at density 2 gives 32.
        iconView.setTextSize(toPixels(iconView.context, unit ?: TypedValue.COMPLEX_UNIT_PX, it.toFloat()).toInt())
    } ?: run {
        iconView.setTextSize(iconView.context.resources.getDimensionPixelOffset(R.dimen.static_icon_default_size))
    }
    // Font
    iconView.setTypeFace(ResourcesCompat.getFont(iconView.context, R.font.wasabicons))
    // Visibility
    iconView.visibility = View.VISIBLE
}

fun applyMaxLinesAndEllipsize(textView: StaticTextView,
                              maxLines: Int?,
                              ellipsize: TextUtils.TruncateAt?) {
    // Zero or negative maxLines from data count as absent, so the attribute value is used instead
    // of collapsing the view to no lines.
    val maxLinesFromData = maxLines
        ?.takeIf { it > 0 }

    val finalMaxLines = maxLinesFromData ?: textView.maxLinesFromAttr
    textView.setMaxLines(finalMaxLines)

    // Ellipsize only when finalMaxLines is not infinite: the given ellipsize wins, then the one
    // from attributes, else END when the max lines came from the text data
    val inferredEllipsize = when {
        // Int.MAX_VALUE is the unlimited marker; inferring END here would truncate nothing but
        // still change layout behaviour.
        finalMaxLines == Int.MAX_VALUE -> null
        maxLinesFromData != null -> TextUtils.TruncateAt.END
        else -> null
    }

    // An explicit ellipsize only applies when lines are capped; with unlimited lines every source
    // is dropped so the text is never truncated.
    val finalEllipsize = if (finalMaxLines == Int.MAX_VALUE) null else ellipsize
        ?: textView.ellipsizeFromAttr
        ?: inferredEllipsize

    textView.setEllipsize(finalEllipsize)
}


fun bindTextData(
    textView: StaticTextView?,
    textData: ZTextData?,
    defaultMinLines: Int = Int.MIN_VALUE,
    defaultVisibility: Int = View.GONE,
    mergeIcons: Boolean = false,
    inlineIcons: Boolean = true,
    isTightIcons: Boolean = false,
    dashedUnderlineConfig: DashedUnderlineConfig? = null,
) {
    if (textView == null) return
    // Starts from defaultVisibility and becomes VISIBLE only after a full bind, so a null or empty
    // textData hides the view by default.
    var visibility = defaultVisibility
    // Visibility
    if (textData != null && (textData.text.isNotEmpty() || defaultMinLines > 0)) {
        // Text
        textView.text = textData.text
        // Color
        textView.setTextColor(
            textData.getTextColor(
                textView.context,
            )
        )
        // Text Type
        applyTextType(textView, textData.type ?: 12)
        // Max Lines
        applyMaxLinesAndEllipsize(textView, textData.maxLines,  textData.ellipsize)
        // Letter Spacing
        textView.setLetterSpacing((textData.letterSpacing ?: 0f) / 10)
        textView.setIncludeFontPadding(false)
        // Line Spacing, 0 is okay
        textData.lineSpacingMultiplier?.let { lineSpacing ->
            textView.setTextSpacingMultiplier(lineSpacing)
        }
        // Alignment
        textData.textAlignment?.let { alignment ->
            textView.setAlignment(
                when (alignment) {
                    "center" -> Layout.Alignment.ALIGN_CENTER
                    "opposite" -> Layout.Alignment.ALIGN_OPPOSITE
                    else -> Layout.Alignment.ALIGN_NORMAL
                }
            )
        }
        // Make it MarkDown
        if (textData.isMarkdownText == 1) {
            // Runs after type, color and max lines so the parsed spans replace the plain text but
            // keep those view settings.
            textView.text = ViewUtils2.parseMarkdown(
                context = textView.context,
                value = textData.text.toString(),
                isClickable = textData.isClickable,
                version = textData.markdownVersion ?: 1,
                dashedUnderlineConfig = dashedUnderlineConfig,
            )
        }
        // Gradient
        textView.setShader(
            textData.gradientColorData?.getGradientForText(
                context = textView.context,
                text = textData.text.toString(),
                layoutHeight = textView.textSize,
                zTextData = textData
            )
        )
        // Merge with icons
        if (
            mergeIcons &&
            (textData.iconStart.icon.isNotEmpty() || textData.iconEnd.icon.isNotEmpty())
        ) {
            // Captured before the icons are merged, because applyIconsToText replaces
            // textView.text and the icons need the pre-merge color and size.
            val color = textView.textColor
            val text = textView.text
            val textSize = textView.textSize
            val colorList = mutableListOf<Int>()
            val iconSizeList = mutableListOf<Float>()
            // The emptiness check above uses isNotEmpty but entries use isNotBlank, so a
            // whitespace-only icon can pass the check and add no entry; colorList and iconSizeList
            // stay index-aligned with each other, start first then end.
            if (textData.iconStart.icon.isNotBlank()) {
                colorList.add(textData.iconStart.getColor(textView.context, color))
                iconSizeList.add(
                    textData.iconStart.size?.let { iSize ->
                        toPixels(
                            textView.context,
                            TypedValue.COMPLEX_UNIT_PX,
                            iSize.toFloatValue()
                        )
                    } ?: textSize
                )
            }
            if (textData.iconEnd.icon.isNotBlank()) {
                colorList.add(textData.iconEnd.getColor(textView.context, color))
                iconSizeList.add(
                    textData.iconEnd.size?.let { iSize ->
                        toPixels(
                            textView.context,
                            TypedValue.COMPLEX_UNIT_PX,
                            iSize.toFloatValue()
                        )
                    } ?: textSize
                )
            }
            textView.text = ViewUtils2.applyIconsToText(
                context = textView.context,
                text = text,
                color = color,
                iconEnd = textData.iconEnd.icon,
                iconStart = textData.iconStart.icon,
                textSize = textSize,
                isInline = inlineIcons,
                iconColor = colorList.toIntArray(),
                iconSize = iconSizeList.toFloatArray(),
                isTightIcons = isTightIcons,
            )
        }
        // Minimum Lines
        textView.minimumLines = defaultMinLines
        // Focusable
        AccessibilityUtils.setFocusableIfEnabled(textView)
        // Accessibility
        val accessibilityTextToRead = textData.contentDescription?.accessibilityTextToRead
            ?: textData.text?.toString()
        // Falls back to the visible text when no content description is given.
        AccessibilityUtils.setAccessibilityDescription(
            view = textView,
            contentDescription = accessibilityTextToRead
        )
        // Drawables
        if (!mergeIcons) {
            // Drawable Start
            val iconStart = textData.iconStartIcon
            val iconStartSize = textData.iconStart.size
            val iconStartColor = textData.iconStart.getColor(textView.context, textView.textColor)
            textView.setTextDrawableStart(
                if (iconStart.isNullOrEmpty()) null
                else StaticTextDrawableFactory.buildDrawable(textView, iconStart, iconStartSize, iconStartColor)
            )
            // Drawable End
            val iconEnd = textData.iconEndIcon
            val iconEndSize = textData.iconEnd.size
            val iconEndColor = textData.iconEnd.getColor(textView.context, textView.textColor)
            textView.setTextDrawableEnd(
                if (iconEnd.isNullOrEmpty()) null
                else StaticTextDrawableFactory.buildDrawable(textView, iconEnd, iconEndSize, iconEndColor)
            )
        }
        // Visibility
        visibility = View.VISIBLE
    }
    // Visibility
    textView.visibility = visibility
}

fun applyTextType(textView: StaticTextView, type: Int) {
    // Text size
    textView.setTextSize(textView.context.resources.getDimensionPixelOffset(ZTextView.getTextSizeResId(type)))
    // Font
    val fontWeight = ZTextView.getFontWeight(type)
    val typeFace = getFontTypeface(
        fontWeight = fontWeight,
        context = textView.context
    )
    textView.setTypeFace(typeFace)
}

fun getFontTypeface(fontWeight: Int, context: Context) = try {
    // Host-provided font for this weight, used only when the theme lacks the matching attribute.
    val fontStatus = AtomicLibInit.host?.delegate?.getStatusForCode(fontWeight) ?: R.font.okra_regular
    val attributeId = when (fontWeight) {
        100 -> R.attr.fontFamilyThin
        200 -> R.attr.fontFamilyExtraLight
        300 -> R.attr.fontFamilyLight
        500 -> R.attr.fontFamilyMedium
        600 -> R.attr.fontFamilySemiBold
        700 -> R.attr.fontFamilyBold
        800 -> R.attr.fontFamilyExtraBold
        // Unknown weights fall back to the regular family attribute.
        400 -> R.attr.fontFamilyRegular
        else -> R.attr.fontFamilyRegular
    }
    val resolvedValue = TypedValue()
    // Theme attribute takes priority over the host font so themes can override each weight.
    val attributeResId = if(context.theme.resolveAttribute(attributeId, resolvedValue, true)) {
        resolvedValue.resourceId
    } else {
        null
    }
    ResourcesCompat.getFont(context, attributeResId ?: fontStatus)
} catch (e: Exception) {
    AtomicLibInit.logException(e)
    ResourcesCompat.getFont(context, R.font.okra_regular)
}

/** Binds [data] onto this static text view (see [bindTextData]). */
fun StaticTextView?.setData(data: ZTextData?) = bindTextData(this, data)

/** Binds [data] onto this static text view (see [bindTextData]). */
fun StaticTextView?.setTextData(data: ZTextData?) = bindTextData(this, data)

/**
 * Binds [data] onto this static text view (see [bindTextData]). With [ellipsize] the text is cut at
 * its end with an ellipsis when it does not fit; with [externalEnable] the data's icons are set
 * outside the text run (not inline), so an end icon stays whole when the text is cut.
 */
fun StaticTextView?.bindTextData(data: ZTextData?, ellipsize: Boolean = false, externalEnable: Boolean = false) {
    com.zomato.ui.atomiclib.atom.staticviews.bindTextData(this, data, inlineIcons = !externalEnable)
    if (ellipsize) this?.setEllipsize(TextUtils.TruncateAt.END)
}

/** Same as [bindTextData], under the name some snippets call it by. */
fun StaticTextView?.setStaticTextData(data: ZTextData?) = bindTextData(this, data)

/** Same as [bindTextData], under the name some snippets call it by. */
fun StaticTextView?.setZTextData(data: ZTextData?) = bindTextData(this, data)

/** Binds [data] onto this static icon view (see [bindIconData]). */
fun StaticIconView?.bindIconData(data: IconData?) = bindIconData(this, data)

/** Binds [data] onto this static icon view (see [bindZIconData]). */
fun StaticIconView?.setData(data: ZIconData?) = bindZIconData(this, data)

/**
 * The binders of this file under the name that Java and Kotlin callers reach them by
 * (StaticViewBinder.bindTextData, ...).
 */
object StaticViewBinder {

    /** The glyph warmer shared by static text layouts. */
    @JvmStatic
    val glyphWarmer: GlyphWarmerImpl
        get() = com.zomato.ui.atomiclib.atom.staticviews.glyphWarmer

    /** Converts [value] in [unit] (a TypedValue unit) to pixels. */
    @JvmStatic
    fun applyDimension(context: Context?, unit: Int, value: Float): Float = toPixels(context, unit, value)

    /** See the top-level bindTextData. */
    @JvmStatic
    @JvmOverloads
    fun bindTextData(
        textView: StaticTextView?,
        textData: ZTextData?,
        defaultMinLines: Int = Int.MIN_VALUE,
        defaultVisibility: Int = View.GONE,
        mergeIcons: Boolean = false,
        inlineIcons: Boolean = true,
        isTightIcons: Boolean = false,
        dashedUnderlineConfig: DashedUnderlineConfig? = null,
    ) = com.zomato.ui.atomiclib.atom.staticviews.bindTextData(
        textView, textData, defaultMinLines, defaultVisibility, mergeIcons, inlineIcons, isTightIcons,
        dashedUnderlineConfig
    )

    /** Binds [textData] with the defaults of bindTextData. */
    @JvmStatic
    fun setTextData(textView: StaticTextView?, textData: ZTextData?) = bindTextData(textView, textData)

    /** Binds [textData] with the defaults of bindTextData. */
    @JvmStatic
    fun setData(textView: StaticTextView?, textData: ZTextData?) = bindTextData(textView, textData)

    /** Binds [iconData] with the defaults of bindZIconData. */
    @JvmStatic
    fun setData(iconView: StaticIconView?, iconData: ZIconData?) = bindZIconData(iconView, iconData)

    /** Binds [textData] with the defaults of bindTextData. */
    @JvmStatic
    fun setTextAndConfigure(textView: StaticTextView?, textData: ZTextData?) = bindTextData(textView, textData)

    /** See the top-level bindIconData. */
    @JvmStatic
    @JvmOverloads
    fun bindIconData(
        iconView: StaticIconView?,
        iconData: IconData?,
        defaultColor: Int? = null,
        defaultTextSize: Int? = null
    ) = com.zomato.ui.atomiclib.atom.staticviews.bindIconData(iconView, iconData, defaultColor, defaultTextSize)

    /** Same as [bindIconData]. */
    @JvmStatic
    @JvmOverloads
    fun setIconData(
        iconView: StaticIconView?,
        iconData: IconData?,
        defaultColor: Int? = null,
        defaultTextSize: Int? = null
    ) = bindIconData(iconView, iconData, defaultColor, defaultTextSize)

    /** Binds [iconData] with the defaults of bindZIconData. */
    @JvmStatic
    fun setIconData(iconView: StaticIconView?, iconData: ZIconData?) = bindZIconData(iconView, iconData)

    /** See the top-level bindZIconData. */
    @JvmStatic
    @JvmOverloads
    fun bindZIconData(iconView: StaticIconView?, iconData: ZIconData?, unit: Int? = null) =
        com.zomato.ui.atomiclib.atom.staticviews.bindZIconData(iconView, iconData, unit)

    /** See the top-level applyTextType. */
    @JvmStatic
    fun applyTextType(textView: StaticTextView, type: Int) =
        com.zomato.ui.atomiclib.atom.staticviews.applyTextType(textView, type)
}

/**
 * Binds [textData] on this view as [bindTextData] does; [enableCustomBaseLine] lays the text out
 * without the font's extra top and bottom padding, so its baseline sits where the layout puts it.
 */
fun StaticTextView?.bind(textData: ZTextData?, enableCustomBaseLine: Boolean = false) {
    if (this == null) return
    if (enableCustomBaseLine) setIncludeFontPadding(false)
    bindTextData(this, textData)
}
