/*
 * Converts a Gson-mapped product strip snippet into the ProductAtcStripType3DData item the list
 * shows, then brings that item in line with the current app state. toAtcStripData copies the
 * display fields and hides price, subtitle and offer details unless the product is available. It
 * also picks the info text and CTA from the product state, and converts nested variants by calling
 * itself. transformToCuratedData runs that conversion, then applies in order: default-variant
 * selection, bundle or cart quantities, a CTA swap chosen by cart validation rules, and the latest
 * cart action event, each through ItemUpdaterHelper. State it reads is shared and global: the
 * default preferences manager's store, CartManager.cartItems and CartStateHolder.actionEvents.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.data.BgConfig
import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.calvizo.calvizoCommonsKit.base.globalStore.productBundle.selectors.mergeBundleProducts
import com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.selectors.selectVariantState
import com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.state.ProductVariantState
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.cart.CartStateHolder
import com.calvizo.calvizoCommonsKit.cart.models.CartItemData
import com.calvizo.calvizoCommonsKit.models.ReceiverStripStates
import com.calvizo.calvizoCommonsKit.models.interaction.RuleValidationData
import com.calvizo.calvizoCommonsKit.models.product.BCtaData
import com.calvizo.calvizoCommonsKit.models.product.GroupActions
import com.calvizo.calvizoCommonsKit.ui.base.productcard.ProductState
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models.CtaData
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.CustomCtaData
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.constants.StepperSize
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMeData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip3D.ProductAtcStripType3DData
import com.calvizo.calvizoCommonsKit.utils.CartUtils
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.extensions.isCustomCtaStyle
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking.TrackingDataBinder
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.common.ruleEvaluator.base.RuleEngine
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class ProductStrip3DData(
    @SerializedName("identity") @Expose override var identificationData: IdentificationData? = null,
    @SerializedName("group_id") @Expose val groupId: Int? = null,
    @SerializedName("name") @Expose val nameData: TextData? = null,
    @SerializedName("variant") @Expose val variantData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("info_text") @Expose val infoText: TextData? = null,
    @SerializedName("info_text_2") @Expose val infoText2: TextData? = null,
    @SerializedName("offer_tag") @Expose val offerTagData: TagData? = null,
    @SerializedName("cta_data") @Expose val ctaData: CtaData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("group_actions") @Expose var groupActions: GroupActions? = null,
    @SerializedName("notify_me_actions") @Expose val notifyMeActions: List<ActionItemData>? = null,
    @SerializedName("receiver_strip_data") @Expose var bottomStripData: CustomStripData? = null,
    @SerializedName("receiver_strip_states") @Expose var receiverStripStates: ReceiverStripStates? = null,
    @SerializedName("update_previous_customisation_button") @Expose val updatePreviousCustomisationButtonData: ButtonData? = null,
    @SerializedName("add_new_item_button") @Expose val addNewItemButtonData: ButtonData? = null,
    @SerializedName("mrp_template") @Expose val mrpTemplate: TextData? = null,
    @SerializedName("normal_price_template") @Expose val normalPriceTemplate: TextData? = null,
    var storageKey: Int? = null,
    @SerializedName("show_loading") @Expose val showLoading: Boolean = false,
    @SerializedName("elevation") @Expose val elevation: Float? = null,
    @SerializedName("variant_list") @Expose val variantList: List<CwBaseSnippetModel>?,
    @SerializedName("cart_validations_list") @Expose val cartValidationList: List<RuleValidationData>? = null,
    @SerializedName("state_map") @Expose val stateMap: HashMap<String, CwBaseSnippetModel>?,
    @SerializedName("mrp") @Expose val mrpData: TextData? = null,
    @SerializedName("normal_price") @Expose val normalPriceData: TextData? = null,
    @SerializedName("product_state") @Expose val productState: ProductState? = null,
    @SerializedName("stepper_data_v2") @Expose val stepperData: StepperData? = null,
    @SerializedName("cta") @Expose val cta: BCtaData? = null,
    @SerializedName("bundle_offer_id") @Expose val bundleOfferId: String? = null

) : UniversalRvData, Serializable, IdentificationDataHolder, CuratedDataTransformer {

    // Reads every value from the argument rather than from the receiver, so any instance can
    // convert any other; the result is built fresh on each call and nested variants are converted
    // with these same rules.
    fun toAtcStripData(
        productStrip3DData: ProductStrip3DData,
    ): ProductAtcStripType3DData {
        // Notify-me actions are always built from the identification id, whatever the product
        // state. They are handed to the result, and the first one also drives the notify-me CTA
        // below.
        val notifyMeActions = CartUtils.buildNotifyMeActions(productStrip3DData.identificationData?.id)
        val identificationData = productStrip3DData.identificationData
        val groupId = productStrip3DData.groupId
        val nameData = productStrip3DData.nameData
        val variantData = productStrip3DData.variantData
        // The subtitle survives only when the state is null or AVAILABLE; for example, a SOLD_OUT
        // product with a subtitle ends up with none.
        val availableSubtitle =
            if (productStrip3DData.subtitle != null && (productStrip3DData.productState == null || productStrip3DData.productState == ProductState.AVAILABLE)) productStrip3DData.subtitle
            else null
        // An explicit infoText always wins. Otherwise SOLD_OUT, OUT_OF_STOCK and OPERATIONAL_ISSUE
        // give an out-of-stock text and COMING_SOON gives a coming-soon text, and both replace the
        // price. Any other state falls back to normalPriceData, which may itself be null. Example:
        // with infoText null, state COMING_SOON and a normal price set, the strip shows the
        // coming-soon text and no price.
        val infoText = productStrip3DData.infoText ?: productStrip3DData.normalPriceData.let {
            when (productStrip3DData.productState) {
                ProductState.SOLD_OUT,
                ProductState.OUT_OF_STOCK,
                ProductState.OPERATIONAL_ISSUE -> {
                    TextData(
                        text = ResourceUtils.getString(R.string.qd_out_of_stock),
                        colorData = ColorData("grey", "700"),
                        textSize = TextSizeData("medium", "200")
                    )
                }

                ProductState.COMING_SOON -> {
                    TextData(
                        text = ResourceUtils.getString(R.string.qd_coming_soon),
                        colorData = ColorData("cider", "500"),
                        textSize = TextSizeData("medium", "200")
                    )
                }

                else -> {
                    it
                }
            }
        }
        // An explicit infoText2 is kept even for unavailable products; only the MRP fallback is
        // dropped unless the state is null or AVAILABLE.
        val infoText2 = productStrip3DData.infoText2 ?: productStrip3DData.mrpData
            .takeIf { productStrip3DData.productState == null || productStrip3DData.productState == ProductState.AVAILABLE }
        // The offer tag is shown only for a null or AVAILABLE state; every other state yields
        // null.
        val offerTagData =
            productStrip3DData.offerTagData.takeIf { productStrip3DData.productState == null || productStrip3DData.productState == ProductState.AVAILABLE }
        // An explicit ctaData is used as is. Otherwise the CTA is chosen in two steps: the state
        // maps to a type string, and that string maps to a CtaData. A null or AVAILABLE state
        // becomes "custom" or "stepper", and any other state becomes "notify_me".
        val ctaData = productStrip3DData.ctaData ?: run {
            val stepperData = productStrip3DData.stepperData
            val customCtaData = productStrip3DData.cta
            // firstOrNull keeps an empty action list from throwing; in that case both notify-me
            // states get a null click action.
            val firstNotifyMeAction = notifyMeActions.firstOrNull()
            when (productStrip3DData.productState) {
                null, ProductState.AVAILABLE -> {
                    // The CTA style is taken from the converted snippet's own cta
                    if (customCtaData.isCustomCtaStyle()) "custom" else "stepper"
                }

                else -> {
                    "notify_me"
                }
            }.let {
                when (it) {
                    "notify_me" -> {
                        // One BgConfig instance is shared by both notify-me UI states, so they
                        // render the same background and border.
                        val layoutConfig = BgConfig(
                            color = ColorData(color = "green", shade = "100"),
                            border = Border(
                                width = 1.1f,
                                colors = arrayListOf(ColorData(color = "black", shade = "900")),
                                radius = 12f
                            )
                        )
                        // Starts in NOT_NOTIFIED state with two looks: a TINY icon-only config and
                        // a MEDIUM config labelled with the notify-me text. Both fire the same
                        // first notify-me action. countType is still read from the snippet's cta,
                        // which may be null.
                        CtaData(
                            type = it,
                            countType = customCtaData?.countType,
                            data = NotifyMeData(
                                state = NotifyMeData.NotifyMeState.NOT_NOTIFIED,
                                nonNotifiedUiState = NotifyMeData.StateConfig(
                                    size = StepperSize.TINY,
                                    icon = IconDataV2().apply {
                                        _code = "eac0"
                                        color = ColorData(color = "green", shade = "700")
                                        fontSize = "700"
                                    },
                                    clickAction = firstNotifyMeAction,
                                    bgConfig = layoutConfig
                                ),
                                notNotifiedStepperState = NotifyMeData.StateConfig(
                                    size = StepperSize.MEDIUM,
                                    text = TextData(
                                        text = ResourceUtils.getString(R.string.qd_notify_me),
                                        colorData = ColorData(
                                            color = "green",
                                            shade = "700"
                                        ),
                                        textSize = TextSizeData("semibold", "400")
                                    ),
                                    clickAction = firstNotifyMeAction,
                                    bgConfig = layoutConfig
                                )
                            )
                        )
                    }

                    "stepper" -> {
                        // Passes the snippet's stepperData through unchanged; when it is null the
                        // stepper CTA carries no data.
                        CtaData(
                            type = it,
                            countType = customCtaData?.countType,
                            data = stepperData
                        )
                    }

                    "custom" -> {
                        // Wraps the button data of the snippet's cta in a MEDIUM CustomCtaData; a
                        // null cta gives a custom CTA with null button data.
                        CtaData(
                            type = it,
                            countType = customCtaData?.countType,
                            data = CustomCtaData(
                                size = StepperSize.MEDIUM,
                                data = customCtaData?.buttonData
                            )
                        )
                    }

                    else -> {
                        null
                    }
                }
            }
        }

        val clickAction = productStrip3DData.clickAction
        val secondaryClickActions = productStrip3DData.secondaryClickActions
        val receiverStripStates = productStrip3DData.receiverStripStates
        val storageKey = productStrip3DData.storageKey
        val addNewItemButtonData = productStrip3DData.addNewItemButtonData
        val updatePreviousCustomisationButtonData =
            productStrip3DData.updatePreviousCustomisationButtonData
        val showLoading = productStrip3DData.showLoading
        val elevation = productStrip3DData.elevation
        // The background is always the transparent color resource as a hex string, whatever the
        // snippet sends.
        val widgetBackgroundColor =
            ColorUtils.toHexString(R.color.color_transparent)
        // The list stays empty when variantList is null. Variants whose data is not a
        // ProductStrip3DData are skipped.
        val atcVariantList = ArrayList<ProductAtcStripType3DData>()
        productStrip3DData.variantList?.forEach { variant ->
            (variant.data as? ProductStrip3DData)?.let {
                // Recursive conversion, so each variant gets the same state-based subtitle, price
                // and CTA rules as its parent.
                val atcTypeData = toAtcStripData(it)
                // Tracking is read from the wrapping model, not from the variant data, and is
                // bound onto the converted item.
                variant.tracking?.let { trackingData ->
                    TrackingDataBinder.attachTrackingData(atcTypeData, trackingData)
                }
                atcVariantList.add(atcTypeData)
            }
        }

        val normalPriceTemplate = productStrip3DData.normalPriceTemplate
        val mrpTemplate = productStrip3DData.mrpTemplate
        val bundleOfferId = productStrip3DData.bundleOfferId

        // Every produced item, variants included, has shouldRemoveStateListAnimator set to true
        // after construction.
        return ProductAtcStripType3DData(
            nameData = nameData,
            variantData = variantData,
            mrpTemplate = mrpTemplate,
            normalPriceTemplate = normalPriceTemplate,
            subtitle = availableSubtitle,
            infoText = infoText,
            infoText2 = infoText2,
            offerTagData = offerTagData,
            clickAction = clickAction,
            secondaryClickActions = secondaryClickActions,
            ctaData = ctaData,
            receiverStripStates = receiverStripStates,
            updatePreviousCustomisationButtonData = updatePreviousCustomisationButtonData,
            addNewItemButtonData = addNewItemButtonData,
            showLoading = showLoading,
            elevation = elevation,
            bgColorHex = widgetBackgroundColor,
            variantList = atcVariantList,
            identificationData = identificationData,
            groupId = groupId,
            storageKey = storageKey,
            notifyMeActions = notifyMeActions,
            bundleOfferId = bundleOfferId
        ).apply { shouldRemoveStateListAnimator = true }
    }

    // Returns null when data is not a ProductStrip3DData. Otherwise it converts data, then layers
    // the state-driven updates on the result. Later steps act on whatever earlier steps produced,
    // so their order decides which update wins.
    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData? {
        val prevData = data as? ProductStrip3DData
        return prevData?.let {
            var curatedData: UniversalRvData = toAtcStripData(it)
            // This check reads the receiver's variantList. findUpdatedData either returns a
            // replacement item built from the default-variant map, or null, which keeps the
            // current item.
            if (variantList != null) {
                ItemUpdaterHelper.findUpdatedData(
                    curatedData,
                    ProductVariantState(
                        variantMap = getDefaultPreferencesManager().state.selectVariantState().defaultVariantMap,
                        type = "default_variant"
                    )
                )?.let { updatedData ->
                    curatedData = updatedData
                }
            }
            // Bundle and plain cart quantities are exclusive: with a bundleOfferId only the merged
            // bundle products update the item, and the cart item list is not applied here.
            if (bundleOfferId != null) {
                // The store state is cast to Map<String, Any>, so a state that is not a Map throws
                // ClassCastException here. When mergeBundleProducts returns null, no bundle update
                // is sent.
                val productMap = getDefaultPreferencesManager().state
                @Suppress("UNCHECKED_CAST")
                val updateData = (productMap as Map<String, Any>).mergeBundleProducts(bundleOfferId)
                updateData?.let { itemDataList ->
                    val itemsQuantityUpdaterData =
                        ItemsQuantityUpdaterData(itemDataList.map { CartItemData(it) }, isBundleUpdate = true)
                    ItemUpdaterHelper.triggerUpdates(curatedData, itemsQuantityUpdaterData)
                }
            } else {
                // With no bundle, the current cart items update the displayed quantities; a null
                // cart value skips this step.
                val actionEvent = CartManager.cartItems.value
                actionEvent?.let { cartItems ->
                    val itemQuantityUpdaterData =
                        ItemsQuantityUpdaterData(data = cartItems)
                    ItemUpdaterHelper.triggerUpdates(curatedData, itemQuantityUpdaterData)
                }
            }
            // Becomes null if an earlier update replaced the item with another type, and in that
            // case the CTA swap below has no target.
            val curatedAtcData = curatedData as? ProductAtcStripType3DData
            if (prevData.cartValidationList != null && prevData.stateMap != null) {
                // The first matching cart validation rule selects the state whose CTA is shown
                val matchedRule = RuleEngine.findFirstMatchingRule(ruleBlocks = prevData.cartValidationList)
                // When no rule matches, the lookup uses a null key, so the stored ctaData becomes
                // null unless stateMap holds a null key.
                val stateModel = prevData.stateMap[matchedRule?.state]
                // The state snippet goes through the whole curation pipeline itself, including its
                // own cart updates and validations, but only its ctaData is copied onto the main
                // item.
                val stateAtcData = (stateModel?.data as? ProductStrip3DData)
                    ?.let { stateData -> stateData.transformToCuratedData(stateData) }
                    as? ProductAtcStripType3DData
                curatedAtcData?.ctaData = stateAtcData?.ctaData
            }

            // Runs last, so the most recent cart action event is applied on top of the quantity
            // and CTA changes above; a null event leaves the item as it is.
            CartStateHolder.actionEvents.value?.let { event ->
                ItemUpdaterHelper.triggerUpdates(
                    curatedData,
                    event
                )
            }
            // May differ from the first conversion if findUpdatedData returned a replacement.
            curatedData
        }
    }
}
