/*
 * Holds one template as read from JSON, with Gson annotations mapping the snippet_type, data and
 * tracking keys to the snippet type name, the row data used as a pattern, and its tracking.
 */
package com.daldelia.quickdelivery.ui.factory.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class Template(

    @Expose
    @SerializedName(SNIPPET_TYPE)
    val snippetType: String? = null,

    @Expose
    @SerializedName(DATA)
    val data: UniversalRvData? = null,

    @Expose
    @SerializedName(TRACKING)
    val tracking: BaseTrackingData? = null
): Serializable {
    companion object {
        const val SNIPPET_TYPE = "snippet_type"
        const val DATA = "data"
        const val TRACKING = "tracking"
    }
}
