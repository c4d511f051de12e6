/*
 * Models an aerobar API payload: a type, a show count and an item list, plus nested CTA flag and
 * tap/impression records. All fields are Gson-mapped.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * aerobarType has no default, so code that builds this directly must pass it.
 */
data class AeroBarApiDataV2 (

    @SerializedName("aerobar_type")
    @Expose
    val aerobarType: String?,
    @SerializedName("max_to_show")
    @Expose
    val maxToShow: Int? = null,
    @SerializedName("items")
    @Expose
    val aerobarItems: ArrayList<AerobarItem>? = null
) : Serializable {
    /**
     * Each flag is nullable, so a missing key stays null rather than false.
     */
    data class CTAFlagData(
        @SerializedName("persist_on_tap")
        @Expose
        val persistOnTap: Boolean? = null,

        @SerializedName("ignore_cooldown")
        @Expose
        val ignoreOnCoolDown: Boolean? = null,

        @SerializedName("ignore_max_count")
        @Expose
        val ignoreMaxCount: Boolean? = null
    ): Serializable

    data class Parameters(
        @SerializedName("impression")
        @Expose
        val impression: Long? = null,

        @SerializedName("tap")
        @Expose
        val tap: Long? = null
    ): Serializable
}
