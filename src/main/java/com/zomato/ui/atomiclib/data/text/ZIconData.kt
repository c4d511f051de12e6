/*
 * Builds serializable icon descriptions that carry an icon code, an optional size and count, a
 * click action, an accessibility description and a ZColorData. The companion's create merges an
 * optional IconData with fallback values from the caller, and the two helper factories pass into
 * it different colour arguments. Colour lookups are handed to the held ZColorData, and only
 * resolve when a Context is supplied.
 */
package com.zomato.ui.atomiclib.data.text

import android.content.Context
import android.text.TextUtils
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.utils.ContentDescribable
import com.zomato.ui.atomiclib.utils.nullToEmpty
import java.io.Serializable

class ZIconData(
    val icon: String,
    val size: Int?,
    val count: Int?,
    private val textColorData: ZColorData,
    val clickAction: ActionItemData?,
    override var contentDescription: AccessibilityVoiceOverData? = null
) : Serializable, ContentDescribable {

    fun getColor(context: Context) = textColorData.getColor(context)

    fun getColor(context: Context, defaultColor: Int) = textColorData.getColor(context, defaultColor)

    fun getColorData() = textColorData

    val iconCount: Int?
        get() = count

    companion object {

        @JvmOverloads
        @JvmStatic
        fun create(
            iconData: IconData? = null,
            textStyle: String? = null,
            colorStartKeyRes: Int = Int.MIN_VALUE,
            colorAlphaKeyRes: Int = Int.MIN_VALUE,
            size: Int? = null
        ): ZIconData {

            // The icon code prefers iconData's code, then textStyle, then an empty string.
            // TextUtils.isEmpty treats null and an empty string alike, so an IconData with an
            // empty code falls through to textStyle.
            val icon = if (!TextUtils.isEmpty(iconData?.code))
                iconData?.code.nullToEmpty()
            else if (!TextUtils.isEmpty(textStyle))
                textStyle.nullToEmpty()
            else ""

            // Size from iconData wins over the size argument. Count, click action and content
            // description come only from iconData and stay null without it.
            return ZIconData(
                icon = icon,
                size = iconData?.size ?: size,
                textColorData = ZColorData.create(
                    colorStartKeyRes,
                    colorAlphaKeyRes,
                    iconData?.color
                ),
                count = iconData?.count,
                clickAction = iconData?.clickAction,
                contentDescription = iconData?.contentDescription
            )
        }

        /**
         * An icon from its font code alone, coloured with the colour resource [colorRes].
         */
        @JvmStatic
        fun getIconData(code: String?, colorRes: Int = Int.MIN_VALUE): ZIconData =
            create(textStyle = code, colorStartKeyRes = colorRes)

        /**
         * An icon in one solid colour: [iconData]'s own colour, else the theme attribute
         * [colorAttr], else the colour resource [colorRes].
         */
        @JvmStatic
        fun getSolidIconData(
            iconData: IconData?,
            colorAttr: Int = Int.MIN_VALUE,
            colorRes: Int = Int.MIN_VALUE
        ): ZIconData = create(iconData, colorStartKeyRes = colorAttr, colorAlphaKeyRes = colorRes)
    }
}
