/*
 * Describes one aerobar tracking event and turns it into the JSON shape of its Jumbo table. The
 * data class holds every field as nullable. The nested entity objects carry Gson names for the
 * same keys that toJson writes by hand, and the two enums are written by constant name. toJson
 * reads the event once from top to bottom and touches no shared state, so it can be called on any
 * instance at any time.
 */
package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.Expose
import org.json.JSONArray
import org.json.JSONObject
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No field has a default, so callers must pass each one, even if only as null.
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
     * One aerobar entry. Its Gson names are the same keys that toJson writes for it by hand, so
     * renaming one side without the other makes the two forms differ.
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

    /**
     * In JSON each status becomes its constant name; for example, CHECKOUT_STATUS_ENABLED is
     * written as the string "CHECKOUT_STATUS_ENABLED".
     */
    enum class CheckoutStatus {

        CHECKOUT_STATUS_UNSPECIFIED,

        CHECKOUT_STATUS_ENABLED,

        CHECKOUT_STATUS_DISABLED;

        companion object

    }

    enum class TapSourceStatus {

        TAP_SOURCE_STATUS_UNSPECIFIED,

        TAP_SOURCE_STATUS_AEROBAR,

        TAP_SOURCE_STATUS_AEROBAR_LIST;

        companion object

    }

    companion object {

        /** The Jumbo table that these events are written to. */
        const val TABLE_NAME = "aerobar_entities_app_tracking"

        /** [tracking] as the JSON of its Jumbo record; null fields are left out. */
        @JvmStatic
        fun toJson(tracking: AerobarEntitiesAppTracking): JSONObject = JSONObject().apply {
            // The metadata block is added only when appMetaData is set, and its app type is
            // written through its name property rather than as the object.
            tracking.appMetaData?.let {
                put(
                    "app_meta_data",
                    JSONObject()
                        .put("os_version", it.osVersion)
                        .put("device_model", it.deviceModel)
                        .put("app_version", it.appVersion)
                        .put("app_type", it.appType.name)
                )
            }
            put("event_name", tracking.eventName)
            put("res_id", tracking.resId)
            // An empty list still yields an empty array; only a null list leaves the key out.
            tracking.containerResIds?.let { put("container_res_ids", JSONArray(it)) }
            put("checkout_all_status", tracking.checkoutAllStatus?.name)
            put("tap_source_status", tracking.tapSourceStatus?.name)
            tracking.aerobarEntitiesObjects?.let { objects ->
                put(
                    "aerobar_entities_objects",
                    JSONArray().apply {
                        // The array keeps the list order, and each entity becomes its own object
                        // with the same six keys, minus any that are null.
                        objects.forEach { entity ->
                            put(
                                JSONObject()
                                    .put("res_id", entity.resId)
                                    .put("rank", entity.rank)
                                    .put("number_of_items", entity.numOfItems)
                                    .put("items_amount", entity.itemsAmount)
                                    .put("is_serviceable", entity.isServiceable)
                                    .put("displayed_item", entity.displayedItem)
                            )
                        }
                    }
                )
            }
            // Because these flags are Boolean?, they resolve to put(String, Object), the overload
            // that accepts null, so an unknown flag is absent rather than written as false.
            put("aerobar_multi_res_checkout_availability_status", tracking.aerobarMultiResCheckoutAvailabilityStatus)
            put("multicart_education_impression_count_eligibility", tracking.multicartEducationImpressionCountEligibility)
            put("first_home_call_processed", tracking.firstHomeCallProcessed)
            put("user_first_visit_menu_cart", tracking.userFirstVisitMenuCart)
            put("home_blocker_item_shown", tracking.homeBlockerItemShown)
        }
    }
}
