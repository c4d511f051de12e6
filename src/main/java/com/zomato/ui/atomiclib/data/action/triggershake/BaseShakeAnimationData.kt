/*
 * Abstract base for shake animation payloads that carries a Gson-read id and tracking data, with
 * the concrete subtype chosen by a type string.
 */
package com.zomato.ui.atomiclib.data.action.triggershake

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

abstract class BaseShakeAnimationData(
        @Expose
        @SerializedName("id")
        val id: String? = null): BaseTrackingData(), Serializable {

    companion object {
        const val SHAKE_TYPE_1 = "shake_type_1"
    }
}
