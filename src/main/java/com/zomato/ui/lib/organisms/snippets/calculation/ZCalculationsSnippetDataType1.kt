package com.zomato.ui.lib.organisms.snippets.calculation

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Display model of a calculation row, bound by [CalculationSnippetType1] and handed back to
 * [CalculationSnippetInteraction.onCalculationItemClick] when the row is tapped.
 */
data class ZCalculationsSnippetDataType1(
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val rightTitleData: ZTextData? = null,
    val clickAction: ActionItemData? = null
) : UniversalRvData {
    companion object {
        /**
         * The numbers passed to ZTextData.create pick the text style: the label and the amount
         * share one style, the subtitle uses a smaller one.
         */
        @JvmStatic
        fun fromNetworkData(networkData: CalculationsSnippetDataType1): ZCalculationsSnippetDataType1 =
            ZCalculationsSnippetDataType1(
                titleData = ZTextData.create(23, networkData.titleData),
                subtitleData = ZTextData.create(12, networkData.subtitleData),
                rightTitleData = ZTextData.create(23, networkData.rightTitleData),
                clickAction = networkData.clickAction
            )
    }
}
