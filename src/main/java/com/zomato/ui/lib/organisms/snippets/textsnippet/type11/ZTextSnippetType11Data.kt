/*
 * View-side model for ZTextSnippetType11, built from the Gson network model by fromNetworkData.
 * The two text fields are wrapped into ZTextData with fixed style arguments. Buttons and rating
 * are passed through as the same object references.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type11

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R

data class ZTextSnippetType11Data(
    val titleData: ZTextData?,
    val subtitle1Data: ZTextData?,
    val rightButton: ButtonData?,
    val topRightButton: ButtonData?,
    val rating: RatingSnippetItemData?
) : UniversalRvData {
    companion object {
        fun fromNetworkData(networkData: TextSnippetType11Data): ZTextSnippetType11Data{
            return ZTextSnippetType11Data(
                titleData = ZTextData.create(25, networkData.titleData),
                subtitle1Data = ZTextData.create(
                    11, networkData.subtitle1Data, colorResId = R.color.sushi_grey_500
                ),
                rightButton = networkData.rightButton,
                topRightButton = networkData.topRightButton,
                rating = networkData.rating
            )
        }
    }
}
