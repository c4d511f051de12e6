/*
 * Pairs new flipper content, a HorizontalMediaTextContainerData, with the identity of the element
 * it targets. Both are read from the JSON keys data and identity.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.ui.customviews.productCard.pricingsection.models.HorizontalMediaTextContainerData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import java.io.Serializable

/**
 * Because it implements IdentificationDataHolder, code that knows only that interface can read the
 * identity.
 */
data class UpdateFlipperData(
    @Expose
    @SerializedName("data")
    val data: HorizontalMediaTextContainerData? = null,

    @Expose
    @SerializedName("identity")
    override var identificationData: IdentificationData? = null,

) : IdentificationDataHolder, Serializable
