/*
 * Holds the parsed form of a checkbox snippet: an outer list item with an id, background colour
 * and alpha, a top container with a checkbox, title, suffix icon, subtitle and click action, and a
 * bottom container with a disabled flag, a separator, a button and further rows. Gson fills each
 * field from the snake_case key in its @SerializedName. Every field is nullable with a null
 * default, so an absent key leaves null.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * bgColor overrides a property as a var, so it can be replaced after parsing. Equality and hashing
 * come from the five constructor properties.
 */
data class CheckBoxSnippetType5Data(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("top_container") val topContainerData: TopContainerData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainerData: BottomContainerData? = null,
    @Expose @SerializedName("alpha") val alpha: Float? = null
) : BaseSnippetData(),
    IdentifiableData,
    RvItemHelper,
    BgColorHolder,
    UniversalRvData {
    /**
     * Prints all five constructor properties, and the nested containers appear through their own
     * toString.
     */
    override fun toString(): String =
        "CheckBoxSnippetType5Data(id=$id, bgColor=$bgColor, " +
            "topContainerData=$topContainerData, bottomContainerData=$bottomContainerData, " +
            "alpha=$alpha)"

    /**
     * titleData and subtitleData override properties declared by a supertype. suffixIconData is a
     * var, so the icon can be swapped after parsing.
     */
    data class TopContainerData(
        @Expose @SerializedName("checkbox") val checkBoxData: CheckBoxData? = null,
        @Expose @SerializedName("title") override val titleData: TextData? = null,
        @Expose @SerializedName("suffix_icon") var suffixIconData: IconData? = null,
        @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
    ) : BaseTrackingData(), HasClickAction {
        override fun toString(): String {
            return "TopContainerData(checkBoxData=$checkBoxData, titleData=$titleData, " +
                "suffixIconData=$suffixIconData, subtitleData=$subtitleData, clickAction=$clickAction)"
        }
    }

    /**
     * itemsData may be null or empty, and each of its entries carries its own separator and
     * button.
     */
    data class BottomContainerData(
        @Expose @SerializedName("is_disabled") val isDisabled: Boolean? = null,
        @Expose @SerializedName("top_separator") val topSeparatorData: SnippetConfigSeparator? = null,
        @Expose @SerializedName("button") val buttonData: ButtonData? = null,
        @Expose @SerializedName("items") val itemsData: List<BottomContainerItemData>? = null
    ) : BaseTrackingData()

    /**
     * Both fields are optional, so a row may hold only a separator, only a button, or neither.
     */
    data class BottomContainerItemData(
        @Expose @SerializedName("top_separator") val topSeparatorData: SnippetConfigSeparator? = null,
        @Expose @SerializedName("button") val buttonData: ButtonData? = null
    ) : BaseTrackingData()
}
