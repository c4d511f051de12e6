/*
 * Builds a CwBaseSnippetModel from a JSON object. It reads widget_type, asks the QuickDeliveryLib
 * init callback for the payload class of that type, and parses data into it with the network Gson.
 * layout_config and tracking go into fixed types. Any exception gives a model with every field
 * null.
 */
package com.calvizo.commonWidgetizedUiKit.models.snippet.deserializer

import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.commonWidgetizedUiKit.init.CwUiKitInit
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.models.snippet.layoutconfig.CwLayoutDetails
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import timber.log.Timber
import java.lang.reflect.Type

class CwSnippetJsonDeserializer : JsonDeserializer<Any> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any? {
        return try {
            val gson = CommonsKitConfig.getNetworkGson()
            val jsonObject = json?.asJsonObject

            // asString throws when widget_type is an object or array; the catch below turns that
            // into the empty model.
            val widgetType = jsonObject?.get(CwBaseSnippetModel.WIDGET_TYPE)?.asString

            val snippetData = if (widgetType != null) {
                // If the init callback is not a QuickDeliveryLib, this cast throws and the snippet
                // comes back empty.
                val widgetClass = (CwUiKitInit.cwUIKitInitCallback as QuickDeliveryLib)
                    .getSnippetDataClass(widgetType)
                // An unmapped type or a missing data field keeps the type but leaves the payload
                // null.
                widgetClass?.let {
                    jsonObject?.get(CwBaseSnippetModel.DATA)?.let { data ->
                        gson.fromJson(data, it)
                    }
                }
            } else {
                null
            }

            // A missing key passes a null element, and Gson returns null for it rather than
            // throwing.
            val layoutDetails = gson.fromJson(
                jsonObject?.get(CwBaseSnippetModel.LAYOUT_CONFIG),
                CwLayoutDetails::class.java
            )

            val trackingData = gson.fromJson(
                jsonObject?.get(CwBaseSnippetModel.TRACKING),
                BaseTrackingData::class.java
            )

            // If the mapped class does not extend UniversalRvData, this cast throws and the whole
            // snippet is dropped.
            CwBaseSnippetModel(widgetType, snippetData as UniversalRvData?, trackingData, layoutDetails)
        } catch (e: Exception) {
            Timber.d(e)
            CwBaseSnippetModel(null, null, null, null)
        }
    }
}
