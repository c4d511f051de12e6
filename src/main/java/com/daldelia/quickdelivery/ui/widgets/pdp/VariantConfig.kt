/*
 * Variant display settings that Gson reads from the keys header, type and span, each null when
 * absent; it is Serializable so it can nest in BType141Data.
 */
package com.daldelia.quickdelivery.ui.widgets.pdp

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VariantConfig(
    @SerializedName("header")
    @Expose
    val header: String? = null,

    @SerializedName("type")
    @Expose
    val type: String? = null,

    @SerializedName("span")
    @Expose
    val span: Int? = null


) : Serializable
