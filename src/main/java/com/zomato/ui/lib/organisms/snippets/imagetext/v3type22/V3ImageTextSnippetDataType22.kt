/*
 * Describes one image-and-text snippet as a data object that Gson fills from a JSON payload, with
 * each @SerializedName key mapped onto a constructor property. Through the interfaces it
 * implements, generic snippet code can read its title texts, background color, border, id, click
 * action and stepper without knowing the concrete type. Its one body member forwards the parsed
 * stepper to the name the StepperDataHolder contract reads.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.text.SpannableString
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.StepperDataHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.io.Serializable

data class V3ImageTextSnippetDataType22(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3Data: TextData? = null,
    @Expose
    @SerializedName("subtitles_list")
    val subtitlesList: List<SubtitleList>? = null,
    @Expose
    @SerializedName("right_subtitle")
    val rightSubtitle: TextData? = null,
    @Expose
    @SerializedName("accordion")
    val accordionData: Accordion? = null,
    @Expose
    @SerializedName("stepper")
    val stepperData: StepperData? = null,
    @Expose
    @SerializedName("image")
    var image: ImageData? = null,
    @Expose
    @SerializedName("button")
    var button: ButtonData? = null,
    @Expose
    @SerializedName("left_icon")
    var leftIcon: IconData? = null,
    @Expose
    @SerializedName("right_icon")
    var rightIcon: IconData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border")
    override var border: Border? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("top_tag")
    val topTag: TagData? = null,
    @Expose
    @SerializedName("bottom_tag")
    val bottomTag: TagData? = null,
    @Expose
    @SerializedName("horizontal_margin")
    val horizontalMargin: Float? = null,
    @Expose
    @SerializedName("vertical_margin")
    val verticalMargin: Float? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("should_remove_top_margins")
    val shouldRemoveTopMargins: Boolean? = false,
    var metadata: Any? = null,
    override var quantity: Int = 0,
    var rightSubtitleSpannableString: SpannableString? = null
) : InteractiveBaseSnippetData(),
    Serializable,
    TextDataProvider,
    BgColorHolder,
    StepperDataHolder,
    IdentifiableData,
    UniversalRvData,
    RvItemHelper,
    ActionDataProvider {

    // Returns the same object as stepperData, so both names always agree. When the payload has no
    // "stepper" key, it is null.
    override val snippetStepperData: StepperData?
        get() = stepperData

}
