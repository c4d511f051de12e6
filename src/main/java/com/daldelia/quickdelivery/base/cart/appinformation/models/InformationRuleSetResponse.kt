/*
 * Models the server reply to an information rule-set request, read by Gson from snake_case JSON
 * keys. The top level holds cart status metadata, offer campaigns, strip data, a cart preview
 * template, page actions, instant-cart timing and a widget skeleton. Each is nullable, so a
 * partial reply still parses.
 */
package com.daldelia.quickdelivery.base.cart.appinformation.models

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.data.PromoRuleSetData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.evaluator.DynamicOfferCampaign
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import java.io.Serializable

/**
 * The preview template is read from either cart_preview_template or template, and campaigns is a
 * var, so it can be replaced after parsing.
 */
data class InformationRuleSetResponse(
    @SerializedName("meta")
    @Expose
    val basicCartMeta: BasicCartMeta?,
    @SerializedName("campaigns")
    @Expose
    var campaigns: List<DynamicOfferCampaign>? = null,
    @SerializedName("information_strip_data")
    @Expose
    val promoRuleSetData: PromoRuleSetData?,
    @Expose
    @SerializedName(value = "cart_preview_template", alternate = ["template"])
    val cwCartPreviewTemplate: CwBasePageResponse?,
    @SerializedName("actions")
    @Expose
    val pageActions: List<CalvizoGenericActionData>?,
    @SerializedName("instant_cart")
    @Expose
    val instantCart: InstantCartData2? = null,
    @SerializedName("cart_widgets_skeleton")
    @Expose
    val cartWidgetsSkeleton: List<WidgetModel<BaseWidgetData>>? = null
) : Serializable {

    /**
     * Gson sets fields reflectively, without Kotlin's null checks, so a reply without
     * cart_status_data can still leave cartData null at runtime.
     */
    class BasicCartMeta(
        @SerializedName("cart_status_data")
        @Expose
        val cartData: CartStatusData
    ) : Serializable

    /**
     * These are plain classes, not data classes, so equality is by reference; cartId is a String
     * here, while the request sends a Long.
     */
    class CartStatusData(
        @SerializedName("is_checked_out")
        @Expose
        val isCheckedOut: Boolean?,
        @SerializedName("cart_id")
        @Expose
        val cartId: String?
    ) : Serializable

    /**
     * This class is Serializable, like the enclosing response. toString prints the name
     * InstantCartData, not InstantCartData2.
     */
    data class InstantCartData2(
        @SerializedName("ttl")
        @Expose
        val ttl: Long?
    ) : Serializable {
        /**
         * Overriding toString leaves the generated equals, hashCode and copy, all based on ttl,
         * unchanged.
         */
        override fun toString(): String = "InstantCartData(ttl=$ttl)"
    }
}
