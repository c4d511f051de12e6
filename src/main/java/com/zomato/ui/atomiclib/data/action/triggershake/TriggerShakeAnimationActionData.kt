/*
 * Action payload that triggers a shake animation: an id plus a ShakeAnimationData whose type
 * string selects the payload class, decoded by a custom Gson adapter.
 */
package com.zomato.ui.atomiclib.data.action.triggershake

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class TriggerShakeAnimationActionData(@Expose
                                           @SerializedName("id")
                                           val id: String? = null,
                                           @Expose
                                           @SerializedName("data")
                                           val triggerShakeAnimationData: ShakeAnimationData? = null): Serializable {

    /**
     * When Gson decodes this class, the adapter is used instead of field-by-field reading, so the
     * payload comes from the key named after the type or from data.
     */
    @JsonAdapter(ShakeAnimationDataDeserializer::class)
    data class ShakeAnimationData(@Expose
                                  @SerializedName("type")
                                  val type: String? = null,
                                  @Expose
                                  @SerializedName("data")
                                  val data: Any? = null): BaseTrackingData(), Serializable {

        companion object {
            /**
             * Key that the deserializer reads the type string from.
             */
            const val TYPE = "type"
        }
   }
}
