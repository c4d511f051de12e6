/*
 * Turns the network payload for a vertical text-and-image snippet into the
 * CrystalVerticalTextImageSnippetData the UI renders, then aligns that result with the cart.
 * transformToCuratedData works from the argument it is given, not the receiver. It copies each
 * display field, drops null entries from the secondary click actions, turns the padding string
 * into a four-way spacing layout config, and copies the inherited identification and border
 * values. After building, it hands the result and the current cart items to the item updater, so
 * quantity-bearing parts start out matching the cart. Span sizing is left to the
 * SpanLayoutConfigOwner implementation.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.models.TagV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetPartialData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.MediaWithBgConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCarouselV2.ItemSelectedActionsProvider
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.media.Media

/**
 * Gson model in which each annotated parameter maps one JSON key; spanLayoutConfig carries no JSON
 * annotations and, unlike the other fields, is not passed to the curated data. Several properties
 * are overrides that satisfy the implemented interfaces, and background values such as bgColorHex,
 * bgColor and bgGradient are passed on unchanged.
 */
class CrystalVerticalTextImageSnippetDataWrapper(
    @SerializedName("bg_media") @Expose val bgMedia: Media? = null,
    @SerializedName("center_media") @Expose val centerMedia: Media? = null,
    @SerializedName("center_media_v2") @Expose val centerMediaV2: MediaWithBgConfig? = null,
    @SerializedName("top_media") @Expose val topMedia: Media? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("button") @Expose var button: ButtonData? = null,
    @SerializedName("expand_icon") @Expose val expandIcon: IconDataV2? = null,
    @SerializedName("tag") @Expose var tag: TagV2Data? = null,
    @SerializedName("padding") @Expose val padding: String? = null,
    @SerializedName("bg_gradient") @Expose val bgGradient: GradientColorData? = null,
    @SerializedName("ui_data_map") @Expose val uiDataMap: Map<String, CrystalVerticalTextImageSnippetPartialData>? = null,
    @SerializedName("corner_radius_data") @Expose var cornerRadiusData: CornerRadiusData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData?>? = null,
    @SerializedName("bg_color_hex") @Expose override var bgColorHex: String? = null,
    @SerializedName("bg_color_data") @Expose override var bgColor: ColorData? = null,
    @SerializedName("item_selected_actions") @Expose override val itemSelectedActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, BgColorHolder, SpanLayoutConfigOwner,
    HasBgColorHex, ItemSelectedActionsProvider, CuratedDataTransformer {

    // Returns null when data is not this wrapper type; otherwise every field is copied across,
    // with padding parsed into layoutConfig.
    override fun transformToCuratedData(data: UniversalRvData?): UniversalRvData? {
        val wrapper = (data as? CrystalVerticalTextImageSnippetDataWrapper)
        // The let keeps the null from a failed cast, so no curated object is built and the cart
        // step below is skipped.
        val curatedVertTextImageData = wrapper?.let { wr ->
            CrystalVerticalTextImageSnippetData(
                bgMedia = wr.bgMedia,
                centerMediaV2 = wr.centerMediaV2,
                centerMedia = wr.centerMedia,
                topMedia = wr.topMedia,
                title = wr.title,
                subtitle = wr.subtitle,
                subtitle2 = wr.subtitle2,
                button = wr.button,
                expandIcon = wr.expandIcon,
                tag = wr.tag,
                bgGradient = wr.bgGradient,
                cornerRadiusData = wr.cornerRadiusData,
                uiDataMap = wr.uiDataMap,
                clickAction = wr.clickAction,
                secondaryClickActions = wr.secondaryClickActions?.filterNotNull(),
                bgColorHex = wr.bgColorHex,
                bgColor = wr.bgColor,
                itemSelectedActions = wr.itemSelectedActions,
                layoutConfig = wr.padding?.let { CommonUtils.parseFourWaySpacing(spacing = it) }
            ).apply {
                // identificationData and border live on the base snippet class rather than in the
                // constructor, so they are copied after construction.
                identificationData = wr.identificationData
                border = wr.border
            }
        }
        // Sync item quantities with the current cart contents
        curatedVertTextImageData?.let {
            // The cart's current value is read once here; nothing in this method re-syncs the
            // snippet when the cart changes later.
            val cartData = CartManager.cartItems.value
            // A null cart value means no update is triggered, and the curated data keeps the
            // values copied from the payload.
            cartData?.let { cartItems ->
                ItemUpdaterHelper.triggerUpdates(it, ItemsQuantityUpdaterData(cartItems))
            }
        }
        // The object returned is the same one handed to the updater, not a copy of it.
        return curatedVertTextImageData
    }

    // The qualified super call picks the SpanLayoutConfigOwner implementation of getItemSpan over
    // any other inherited one, passing itemSpan through unchanged.
    override fun getItemSpan(itemSpan: Int): Int {
        return super<SpanLayoutConfigOwner>.getItemSpan(itemSpan)
    }
}
