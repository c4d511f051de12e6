/*
 * Maps a network order-history type1 snippet into recycler-view data. The title and bottom
 * containers go through the title container mapper. Info entries go through the same mapper, with
 * nulls dropped. The status container gets its bottom title and image converted and its other
 * fields copied. Nullable network flags are turned into plain booleans, and the tracking lists are
 * set on the result after it is built.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Only elevationRequired, cornerRadius, bgColor and spacingConfiguration are var, so only these
 * can be changed after mapping. enableBorder has no default, so every constructor call must pass
 * it.
 */
data class ZOrderHistorySnippetType1Data(
    val titleContainer: ZOrderHistorySnippetTitleContainer?,
    val infoContainer: ZOrderHistorySnippetInfoContainer?,
    val statusContainer: ZOrderHistorySnippetStatusContainer?,
    val bottomContainer: ZOrderHistorySnippetTitleContainer?,
    val clickAction: ActionItemData?,
    var elevationRequired: Boolean = true,
    val enableBorder: Boolean,
    var cornerRadius: Int? = null,
    var bgColor: ColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
) : BaseTrackingData(), UniversalRvData, SpacingConfigurationHolder {
    companion object {
        fun fromNetwork(
            networkData: OrderHistorySnippetType1Data
        ): ZOrderHistorySnippetType1Data {
            return ZOrderHistorySnippetType1Data(
                titleContainer = ZOrderHistorySnippetTitleContainer.fromNetwork(
                    data = networkData.titleContainer
                ),
                infoContainer = networkData.infoContainer?.let { infoContainerData ->
                    ZOrderHistorySnippetInfoContainer(
                        textContainers = infoContainerData.textContainers?.mapNotNull { textContainer ->
                            ZOrderHistorySnippetTitleContainer.fromNetwork(data = textContainer)
                        }
                    )
                },
                statusContainer = networkData.statusContainer?.let { statusData ->
                    ZOrderHistorySnippetStatusContainer(
                        bottomTitle = ZTextData.create(23, data = statusData.bottomTitle),
                        imageData = ZImageData.fromImageData(imageData = statusData.imageData),
                        rightButton = statusData.rightButton,
                        ratingSnippetData = statusData.ratingSnippetData,
                        borderColor = statusData.borderColor,
                        bgColor = statusData.bgColor,
                    )
                },
                bottomContainer = ZOrderHistorySnippetTitleContainer.fromNetwork(
                    data = networkData.bottomContainer,
                ),
                clickAction = networkData.clickAction,
                elevationRequired = networkData.disableShadow != true,
                enableBorder = networkData.enableBorder == true,
                cornerRadius = networkData.cornerRadius,
                bgColor = networkData.bgColor
            ).also {
                // The tracking fields are not constructor parameters, so they are assigned on the
                // built object inside also. This also copies isTracked, so the result keeps the
                // network object's tracking state.
                it.trackingDataList = networkData.trackingDataList
                it.appsFlyerTrackingDataList = networkData.appsFlyerTrackingDataList
                it.cleverTapTrackingDataList = networkData.cleverTapTrackingDataList
                it.appsEventMetaDataList = networkData.appsEventMetaDataList
                it.isTracked = networkData.isTracked
            }

        }
    }
}
