/*
 * Gson deserializer that reads modalType and position from a dialog JSON object and parses its
 * extras into a class chosen by modalType, using the kit's network Gson rather than the supplied
 * context. The result is always a CalvizoGenericDialogData holding those three values.
 */
package com.calvizo.calvizoCommonsKit.ui.popup

import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.data.AlertData
import java.lang.reflect.Type

class CalvizoDialogDeserializer : JsonDeserializer<Any?> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
        val parser = CommonsKitConfig.getNetworkGson()
        val data = json?.asJsonObject
        val modalType = data?.get("modalType")?.asString
        val position = data?.get("position")?.asString

        // Only two modal types have their own class; any other or missing type, for example null,
        // parses extras as CalvizoPopupData.
        val extraParamClassType = when(modalType) {
            "PROMO_OFFER_APPLIED_MODAL" -> PromoDialogData::class.java
            "CUSTOM_ALERT" -> AlertData::class.java
            else -> CalvizoPopupData::class.java
        }

        val extraParams = parser.fromJson(data?.get("extras"), extraParamClassType)

        return CalvizoGenericDialogData(modalType, position, extraParams)
    }
}
