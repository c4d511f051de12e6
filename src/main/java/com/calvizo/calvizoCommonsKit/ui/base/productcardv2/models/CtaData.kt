/*
 * Holds a call-to-action's type, its count type and a payload whose class depends on that type.
 * Gson builds the object through the nested deserializer named in @JsonAdapter. It reads cta_type
 * first, then parses the object stored under the key equal to that type into StepperData,
 * CustomCtaData or NotifyMeData. Each typed getter returns the payload only when it has the
 * matching class and returns null otherwise.
 */
package com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models

import com.calvizo.calvizoCommonsKit.models.product.CountType
import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.CustomCtaData
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.calvizo.calvizoCommonsKit.ui.snippets.notifyMe.NotifyMeData
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.init.AtomicLibInit
import timber.log.Timber
import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(CtaData.CtaDataJsonDeserializer::class)
open class CtaData(
    @SerializedName("cta_type") @Expose val type: String? = null,
    @SerializedName("count_type") @Expose val countType: CountType? = null,
    val data: Any?
) : Serializable, Cloneable {
    /**
     * StepperData gets a new instance through copy(). Any other payload is the same object in the
     * original and in the clone.
     */
    public override fun clone(): CtaData {
        val dataCopy: Any? = when (data) {
            is StepperData -> data.copy()
            else -> data
        }
        return CtaData(type = type, countType = countType, data = dataCopy)
    }

    val stepperData: StepperData? get() {
        return if(data is StepperData) {
            data
        } else null
    }

    val customCtaData: CustomCtaData? get() {
        return if (data is CustomCtaData) {
            data
        } else null
    }

    val notifyMeData: NotifyMeData? get() {
        return if (data is NotifyMeData) {
            data
        } else null
    }

    class CtaDataJsonDeserializer : JsonDeserializer<CtaData> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): CtaData {
            val jsonObject = json?.asJsonObject
            // Fields are parsed with the shared AtomicLibInit.gson instead of the passed context.
            // If that instance is null, every field of the result is null.
            val type = AtomicLibInit.gson?.fromJson(jsonObject?.get("cta_type"), String::class.java)
            val countType = AtomicLibInit.gson?.fromJson(jsonObject?.get("count_type"), CountType::class.java)
            // The payload is stored under a key named after the cta type
            val dataType = when (type) {
                "stepper" -> StepperDataTypeToken().type
                "custom" -> CustomCtaDataTypeToken().type
                "notify_me" -> NotifyMeDataTypeToken().type
                else -> null
            }
            // Example: {"cta_type":"stepper","stepper":{...}} gives a StepperData payload, while
            // an unrecognised type such as "link" leaves data null.
            var data : Any?
            if (dataType != null) {
                try {
                    data = AtomicLibInit.gson?.fromJson(type?.let { jsonObject?.get(it) }, dataType)
                } catch (e: Exception) {
                    data = null
                    Timber.d(e)
                }
            } else {
                data = null
            }
            return CtaData(
                type = type,
                countType = countType,
                data = data
            )
        }
    }

    companion object
}
