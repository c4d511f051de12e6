/*
 * Gson-mapped model for a shadow snippet, where each @SerializedName gives the JSON key for one
 * field. ShadowSnippetView.setData reads it to size a strip from height and the surrounding
 * container from height plus shadowHeight. It also styles the strip from bgColor, cornerRadiusData
 * and borderData, and toggles the shadow from showShadow.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.shadowSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The view treats a null showShadow as true. The click fields override members of
 * InteractiveBaseSnippetData, and the list-data and Serializable types let the model travel as
 * list and bundle data.
 */
data class ShadowSnippetData(@SerializedName("should_show_shadow") @Expose val showShadow: Boolean? = true,
                             @SerializedName("shadow_height") @Expose var shadowHeight: Int? = null,
                             @SerializedName("height") @Expose var height: Int? = null,
                             @SerializedName("corner_radius_data") @Expose val cornerRadiusData: CornerRadiusData? = null,
                             @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
                             @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
                             @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
                             @SerializedName("border") @Expose var borderData: Border? = null) : InteractiveBaseSnippetData(), UniversalRvData, Serializable
