/*
 * Models a type-4 plan widget snippet that Gson fills from JSON. It nests the two models beside
 * it: "bottom_container" becomes BottomContainerData and "bottom_strip" becomes BottomStripData.
 * "items" becomes a list of AccordionSnippetDataType8. It also carries header text and images,
 * separators, a click action, a shimmer flag and a top margin for the items. It extends
 * BaseSnippetData and implements UniversalRvData, BgColorHolder and RvItemHelper.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetDataType8

/**
 * bgColor overrides a property declared by one of the supertypes. bgColor, shouldShowShimmer and
 * itemsTopMargin are var, so they can be changed after parsing. The generated equals, hashCode and
 * copy use only these constructor properties, not any state inherited from BaseSnippetData. Every
 * value defaults to null when its JSON key is missing.
 */
data class PlanWidgetSnippetDataType4(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("suffix_title_image")
    val suffixTitleImage: ImageData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @Expose
    @SerializedName("bg_image")
    val bgImage: ImageData? = null,
    @Expose
    @SerializedName("right_title")
    val rightTitle: TextData? = null,
    @Expose
    @SerializedName("items")
    val items: List<AccordionSnippetDataType8>? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: BottomContainerData? = null,
    @Expose
    @SerializedName("top_separator")
    val topSeparator: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("bottom_strip")
    val bottomStrip: BottomStripData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("click_action")
    val actionItemData: ActionItemData? = null,
    @Expose
    @SerializedName("should_show_shimmer")
    var shouldShowShimmer: Boolean? = null,
    @Expose
    @SerializedName("items_top_margin")
    var itemsTopMargin: Int? = null
) : BaseSnippetData(), UniversalRvData, BgColorHolder, RvItemHelper
