/*
 * Converts a product strip model, read from JSON through its Gson annotations, into the ATC strip
 * model and then refreshes that model from shared app state. The companion converter copies the
 * display fields and converts variant entries recursively. transformToCuratedData runs the
 * converter first. It then passes the result through the stored default variant, the current cart
 * quantities, a CTA picked by cart validation rules and the latest cart action event, in that
 * order. Later steps see the output of earlier ones, so reordering them changes which value wins.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ItemsQuantityUpdaterData
import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.selectors.VariantStateSelectors
import com.calvizo.calvizoCommonsKit.base.globalStore.productVariant.state.ProductVariantState
import com.calvizo.calvizoCommonsKit.cart.CartManager
import com.calvizo.calvizoCommonsKit.cart.CartStateHolder
import com.calvizo.calvizoCommonsKit.models.ReceiverStripStates
import com.calvizo.calvizoCommonsKit.models.interaction.RuleValidationData
import com.calvizo.calvizoCommonsKit.models.product.GroupActions
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models.CtaData
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.ProductAtcStripTypeData
import com.calvizo.calvizoCommonsKit.utils.CartUtils
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking.TrackingDataBinder
import com.calvizo.commonWidgetizedUiKit.ui.view.adapterupdater.itemupdater.helpers.ItemUpdaterHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.common.ruleEvaluator.base.RuleEngine
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Every property is nullable or defaulted except variantList and stateMap, which have no defaults
 * and must be given when the class is built in Kotlin.
 */
data class ProductStripData(
    @Expose @SerializedName("identity") override var identificationData: IdentificationData? = null,
    @Expose @SerializedName("group_id") val groupId: Int? = null,
    @Expose @SerializedName("name") val nameData: TextData? = null,
    @Expose @SerializedName("variant") val variantData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("info_text") val infoText: TextData? = null,
    @Expose @SerializedName("info_text_2") val infoText2: TextData? = null,
    @Expose @SerializedName("offer_tag") val offerTagData: TagData? = null,
    @Expose @SerializedName("cta_data") val ctaData: CtaData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("group_actions") var groupActions: GroupActions? = null,
    @Expose @SerializedName("notify_me_actions") val notifyMeActions: List<ActionItemData>? = null,
    @Expose @SerializedName("receiver_strip_data") var bottomStripData: CustomStripData? = null,
    @Expose @SerializedName("receiver_strip_states") var receiverStripStates: ReceiverStripStates? = null,
    @Expose @SerializedName("show_loading") val showLoading: Boolean = false,
    @Expose @SerializedName("elevation") val elevation: Float? = null,
    @Expose @SerializedName("variant_list") val variantList: List<CwBaseSnippetModel>?,
    @Expose @SerializedName("cart_validations_list") val cartValidationList: List<RuleValidationData>? = null,
    @Expose @SerializedName("state_map") val stateMap: HashMap<String, CwBaseSnippetModel>?
) : UniversalRvData, Serializable, IdentificationDataHolder, CuratedDataTransformer {

    // Reads only the argument, never the receiver's own fields, and returns null when the argument
    // is not a ProductStripData.
    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData? {
        val stripInput = data as? ProductStripData ?: return null
        var updatedData: UniversalRvData = toAtcStripData(stripInput)
        //Get the updated variant data if a variant is selected on map
        if (stripInput.variantList != null) {
            // The default variant map is read from the preferences manager state each call and
            // wrapped under the key "default_variant", so a variant chosen elsewhere can replace
            // the strip built above.
            val newData = ItemUpdaterHelper.findUpdatedData(
                updatedData,
                ProductVariantState(
                    VariantStateSelectors.selectVariantState(getDefaultPreferencesManager().state).defaultVariantMap,
                    "default_variant"
                )
            )
            // A null from the helper means no replacement, so the converted strip is kept.
            if (newData != null) {
                updatedData = newData
            }
        }
        //Get updated quantity if added/removed from cart
        val cartItemListData = CartManager.cartItems.value
        // Quantities are applied only when the cart item holder currently has a value; before the
        // cart loads this step is skipped.
        if (cartItemListData != null) {
            ItemUpdaterHelper.triggerUpdates(updatedData, ItemsQuantityUpdaterData(cartItemListData))
        }

        // Null when the updated item is not an ATC strip, in which case the safe call below leaves
        // the CTA untouched.
        val stripData = updatedData as? ProductAtcStripTypeData

        // Apply the CTA of the state picked by the first matching cart validation rule
        if (stripInput.cartValidationList != null && stripInput.stateMap != null) {
            // When no rule matches, the state map is looked up with a null key.
            val matchingRule = RuleEngine.findFirstMatchingRule(stripInput.cartValidationList)
            // If the chosen state is missing or has no data, ctaData below is set to null.
            val newData = stripInput.stateMap[matchingRule?.state]?.data
            // The state's own data runs through this whole method, so its variant, cart and event
            // updates apply before its CTA is taken. If it has its own validation rules and state
            // map, the recursion goes one level deeper.
            val dataToUse = (newData as? ProductStripData)?.let { it.transformToCuratedData(it) } as? ProductAtcStripTypeData
            stripData?.ctaData = dataToUse?.ctaData
        }

        // Apply the latest cart action event, if any
        val latestEvent =
            CartStateHolder.actionEvents.value ?: return updatedData
        // Runs last so the most recent add or remove event overrides the quantities applied
        // earlier.
        ItemUpdaterHelper.triggerUpdates(
            item = updatedData,
            updaterData = latestEvent
        )

        return updatedData
    }

    companion object {

        /**
         * Builds a new ATC strip from the input. groupActions, bottomStripData, cartValidationList
         * and stateMap are not carried over.
         */
        fun toAtcStripData(data: ProductStripData): ProductAtcStripTypeData {
            // Notify-me actions are rebuilt from the identity id rather than copied from the
            // input's notifyMeActions.
            val notifyMeActions =
                CartUtils.buildNotifyMeActions(data.identificationData?.id)

            return ProductAtcStripTypeData(
                nameData = data.nameData,
                variantData = data.variantData,
                subtitle = data.subtitle,
                infoText = data.infoText,
                infoText2 = data.infoText2,
                offerTagData = data.offerTagData,
                clickAction = data.clickAction,
                secondaryClickActions = data.secondaryClickActions,
                ctaData = data.ctaData,
                receiverStripStates = data.receiverStripStates,
                showLoading = data.showLoading,
                elevation = data.elevation,
                bgColorHex = ColorUtils.toHexString(R.color.color_transparent),
                variantList = data.variantList.orEmpty().mapNotNull {
                    // Entries whose data is not a ProductStripData are dropped by mapNotNull. Each
                    // kept entry is converted recursively and keeps its snippet-level tracking.
                    val atcData = it.data
                    if (atcData is ProductStripData) {
                        toAtcStripData(atcData).apply {
                            (it.tracking)?.let { tracking ->
                                TrackingDataBinder.attachTrackingData(this, tracking)
                            }
                        }
                    } else {
                        null
                    }
                },
                identificationData = data.identificationData,
                groupId = data.groupId,
                notifyMeActions = notifyMeActions,
                spanLayoutConfig = null
            )
                .apply {
                    // Set on every strip built here, including nested variant strips.
                    shouldRemoveStateListAnimator = true
                }
        }

    }
}
