/*
 * Holds the content and styling of the cart shipment snippet, filled by Gson from the JSON keys
 * named in each @SerializedName. Every field is nullable. The class can be shown as a universal
 * recycler item and, being Serializable, can be written to a Bundle.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment

import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class CartShipmentData(

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,

    @Expose
    @SerializedName("image_url")
    var imageUrl: String? = null,

    @Expose
    @SerializedName("tag")
    val tag: TagData? = null,

    @Expose
    @SerializedName("bg_color")
    var backgroundColor: ColorData? = null,

    @Expose
    @SerializedName("show_shadow")
    var showShadow: Boolean? = false,

    @Expose
    @SerializedName("layout_config")
    val layoutConfig: LayoutConfig? = null,

    @Expose
    @SerializedName("mandatory_product_ids")
    val mandatoryProductIds: List<Int>? = null
) : BaseSnippetData(), UniversalRvData, Serializable
