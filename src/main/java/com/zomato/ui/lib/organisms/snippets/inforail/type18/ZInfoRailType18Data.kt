/*
 * Describes one rail snippet as a model that Gson fills from JSON, with each annotated field
 * mapped from its own key: a title, an optional right button, a list of bottom entries, and
 * border, background and corner styling. The same object also acts as a recycler item and an
 * action holder. Its click actions, layout config and child snippets have no serialized name or
 * @Expose annotation.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Every field has a default, so a missing key leaves it null, except layoutConfigData, which
 * starts as a fresh LayoutConfigData.
 */
data class ZInfoRailType18Data(

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: List<BottomContainer>? = null,

    @SerializedName("border_width")
    @Expose
    val strokeWidth: Float? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("corner_radius")
    @Expose
    override var cornerRadius: Int? = null,

    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = null,

    override val clickAction: ActionItemData? = null,

    override val secondaryClickActions: List<ActionItemData?>? = null,

    var layoutConfigData: LayoutConfigData = LayoutConfigData(),

    var snippets: List<UniversalRvData>? = null,

    ): InteractiveBaseSnippetData(), UniversalRvData, ActionDataHolder {

    /**
     * Holds one bottom-row entry; shouldShowSeparator is nullable, so an absent key stays distinct
     * from false.
     */
    data class BottomContainer(

        @SerializedName("title")
        @Expose
        val titleData: TextData? = null,

        @SerializedName("subtitle")
        @Expose
        val subtitleData: TextData? = null,

        @SerializedName("should_show_separator")
        @Expose
        val shouldShowSeparator: Boolean? = null,

        ): BaseTrackingData(), Serializable

}
