/*
 * Carries one optional offer id, parsed by Gson from "offer_id". An absent key leaves it null.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RemoveCachedOfferStateMapData(
        @SerializedName("offer_id") @Expose val offerId: String? = null
) : Serializable
