package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so any of them may be absent when this is built.
 */
data class AerobarEntitiesAppTracking(

    val appMetaData: AppMetaData?,

    val eventName: String?,

    val resId: String?,

    val containerResIds: List<String>?,

    val checkoutAllStatus: CheckoutStatus?,

    val tapSourceStatus: TapSourceStatus?,

    val aerobarEntitiesObjects: List<AerobarEntityTrackingObject>?,

    val aerobarMultiResCheckoutAvailabilityStatus: Boolean?,

    val multicartEducationImpressionCountEligibility: Boolean?,

    val firstHomeCallProcessed: Boolean?,

    val userFirstVisitMenuCart: Boolean?,

    val homeBlockerItemShown: Boolean?
) {

    class Builder

    /**
     * Field names on the wire come from the SerializedName values, not the Kotlin property names;
     * renaming a property leaves the key unchanged.
     */
    data class AerobarEntityTrackingObject(

        @SerializedName("res_id")
        @Expose
        val resId: String? = null,
        @SerializedName("rank")
        @Expose
        val rank: String? = null,
        @SerializedName("number_of_items")
        @Expose
        val numOfItems: Int? = null,
        @SerializedName("items_amount")
        @Expose
        val itemsAmount: Float? = null,
        @SerializedName("is_serviceable")
        @Expose
        val isServiceable: String? = null,
        @SerializedName("displayed_item")
        @Expose
        val displayedItem: String? = null
    ) : Serializable

    enum class CheckoutStatus {

        /**
         * The UNSPECIFIED entry comes first, so it has ordinal 0 and can serve as the value when
         * no status is known.
         */
        CHECKOUT_STATUS_UNSPECIFIED,

        CHECKOUT_STATUS_ENABLED,

        CHECKOUT_STATUS_DISABLED;

        companion object

    }

    enum class TapSourceStatus {

        /**
         * As with CheckoutStatus, UNSPECIFIED is placed first and keeps ordinal 0.
         */
        TAP_SOURCE_STATUS_UNSPECIFIED,

        TAP_SOURCE_STATUS_AEROBAR,

        TAP_SOURCE_STATUS_AEROBAR_LIST;

        companion object

    }

    companion object {

    }
}
