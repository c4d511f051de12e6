/*
 * Pairs a numeric rating with the identity it applies to, and exposes that identity through
 * IdentificationDataHolder.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import java.io.Serializable

data class UpdateRating(
    @Expose
    @SerializedName("rating")
    val rating: Int? = null,


    @Expose
    @SerializedName("identity")
    override var identificationData: IdentificationData? = null

) : Serializable, IdentificationDataHolder
