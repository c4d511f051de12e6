/*
 * Describes one snippet's content as a data class that Gson fills from JSON, with each
 * @SerializedName mapping a JSON key to a property. It groups a left container, an image, left and
 * right rating blocks, a title with five subtitles, a stepper, left and right buttons, a
 * separator, a border, an inactive flag and a click action. The class plugs into the recycler-view
 * data contracts through the interfaces it implements. The parent id, spacing, shadow and
 * span-layout properties carry no JSON annotation and are vars, so code can assign them after
 * parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.SnippetDataContract
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

data class V3ImageTextSnippetDataType30(
    @Expose @SerializedName("id") override val id: String?,
    @Expose @SerializedName("left_container") val leftContainerData: LeftContainerData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose
    @SerializedName("rating_snippet") val ratingData: RatingSnippetItemData? = null,
    @Expose
    @SerializedName("right_rating_snippet") val rightRatingData: RatingSnippetItemData? = null,
    @Expose @SerializedName("title") override var titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1Data: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("subtitle4") val subtitle4Data: TextData? = null,
    @Expose @SerializedName("subtitle5") val subtitle5Data: TextData? = null,
    @Expose @SerializedName("stepper") val stepperData: StepperData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
    @Expose @SerializedName("left_button") val leftButton: ButtonData? = null,
    @Expose @SerializedName("separator") val separatorData: SnippetConfigSeparator? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("is_inactive") val isInactive: Boolean? = null,
    @Expose @SerializedName("border") val snippetBorder: Border? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData?,
    override val secondaryClickActions: List<ActionItemData?>?,
    override var parentId: String? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var shouldAddShadow: Boolean? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) :
    InteractiveBaseSnippetData(),
    SpanLayoutConfigOwner,
    UniversalRvData,
    SnippetDataContract,
    HasRightImage,
    RvItemHelper,
    ClickActionProvider,
    BgColorHolder,
    SpacingConfigurationHolder
