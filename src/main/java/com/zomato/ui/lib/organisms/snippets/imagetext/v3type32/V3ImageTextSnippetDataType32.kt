/*
 * Holds the data for one image-and-text snippet, read by Gson from the JSON keys named in each
 * @SerializedName. It also supplies the members of the interfaces it implements: text providers,
 * group selection, identity and click actions. Besides text, image, tags and a stepper, it carries
 * selection styling (border color and width, a selected gradient and a radio button flag) and top
 * and bottom container data. Fields without @SerializedName, such as the container heights,
 * metadata, sectionId and postBody, have no JSON key of their own. They are filled through the
 * constructor or, for the var ones, after creation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.GroupSelectable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType5Data

/**
 * The key mapping crosses over: JSON "subtitle" fills subtitle1Data, while "subtitle1" fills the
 * overridden subtitleData, so swapping them changes what TextDataProvider callers read.
 * isSelected, quantity, topContainer and bottomContainerData are var and can change on this
 * instance after parsing. The generated equals and hashCode of this data class use all of these
 * properties, so their results shift when those values change. Both container heights start at
 * Int.MIN_VALUE until assigned.
 */
data class V3ImageTextSnippetDataType32(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle1Data: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("subtitle4") val subtitle4Data: TextData? = null,
    @Expose @SerializedName("top_tags") val topTags: List<TagData>? = null,
    @Expose @SerializedName("bottom_tags") val bottomTags: List<TagData>? = null,
    @Expose @SerializedName("stepper") val stepperData: StepperData? = null,
    @Expose @SerializedName("top_container") var topContainer: TopContainerData? = null,
    @Expose @SerializedName("bottom_container") var bottomContainerData: BottomContainerData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("border_width") val borderWidth: Float? = null,
    @Expose @SerializedName("is_selected") override var isSelected: Boolean? = null,
    @Expose @SerializedName("selected_bg_gradient") val selectedBgGradient: GradientColorData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("should_show_radio_button") val shouldShowRadioButton: Boolean? = null,
    var bottomContainerHeight: Int = Int.MIN_VALUE,
    var topContainerHeight: Int = Int.MIN_VALUE,
    val metadata: Any? = null,
    override var quantity: Int = 0,
    @Expose @SerializedName("group_id") override val groupId: String? = null,
    var sectionId: Int? = null,
    var postBody: String? = null,
    @Expose @SerializedName("section_header") val sectionHeader: SectionHeaderType5Data? = null
) : InteractiveBaseSnippetData(), TextDataProvider, UniversalRvData, RvItemHelper, GroupSelectable, IdentifiableData, ActionDataProvider
