/*
 * Holds the display-ready form of a type 9 text snippet for the recycler view. fromNetworkData
 * wraps each raw text in ZTextData with a fixed type and a color, passes the rating and the click
 * action through unchanged, and copies the base tracking data from the network object.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type9

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R

data class ZTextSnippetType9Data(
    val titleData: ZTextData?,
    val subtitle1Data: ZTextData?,
    val subtitle2Data: ZTextData?,
    val rating: RatingSnippetItemData?,
    val clickAction: ActionItemData?
) : BaseSnippetData(), UniversalRvData {

    companion object {
        /**
         * The title takes its color from a theme attribute, and the two subtitles take theirs from
         * fixed grey color resources.
         */
        fun fromNetworkData(networkData: TextSnippetType9Data) = ZTextSnippetType9Data(
            titleData = ZTextData.create(
                type = 25,
                textData = networkData.titleData,
                colorId = R.attr.color_text_default
            ),

            subtitle1Data = ZTextData.create(
                type = 22,
                textData = networkData.subtitle1Data,
                colorResId = R.color.sushi_grey_700
            ),

            subtitle2Data = ZTextData.create(
                type = 15,
                textData = networkData.subtitle2Data,
                colorResId = R.color.sushi_grey_800
            ),
            rating = networkData.rating,
            clickAction = networkData.clickAction
        ).also {
            // This runs on the new object after construction, so tracking fields from the network
            // data are not lost.
            it.extractAndSaveBaseTrackingData(networkData)
        }
    }
}
