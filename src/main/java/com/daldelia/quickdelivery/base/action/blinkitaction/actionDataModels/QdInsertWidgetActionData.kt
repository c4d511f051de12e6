/*
 * Carries the data for a widget-insert action: an insert position, a widget id and the widget
 * models to insert. Gson maps each field to the JSON key held in the companion constants, and
 * every field may be absent.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction.actionDataModels

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import java.io.Serializable

data class QdInsertWidgetActionData constructor(
    @Expose
    @SerializedName(INSERT_POSITION)
    val insertPosition: String? = null,
    @Expose
    @SerializedName(WIDGET_ID)
    var widgetId: Int? = null,
    @Expose
    @SerializedName(OBJECTS)
    val objects: List<WidgetModel<BaseWidgetData>>? = null
) : Serializable {
    companion object {
        const val INSERT_POSITION = "insert_position"
        const val WIDGET_ID = "widget_id"
        const val OBJECTS = "objects"
    }
}
