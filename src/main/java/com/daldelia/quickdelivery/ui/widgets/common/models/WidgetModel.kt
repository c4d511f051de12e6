/*
 * Describes one server-driven widget as read from JSON: a numeric type, a typed data payload,
 * child widgets, grid span, header and layout config, tracking, and actions. Gson hands parsing of
 * this type to the deserializer named in the JsonAdapter annotation, and the companion's constants
 * name the JSON keys. Child widgets in objects are WidgetModel instances themselves, so a tree can
 * nest to any depth.
 */
package com.daldelia.quickdelivery.ui.widgets.common.models

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.WidgetModelJsonDeserializer
import com.zomato.ui.atomiclib.data.IdentificationData
import java.io.Serializable

/**
 * The generic DATA lets a caller hold a specific BaseWidgetData subtype, while children in objects
 * are typed only as BaseWidgetData. When a caller omits arguments in the constructor, gridSpan
 * takes 12 and every other field takes null.
 */
@JsonAdapter(WidgetModelJsonDeserializer::class)
data class WidgetModel<DATA : BaseWidgetData>(
        @Expose
        @SerializedName(TYPE)
        val type: Int? = null,
        @Expose
        @SerializedName(DATA)
        val data: DATA? = null,
        @Expose
        @SerializedName(OBJECTS)
        val objects: List<WidgetModel<BaseWidgetData>>? = null,
        @Expose
        @SerializedName(GRID_SPAN)
        val gridSpan: Int? = 12,
        @Expose
        @SerializedName(HEADER_CONFIG)
        val headerConfig: HeaderConfig? = null,
        @Expose
        @SerializedName(LAYOUT_CONFIG)
        val layoutConfig: LayoutConfig? = null,
        @Expose
        @SerializedName(TRACKING)
        val tracking: Tracking? = null,
        @Expose
        @SerializedName(ACTION)
        val action: Action? = null,
        @Expose @SerializedName(ACTIONS) val actions: List<CalvizoGenericActionData>? = null,
        @Expose
        @SerializedName(TRIGGER_ACTIONS)
        val triggerActions: LinkedHashMap<String, List<CalvizoGenericActionData>>? = null,
        @Expose @SerializedName(IDENTITY) val identity: IdentificationData? = null
) : BaseWidgetModel(), Serializable {

    /**
     * The widget's data as the type the caller expects, or null when it is missing or of another
     * type.
     */
    inline fun <reified T> getData(): T? = data as? T

    /**
     * The keys are const so the SerializedName annotations above can use them. The trigger_actions
     * map is a LinkedHashMap, so its keys keep their insertion order.
     */
    companion object {
        const val TYPE = "type"
        const val DATA = "data"
        const val OBJECTS = "objects"
        const val GRID_SPAN = "grid_span"
        const val HEADER_CONFIG = "header_config"
        const val LAYOUT_CONFIG = "layout_config"
        const val TRACKING = "tracking"
        const val ACTION = "action"
        const val ACTIONS = "actions"
        const val TRIGGER_ACTIONS = "trigger_actions"
        const val IDENTITY = "identity"
    }
}
