/*
 * Turns a Gson-deserialized receiver-details product card into the ReceiverDetailsProductCardData
 * that the UI renders. transformToCuratedData takes one of two paths. Without a state map, it
 * copies the wrapper's fields across. With a map, it curates every state's nested data through
 * NetworkDataCurator and builds the visible card from the entry keyed by the current state. In
 * both paths the bottom strip's tracking is expanded into a trackingDataList through
 * TrackingDataBinder, and the method yields null when no card can be built.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.base.utility.extensions.clone
import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.calvizo.calvizoCommonsKit.models.product.BCtaData
import com.calvizo.calvizoCommonsKit.models.product.StepperActions
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.ui.helper.CornerRadiusProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.receiverDetailProductCard.ReceiverDetailsProductCardData
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.NetworkDataCurator
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking.TrackingDataBinder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Each field is read from the JSON key in its SerializedName; the price accepts either "price" or
 * "normal_price". cta, cornerRadiusData and bgColorHex have no default, so Kotlin callers must
 * pass them explicitly.
 */
data class ReceiverDetailsProductCardDataWrapper(
    @Expose @SerializedName("inventory") val inventory: Int? = null,
    @Expose @SerializedName("inventory_limit") val inventoryLimit: Int? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("price", alternate = arrayOf("normal_price"))
    val normalPriceData: TextData? = null,
    @Expose @SerializedName("mrp") val mrpData: TextData? = null,
    @Expose @SerializedName("unit_price") val unitPrice: TextData? = null,
    @Expose @SerializedName("bottom_strip_data") val bottomStripData: CustomStripData? = null,
    @Expose @SerializedName("atc_actions_v2") val atcActions: StepperActions? = null,
    @Expose @SerializedName("rfc_actions_v2") val rfcActions: StepperActions? = null,
    @Expose @SerializedName("cta") val cta: BCtaData?,
    @Expose @SerializedName("identity") var identificationData: IdentificationData? = null,
    @Expose @SerializedName("stepper_data_v2") val stepperData: StepperData? = null,
    @Expose @SerializedName("accessibility_info") val contentDescription: AccessibilityVoiceOverData? = null,
    @Expose @SerializedName("product_id") var productId: String? = null,
    @Expose @SerializedName("ui_state_map") var uiStateMap: Map<String, UiStateMap>? = null,
    @Expose @SerializedName("state") var state: String? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("padding") var padding: String? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("top_radius") var topRadius: Float? = null,
    @Expose @SerializedName("bottom_radius") var bottomRadius: Float? = null,
    @Expose @SerializedName("corner_radius_data") override var cornerRadiusData: CornerRadiusData?,
    @Expose @SerializedName("bg_color_hex") override var bgColorHex: String?,
    @Expose @SerializedName("form_id") val formId: String? = null,
    @Expose @SerializedName("rules") val rules: List<RuleModel>? = null
) : UniversalRvData,
    Serializable,
    CuratedDataTransformer,
    CornerRadiusProvider,
    HasBgColorHex {
    // Returns null in two cases: when data is not this wrapper type, or when a state map is
    // present but the current state's entry does not curate to a ReceiverDetailsProductCardData.
    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData? {
        // A safe cast, so any other UniversalRvData subtype skips both branches and falls through
        // to the null return.
        val receiverDetailsProductCardDataWrapper = data as? ReceiverDetailsProductCardDataWrapper
        var receiverDetailsProductCardData: ReceiverDetailsProductCardData? = null
        if (receiverDetailsProductCardDataWrapper != null) {
            // The branch is chosen by this instance's uiStateMap property, while the card fields
            // below are read from the cast argument.
            if (uiStateMap == null) {
                // apply returns the same strip object it mutates, so the trackingDataList written
                // here is also visible on the wrapper's own bottomStripData.
                val bottomStripData = receiverDetailsProductCardDataWrapper.bottomStripData?.apply {
                    tracking?.let {
                        // Runs only when tracking is non-null; otherwise trackingDataList keeps
                        // whatever value the strip already had.
                        trackingDataList = TrackingDataBinder.buildTrackingDataList(it)
                    }
                }

                // isValid and form field state "none" are fixed for every card this method
                // builds, in both branches.
                receiverDetailsProductCardData =
                    ReceiverDetailsProductCardData(
                        padding = padding,
                        title = receiverDetailsProductCardDataWrapper.title,
                        subtitle = receiverDetailsProductCardDataWrapper.subtitle,
                        uiStateMap = null,
                        state = receiverDetailsProductCardDataWrapper.state,
                        bottomStripData = bottomStripData,
                        cornerRadiusData = receiverDetailsProductCardDataWrapper.cornerRadiusData,
                        bgColorHex = receiverDetailsProductCardDataWrapper.bgColorHex,
                        formId = receiverDetailsProductCardDataWrapper.formId,
                        rules = receiverDetailsProductCardDataWrapper.rules,
                        isValid = true,
                        formFieldState = "none"
                    )

                // These fields are not passed to the constructor; they are assigned as properties
                // after construction.
                receiverDetailsProductCardData.inventory  = receiverDetailsProductCardDataWrapper.inventory
                receiverDetailsProductCardData.identificationData = receiverDetailsProductCardDataWrapper.identificationData
                // The stepper state goes through the clone extension before being attached to the
                // card.
                receiverDetailsProductCardData.stepperData = receiverDetailsProductCardDataWrapper.stepperData.clone()
                receiverDetailsProductCardData.topRadius = receiverDetailsProductCardDataWrapper.topRadius
                receiverDetailsProductCardData.bottomRadius = receiverDetailsProductCardDataWrapper.bottomRadius
                receiverDetailsProductCardData.bCtaData = receiverDetailsProductCardDataWrapper.cta
                receiverDetailsProductCardData.contentDescription = receiverDetailsProductCardDataWrapper.contentDescription
                receiverDetailsProductCardData.productId = receiverDetailsProductCardDataWrapper.productId
                receiverDetailsProductCardData.clickAction = receiverDetailsProductCardDataWrapper.clickAction
                // Set to true on every card this method returns, in both branches.
                receiverDetailsProductCardData.shouldRemoveStateListAnimator = true
            } else {
                // Curate the data of every UI state; the card itself shows the data of the current state
                val map = receiverDetailsProductCardDataWrapper.uiStateMap
                // This local shadows the uiStateMap property for the rest of the branch, so later
                // uses of uiStateMap refer to this map of curated cards.
                val uiStateMap = mutableMapOf<String, ReceiverDetailsProductCardData>()
                // A null map adds no entries, leaving the local map empty.
                map?.keys?.forEach { key ->
                    val curatedModel = NetworkDataCurator.
                    curateSnippetModel(map[key]?.data)
                    // The curated result is kept only if it is the same card type; any other
                    // snippet type counts as a failure and falls to the empty-card default below.
                    val data = curatedModel?.data as? ReceiverDetailsProductCardData
                    // Every key gets a value: an entry that fails to curate becomes an empty card
                    // marked valid, so a later switch to that state finds something
                    // to show rather than a missing key.
                    uiStateMap[key] = data
                        ?: ReceiverDetailsProductCardData(isValid = true)
                }

                // The current state is curated by a separate call, apart from the loop, so the
                // visible card's fields come from this result. A null state or a key absent from
                // the map passes null data to the curator.
                val curatedModel = NetworkDataCurator.curateSnippetModel(map?.get(receiverDetailsProductCardDataWrapper.state)?.data)
                val productCardData = curatedModel?.data as? ReceiverDetailsProductCardData
                // When this is null, the result stays null and the state map built above is
                // discarded.
                if (productCardData != null) {
                    // Same tracking expansion as the stateless branch, but applied to the strip
                    // from the state's card. apply mutates that strip in place.
                    val bottomStripData = productCardData.bottomStripData?.apply {
                        tracking?.let {
                            trackingDataList  = TrackingDataBinder.buildTrackingDataList(it)
                        }
                    }
                    // The look (title, subtitle, strip, corners, background) and state come from
                    // the current state's card. Padding is taken from this instance, and formId
                    // and rules from the wrapper. For example, with state "added", the title is
                    // the one in the "added" entry.
                    receiverDetailsProductCardData = ReceiverDetailsProductCardData(
                        padding = padding,
                        title = productCardData.title,
                        subtitle = productCardData.subtitle,
                        uiStateMap = uiStateMap,
                        state = productCardData.state,
                        bottomStripData = bottomStripData,
                        cornerRadiusData = productCardData.cornerRadiusData,
                        bgColorHex = productCardData.bgColorHex,
                        formId = receiverDetailsProductCardDataWrapper.formId,
                        rules = receiverDetailsProductCardDataWrapper.rules,
                        isValid = true,
                        formFieldState = "none"
                    )

                    // Identity and behaviour fields (inventory, identification, cta,
                    // accessibility, productId, clickAction) stay with the wrapper across states.
                    // Stepper and radii follow the current state's card.
                    receiverDetailsProductCardData.inventory = receiverDetailsProductCardDataWrapper.inventory
                    receiverDetailsProductCardData.identificationData = receiverDetailsProductCardDataWrapper.identificationData
                    receiverDetailsProductCardData.stepperData = productCardData.stepperData.clone()
                    receiverDetailsProductCardData.topRadius = productCardData.topRadius
                    receiverDetailsProductCardData.bottomRadius = productCardData.bottomRadius
                    receiverDetailsProductCardData.bCtaData = receiverDetailsProductCardDataWrapper.cta
                    receiverDetailsProductCardData.contentDescription = receiverDetailsProductCardDataWrapper.contentDescription
                    receiverDetailsProductCardData.productId = receiverDetailsProductCardDataWrapper.productId
                    receiverDetailsProductCardData.clickAction = receiverDetailsProductCardDataWrapper.clickAction
                    receiverDetailsProductCardData.shouldRemoveStateListAnimator = true

                }
            }
        }
        // The result is null unless one of the branches above assigned a card.
        return receiverDetailsProductCardData
    }
}
