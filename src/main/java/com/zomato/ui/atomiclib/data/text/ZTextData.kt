package com.zomato.ui.atomiclib.data.text

import android.content.Context
import android.text.TextUtils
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
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            type: Int,
            textData: TextData? = null,
            textString: String? = null,
            prefixText: String? = null,
            suffixText: String? = null,
            trimLength: Int? = 0,
            text: CharSequence? = null,
            textColor: Int = Int.MIN_VALUE,
            opacity: Int = Int.MIN_VALUE,
            iconStartString: String = "",
            iconStartColor: Int = Int.MIN_VALUE,
            iconStartOpacity: Int = Int.MIN_VALUE,
            @Px iconStartSize: Int? = null,
            iconEndString: String = "",
            iconEndColor: Int = Int.MIN_VALUE,
            iconEndOpacity: Int = Int.MIN_VALUE,
            visibility: Int = View.VISIBLE,
            updateType: Int = 1,
            maxLines: Int = Int.MIN_VALUE,
            textAlignment: String? = null,
            ellipsize: TextUtils.TruncateAt? = null,
            isClickable: Boolean? = false,
            markdownVersion: Int? = null,
            lineSpacingMultiplier: Float? = null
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
                isMarkdownText = textData?.isMarkdown ?: 0,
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
