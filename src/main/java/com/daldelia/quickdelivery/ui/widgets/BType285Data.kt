/*
 * Models a recommendation widget with a header, a set of pills and a product rail, each parsed by
 * Gson from its JSON key. The nested pill and rail classes each pair their list with
 * identification data and a snippet config. defaultPillId comes from JSON. selectedPillId is a
 * mutable field with neither @Expose nor @SerializedName.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.RecommendationHeaderData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.RecommendationPill
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import java.io.Serializable

data class BType285Data(

    @SerializedName("header")
    @Expose
    val headerData: RecommendationHeaderData? = null,

    @SerializedName("recommendation_pills_data")
    @Expose
    val recommendationPillsData: RecommendationPillsData? = null,

    @SerializedName("recommendation_product_rail_data")
    @Expose
    val recommendationProductRail: RecommendationRail? = null,

    @SerializedName("default_pill_id")
    @Expose
    val defaultPillId: String? = null,

    var selectedPillId: String? = null,

    ) : BaseWidgetData(), Serializable {
    data class RecommendationPillsData(
        @SerializedName("recommendation_pills")
        @Expose
        val recommendationPills: List<RecommendationPill>? = null,
        @SerializedName("identification_data")
        @Expose
        val identificationData: IdentificationData? = null,
        @SerializedName("snippet_config")
        @Expose
        val snippetConfig: SnippetConfig? = null
        ) : Serializable

    /**
     * products is a var, so the rail's list can be replaced after parsing, and any replacement
     * changes this object's equals and hashCode.
     */
    data class RecommendationRail(
        @SerializedName("products")
        @Expose
        var products: List<Product>? = null,
        @SerializedName("identification_data")
        @Expose
        val identificationData: IdentificationData? = null,
        @SerializedName("snippet_config")
        @Expose
        val snippetConfig: SnippetConfig? = null,
        @SerializedName("empty_container_actions")
        @Expose
        val emptyContainerActions: List<ActionItemData>? = null
    ) : Serializable

}
