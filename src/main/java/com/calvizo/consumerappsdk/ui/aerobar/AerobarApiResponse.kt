/*
 * Wraps the server reply; Gson reads its "data" array into AeroBarApiData entries, or leaves null
 * when absent.
 */
package com.calvizo.consumerappsdk.ui.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AerobarApiResponse : Serializable {
    @SerializedName("data")
    @Expose
    val aeroBarList: ArrayList<AeroBarApiData>? = null
}
