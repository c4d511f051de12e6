/*
 * Turns the "token" string of a JSON object into a ColorBucket. The delegate of the host held by
 * AtomicLibInit is asked first, and the ColorToken entries are searched only when that lookup
 * gives null.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.lang.reflect.Type

class BucketDataDeserializer : JsonDeserializer<Any?> {
    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): Any {
        val jsonObject = json?.asJsonObject
        var tokenString = jsonObject?.get(BucketData.TOKEN)?.asString
        var tokenData : ColorBucket? = AtomicLibInit.host?.delegate?.getTokenForKey(tokenString)

        // Fall back to the built-in color tokens when no provider resolves the key
        if (tokenData == null) {
            val element = ColorToken.entries.find {
                it.token == tokenString
            }
            tokenData = element
        }
        // If neither lookup finds a match, a BucketData is still returned, with tokenData null.
        return BucketData(tokenData)
    }

}
