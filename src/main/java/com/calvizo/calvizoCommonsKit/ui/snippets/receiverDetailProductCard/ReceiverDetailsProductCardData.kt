/*
 * Holds a product card snippet that Gson fills from JSON by its serialized keys, and it also takes
 * part in form validation. Each entry in uiStateMap is a full card variant keyed by a state name,
 * and getStateData picks the variant for the current state. Validity depends only on
 * receiverCount, which the renderer copies from the stepper count.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.receiverDetailProductCard

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.calvizo.calvizoCommonsKit.models.product.BCtaData
import com.calvizo.calvizoCommonsKit.ui.customviews.customStripView.CustomStripData
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ReceiverDetailsProductCardData(
    @SerializedName("padding") @Expose val padding: String? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("ui_state_map") @Expose val uiStateMap: Map<String, ReceiverDetailsProductCardData>? = null,
    @SerializedName("state") @Expose var state: String? = null,
    @SerializedName("edit_actions") @Expose var editActions: List<ActionItemData>? = null,
    @SerializedName("add_actions") @Expose var addActions: List<ActionItemData>? = null,
    @SerializedName("bottom_strip_data") @Expose var bottomStripData: CustomStripData? = null,
    @SerializedName("corner_radius_data") @Expose val cornerRadiusData: CornerRadiusData? = null,
    @SerializedName("bg_color_hex") @Expose override var bgColorHex: String? = null,
    @SerializedName("form_id") @Expose override var formId: String? = null,
    @SerializedName("rules") @Expose override var rules: List<RuleModel>? = null,
    var receiverCount: Int? = null,
    override var isValid: Boolean,
    override var formFieldState: String = "none"
) : InteractiveBaseSnippetData(), UniversalRvData, HasBgColorHex, IFormValidatable {
    @SerializedName("cta") @Expose var bCtaData: BCtaData? = null
    @SerializedName("click_action") @Expose override var clickAction: ActionItemData? = null
    @SerializedName("inventory") @Expose var inventory: Int? = null
    @SerializedName("stepper_data_v2") @Expose var stepperData: StepperData? = null
    @SerializedName("secondary_click_actions") @Expose override var secondaryClickActions: List<ActionItemData>? = null
    @SerializedName("product_id") @Expose var productId: String? = null
    /**
     * Returns null when uiStateMap is null or has no entry for the current state.
     */
    fun getStateData(): ReceiverDetailsProductCardData? {
        return uiStateMap?.get(state)
    }

    /**
     * For example, a null receiverCount becomes 0 and gives false, while 2 gives true.
     */
    override fun getValidity(): Boolean {
        return (receiverCount ?: 0) > 0
    }
}
