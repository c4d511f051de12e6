package com.zomato.ui.atomiclib.data.text

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.annotation.Keep
import androidx.annotation.Px
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.utils.ContentDescribable
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.nullToEmpty
import java.io.Serializable

@Keep
class ZTextData(
    val text: CharSequence,
    val prefixText: CharSequence,
    val suffixText: CharSequence,
    val trimLength: Int?,
    val type: Int?,
    private val textColorData: ZColorData,
    val iconStart: ZIconData,
    var iconEnd: ZIconData,
    val visibility: Int,
    override val contentDescription: AccessibilityVoiceOverData?,
    val maxLines: Int,
    val textAlignment: String?,
    val isMarkdownText: Int = 0,
    val maxCharLimit: Int? = null,
    val letterSpacing: Float? = null,
    val ellipsize: TextUtils.TruncateAt? = null,
    val isClickable: Boolean? = false,
    val markdownVersion: Int? = null,
    val gradientColorData: GradientColorData? = null,
    val animationData: AnimationData? = null,
    val truncationMaxLineCount: Int? = null,
    val lineSpacingMultiplier: Float? = null,
    val tailTextData: TextData.TailTextData? = null,
    val suffixButton: ButtonData? = null,
    val fontSize: Int? = null,
    val fontWeight: Int? = null,
    val fontFamily: String?
) : Serializable,
    ContentDescribable {

    /**
     * Not a constructor parameter, so it is neither set by create nor copied by copyWithText. It
     * must be assigned separately.
     */
    var prefixImage: ImageData? = null

    /**
     * A theme attribute whose colour becomes the text view's background when bound; null leaves the
     * background as it is. Like [prefixImage], set apart from the constructor.
     */
    var bgColorAttr: Int? = null

    /**
     * A colour resource that becomes the text view's background when bound; null leaves the
     * background as it is. Set apart from the constructor, like [bgColorAttr].
     */
    var bgColorRes: Int? = null

    /**
     * Whether the bound text view shrinks its text size uniformly to fit its bounds. Set apart from
     * the constructor, like [bgColorAttr].
     */
    var needAutoFittedText: Boolean = false

    /**
     * Whether the start icon is meant in the icon font's solid (filled) form rather than its
     * outline. Set apart from the constructor, like [needAutoFittedText].
     */
    var isSolidIcon: Boolean = false

    /**
     * A drawable resource shown at the start of the bound text view; null shows none. Set apart from
     * the constructor, like [bgColorAttr].
     */
    var leftIconDrawable: Int? = null

    /** A dimension resource for the gap between [leftIconDrawable] and the text; null keeps the view's own. */
    var compoundDrawablePaddingRes: Int? = null

    /** A colour resource or theme attribute that tints the start drawable; null leaves it untinted. */
    var compoundDrawableTintColor: Int? = null
    val endIconCount: Int?
        get() = iconEnd.iconCount
    val startIconCount: Int?
        get() = iconStart.iconCount
    val iconStartIcon: String
        get() = iconStart.icon
    val iconEndIcon: String
        get() = iconEnd.icon

    val textViewType: Int?
        get() = type

    /**
     * With no start icon, the colour comes from the end icon, so a single colour call works for
     * either side.
     */
    fun getIconColor(context: Context): Int =
        if (TextUtils.isEmpty(iconStartIcon)) getIconEndColor(context) else getIconStartColor(context)

    /**
     * The text colour is passed as the fallback, so an icon with no colour of its own matches the
     * text.
     */
    fun getIconEndColor(context: Context): Int {
        return iconEnd.getColor(context, getTextColor(context))
    }

    fun getIconStartColor(context: Context): Int {
        return iconStart.getColor(context, getTextColor(context))
    }

    fun getTextColor(context: Context): Int {
        return textColorData.getColor(context)
    }

    fun getTextColor(context: Context, defaultColor: Int): Int {
        return textColorData.getColor(context, defaultColor)
    }

    companion object {

        /**
         * Returns null only when data is null. A null text becomes "", and prefix and suffix are
         * cleared. A null trimLength becomes 0, and font size and weight are reset to null.
         * animationData, lineSpacingMultiplier and prefixImage are not carried over, so they take
         * their defaults.
         */
        fun copyWithText(text: CharSequence?, data: ZTextData?): ZTextData? {
            return data?.let {
                ZTextData(
                    text = text ?: "",
                    prefixText = "",
                    suffixText = "",
                    trimLength = it.trimLength ?: 0,
                    type = it.type,
                    textColorData = it.textColorData,
                    iconStart = it.iconStart,
                    iconEnd = it.iconEnd,
                    visibility = it.visibility,
                    contentDescription = it.contentDescription,
                    maxLines = it.maxLines,
                    textAlignment = it.textAlignment,
                    isMarkdownText = it.isMarkdownText,
                    maxCharLimit = it.maxCharLimit,
                    letterSpacing = it.letterSpacing,
                    ellipsize = it.ellipsize,
                    isClickable = it.isClickable,
                    markdownVersion = it.markdownVersion,
                    gradientColorData = it.gradientColorData,
                    truncationMaxLineCount = it.truncationMaxLineCount,
                    tailTextData = it.tailTextData,
                    suffixButton = it.suffixButton,
                    fontSize = null,
                    fontWeight = null,
                    fontFamily = it.fontFamily
                )
            }
        }

        /**
         * Int.MIN_VALUE defaults mark colour, opacity and maxLines as "not given", so that
         * ZColorData and ZIconData can fall back to textData or their own defaults.
         *
         * Callers name some arguments in more than one way: the colour resource or theme attribute
         * (textColor, colorResId, textColorRes, color, ...), the text view type (type, textSize,
         * size, textType, ...), the text data (textData, data, titleData, args, or a TextData given
         * as text), maxLines (lines), ellipsize (truncateAt), textAlignment (alignment, also given as an
         * android.view.Gravity value) and the line spacing
         * multiplier (spacing). Each
         * alias feeds the same value; the first name in the parameter list that is given wins.
         * accessibilityContentText is read out for the text when the text data names no content description.
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            type: Int = Int.MIN_VALUE,
            textData: TextData? = null,
            textString: String? = null,
            prefixText: String? = null,
            suffixText: String? = null,
            trimLength: Int? = 0,
            text: Any? = null,
            textColor: Int = Int.MIN_VALUE,
            opacity: Int = Int.MIN_VALUE,
            iconStartString: String? = "",
            iconStartColor: Int = Int.MIN_VALUE,
            iconStartOpacity: Int = Int.MIN_VALUE,
            @Px iconStartSize: Int? = null,
            iconEndString: String? = "",
            iconEndColor: Int = Int.MIN_VALUE,
            iconEndOpacity: Int = Int.MIN_VALUE,
            visibility: Int = View.VISIBLE,
            updateType: Int = 1,
            maxLines: Int = Int.MIN_VALUE,
            textAlignment: String? = null,
            ellipsize: TextUtils.TruncateAt? = null,
            isClickable: Boolean? = false,
            markdownVersion: Int? = null,
            lineSpacingMultiplier: Float? = null,
            colorResId: Int = Int.MIN_VALUE,
            textColorRes: Int = Int.MIN_VALUE,
            color: Int = Int.MIN_VALUE,
            textColorAttr: Int = Int.MIN_VALUE,
            colorRes: Int = Int.MIN_VALUE,
            colorAttr: Int = Int.MIN_VALUE,
            defaultTextColor: Int = Int.MIN_VALUE,
            colorId: Int = Int.MIN_VALUE,
            defaultColor: Int = Int.MIN_VALUE,
            textColorResId: Int = Int.MIN_VALUE,
            textColorId: Int = Int.MIN_VALUE,
            defaultColorAttr: Int = Int.MIN_VALUE,
            defaultColorRes: Int = Int.MIN_VALUE,
            textColorResource: Int = Int.MIN_VALUE,
            defaultTextColorAttr: Int = Int.MIN_VALUE,
            defaultTextColorRes: Int = Int.MIN_VALUE,
            colorToken: Int = Int.MIN_VALUE,
            colorInt: Int = Int.MIN_VALUE,
            textSize: Int? = null,
            size: Int? = null,
            textType: Int? = null,
            textSizeType: Int? = null,
            textStyle: Int? = null,
            typeIndex: Int? = null,
            sizeType: Int? = null,
            resId: Int? = null,
            titleTextViewType: Int? = null,
            fontSize: Int? = null,
            fontType: Int? = null,
            typeData: Int? = null,
            data: TextData? = null,
            titleData: TextData? = null,
            args: TextData? = null,
            lines: Int = Int.MIN_VALUE,
            truncateAt: TextUtils.TruncateAt? = null,
            alignment: Any? = null,
            overrideColorResId: Int = Int.MIN_VALUE,
            defaultSize: Int? = null,
            bgColorAttrRes: Int = Int.MIN_VALUE,
            spacing: Number? = null,
            bgColor: Int = Int.MIN_VALUE,
            needAutoFittedText: Boolean = false,
            isMarkdown: Boolean = false,
            leftIconDrawable: Int = Int.MIN_VALUE,
            compoundDrawablePaddingRes: Int = Int.MIN_VALUE,
            compoundDrawableTintColor: Int = Int.MIN_VALUE,
            accessibilityContentText: CharSequence? = null,
            isSolidIcon: Boolean = false
        ): ZTextData {
            // text is the text itself (a CharSequence) or, as some callers pass it, the TextData.
            val givenTextData: TextData? = textData ?: data ?: titleData ?: args ?: text as? TextData
            val givenText: CharSequence? = text as? CharSequence
            val givenColor: Int = listOf(
                textColor, colorResId, textColorRes, color, textColorAttr, colorRes, colorAttr, defaultTextColor, colorId, defaultColor, textColorResId, textColorId, defaultColorAttr, defaultColorRes, textColorResource, defaultTextColorAttr, defaultTextColorRes, colorToken, colorInt, overrideColorResId
            ).firstOrNull { it != Int.MIN_VALUE } ?: Int.MIN_VALUE
            val givenType: Int = listOfNotNull(
                type.takeIf { it != Int.MIN_VALUE }, textSize, size, textType, textSizeType, textStyle, typeIndex, sizeType, resId, titleTextViewType, fontSize, fontType, typeData, defaultSize
            ).firstOrNull() ?: Int.MIN_VALUE
            val givenMaxLines: Int = if (maxLines != Int.MIN_VALUE) maxLines else lines
            val givenEllipsize: TextUtils.TruncateAt? = ellipsize ?: truncateAt
            val givenAlignment: String? = textAlignment ?: when (alignment) {
                is Int -> alignmentFromGravity(alignment)
                else -> alignment?.toString()
            }
            return build(
                givenType, givenTextData, textString, prefixText, suffixText, trimLength, givenText, givenColor, opacity,
                iconStartString, iconStartColor, iconStartOpacity, iconStartSize, iconEndString, iconEndColor,
                iconEndOpacity, visibility, updateType, givenMaxLines, givenAlignment, givenEllipsize, isClickable,
                markdownVersion, lineSpacingMultiplier ?: spacing?.toFloat(), isMarkdown, accessibilityContentText
            ).also {
                if (bgColorAttrRes != Int.MIN_VALUE) it.bgColorAttr = bgColorAttrRes
                if (bgColor != Int.MIN_VALUE) it.bgColorRes = bgColor
                it.needAutoFittedText = needAutoFittedText
                it.isSolidIcon = isSolidIcon
                if (leftIconDrawable != Int.MIN_VALUE) it.leftIconDrawable = leftIconDrawable
                if (compoundDrawablePaddingRes != Int.MIN_VALUE) it.compoundDrawablePaddingRes = compoundDrawablePaddingRes
                if (compoundDrawableTintColor != Int.MIN_VALUE) it.compoundDrawableTintColor = compoundDrawableTintColor
            }
        }

        /**
         * The alignment name (as getTextGravity reads it) of the horizontal part of an
         * android.view.Gravity value: left/start, right/end or center; null for any other.
         */
        private fun alignmentFromGravity(gravity: Int): String? =
            when (gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
                Gravity.LEFT, Gravity.START -> "left"
                Gravity.RIGHT, Gravity.END -> "right"
                Gravity.CENTER_HORIZONTAL -> "center"
                else -> null
            }

        /**
         * A text of [type] from [textData] in the colour the data names, else the colour resource or
         * theme attribute [color1], else [color2Resource] (null or Int.MIN_VALUE = not given), in at
         * most [maxLines] lines.
         */
        @JvmStatic
        @JvmOverloads
        fun from(
            type: Int,
            textData: TextData?,
            color1: Int? = null,
            color2Resource: Int? = null,
            maxLines: Int = Int.MIN_VALUE
        ): ZTextData = create(
            type = type,
            textData = textData,
            textColor = color1 ?: Int.MIN_VALUE,
            opacity = color2Resource ?: Int.MIN_VALUE,
            maxLines = maxLines
        )

        /**
         * The body of create, once each aliased argument has been settled to one value.
         */
        private fun build(
            type: Int,
            textData: TextData?,
            textString: String?,
            prefixText: String?,
            suffixText: String?,
            trimLength: Int?,
            text: CharSequence?,
            textColor: Int,
            opacity: Int,
            iconStartString: String?,
            iconStartColor: Int,
            iconStartOpacity: Int,
            @Px iconStartSize: Int?,
            iconEndString: String?,
            iconEndColor: Int,
            iconEndOpacity: Int,
            visibility: Int,
            updateType: Int,
            maxLines: Int,
            textAlignment: String?,
            ellipsize: TextUtils.TruncateAt?,
            isClickable: Boolean?,
            markdownVersion: Int?,
            lineSpacingMultiplier: Float?,
            forceMarkdown: Boolean = false,
            accessibilityContentText: CharSequence? = null
        ): ZTextData {

            // The first pass takes only the source whose number equals updateType (1 =
            // textData.text, 2 = textString, 3 = text). If that source is empty, the second pass
            // accepts every source in the order 1, 2, 3. For example, with updateType = 3 and an
            // empty text, a non-empty textString is used.
            val finalText: CharSequence =
                pickText(textData, textString, text) { b: Int? -> updateType == b }.let {
                    if (it.isEmpty()) {
                        // Fall back to the first non-empty text source
                        pickText(textData, textString, text) { true }
                    } else {
                        it
                    }
                }


            val finalPrefixText = prefixText.nullToEmpty()
            val finalSuffixText = suffixText.nullToEmpty()
            // A font on textData overrides type, which applies only when there is no
            // textData or no font.
            val finalType = textData?.font?.let { ViewUtils.getTextType(it) } ?: type
            val finalColorData = ZColorData.create(textColor, opacity, textData?.color)
            val finalContentDescription = textData?.contentDescription
                ?: accessibilityContentText?.let { AccessibilityVoiceOverData(accessibilityTextToRead = it.toString()) }
            // The prefix icon's own size takes precedence over iconStartSize. The end icon has no
            // size fallback and passes only the suffix icon's size.
            val finalIconStartData = ZIconData.create(
                textData?.prefixIcon,
                iconStartString,
                iconStartColor,
                iconStartOpacity,
                textData?.prefixIcon?.size ?: iconStartSize
            )
            val finalIconEndData = ZIconData.create(
                textData?.suffixIcon,
                iconEndString,
                iconEndColor,
                iconEndOpacity,
                textData?.suffixIcon?.size
            )

            return ZTextData(
                text = finalText,
                prefixText = finalPrefixText,
                suffixText = finalSuffixText,
                trimLength = trimLength,
                type = finalType,
                textColorData = finalColorData,
                iconStart = finalIconStartData,
                iconEnd = finalIconEndData,
                visibility = if (textData != null) View.VISIBLE else visibility,
                contentDescription = finalContentDescription,
                maxLines = textData?.maxLines ?: maxLines,
                textAlignment = textData?.alignment ?: textAlignment,
                isMarkdownText = if (forceMarkdown) 1 else textData?.isMarkdown ?: 0,
                maxCharLimit = textData?.maxCharLimit,
                letterSpacing = textData?.letterSpacing,
                ellipsize = ellipsize,
                isClickable = textData?.isClickable ?: isClickable,
                markdownVersion = textData?.markDownVersion ?: markdownVersion,
                gradientColorData = textData?.gradientColorData,
                animationData = textData?.animationData,
                truncationMaxLineCount = textData?.maxTruncationLineLimit,
                lineSpacingMultiplier = lineSpacingMultiplier,
                tailTextData = textData?.tailText,
                suffixButton = textData?.suffixButton,
                fontFamily = textData?.fontFamily
            )
        }


        fun pickText(data: TextData?, textString: String?, text: CharSequence?, check: (Int?) -> Boolean): CharSequence {
            return when {
                // Each branch needs both its number to pass check and its source to be non-empty.
                // If every branch fails, the result is "", never null.
                check(1) && !TextUtils.isEmpty(data?.text) -> data?.text.nullToEmpty()

                check(2) && !TextUtils.isEmpty(textString) -> textString.nullToEmpty()

                // The isEmpty test here repeats the branch condition, so the non-null assertion
                // runs only on a non-empty text.
                check(3) && !TextUtils.isEmpty(text) -> if (TextUtils.isEmpty(text)) "" else text!!

                else -> ""
            }
        }

    }
}
