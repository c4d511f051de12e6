/*
 * Holds a product card's fields as Gson fills them from JSON keys and turns them into a
 * ProductCardWithOverlappingStepper view model. transformToCuratedData casts the incoming item to
 * this wrapper, builds the card through toStepper, then feeds the current cart contents into the
 * card so its stepper quantities match the cart. toStepper copies fields across, converts nested
 * variant entries recursively, and derives the span layout from section_count.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.data.MediaContainer
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.models.product.GroupActions
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.base.productcard.ProductState
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.ui.snippets.productCardWithOverlappingStepper.ProductCardWithOverlappingStepper
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking.TrackingDataBinder
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so any key absent from the payload leaves its
 * property null rather than failing parsing; clickAction and secondaryClickActions are overrides
 * required by the implemented interfaces.
 */
data class ProductCardWithOverlappingStepperWrapper(
    @Expose
    @SerializedName("media_container")
    val mediaContainer: MediaContainer? = null,
    @Expose
    @SerializedName("display_name")
    val displayName: TextData? = null,
    @Expose
    @SerializedName("variant")
    val variant: TextData? = null,
    @Expose
    @SerializedName("mrp")
    val mrpData: TextData? = null,
    @Expose
    @SerializedName("normal_price")
    val normalPriceData: TextData? = null,
    @Expose
    @SerializedName("offer_tag")
    val offerTagData: TagData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("group_actions")
    val groupActions: GroupActions? = null,
    @Expose
    @SerializedName("section_count")
    val sectionCount: Int? = null,
    @Expose
    @SerializedName("layout_type")
    val layoutType: String? = null,
    @Expose
    @SerializedName("visible_cards")
    val visibleCards: Float? = null,
    @Expose
    @SerializedName("variant_list")
    val variantList: List<CwBaseSnippetModel>? = null,
    @Expose
    @SerializedName("identity")
    val identificationData: IdentificationData? = null,
    @Expose
    @SerializedName("badge_container")
    val badgeContainer: BaseProductCardData.BadgeContainerData? = null,
    @Expose
    @SerializedName("stepper_data_v2")
    val stepperData: StepperData? = null,
    @Expose
    @SerializedName("merchant_id")
    val merchantId: String? = null,
    @Expose
    @SerializedName("merchant_type")
    val merchantType: String? = null,
    @Expose
    @SerializedName("animation_type")
    val clickAnimation: AnimationType? = null,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Float? = null,
    @Expose
    @SerializedName("ui_config")
    val uiConfig: BaseProductCardData.UIConfig? = null,
    @Expose
    @SerializedName("product_state")
    val productState: ProductState? = null,
    @Expose
    @SerializedName("group_id")
    val groupId: Int? = null,
    @Expose
    @SerializedName("product_id")
    val productId: String? = null
) : UniversalRvData, Serializable, CuratedDataTransformer, SecondaryActionsProvider, AccessibleItem {

    // Converts the passed item, not this instance; a null argument or any item that is not this
    // wrapper type yields null, and then no cart sync happens.
    override fun transformToCuratedData(data: UniversalRvData?): ProductCardWithOverlappingStepper? {
        val productCardWithOverlappingStepper = (data as? ProductCardWithOverlappingStepperWrapper)
            ?.let { toStepper(it) }
        // Sync the stepper quantities with the current cart contents
        productCardWithOverlappingStepper?.let { stepper ->
            CartManager.cartItems.value?.let {
                // Runs only when the cart holds a value; otherwise the card keeps the quantities
                // from stepperData exactly as parsed.
                ItemUpdaterHelper.triggerUpdates(stepper, ItemsQuantityUpdaterData(it))
            }
        }
        // The same instance built above is returned, already updated in place by the cart sync.
        return productCardWithOverlappingStepper
    }

    companion object {

        /**
         * JvmStatic exposes the conversion as a static method to Java callers; each call builds a
         * new card and never reads CartManager, so cards from here alone carry no cart quantities.
         */
        @JvmStatic
        fun toStepper(wrapper: ProductCardWithOverlappingStepperWrapper): ProductCardWithOverlappingStepper =
            ProductCardWithOverlappingStepper().apply {
                mediaContainer = wrapper.mediaContainer
                displayName = wrapper.displayName
                // Each variant entry whose data is this wrapper type is converted by recursion,
                // and its tracking, when present, is attached to the converted card; entries of
                // other types are dropped by mapNotNull, so three entries with one foreign type
                // give two variants, and a null list becomes empty.
                variant = BaseProductCardData.ProductVariant(
                    wrapper.variant,
                    variantList = wrapper.variantList?.mapNotNull { model ->
                        (model.data as? ProductCardWithOverlappingStepperWrapper)?.let { toStepper(it) }?.apply {
                            model.tracking?.let { TrackingDataBinder.attachTrackingData(this, it) }
                        }
                    }.orEmpty()
                )
                mrpData = wrapper.mrpData
                normalPriceData = wrapper.normalPriceData
                offerTagData = wrapper.offerTagData
                clickAction = wrapper.clickAction
                secondaryClickActions = wrapper.secondaryClickActions
                groupActions = wrapper.groupActions
                // A null or zero section count gives no span config; a count of 2 gives
                // SpanLayoutConfig.create(2, layoutType), and the non-null assertion is reached
                // only after the check has seen a nonzero value.
                spanLayoutConfig = if (wrapper.sectionCount?.takeIf { it != 0 } != null) {
                    SpanLayoutConfig.create(
                        wrapper.sectionCount!!,
                        wrapper.layoutType
                    )
                } else null
                visibleCards = wrapper.visibleCards
                identificationData = wrapper.identificationData
                badgeContainer = wrapper.badgeContainer
                // Copied unchanged here; quantity changes are applied afterwards by the cart sync
                // in transformToCuratedData.
                stepperData = wrapper.stepperData
                merchantId = wrapper.merchantId
                merchantType = wrapper.merchantType
                clickAnimation = wrapper.clickAnimation
                cornerRadius = wrapper.cornerRadius
                uiConfig = wrapper.uiConfig
                productState = wrapper.productState
                // Set to true for every card regardless of the payload, while clickAnimation
                // carries the animation type from the wrapper, which may be null.
                showClickAnimation = true
                groupId = wrapper.groupId
                productId = wrapper.productId
            }
    }
}
