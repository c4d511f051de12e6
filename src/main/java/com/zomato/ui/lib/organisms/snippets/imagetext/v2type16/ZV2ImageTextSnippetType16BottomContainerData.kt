/*
 * Converts the Gson-mapped bottom container into a form built on ZColorData, ZTextData and
 * ZIconData. from returns null for null input. Otherwise the color and icon are converted only
 * when present, while the title always goes through ZTextData.create, even when it is null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import java.io.Serializable

data class ZV2ImageTextSnippetType16BottomContainerData(
    val bgColor: ZColorData? = null,
    val titleData: ZTextData? = null,
    val icon: ZIconData? = null,
    val topSeparator: SnippetConfigSeparatorType? = null
) : Serializable {
    companion object {
        fun from(data: V2ImageTextSnippetType16BottomContainerData?): ZV2ImageTextSnippetType16BottomContainerData? {
            if (data == null) return null
            val bgColorData = data.bgColor?.let { ZColorData.create(it) }
            // 22 is the text type used for the bottom container title
            val titleData = ZTextData.create(22, data.titleData)
            val iconData = data.icon?.let { ZIconData.create(it) }

            return ZV2ImageTextSnippetType16BottomContainerData(
                bgColor = bgColorData,
                titleData = titleData,
                icon = iconData,
                topSeparator = data.topSeparator
            )
        }
    }
}
