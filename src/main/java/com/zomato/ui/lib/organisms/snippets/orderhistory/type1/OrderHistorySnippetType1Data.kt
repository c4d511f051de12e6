/*
 * Holds the data for one order history card. Gson reads each annotated field from the snake_case
 * JSON key on it. The class extends BaseTrackingData and implements UniversalRvData and
 * SpacingConfigurationHolder.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class OrderHistorySnippetType1Data(
    @Expose @SerializedName("title_container") val titleContainer: OrderHistorySnippetTitleContainer?,
    @Expose @SerializedName("info_container") val infoContainer: OrderHistorySnippetInfoContainer?,
    @Expose @SerializedName("bottom_container") val bottomContainer: OrderHistorySnippetTitleContainer?,
    @Expose @SerializedName("status_container") val statusContainer: OrderHistorySnippetStatusContainer?,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("disable_shadow") val disableShadow: Boolean? = null,
    @Expose @SerializedName("enable_border") val enableBorder: Boolean? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
) : BaseTrackingData(), UniversalRvData, SpacingConfigurationHolder
