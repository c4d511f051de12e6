/*
 * Targets an item through an identity from IdentificationDataHolder and says whether the
 * update-and-add CTA should show.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import java.io.Serializable

data class UpdateProductAtcStripData(
    @Expose
    @SerializedName("identity")
    override var identificationData: IdentificationData? = null,
    @Expose
    @SerializedName("should_show_update_and_add_cta")
    val shouldShowUpdateAndAddCta: Boolean? = null
) : IdentificationDataHolder, Serializable
