/*
 * Describes one product variant as a list item that Gson fills from JSON, with mutable fields the
 * list's code can update in place. It carries title, price, MRP, inventory, state, tags and button
 * data, and it plugs into the shared snippet, list and background-colour interfaces, which supply
 * its click actions and colour values.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.pdpItemSnippet

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.ui.base.productcard.ProductState
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * bgColor, clickAction and secondaryClickActions have no defaults, so a Kotlin caller must pass
 * all three. bgColor and showSliderVisible carry no serialization annotations, so no JSON key is
 * tied to them. The id field maps into productId, separately from item_id.
 */
data class PdpVariantSnippetData(
    @SerializedName("title") @Expose var title: TextData? = null,
    @SerializedName("id") @Expose var productId: Int? = null,
    @SerializedName("item_id") @Expose var itemId: Int? = null,
    @SerializedName("mrp") @Expose var mrp: TextData? = null,
    @SerializedName("price") @Expose var price: TextData? = null,
    @SerializedName("inventory") @Expose var inventory: Int? = null,
    @SerializedName("product_state") @Expose val productState: ProductState? = null,
    @SerializedName("offer") @Expose var offer: String? = null,
    override var bgColor: ColorData?,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    @SerializedName(
        "secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>?,
    @SerializedName("button_data") @Expose val buttonData: ButtonData? = null,
    @SerializedName("tags") @Expose var tags: List<TagData>? = null,
    var showSliderVisible: Boolean = false,
    @SerializedName("bg_color_hex") @Expose override var bgColorHex: String? = null,
    @SerializedName("padding") @Expose var padding: String? = null,
    @SerializedName("tag") @Expose val tag: TagData? = null,
    @SerializedName("price_per_unit") @Expose val pricePerUnit: TextData? = null,
) : InteractiveBaseSnippetData(), UniversalRvData, BgColorHolder, HasBgColorHex
