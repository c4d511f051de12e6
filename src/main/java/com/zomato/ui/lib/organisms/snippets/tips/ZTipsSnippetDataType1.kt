package com.zomato.ui.lib.organisms.snippets.tips

import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import java.math.BigDecimal

/**
 * Display model bound by [TipsSnippetType1ViewHolder]. [rightTitleData], [rightButtonData] and
 * [total] are mutable because updaters rewrite the selected total and its clear button in place.
 */
data class ZTipsSnippetDataType1(
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    var rightTitleData: ZTextData? = null,
    var rightButtonData: ButtonData? = null,
    val pillButtons: List<ZTipPillViewData>? = null,
    val currency: String? = null,
    val disableDeselect: Boolean? = null,
    val selectedState: TipsSnippetDataType1.States? = null,
    val unSelectedState: TipsSnippetDataType1.States? = null,
    val tipCheckBoxData: TipsSnippetDataType1.SaveTipCheckBox? = null,
    override var identificationData: IdentificationData? = null,
    val layoutConfigData: LayoutConfigData? = null,
    var startShimmer: Boolean? = null,
    var total: BigDecimal = BigDecimal.ZERO
) : UniversalRvData, IdentificationDataHolder {
    /**
     * Payload that turns the snippet's shimmer on or off without a full rebind; [shimmerOnPills]
     * also shimmers the tip pills while [startShimmer] is on.
     */
    data class ShimmerPayload(
        val startShimmer: Boolean,
        val shimmerOnPills: Boolean
    )

    companion object {
        /**
         * The numbers passed to ZTextData.create pick the text style: the title and the total use
         * larger styles than the subtitles.
         */
        @JvmStatic
        fun fromNetworkData(networkData: TipsSnippetDataType1): ZTipsSnippetDataType1 =
            ZTipsSnippetDataType1(
                titleData = ZTextData.create(24, networkData.titleData),
                subtitleData = ZTextData.create(13, networkData.subtitleData),
                subtitle2Data = ZTextData.create(12, networkData.subtitle2Data),
                rightTitleData = ZTextData.create(25, networkData.rightTitleData),
                rightButtonData = networkData.rightButtonData,
                pillButtons = networkData.pillButtons,
                currency = networkData.currency,
                disableDeselect = networkData.disableDeselect,
                selectedState = networkData.selectedState,
                unSelectedState = networkData.unSelectedState,
                tipCheckBoxData = networkData.tipCheckBoxData,
                identificationData = networkData.identificationData,
                layoutConfigData = networkData.layoutConfigData,
                startShimmer = networkData.startShimmer
            )
    }
}
