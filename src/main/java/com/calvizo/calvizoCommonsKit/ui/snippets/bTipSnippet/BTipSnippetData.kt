/*
 * Holds the server-sent setup for a tip-selection snippet. It carries the pill list, a right-side
 * button, the colors for selected and unselected pills, and an optional save-tip checkbox. Gson
 * fills the annotated fields; layoutConfigData has no serialized name, and the view reads it for
 * the footer layout.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bTipSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import java.io.Serializable

/**
 * isSaveTipCheckboxSelected is mutable so BTipSnippetView can write the checkbox state back into
 * this same instance. A null there makes the view show the box as checked.
 */
data class BTipSnippetData(
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,

    @SerializedName("pills")
    @Expose
    val pills: List<ZTipPillViewData>? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("selected_state")
    @Expose
    val selectedState: SelectedPillState? = null,

    @SerializedName("unselected_state")
    @Expose
    val unSelectedState: SelectedPillState? = null,

    @SerializedName("is_save_checkbox_selected")
    @Expose
    var isSaveTipCheckboxSelected: Boolean? = null,
    
    @SerializedName("save_tip_text")
    @Expose
    val saveTipText: TextData? = null,

    var layoutConfigData: LayoutConfigData? = null

) : BaseSnippetData(), UniversalRvData, BgColorHolder {

    /**
     * Despite its name, this type supplies the color pair for both selected_state and
     * unselected_state. A null color leaves the pill container's current color in place.
     */
    data class SelectedPillState(
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,

        @SerializedName("border_color")
        @Expose
        val borderColor: ColorData? = null
    ):Serializable
}
