/*
 * Wraps only an identity read from the JSON key "identity"; since identificationData is a
 * constructor var, changing it changes equals and hashCode.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import java.io.Serializable

data class TriggerHighlightedState(
    @SerializedName("identity") @Expose override var identificationData: IdentificationData? = null
) : Serializable, IdentificationDataHolder
