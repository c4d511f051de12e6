/*
 * Gson envelope that wraps a DataResponse under the JSON key data.
 */
package com.calvizo.calvizoCommonsKit.models.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TipPreferenceResponse (

    @SerializedName("data") @Expose val data: DataResponse? = null

)
