/*
 * Lists order states as the JSON carries them, each bound by Gson to the identical uppercase
 * string. A string matching no constant comes back as null from Gson's enum handling.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The constructor parameter value has no val, so it is not kept as a property and cannot be read
 * back. Gson matches on each SerializedName, which here always equals the constant's own name.
 */
enum class OrderStatus(value: String): Serializable {
    @Expose
    @SerializedName("PLACED")
    PLACED("PLACED"),
    @Expose
    @SerializedName("PAYMENT_INCOMPLETE")
    PAYMENT_INCOMPLETE("PAYMENT_INCOMPLETE"),
    @Expose
    @SerializedName("PLACED_CALLING_RESTAURANT")
    PLACED_CALLING_RESTAURANT("PLACED_CALLING_RESTAURANT"),
    @Expose
    @SerializedName("RUNNR_PLACING_ORDER")
    RUNNR_PLACING_ORDER("RUNNR_PLACING_ORDER"),
    @Expose
    @SerializedName("CONFIRMED")
    CONFIRMED("CONFIRMED"),
    @Expose
    @SerializedName("IN_KITCHEN")
    IN_KITCHEN("IN_KITCHEN"),
    /**
     * The IN_KITCHEN family splits by rider state: not assigned, assigned and arrived, besides the
     * plain IN_KITCHEN.
     */
    @Expose
    @SerializedName("IN_KITCHEN_RIDER_NOT_ASSIGNED")
    IN_KITCHEN_RIDER_NOT_ASSIGNED("IN_KITCHEN_RIDER_NOT_ASSIGNED"),

    @Expose
    @SerializedName("IN_KITCHEN_RIDER_ASSIGNED")
    IN_KITCHEN_RIDER_ASSIGNED("IN_KITCHEN_RIDER_ASSIGNED"),
    @Expose
    @SerializedName("IN_KITCHEN_RIDER_ARRIVED")
    IN_KITCHEN_RIDER_ARRIVED("IN_KITCHEN_RIDER_ARRIVED"),

    @Expose
    @SerializedName("ON_THE_WAY")
    ON_THE_WAY("ON_THE_WAY"),
    @Expose
    @SerializedName("DELIVERED")
    DELIVERED("DELIVERED"),
    @Expose
    @SerializedName("REJECTED")
    REJECTED("REJECTED")
}
