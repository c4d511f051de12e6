/*
 * Turns a nullable network title container into a Serializable UI model. Title, subtitle and tag
 * are rebuilt through their factory calls, each with its own fixed type code, while the image,
 * background image, border and click action are copied unchanged.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData

import java.io.Serializable

data class ZOrderHistorySnippetTitleContainer(
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val imageData: ImageData? = null,
    val bgImageData: ImageData? = null,
    val borderData: Border? = null,
    val tagData: ZTagData? = null,
    val clickAction: ActionItemData? = null
): Serializable {
    companion object {
        fun fromNetwork(
            data: OrderHistorySnippetTitleContainer?
        ): ZOrderHistorySnippetTitleContainer? {
            // A null input gives null rather than an empty container, so the type1 mapper can drop
            // absent entries with mapNotNull and store null for a missing title or bottom
            // container.
            return if(data == null) null
            else {
                ZOrderHistorySnippetTitleContainer(
                    titleData = ZTextData.create(13, data = data.titleData),
                    subtitleData = ZTextData.create(34, data = data.subtitleData),
                    bgImageData = data.bgImageData,
                    imageData = data.imageData,
                    borderData = data.borderData,
                    tagData = ZTagData.create(
                        tagData = data.tagData,
                        tagType = 1
                    ),
                    clickAction = data.clickAction
                )
            }
        }
    }
}
