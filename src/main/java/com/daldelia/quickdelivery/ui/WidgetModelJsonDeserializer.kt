/*
 * Turns a server widget JSON object into a WidgetModel tree, choosing the class for its "data"
 * payload from the integer "type" field. Gson calls deserialize, which hands off to the
 * companion's deserializeWidget. That function looks up the payload class and parses "data" and
 * the sibling fields (identity, grid span, configs, tracking, actions) with the commons-kit
 * network Gson, then recurses into "objects" for child widgets. Type 21 is the one case whose
 * class depends on the payload itself, and resolveWidgetClass decides it from the shape of
 * data.products. An Exception while building a widget is logged and replaced by an all-null model,
 * so a bad widget does not abort parsing of its parent or siblings.
 */
package com.daldelia.quickdelivery.ui

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip.InformationStripType1SnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BType118Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipWidgetData
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.daldelia.quickdelivery.ui.widgets.BType0Data
import com.daldelia.quickdelivery.ui.widgets.BType102Data
import com.daldelia.quickdelivery.ui.widgets.BType114Data
import com.daldelia.quickdelivery.ui.widgets.BType115Data
import com.daldelia.quickdelivery.ui.widgets.BType119Data
import com.daldelia.quickdelivery.ui.widgets.BType121Data
import com.daldelia.quickdelivery.ui.widgets.BType123Data
import com.daldelia.quickdelivery.ui.widgets.BType129Data
import com.daldelia.quickdelivery.ui.widgets.BType140Data
import com.daldelia.quickdelivery.ui.widgets.BType144Data
import com.daldelia.quickdelivery.ui.widgets.BType145Data
import com.daldelia.quickdelivery.ui.widgets.BType147Data
import com.daldelia.quickdelivery.ui.widgets.BType148Data
import com.daldelia.quickdelivery.ui.widgets.BType166Data
import com.daldelia.quickdelivery.ui.widgets.BType168Data
import com.daldelia.quickdelivery.ui.widgets.BType1Data
import com.daldelia.quickdelivery.ui.widgets.BType204Data
import com.daldelia.quickdelivery.ui.widgets.BType205Data
import com.daldelia.quickdelivery.ui.widgets.BType213Data
import com.daldelia.quickdelivery.ui.widgets.BType214Data
import com.daldelia.quickdelivery.ui.widgets.BType217Data
import com.daldelia.quickdelivery.ui.widgets.BType218Data
import com.daldelia.quickdelivery.ui.widgets.BType223Data
import com.daldelia.quickdelivery.ui.widgets.BType224Data
import com.daldelia.quickdelivery.ui.widgets.BType225Data
import com.daldelia.quickdelivery.ui.widgets.BType228Data
import com.daldelia.quickdelivery.ui.widgets.BType230Data
import com.daldelia.quickdelivery.ui.widgets.BType231Data
import com.daldelia.quickdelivery.ui.widgets.BType232Data
import com.daldelia.quickdelivery.ui.widgets.BType237Data
import com.daldelia.quickdelivery.ui.widgets.BType239Data
import com.daldelia.quickdelivery.ui.widgets.BType241Data
import com.daldelia.quickdelivery.ui.widgets.BType242Data
import com.daldelia.quickdelivery.ui.widgets.BType243Data
import com.daldelia.quickdelivery.ui.widgets.BType244Data
import com.daldelia.quickdelivery.ui.widgets.BType249Data
import com.daldelia.quickdelivery.ui.widgets.BType254Data
import com.daldelia.quickdelivery.ui.widgets.BType255Data
import com.daldelia.quickdelivery.ui.widgets.BType261Data
import com.daldelia.quickdelivery.ui.widgets.BType263Data
import com.daldelia.quickdelivery.ui.widgets.BType266Data
import com.daldelia.quickdelivery.ui.widgets.BType267Data
import com.daldelia.quickdelivery.ui.widgets.BType26Data
import com.daldelia.quickdelivery.ui.widgets.BType270Data
import com.daldelia.quickdelivery.ui.widgets.BType271Data
import com.daldelia.quickdelivery.ui.widgets.BType275Data
import com.daldelia.quickdelivery.ui.widgets.BType278Data
import com.daldelia.quickdelivery.ui.widgets.BType284Data
import com.daldelia.quickdelivery.ui.widgets.BType285Data
import com.daldelia.quickdelivery.ui.widgets.BType286Data
import com.daldelia.quickdelivery.ui.widgets.BType290Data
import com.daldelia.quickdelivery.ui.widgets.BType292Data
import com.daldelia.quickdelivery.ui.widgets.BType293Data
import com.daldelia.quickdelivery.ui.widgets.BType294Data
import com.daldelia.quickdelivery.ui.widgets.BType297Data
import com.daldelia.quickdelivery.ui.widgets.BType300Data
import com.daldelia.quickdelivery.ui.widgets.BType301Data
import com.daldelia.quickdelivery.ui.widgets.BType304Data
import com.daldelia.quickdelivery.ui.widgets.BType305GridData
import com.daldelia.quickdelivery.ui.widgets.BType4Data
import com.daldelia.quickdelivery.ui.widgets.BType52Data
import com.daldelia.quickdelivery.ui.widgets.BType55Data
import com.daldelia.quickdelivery.ui.widgets.BType64Data
import com.daldelia.quickdelivery.ui.widgets.BType66Data
import com.daldelia.quickdelivery.ui.widgets.common.models.Action
import com.daldelia.quickdelivery.ui.widgets.common.models.HeaderConfig
import com.daldelia.quickdelivery.ui.widgets.common.models.Tracking
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.widgets.orderdetails.BType160Data
import com.daldelia.quickdelivery.ui.widgets.orderdetails.BType162Data
import com.daldelia.quickdelivery.ui.widgets.orderdetails.BType164Data
import com.daldelia.quickdelivery.ui.widgets.orderdetails.BType211Data
import com.daldelia.quickdelivery.ui.widgets.orderhistory.BType87Data
import com.daldelia.quickdelivery.ui.widgets.pdp.BType141Data
import com.daldelia.quickdelivery.ui.widgets.superkvi.KVIData
import com.daldelia.quickdelivery.ui.widgets.superkvi.KVIPdpData
import com.daldelia.quickdelivery.ui.widgets.superkvi.SuperKVIListWidgetData
import com.zomato.ui.atomiclib.data.IdentificationData
import timber.log.Timber
import java.lang.reflect.Type

