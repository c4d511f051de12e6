/*
 * Data model for a snippet that pairs a title and two subtitles with a left image container, a
 * right stepper container and a top title container, all filled by Gson from JSON. It joins the
 * snippet and list-item interfaces it implements by overriding their title, subtitle, click
 * action, background and id properties. The stepper reaches StepperDataHolder callers only through
 * snippetStepperData, which reads the right container each time it is accessed.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.SnippetPaddingConfigData
import com.zomato.ui.atomiclib.utils.StepperDataHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.io.Serializable

/**
 * The id is read from the identifier key, or from id when that key appears instead; titleData,
 * bgColor and layoutConfigData are var, so they can be reassigned after parsing.
 */
data class V4ImageTextSnippetType9Data(

    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,

    @SerializedName("left_container")
    @Expose
    val leftContainer: LeftContainerData? = null,

    @SerializedName("right_container")
    @Expose
    val rightContainer: RightContainerData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName(value = "identifier", alternate = ["id"])
    @Expose
    override val id: String? = null,

    @SerializedName("top_container")
    @Expose
    val topContainerData: TopContainerData? = null,

    @SerializedName("padding_config")
    @Expose
    val spacingPaddingConfig: SnippetPaddingConfigData? = null,
    var layoutConfigData: LayoutConfigData? = null,

) : InteractiveBaseSnippetData(), Serializable, UniversalRvData, RvItemHelper, BgColorHolder, IdentifiableData, TextDataProvider, StepperDataHolder {

    /**
     * Computed on each read rather than stored, so it is null whenever rightContainer or its
     * stepper is missing.
     */
    override val snippetStepperData: StepperData?
        get() = rightContainer?.stepper

}
