/*
 * Holds the data for a type-3 timeline snippet: header title, subtitle, right title and right
 * button, a middle separator, a list of TimelineData entries, a bottom title and click actions,
 * all mapped from JSON keys by Gson. Beyond its own fields it supplies the interface properties
 * for background colour, corner radii, spacing and span layout, so list-rendering code can read
 * them through those interfaces. The JSON-facing fields are read-only, while bgColor, the radii
 * and spanLayoutConfig are vars and can be changed after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

class TimelineDataType3(@Expose @SerializedName("id") override val id: String? = null, @Expose @SerializedName("title") val title: TextData? = null, @Expose @SerializedName("subtitle") val subtitle: TextData? = null, @Expose @SerializedName("right_title") val rightTitle: TextData? = null, @Expose @SerializedName("right_button") val rightButton: ButtonData? = null, @Expose @SerializedName("middle_separator") val middleSeparator: SnippetConfigSeparator? = null, @Expose @SerializedName("timeline_data_list") val timelineDataList: List<TimelineData>? = null, @Expose @SerializedName("bottom_title") val bottomTitle: TextData? = null, @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null, @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null, @Expose @SerializedName("header_click_action") val headerClickAction: ActionItemData? = null, @Expose @SerializedName("bg_color") override var bgColor: ColorData?, override var topRadius: Float?, override var bottomRadius: Float?, val layoutConfigData: LayoutConfigData? = null, override val spacingConfiguration: SpacingConfiguration? = null, override var spanLayoutConfig: SpanLayoutConfig? = null) : InteractiveBaseSnippetData(), UniversalRvData, SpacingConfigurationHolder, BgColorHolder, RvItemHelper, SpanLayoutConfigOwner, IdentifiableData
