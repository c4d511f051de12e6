/*
 * Widget data parsed by Gson from JSON. Each @SerializedName key fills the matching property, and
 * every property defaults to null, so a key missing from the payload leaves its field null.
 * Through IdentificationDataHolder, the "identity" object is reached as identificationData.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import java.io.Serializable

/**
 * Title, headers, icon, tag and identity are var and can be reassigned after parsing, while
 * snippetConfig and mandatoryProductIds are val.
 */
data class BType114Data(
    @SerializedName("title") @Expose var title: String? = null,
    @SerializedName("left_header") @Expose var leftHeader: String? = null,
    @SerializedName("right_header") @Expose var rightHeader: String? = null,
    @SerializedName("shipment_icon_uri") @Expose var shipmentIconUri: String? = null,
    @SerializedName("snippet_config") @Expose val snippetConfig: SnippetConfig? = null,
    @SerializedName("tag") @Expose var tag: TagData? = null,
    @SerializedName("mandatory_product_ids") @Expose val mandatoryProductIds: List<Int>? = null,
    @SerializedName("identity") @Expose override var identificationData: IdentificationData? = null
) : BaseWidgetData(), Serializable, IdentificationDataHolder
