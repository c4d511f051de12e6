/*
 * Models one tips snippet decoded by Gson from JSON, combining text, an image, tip pill buttons, a
 * checkbox, a reset button and optional top, bottom and subtitle2 containers. It joins a recycler
 * list as UniversalRvData and exposes a replaceable background through BgColorHolder. The states
 * list holds StateContainer entries, each pairing a selected and an unselected State. Two mutable
 * flags carry no Gson annotations, so a Gson instance that requires @Expose leaves them at their
 * false defaults.
 */
package com.zomato.ui.lib.organisms.snippets.tips.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType1
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-arg constructor; Gson can
 * build the object through it, leaving absent keys at their defaults. The JSON key subtitle1 fills
 * subtitleData, and tipCheckBoxData reuses the checkbox type nested in TipsSnippetDataType1.
 */
class TipsSnippetDataType3(
    @SerializedName("top_image")
    @Expose
    val topImageData: ImageData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("tip_buttons")
    @Expose
    val pillButtons: List<ZTipPillViewData>? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("states")
    @Expose
    val states: List<StateContainer>? = null,
    @SerializedName("disable_deselect")
    @Expose
    val disableDeselect: Boolean? = null,
    @SerializedName("currency")
    @Expose
    val currency: String? = null,
    @SerializedName("checkbox_title")
    @Expose
    val checkboxTitle: TextData? = null,
    @SerializedName("top_container")
    @Expose
    val topContainerData: TipsSnippetTopContainerData? = null,
    @SerializedName("save_tip_checkbox")
    @Expose
    val tipCheckBoxData: TipsSnippetDataType1.SaveTipCheckBox? = null,
    var isCustomTipCurrentlySelected: Boolean = false,
    @SerializedName("reset_button")
    @Expose
    val resetButton: ButtonData? = null,
    @SerializedName("bottom_section_ui_config")
    @Expose
    val bottomContainer: BottomContainer? = null,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparatorType? = null,
    var hasShownBottomContainerAnimation: Boolean? = false,
    @SerializedName("subtitle2_container")
    @Expose
    val subtitle2ContainerData: Subtitle2ContainerData? = null
) : BaseSnippetData(), UniversalRvData, BgColorHolder, HasClickAction {

    // Either side stays null when its JSON key is absent.
    data class StateContainer(
        @SerializedName("selected")
        @Expose
        val selected: State? = null,
        @SerializedName("unselected")
        @Expose
        val unselected: State? = null
    ) : Serializable {
        /**
         * should_deselect_previous is a nullable Boolean, so an absent key gives null rather than
         * false.
         */
        data class State(
            @SerializedName("bg_color")
            @Expose
            val bgColor: ColorData? = null,
            @SerializedName("border_color")
            @Expose
            val borderColor: ColorData? = null,
            @SerializedName("should_deselect_previous")
            @Expose
            val shouldDeselectPrevious: Boolean? = null
        ) : Serializable
    }

}
