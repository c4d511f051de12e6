/*
 * Decodes a JSON object into SaveKeyValueActionData. It reads "key" as a string, maps that key to
 * a value class, and decodes "value" from the same object with that class. A missing or unknown
 * key keeps the key but leaves the value null. Decoding errors are not caught here, so they
 * propagate to Gson's caller.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction.saveKeyValue

import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripLottieData
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.daldelia.quickdelivery.base.action.blinkitaction.saveKeyValue.SaveKeyValueActionData.Companion.APPLIED_EMI_PLAN_DETAIL_KEY
import com.daldelia.quickdelivery.base.action.blinkitaction.saveKeyValue.SaveKeyValueActionData.Companion.APPLIED_FILTERS_KEY
import com.daldelia.quickdelivery.base.action.blinkitaction.saveKeyValue.SaveKeyValueActionData.Companion.CART_STRIP_LOTTIE_DATA
import com.daldelia.quickdelivery.base.action.blinkitaction.saveKeyValue.SaveKeyValueActionData.Companion.EMI_FOOTER_BUTTON_INFO_KEY
import com.daldelia.quickdelivery.base.action.blinkitaction.saveKeyValue.SaveKeyValueActionData.Companion.KEY
import com.daldelia.quickdelivery.base.action.blinkitaction.saveKeyValue.SaveKeyValueActionData.Companion.SELECTED_EMI_PLAN_DETAIL_KEY
import com.daldelia.quickdelivery.base.action.blinkitaction.saveKeyValue.SaveKeyValueActionData.Companion.VALUE
import com.daldelia.quickdelivery.base.action.blinkitaction.saveKeyValue.models.EmiData
import com.daldelia.quickdelivery.base.action.blinkitaction.saveKeyValue.models.EmiFooterButtonInfo
import com.daldelia.quickdelivery.ui.screens.productListing.utils.FilterOperations
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.io.Serializable
import java.lang.reflect.Type

class SaveKeyValueDeserializer : JsonDeserializer<Any?> {

    /**
     * Taken once when the adapter is created. If it is null, both key and value come out null.
     */
    private val gson: Gson? = AtomicLibInit.getGson()
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any? {
        val jsonObject = json?.asJsonObject
        val key = gson?.fromJson(jsonObject?.get(KEY), String::class.java)
        // This is the same top-level object as jsonObject: "value" sits beside "key", not inside
        // it.
        val valueJson = json?.asJsonObject
        // For example, "is_veg_mode_enabled" maps to Boolean, so
        // {"key":"is_veg_mode_enabled","value":true} yields the value true.
        val clazz = key?.let {
            when (key) {
                SELECTED_EMI_PLAN_DETAIL_KEY -> EmiData::class.java
                APPLIED_EMI_PLAN_DETAIL_KEY -> EmiData::class.java
                CART_STRIP_LOTTIE_DATA -> CartStripLottieData::class.java
                APPLIED_FILTERS_KEY -> FilterOperations::class.java
                "highlight_collected_coupons" -> Boolean::class.java
                "is_veg_mode_enabled" -> Boolean::class.java
                EMI_FOOTER_BUTTON_INFO_KEY -> EmiFooterButtonInfo::class.java
                "pt_widget_theme_type" -> String::class.java
                else -> null
            }
        }
        val value = clazz?.let {
            // Each mapped class must be Serializable. Boolean and String decode as their boxed
            // Java forms, which the casts in save() accept.
            gson?.fromJson<Serializable>(valueJson?.get(VALUE), it)
        }
        return SaveKeyValueActionData((key), value)
    }
}
