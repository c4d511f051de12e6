/*
 * Describes whether photos are compressed for printing, and at which ppi and quality.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No property is nullable, and compression is enabled by default.
 */
data class PrintCompressionConfigData(
    @SerializedName("enabled")
    @Expose
    val enabled : Boolean = true,

    @SerializedName("ppi")
    @Expose
    val ppi : Int = PPI,

    @SerializedName("quality")
    @Expose
    val quality : Int = QUALITY
) : Serializable {
    /**
     * Constructor defaults for ppi and quality.
     */
    companion object {
        const val PPI = 300
        const val QUALITY = 80
    }
}
