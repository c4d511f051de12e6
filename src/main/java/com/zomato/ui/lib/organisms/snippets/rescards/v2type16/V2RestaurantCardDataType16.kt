/*
 * Describes the restaurant card payload as Gson reads it from JSON, with @SerializedName mapping
 * each snake_case key to a property. Every property is nullable and defaults to null, so a key
 * missing from the response leaves its property null instead of failing. The title, subtitle and
 * info keys all share the TitleContainerData type. ZV2ResCardData16 copies these values into its
 * own mutable fields.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.NudgeInfoData
import java.io.Serializable

/**
 * Adds Serializable to the snippet interfaces. Java serialization of an instance succeeds only if
 * every non-null nested object is also serializable.
 */
data class V2RestaurantCardDataType16(
    @SerializedName("top_container")
    @Expose
    val topContainerData: TopContainerData? = null,

    @SerializedName("title_container")
    @Expose
    val titleContainerData: TitleContainerData? = null,

    @SerializedName("subtitle_container")
    @Expose
    val subtitleContainerData: TitleContainerData? = null,

    @SerializedName("secondary_subtitle_container")
    @Expose
    val secondarySubtitleContainerData: SecondarySubtitleContainerData? = null,

    @SerializedName("info_container")
    @Expose
    val infoContainerData: TitleContainerData? = null,

    @SerializedName("rating_container")
    @Expose
    val ratingContainerData: RatingContainerData? = null,

    @SerializedName("nudge_info")
    @Expose
    val nudgeInfoData: NudgeInfoData? = null,

    @SerializedName("impression_action")
    @Expose
    val impressionAction: ActionItemData? = null,

    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("show_shimmer_on_views")
    @Expose
    val shimmerViewIds: List<String>? = null

) : BaseSnippetData(), IdentifiableData, UniversalRvData, Serializable
