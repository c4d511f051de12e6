/*
 * Holds the server-sent fields of a type-10 accordion snippet, each bound to a JSON key by
 * @SerializedName for Gson. The overridden properties meet the background, click-action and
 * text-provider interfaces, so shared code can read them through those interfaces without knowing
 * this type. The bottom, tooltip and expanded containers are separate objects, each parsed from
 * its own key.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipContainerData

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. When a key is
 * missing from the JSON, its property keeps that default, for example isExpanded stays false
 * rather than null.
 */
data class AccordionSnippetDataType10(
    @Expose @SerializedName("is_expanded") var isExpanded: Boolean? = false,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("left_image") val leftImageData: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("title_tag") val titleTagData: TagData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData? = null,
    @Expose @SerializedName("left_title") val leftTitleData: TextData? = null,
    @Expose @SerializedName("right_title") val rightTitleData: TextData? = null,
    @Expose @SerializedName("right_icon") val rightIconData: IconData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("bottom_container") val bottomContainerData: AccordionSnippetDataBottomSectionType10? = null,
    @Expose @SerializedName("tool_tip_container") var tooltipContainerData: TooltipContainerData? = null,
    @Expose @SerializedName("expanded_container") val expandedContainerData: AccordionSnippetDataType10ExpandedContainer? = null
): InteractiveBaseSnippetData(), BgColorHolder, HasClickAction, TextDataProvider, UniversalRvData
