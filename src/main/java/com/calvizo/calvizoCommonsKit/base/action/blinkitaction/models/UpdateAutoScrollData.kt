/*
 * Holds an auto-scroll duration and the identity of its target, filled by Gson from "duration" and
 * "identity". It implements IdentificationDataHolder, so the identity can be read or replaced
 * through that interface.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder

class UpdateAutoScrollData(
    @SerializedName("duration")
    @Expose
    val duration: Long? = null,
    @SerializedName("identity")
    @Expose
    override var identificationData: IdentificationData? = null,
) :  IdentificationDataHolder {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateAutoScrollData) return false

        if (duration != other.duration) return false
        if (identificationData != other.identificationData) return false
        return true
    }

    override fun hashCode(): Int {
        var result = duration?.hashCode() ?: 0
        // Combines the fields as 31 times the duration's hash plus the identity's hash, with null
        // counting as 0. For example, duration 5L with a null identity gives 31*5 = 155.
        result = 31 * result + (identificationData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UpdateAutoScrollData(duration=$duration, identificationData=$identificationData)"
    }
}
