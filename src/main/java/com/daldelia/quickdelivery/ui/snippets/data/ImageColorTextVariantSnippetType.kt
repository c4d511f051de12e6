/*
 * Holds one variant option (image, colour or text) as read from JSON through Gson and turns it
 * into the ImageColorTextVariantSnippetData item used on screen. transformToCuratedData copies the
 * fields into that data object and sets its identity, grid flag and visible card count. It then
 * pushes the current cart quantities into the new object, and pushes the stored default variant
 * map only when shouldUpdateVariant is true.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.selectors.selectVariantState
import com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.state.ProductVariantState
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.ui.snippets.imageColorTextVariantSnippet.ImageColorTextVariantSnippetData
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import java.io.Serializable

/**
 * isSelected is the only mutable field. groupTypeId is the only constructor parameter without a
 * default value, so Kotlin callers must always pass it.
 */
data class ImageColorTextVariantSnippetType(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("group_id") @Expose val groupId: Int? = null,
    @SerializedName("product_id") @Expose val productId: String? = null,
    @SerializedName("is_selected") @Expose var isSelected: Boolean? = false,
    @SerializedName("right_tag") @Expose val rightTagData: TagData? = null,
    @SerializedName("visible_cards") @Expose val visibleCards: Float? = null,
    @SerializedName("section_count") @Expose val sectionCount: Int? = null,
    @SerializedName("bottom_tag") @Expose val bottomTagData: TagData? = null,
    @SerializedName("selected_color") @Expose val selectedColorData: ColorData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("selected_title") @Expose val selectedTitle: TextData? = null,
    @SerializedName("secondary_click_actions") @Expose val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("should_update_variant") @Expose val shouldUpdateVariant: Boolean? = false,
    @SerializedName("selected_tag") @Expose val selectedTag: ImageData? = null,
    @SerializedName("identity") @Expose val identificationData: IdentificationData? = null,
    @SerializedName("selected_config") @Expose val selectedConfig: ImageColorTextVariantSnippetData.Config? = null,
    @SerializedName("unselected_config") @Expose val unselectedConfig: ImageColorTextVariantSnippetData.Config? = null,
    @SerializedName("group_type_id") @Expose val groupTypeId: String?
) : UniversalRvData, Serializable, CuratedDataTransformer {
    // Fields are read from the argument, while the shouldUpdateVariant check below reads the
    // receiver.
    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData? {
        // A safe type check: any other UniversalRvData makes the method return null.
        val type = if (data is ImageColorTextVariantSnippetType) data else null

        return type?.run {
            // The first nine arguments are passed by position, so their order must match that
            // constructor's parameter order. A null sectionCount becomes one grid column, and a
            // sectionCount of 3 gives a three-column grid.
            ImageColorTextVariantSnippetData(
                type.title,
                type.image,
                type.groupId,
                type.productId,
                type.isSelected,
                type.selectedColorData,
                type.selectedTitle,
                type.rightTagData,
                type.bottomTagData,
                selectedTag = type.selectedTag,
                spanLayoutConfig = SpanLayoutConfig.create(type.sectionCount ?: 1, "grid"),
                clickAction = type.clickAction,
                selectedConfig = type.selectedConfig,
                unselectedConfig = type.unselectedConfig,
                secondaryClickActions = type.secondaryClickActions,
                groupTypeId = type.groupTypeId
            ).apply {
                // Without a server identity, one is built from productId. If productId is also
                // null, the result is IdentificationData(null, null).
                this.identificationData = type.identificationData
                    ?: IdentificationData(type.productId, null)
                // Always marks the item as a grid item, whatever sectionCount says.
                this.isGridItem = true
                // Copied as is; null is passed through.
                this.visibleCards = type.visibleCards

                // Sync item quantities with the current cart
                CartManager.cartItems.value?.let {
                    // Runs only when the cart holds a non-null current value. The update is
                    // applied to the new data object before it is returned.
                    ItemUpdaterHelper.triggerUpdates(
                        this, ItemsQuantityUpdaterData(it)
                    )
                }

                // Handling selected variant data update
                if (this@ImageColorTextVariantSnippetType.shouldUpdateVariant == true) {
                    // Runs only when the flag is exactly true; null or false skips it. It sends
                    // the defaultVariantMap from the preferences store's variant state, tagged
                    // "default_variant", so the item can reflect the stored default selection.
                    ItemUpdaterHelper.triggerUpdates(
                        this, ProductVariantState(
                            getDefaultPreferencesManager().state
                                .selectVariantState()
                                .defaultVariantMap, "default_variant"
                        )
                    )
                }
            }
        }

    }

}
