/*
 * Reads a local aerobar entry from a JSON object that names its kind under the type key. The
 * deserializer maps that value to a payload Type and parses only that payload. The data field
 * carries no annotations, so only this path fills it.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.utils.GsonProvider
import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(LocalAerobarData.LocalAerobarDataJsonDeserializer::class)
data class LocalAerobarData(
    @SerializedName("type")
    @Expose
    val type: String? = null,

    val data: Any? = null
) : Serializable {

    companion object {
        const val TYPE_KEY = "type"

        const val TYPE_O2_SAVED_CART = "o2_saved_cart"
    }

    class LocalAerobarDataJsonDeserializer : JsonDeserializer<LocalAerobarData>{
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): LocalAerobarData {

            val jsonObject: JsonObject? = json?.getAsJsonObject()
            // A null json gives a null object here, so the result has both type and data set to
            // null.
            val strLocalAerobarType: JsonElement? = jsonObject?.get(TYPE_KEY)
            val gson = GsonProvider.getChatGson()
            val localAerobarType = gson?.fromJson(strLocalAerobarType, String::class.java)

            // Matching ignores case. Any value other than the saved-cart type leaves data null but
            // keeps the type.
            val fieldObjectType = when (localAerobarType?.lowercase(java.util.Locale.getDefault())) {
                TYPE_O2_SAVED_CART -> AerobarSavedCartDataType().getType()
                else -> null
            }

            // The payload is stored under a key named after the type itself
            val dataField = if (fieldObjectType != null) {
                // The key looked up is the type exactly as received, so a type of O2_Saved_Cart
                // needs its payload under O2_Saved_Cart.
                jsonObject?.get(localAerobarType)?.let {
                    return@let GsonProvider.getChatGson()?.fromJson<Any>(it, fieldObjectType) }
            } else {
                null
            }

            return LocalAerobarData(
                type = localAerobarType,
                data = dataField
            )
        }
    }
}
