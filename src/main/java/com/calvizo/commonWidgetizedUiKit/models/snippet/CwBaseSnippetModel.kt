/*
 * Holds one server-driven widget: its type string, its typed payload, tracking data and layout
 * settings. Gson reads it through CwSnippetJsonDeserializer, so the concrete class of data is
 * picked at parse time from the widget type.
 */
package com.calvizo.commonWidgetizedUiKit.models.snippet

import com.calvizo.commonWidgetizedUiKit.models.snippet.deserializer.CwSnippetJsonDeserializer
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * This adapter replaces reflective reading for this type, so the key annotations below govern how
 * fields are read only through the constants the deserializer uses.
 */
@JsonAdapter(CwSnippetJsonDeserializer::class)
data class CwBaseSnippetModel(
    @SerializedName(WIDGET_TYPE)
    @Expose
    val type: String? = null,
    @SerializedName(DATA)
    @Expose
    val data: UniversalRvData? = null,
    @SerializedName(TRACKING)
    @Expose
    val tracking: BaseTrackingData? = null,
    @SerializedName(LAYOUT_CONFIG)
    @Expose
    val layoutDetails: CwLayoutDetails? = null
) : Serializable {
    /**
     * The deserializer looks fields up by these same keys, so renaming one changes both reading
     * paths.
     */
    companion object {
        const val WIDGET_TYPE = "widget_type"
        const val DATA = "data"
        const val TRACKING = "tracking"
        const val LAYOUT_CONFIG = "layout_config"
    }
}
