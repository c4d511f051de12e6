/*
 * Serializable Gson payload naming one widget by integer id; widgetId stays null when the JSON
 * omits widget_id.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RemoveWidgetActionData(
    @Expose
    @SerializedName(RemoveWidgetActionData.WIDGET_ID)
    var widgetId: Int? = null
) : Serializable {
    companion object {
        /**
         * Single spelling of the JSON key, read by the annotation on widgetId.
         */
        const val WIDGET_ID = "widget_id"
    }
}
