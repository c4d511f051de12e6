package com.zomato.ui.lib.data.media

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.init.AtomicLibInit

import java.io.Serializable
import java.lang.reflect.Type

/**
 * Deserialization is routed through MediaDataJsonDeserializer so mediaData gets a concrete type
 * chosen from the media type string.
 */
@JsonAdapter(Media.MediaDataJsonDeserializer::class)
open class Media(
    @Expose
    @SerializedName(TYPE_KEY)
    var type: String? = null,
    val mediaData: Any?
) : Serializable {

    companion object {
        /**
         * The discriminator key; the deserializer falls back to HorizontalHybridData's "type" key
         * when this one is absent.
         */
        const val TYPE_KEY = "media_type"

        /**
         * Each media type value is also the key of its payload, e.g. {"media_type": "image",
         * "image": {...}}.
         */
        const val MEDIA_TYPE_IMAGE = "image"

        const val MEDIA_TYPE_VIDEO = "video"

        const val MEDIA_TYPE_AUDIO = "audio"

        const val MEDIA_TYPE_LOTTIE = "lottie"
    }

    class MediaDataJsonDeserializer : JsonDeserializer<Media> {
        /**
         * Gson invokes this call-back method during deserialization when it encounters a field of the
         * specified type.
         *
         *
         * In the implementation of this call-back method, you should consider invoking
         * [JsonDeserializationContext.deserialize] method of the provided context to convert
         * the Json data to Java data objects, if the specified class is a complex type. Invoking
         * [JsonDeserializationContext.deserialize] from this method for members of
         * the specified class will result in infinite loops during deserialization, so you should not call
         * that method for members for the specified class. You should perform any type of deserialization
         * for members of the specified class within this method. If the specified object is of a
         * primitive type or of the type `java.util.Date`, `java.net.URL`, `java.net.URI`
         * or a String, there is no need to write a custom deserializer since Gson already provides default
         * ones for these.
         *
         * @param json the Json data being deserialized
         * @param typeOfT the type of the Object to deserialize to
         * @return a deserialized object of the specified type typeOfT which is a subclass of `T`
         * @throws JsonParseException if json is not in the expected format of `typeOfT`
         */
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?,
        ): Media {
            var mediaData: Any? = null
            // Throws if the element is not a JSON object; a null element gives a Media with null
            // type and data.
            val mediaJsonObject = json?.asJsonObject
            // "media_type" wins when both keys are present.
            val mediaTypeJsonElement = mediaJsonObject?.get(TYPE_KEY) ?: mediaJsonObject?.get(HorizontalHybridData.TYPE_KEY)
            val type = AtomicLibInit.getGson()?.fromJson(mediaTypeJsonElement, String::class.java)
            // Matching ignores case, but the payload is then looked up with the type exactly as
            // received.
            val dataTypeToMap = when (type?.lowercase()) {
                MEDIA_TYPE_IMAGE -> ImageMediaType().type

                MEDIA_TYPE_VIDEO -> VideoMediaType().type

                MEDIA_TYPE_AUDIO -> AudioMediaType().type

                MEDIA_TYPE_LOTTIE -> LottieMediaType().type

                else -> {
                    // Unknown or missing types leave mediaData null instead of failing the whole
                    // parse.
                    null
                }
            }
            // Skipped for unknown types, so no attempt is made to parse a payload under an
            // unrecognised key.
            if (dataTypeToMap != null) {
                val jsonElement = mediaJsonObject?.get(type)
                mediaData = AtomicLibInit.getGson()?.fromJson(jsonElement, dataTypeToMap)
            }
            // The type is kept even when mediaData is null, so callers can tell an unknown type
            // apart from a missing one.
            return Media(type, mediaData)
        }
    }
}
