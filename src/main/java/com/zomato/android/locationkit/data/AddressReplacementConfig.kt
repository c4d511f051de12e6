/*
 * Holds a replacement identifier and its list of template replacement mappings, read from the JSON
 * keys named in each annotation.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddressReplacementConfig(

        @SerializedName("replacement_id")
        @Expose
        val replacementId: String? = null,
        @SerializedName("mappings")
        @Expose
        val addressTemplateReplacementMappings: List<AddressTemplateReplacementMapping>? = null

) : Serializable
