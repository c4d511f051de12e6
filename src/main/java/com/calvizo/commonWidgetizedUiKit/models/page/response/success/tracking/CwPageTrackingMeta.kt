/*
 * Holds an event name and page metadata read from the "event_name" and "le_meta" JSON keys. Both
 * default to null, so a missing key leaves that field null.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.tracking

import com.calvizo.calvizoCommonsKit.models.PageMeta
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CwPageTrackingMeta(
    @Expose @SerializedName(value = EVENT_NAME) val eventName: String? = null,
    @Expose @SerializedName(value = LE_META) val leMeta: PageMeta? = null,
) : Serializable {
    companion object {
        const val LE_META = "le_meta"
        const val EVENT_NAME = "event_name"
    }
}
