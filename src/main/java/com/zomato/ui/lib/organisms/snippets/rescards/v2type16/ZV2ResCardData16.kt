/*
 * Holds a mutable snippet model for the restaurant card. setFromNetworkData fills it from a
 * V2RestaurantCardDataType16 by overwriting the content fields one by one, then passes the network
 * object on for tracking extraction. The copy does not touch layoutConfigData.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.NudgeInfoData

/**
 * Both the class and layoutConfigData are open, so subclasses can override the layout and still
 * reuse the copy logic. Each instance starts with its own default LayoutConfigData.
 */
open class ZV2ResCardData16(
    var topContainerData: TopContainerData? = null,
    var titleContainerData: TitleContainerData? = null,
    var subtitleContainerData: TitleContainerData? = null,
    var secondarySubtitleContainerData: SecondarySubtitleContainerData? = null,
    var infoContainerData: TitleContainerData? = null,
    var ratingContainerData: RatingContainerData? = null,
    var nudgeInfoData: NudgeInfoData? = null,
    var impressionAction: ActionItemData? = null,
    open var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var shimmerViewIds: List<String>? = null,
    override var id: String? = null
) : BaseSnippetData(), UniversalRvData, IdentifiableData {

    // Copies the network model's fields into this snippet and keeps its tracking data.
    fun setFromNetworkData(data: V2RestaurantCardDataType16) {
        // Each assignment replaces the current value even when the source is null, so a refresh
        // clears any field the new response omits.
        topContainerData = data.topContainerData
        titleContainerData = data.titleContainerData
        subtitleContainerData = data.subtitleContainerData
        ratingContainerData = data.ratingContainerData
        infoContainerData = data.infoContainerData
        nudgeInfoData = data.nudgeInfoData
        impressionAction = data.impressionAction
        shimmerViewIds = data.shimmerViewIds
        id = data.id
        secondarySubtitleContainerData = data.secondarySubtitleContainerData

        // Receives the whole network object, which is accepted because it is also a
        // BaseSnippetData.
        extractAndSaveBaseTrackingData(data)
    }
}
