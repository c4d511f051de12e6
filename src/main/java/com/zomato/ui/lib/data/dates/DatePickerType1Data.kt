/*
 * Gson-mapped data for DatePickerType1, holding the list of date entries, of which the view shows
 * only the first two, and the card's corner radius and border. layoutConfigData and
 * spacingConfiguration have no Gson annotations and default to a fresh LayoutConfigData and to
 * null. The class plugs into the snippet system through BaseSnippetData and the holder interfaces.
 */
package com.zomato.ui.lib.data.dates

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class DatePickerType1Data(
    @SerializedName("date_info_data")
    @Expose
    val dateInfoData: List<DateInfoData>? = null,
    @SerializedName("corner_radius")
    @Expose
    override var cornerRadius: Int? = null,
    @SerializedName("border")
    @Expose
    override var border: Border? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), ActionDataHolder, UniversalRvData, SpacingConfigurationHolder
