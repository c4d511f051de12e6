package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ZTagData(
    val tagColor: ZColorData,
    val zTextData: ZTextData,
    @TagTypes
    val tagType: Int,
    val borderColor: ZColorData? = null,
    val layoutConfigData: LayoutConfigData? = null,
    val gradientColorData: GradientColorData? = null
) : UniversalRvData {

    companion object ZTagDataFactory {
        /**
         * The default layoutConfigData is a fresh LayoutConfigData, while an explicit null stays
         * null. A null tagData still yields a tag: text, colours and gradient come only from the
         * key resources or stay null.
         */
        @JvmOverloads
        @JvmStatic
        fun create(
            tagData: TagData?,
            tagColorStartKeyRes: Int = Int.MIN_VALUE,
            tagColorAlphaKeyRes: Int = Int.MIN_VALUE,
            textColorKeyRes: Int = Int.MIN_VALUE,
            textSizeKeyRes: Int = Int.MIN_VALUE,
            @TagTypes
            tagType: Int = 0,
            borderColorKeyRes: Int = Int.MIN_VALUE,
            textSizeKey: Int? = null,
            layoutConfigData: LayoutConfigData? = LayoutConfigData(),
            tagColorAttr: Int = Int.MIN_VALUE,
            textColor: Int = Int.MIN_VALUE
        ): ZTagData {
            // tagColorAttr and textColor are the names some callers give the tag colour and the
            // text colour (a colour resource or theme attribute); the key resources win.
            val tagColorKey = if (tagColorStartKeyRes != Int.MIN_VALUE) tagColorStartKeyRes else tagColorAttr
            val textColorKey = if (textColorKeyRes != Int.MIN_VALUE) textColorKeyRes else textColor
            // Tag text size falls back to 26 when textSizeKey is null; the text size key resource
            // is passed as create's fallback type, which the type given first always overrides.
            return ZTagData(
                    tagColor = ZColorData.create(
                            tagColorAlphaKeyRes,
                            tagColorKey,
                            tagData?.tagColorData),
                    zTextData = ZTextData.create(
                            textSizeKey ?: 26,
                            tagData?.tagText,
                            null,
                            null,
                            null,
                            null,
                            null,
                            textColor = textColorKey,
                            fontType = textSizeKeyRes.takeIf { it != Int.MIN_VALUE }),
                    tagType = tagType,
                    borderColor = ZColorData.create(tagData?.borderColor, 0, borderColorKeyRes),
                    layoutConfigData = layoutConfigData,
                    gradientColorData = tagData?.gradientColorData)
        }
    }

}
