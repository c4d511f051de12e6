/*
 * Describes device-tier multipliers read from JSON through Gson, with image DPR as its only entry.
 * Both classes are Serializable, so they can be written with Java serialization.
 */
package com.calvizo.base.core.performance

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DeviceClassificationMultipliersData(
    @SerializedName("image_dpr")
    @Expose
    val imageDprData: ClassificationMultiplierData? = null,
): Serializable {
    /**
     * Every field is nullable and defaults to null, so a key missing from the JSON leaves that
     * tier unset, and callers need their own fallback.
     */
    data class ClassificationMultiplierData(
        @SerializedName("default_count")
        @Expose
        val count: Float? = null,

        @SerializedName("low_multiplier")
        @Expose
        val low: Float? = null,

        @SerializedName("average_multiplier")
        @Expose
        val average: Float? = null,

        @SerializedName("high_multiplier")
        @Expose
        val high: Float? = null,

        @SerializedName("excellent_multiplier")
        @Expose
        val excellent: Float? = null,
    ): Serializable
}
