/*
 * Holds one print job's colour, copy count, orientation and duplex flag as mutable Gson-mapped
 * fields. isDuplex defaults to false and all other fields default to null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PrintSetting(
    @Expose
    @SerializedName("colour")
    var colour: String? = null,
    @Expose
    @SerializedName("copies")
    var copies: Int? = null,
    @Expose
    @SerializedName("orientation")
    var orientation: String? = null,
    @Expose
    @SerializedName("is_duplex")
    var isDuplex: Boolean? = false
) : Serializable
