/*
 * Describes a tooltip snippet that wraps ToolTipGameData together with a background colour, click
 * actions and identification data read from JSON. By extending InteractiveBaseSnippetData and
 * implementing UniversalRvData and BgColorHolder, it can be handled wherever those types are
 * expected, and it overrides their colour, click and identification properties.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import android.view.View
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTooltip.models.ToolTipGameData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Unlike the other fields, anchorView has no Expose or SerializedName annotation and holds a live
 * View. The var overrides let bgColor, clickAction and identificationData be changed on an
 * existing instance.
 */
data class ToolTipActionData(
    @Expose @SerializedName("data") val toolTipData: ToolTipGameData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("click_action") override var clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("identification_data") override var identificationData: IdentificationData? = null,
    var anchorView: View? = null
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    BgColorHolder
