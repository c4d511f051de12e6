/*
 * Builds a TemplateProcessorConfig from JSON by reading its type string, picking a processor class
 * for the two known types, and parsing the data object into that class. The type is kept in the
 * result even when no processor is produced.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.models.TemplateProcessorConfig
import com.calvizo.calvizoCommonsKit.utils.CommonUtils.fromJsonSafely
import com.calvizo.calvizoCommonsKit.utils.templateProcessor.BundleAddToCartCTATemplateProcessor
import com.calvizo.calvizoCommonsKit.utils.templateProcessor.ProductBundleErrorTemplateProcessor
import com.calvizo.calvizoCommonsKit.utils.templateProcessor.TemplateProcessor
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type

class TemplateProcessorDeserializer : JsonDeserializer<TemplateProcessorConfig> {
    private val gson: Gson? = AtomicLibInit.gson

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TemplateProcessorConfig? {
        var processor: TemplateProcessor? = null
        val jsonObject = json?.asJsonObject
        // A null json or gson leaves type null, which skips parsing and yields a config with both
        // type and processor null.
        val type: String? = gson?.fromJson(jsonObject?.get("type"), String::class.java)
        val dataObject = json?.asJsonObject
        type?.let {
            val data = dataObject?.get("data")
            val pClass: Class<*>? = when(it) {
                "product_bundle_error" -> ProductBundleErrorTemplateProcessor::class.java
                "bundle_atc_cta" -> BundleAddToCartCTATemplateProcessor::class.java
                else -> null
            }
            // The type name and 0 go into a StateSelectorFunction that is passed as a function
            // taking an Exception; an unrecognised type reaches this call with pClass null.
            val processorInstance: Any? = gson?.fromJsonSafely(data, pClass, StateSelectorFunction(it, 0) as (Exception?) -> Unit)
            // Anything that is not a TemplateProcessor is dropped, so processor stays null.
            if(processorInstance is TemplateProcessor) {
                processor = processorInstance
            }
        }
        return TemplateProcessorConfig(type, processor)
    }
}
