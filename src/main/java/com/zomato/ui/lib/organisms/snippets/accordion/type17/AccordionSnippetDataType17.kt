/*
 * A Gson model for a type-17 accordion snippet, mapping each JSON key in SerializedName to a
 * property, with Expose marking it for serializers set to skip unmarked fields. It carries a
 * collapsed and an expanded list of vertical rows, separate expand and collapse button configs, a
 * right-side title, lottie and icon, plus click actions. Every property defaults to null, so keys
 * absent from the JSON stay null. defaultIsExpanded is the only property declared var, so it can
 * be changed after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The overridden title, subtitle and click-action properties fill members declared by the
 * supertypes. Implementing UniversalRvData lets the object sit in a list that
 * AccordionSnippetType17VR renders.
 */
data class AccordionSnippetDataType17(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("title_left_image")
    @Expose
    val titleLeftImage: ImageData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,
    @SerializedName("subtitle_left_image")
    @Expose
    val subtitleLeftImage: ImageData? = null,
    @SerializedName("vertical_titles_list")
    @Expose
    val verticalTitlesList: List<AccordionSnippetType17VerticalItemData>? = null,
    @SerializedName("expanded_vertical_titles_list")
    @Expose
    val expandedVerticalTitlesList: List<AccordionSnippetType17VerticalItemData>? = null,
    @SerializedName("default_is_expanded")
    @Expose
    var defaultIsExpanded: Boolean? = null,
    @SerializedName("expand_button_config")
    @Expose
    val expandButtonConfig: AccordionSnippetDataType17ButtonConfig? = null,
    @SerializedName("collapse_button_config")
    @Expose
    val collapseButtonConfig: AccordionSnippetDataType17ButtonConfig? = null,
    @SerializedName("right_title")
    @Expose
    val rightTitle: TextData? = null,
    @SerializedName("right_lottie")
    @Expose
    val rightLottie: AnimationData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null) : InteractiveBaseSnippetData(), HasRightImage, HasTooltipData, TextDataProvider, UniversalRvData
