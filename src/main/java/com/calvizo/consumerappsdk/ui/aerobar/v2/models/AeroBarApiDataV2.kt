/*
 * Gson-mapped model of one aerobar from the API: its type, a cap on how many to show and its
 * items, with nested payloads for impression and tap Long values and for optional CTA flags. Every
 * field is nullable and all three classes are Serializable.
 */
package com.calvizo.consumerappsdk.ui.aerobar.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only aerobarType has no default, so code that builds one directly must pass it, even as null.
 */
data class AeroBarApiDataV2 constructor(
    @Expose @SerializedName("aerobar_type") val aerobarType: String?,
    @Expose @SerializedName("max_to_show") val maxToShow: Int? = null,
    @Expose @SerializedName("items") val aerobarItems: ArrayList<AerobarItem>? = null,
) : Serializable {
    override fun toString(): String {
        return "AeroBarApiDataV2(aerobarType=$aerobarType, maxToShow=$maxToShow, aerobarItems=${aerobarItems})"
    }

    data class Parameters(
        @Expose @SerializedName("impression") val impression: Long? = null,
        @Expose @SerializedName("tap") val tap: Long? = null
    ) : Serializable {
        override fun toString(): String {
            return "Parameters(impression=$impression, tap=$tap)"
        }
    }

    /**
     * Gson binds by the SerializedName string, not the property name, so "ignore_cooldown" fills
     * ignoreOnCoolDown.
     */
    data class CTAFlagData(
        @Expose @SerializedName("persist_on_tap") val persistOnTap: Boolean? = null,
        @Expose @SerializedName("ignore_cooldown") val ignoreOnCoolDown: Boolean? = null,
        @Expose @SerializedName("ignore_max_count") val ignoreMaxCount: Boolean? = null,
    ) : Serializable {
        override fun toString(): String {
            return "CTAFlagData(persistOnTap=$persistOnTap, ignoreOnCoolDown=$ignoreOnCoolDown, ignoreMaxCount=$ignoreMaxCount)"
        }
    }
}
