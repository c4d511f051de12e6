/*
 * Holds the parsed content of a ticket-style snippet shown as a recycler-view item, with Gson
 * filling each constructor property from the JSON key named in its annotation. Every property
 * defaults to null, so a key absent from the payload leaves that slot null. Title, subtitle,
 * background colour and click actions are shared through the implemented interfaces and base
 * class.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

data class TicketSnippetType7Data(
    @SerializedName("image") @Expose val topImage: ImageData? = null,
    @SerializedName("title2") @Expose val topTitleData: TextData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData? = null,
    @SerializedName("image2") @Expose val bottomImage: ImageData? = null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("bg_gradient") @Expose val bgGradient: GradientColorData? = null,
    @SerializedName("scallop_color_config") @Expose val scallopColorConfig: ColorData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("semicircle_radius") @Expose val semicircleRadius: Float? = null,
    @SerializedName("bottom_tag") @Expose val bottomTag: TagData? = null
) : InteractiveBaseSnippetData(), TextDataProvider, BgColorHolder, UniversalRvData, RvItemHelper {
    /**
     * Because toString is written out explicitly, Kotlin does not generate one for this data
     * class, so any new constructor property must be added here by hand.
     */
    override fun toString(): String {
        return "TicketSnippetType7Data(" +
                "topImage=$topImage, " +
                "topTitleData=$topTitleData, " +
                "titleData=$titleData, " +
                "subtitleData=$subtitleData, " +
                "subtitle2Data=$subtitle2Data, " +
                "bottomImage=$bottomImage, " +
                "bgImage=$bgImage, " +
                "bgColor=$bgColor, " +
                "bgGradient=$bgGradient, " +
                "scallopColorConfig=$scallopColorConfig, " +
                "clickAction=$clickAction, " +
                "secondaryClickActions=$secondaryClickActions, " +
                "semicircleRadius=$semicircleRadius, " +
                "bottomTag=$bottomTag" +
                ")"
    }
}
