/*
 * Holds the settings for a horizontal slider snippet: the value range and current value, the side
 * titles, a tooltip, track and indicator styling, a direction string and spacing. Gson maps the
 * annotated constructor fields by their serialized names. parentId and formSnippetInputType are
 * not constructor parameters, so they are assigned after the object exists. The companion
 * constants are keys and placeholder tokens kept beside the data, and TooltipData groups the
 * tooltip's text and look.
 */
package com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.SnippetPaddingConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

import java.io.Serializable

/**
 * currentValue is the only mutable constructor field, so it can follow the slider after parsing.
 * Nothing here checks that it lies between minLimit and maxLimit, or that minLimit is below
 * maxLimit.
 */
data class HorizontalSliderSnippetData(
	@SerializedName("max_limit") @Expose val maxLimit: Int? = null,
	@SerializedName("min_limit") @Expose val minLimit: Int? = null,
	@SerializedName("value") @Expose var currentValue: Int? = null,
	@SerializedName("left_title") @Expose val leftTitle: TextData? = null,
	@SerializedName("right_title") @Expose val rightTitle: TextData? = null,
	@SerializedName("tooltip_data") @Expose val tooltipData: TooltipData? = null,
	@SerializedName("track_color") @Expose val trackColor: ColorData? = null,
	@SerializedName("track_height") @Expose val trackHeight: Float? = null,
	@SerializedName("indicator_color") @Expose val indicatorColor: ColorData? = null,
	@SerializedName("indicator_radius") @Expose val indicatorRadius: Int? = null,
	@SerializedName("direction") @Expose val direction: String? = null,
	@SerializedName("spacing_config") @Expose val spacingConfig: SnippetPaddingConfigData? = null,
	@SerializedName("id") @Expose override val id: String? = null,
	override val clickAction: ActionItemData? = null,
	override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, ClickActionProvider {
	/**
	 * Declared in the class body, so this and parentId are left out of the data class's equals,
	 * hashCode, copy and toString. Two items that differ only in these fields compare equal.
	 */
	var formSnippetInputType: String? = null
	override var parentId: String? = null

	companion object {
		const val TOTAL_VALUE = "total_value"
		const val UNIT_VALUE = "unit_value"
		const val IS_SEEN = "is_seen"
		const val IS_MAX_VALUE = "is_max_value"
		/**
		 * The backslash escapes the dollar sign and $TOTAL_VALUE is interpolated, so this holds
		 * the literal text ${total_value}. The unit constant below likewise gives ${unit_value}.
		 */
		const val TOTAL_VALUE_REPLACEMENT_TEXT = "\${$TOTAL_VALUE}"
		const val UNIT_VALUE_REPLACEMENT_TEXT = "\${$UNIT_VALUE}"
	}
	/**
	 * Serializable, so a tooltip can go through Java serialization. Unlike the other tooltip
	 * fields, cornerRadius is a var and can change after parsing.
	 */
	data class TooltipData(
		@Expose @SerializedName("title") override val titleData: TextData? = null,
		@Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
		@Expose @SerializedName("border") val border: Border? = null,
		@Expose @SerializedName("bg_color") val bgColorData: ColorData? = null,
		@Expose @SerializedName("corner_radius") override var cornerRadius: Int? = null
	) : Serializable, HasClickAction, ActionDataHolder
}
