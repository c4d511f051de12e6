/*
 * Describes one image-text row parsed from JSON: Gson maps each key named in @SerializedName onto
 * a nullable property, and any key missing from the payload leaves that property null. Because
 * every parameter has a default, Kotlin also gives the class a no-argument constructor.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type31

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * imageData, titleData, subtitleData and subtitle2Data override members of the implemented
 * interfaces, so generic code can read them through those types; subtitle3, both icons, the click
 * action and the toggle button are reachable only through this class.
 */
data class V2ImageTextSnippetDataType39(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("left_icon") val leftIconData: IconData? = null,
    @Expose @SerializedName("right_icon") val rightIconData: IconData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("toggle_button") val toggleButtonData: ToggleButtonData? = null,
) : BaseTrackingData(), UniversalRvData, RvItemHelper, HasBgColor, TextDataProvider