/**
 * Registered with Gson as a deserializer for Any?, yet every call produces a WidgetModel, whatever
 * target type Gson asks for.
 */
class WidgetModelJsonDeserializer : JsonDeserializer<Any?> {
    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): WidgetModel<*> {
        // The requested type and the Gson context are ignored, so nested widgets are parsed by the
        // companion function rather than through Gson's registered adapters.
        return deserializeWidget(element)
    }

    companion object {
        /**
         * Builds one WidgetModel from elem and, by recursing on "objects", all of its descendants.
         * A null elem gives a model with type null, no data and an empty objects list, because
         * every lookup is null-safe and nothing throws. A non-object elem, such as an array, makes
         * asJsonObject throw and falls through to the all-null fallback.
         */
        fun deserializeWidget(elem: JsonElement?): WidgetModel<*> {
            // Declared outside the try so the catch block can put the type in its log line; it
            // stays null if the failure happens before or while reading "type".
            var widgetType: Int? = null
            try {
                // The same Gson instance parses every nested field below. If it is null, each
                // gson?.fromJson yields null, yet child widgets under "objects" are still walked.
                val gson = CommonsKitConfig.instance.networkGson
                val jsonObject = elem?.asJsonObject
                // asInt throws when "type" is present but not numeric, e.g. {"type":"abc"}, which
                // lands in the catch. A missing "type" leaves widgetType null and selects the else
                // branch.
                widgetType = jsonObject?.get("type")?.asInt

                // Several codes share a class: 204 and 299 both parse into BType204Data, and 279
                // parses into BType223Data. Codes without a branch get null, so their data stays
                // null while the rest of the model is still filled.
                val dataClass: Class<*>? = when (widgetType) {
                    26 -> BType26Data::class.java
                    1 -> BType1Data::class.java
                    4 -> BType4Data::class.java
                    // Type 21 alone picks its class from the payload. resolveWidgetClass can throw
                    // if "data" or "products" has the wrong JSON kind, and that exception is
                    // caught below.
                    21 -> resolveWidgetClass(jsonObject)
                    0 -> BType0Data::class.java
                    55 -> BType55Data::class.java
                    52 -> BType52Data::class.java
                    64 -> BType64Data::class.java
                    66 -> BType66Data::class.java
                    87 -> BType87Data::class.java
                    102 -> BType102Data::class.java
                    115 -> BType115Data::class.java
                    123 -> BType123Data::class.java
                    141 -> BType141Data::class.java
                    140 -> BType140Data::class.java
                    129 -> BType129Data::class.java
                    77 -> SuperKVIListWidgetData::class.java
                    204, 299 -> BType204Data::class.java
                    205 -> BType205Data::class.java
                    // Every code in this list parses its data into the same
                    // CrystalSnippetItemsData class, unlike the one-class-per-code branches around
                    // it.
                    281, 282, 283, 277, 276, 235, 233, 229, 250, 253, 208, 219, 203, 201, 202, 206, 236, 209, 234,
                    240, 246, 248, 210, 252, 251, 256, 257, 258, 259, 262, 264, 260, 287, 295, 296, 298, 302, 303,
                    311 -> CrystalSnippetItemsData::class.java
                    239 -> BType239Data::class.java
                    213 -> BType213Data::class.java
                    214 -> BType214Data::class.java
                    114 -> BType114Data::class.java
                    145 -> BType145Data::class.java
                    148 -> BType148Data::class.java
                    147 -> BType147Data::class.java
                    300 -> BType300Data::class.java
                    305 -> BType305GridData::class.java
                    119 -> BType119Data::class.java
                    160 -> BType160Data::class.java
                    162 -> BType162Data::class.java
                    164 -> BType164Data::class.java
                    211 -> BType211Data::class.java
                    168 -> BType168Data::class.java
                    121 -> BType121Data::class.java
                    118 -> BType118Data::class.java
                    217 -> BType217Data::class.java
                    218 -> BType218Data::class.java
                    230 -> BType230Data::class.java
                    225 -> BType225Data::class.java
                    144 -> BType144Data::class.java
                    166 -> BType166Data::class.java
                    279 -> BType223Data::class.java
                    224 -> BType224Data::class.java
                    237 -> BType237Data::class.java
                    231 -> BType231Data::class.java
                    232 -> BType232Data::class.java
                    238 -> InformationStripType1SnippetData::class.java
                    241 -> BType241Data::class.java
                    244 -> BType244Data::class.java
                    242 -> BType242Data::class.java
                    243 -> BType243Data::class.java
                    249 -> BType249Data::class.java
                    245 -> ChipWidgetData::class.java
                    228 -> BType228Data::class.java
                    254 -> BType254Data::class.java
                    255 -> BType255Data::class.java
                    261 -> BType261Data::class.java
                    263 -> BType263Data::class.java
                    271 -> BType271Data::class.java
                    270 -> BType270Data::class.java
                    266 -> BType266Data::class.java
                    275 -> BType275Data::class.java
                    267, 291 -> BType267Data::class.java
                    284 -> BType284Data::class.java
                    285 -> BType285Data::class.java
                    286 -> BType286Data::class.java
                    290 -> BType290Data::class.java
                    292 -> BType292Data::class.java
                    293 -> BType293Data::class.java
                    294 -> BType294Data::class.java
                    265 -> KVIPdpData::class.java
                    278, 280 -> BType278Data::class.java
                    301 -> BType301Data::class.java
                    297 -> BType297Data::class.java
                    304, 306 -> BType304Data::class.java
                    else -> null
                }
                // The runtime cast needs the chosen class to extend BaseWidgetData; a class that
                // does not raises ClassCastException, and the catch discards the whole widget. A
                // missing "data" field hands Gson a null element, which it turns into null, so
                // widgetData is null without an error.
                val widgetData = dataClass?.let { dataClass ->
                    gson?.fromJson(jsonObject?.get("data"), dataClass) as BaseWidgetData?
                }
                val identity = gson?.fromJson(jsonObject?.get("identity"), IdentificationData::class.java)
                // asJsonArray throws if "objects" is present but not an array, which sends the
                // whole widget to the fallback.
                val childElements = jsonObject?.get("objects")?.asJsonArray
                val objects: MutableList<WidgetModel<*>> = mutableListOf() // Initialize with an empty list

                // Each child calls deserializeWidget and catches its own failures. A broken child
                // therefore becomes an all-null entry at its position while its siblings and
                // parent still parse.
                childElements?.forEach { childElement ->
                    objects.add(deserializeWidget(childElement))
                }
                // asInt throws on a non-numeric "grid_span", which fails the whole widget, not
                // just this field.
                val gridSpan = jsonObject?.get("grid_span")?.asInt
                val headerConfig = gson?.fromJson(jsonObject?.get("header_config"), HeaderConfig::class.java)
                val layoutConfig = gson?.fromJson(jsonObject?.get("layout_config"), LayoutConfig::class.java)
                val tracking = gson?.fromJson(jsonObject?.get("tracking"), Tracking::class.java)
                val action = gson?.fromJson(jsonObject?.get("action"), Action::class.java)
                // Generic targets such as List and LinkedHashMap need a full Type rather than a
                // Class, so the type-token instances supply it to fromJson.
                val actions: List<CalvizoGenericActionData>? = gson?.fromJson(jsonObject?.get("actions"), ActionListTypeToken().type)
                val triggerActions: LinkedHashMap<String, List<CalvizoGenericActionData>>? = gson?.fromJson(
                    jsonObject?.get("trigger_actions"),
                    TriggerActionsMapTypeToken().type
                )
                // On this path objects is never null, though it may be empty. The cast to
                // List<WidgetModel<BaseWidgetData>> is unchecked and only changes the static type.
                return WidgetModel<BaseWidgetData>(
                    type = widgetType,
                    data = widgetData,
                    objects = objects as List<WidgetModel<BaseWidgetData>>,
                    gridSpan = gridSpan,
                    headerConfig = headerConfig,
                    layoutConfig = layoutConfig,
                    tracking = tracking,
                    action = action,
                    actions = actions,
                    triggerActions = triggerActions, identity = identity
                )
            } catch (ex: Exception) {
                // widgetType in the message is null when the failure came before "type" was read,
                // e.g. when the element is not a JSON object.
                Timber.d(Throwable("Deserialization failed for widget_type:$widgetType-${ex.message}"))
            }
            // Unlike the success path, objects is null here rather than empty, and identity takes
            // the constructor's default. Code reading objects therefore sees null for a failed
            // widget but a list for a parsed one.
            return WidgetModel<BaseWidgetData>(
                type = null,
                data = null,
                objects = null,
                gridSpan = null,
                headerConfig = null,
                layoutConfig = null,
                tracking = null,
                action = null,
                actions = null,
                triggerActions = null
            )
        }

        /**
         * Chooses the data class for type 21 by inspecting data.products: a first element that is
         * itself a JSON array selects KVIData, and anything else selects KVIPdpData. For example,
         * {"data":{"products":[[...]]}} gives KVIData, while {"data":{"products":[{...}]}} or an
         * empty list gives KVIPdpData.
         */
        fun resolveWidgetClass(jsonObject: JsonObject?): Class<*> {
            // If "data" is not an object or "products" is not an array, asJsonObject or
            // asJsonArray throws and the caller's catch turns the widget into the fallback model.
            // A missing key yields null instead.
            val products = jsonObject?.get("data")?.asJsonObject?.get("products")?.asJsonArray
            // The size check guards get(0), which would throw on an empty array.
            if (products != null && products.size() > 0) {
                if (products?.get(0) is JsonArray) {
                    return KVIData::class.java
                } else if (products?.get(0) is JsonObject) {
                    return KVIPdpData::class.java
                }
            }
            // Reached for a missing or empty products array, or for a first element that is a
            // primitive or JSON null. Type 21 then uses the same class as type 265.
            return KVIPdpData::class.java
        }
    }
}
