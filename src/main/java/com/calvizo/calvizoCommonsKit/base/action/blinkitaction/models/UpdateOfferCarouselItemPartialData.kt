/*
 * Gson-mapped, serializable update for an offer carousel item found by identity, carrying a new
 * click action and a right button with loader data.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.models.ButtonDataWithLoader
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class UpdateOfferCarouselItemPartialData(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonDataWithLoader? = null,
    @SerializedName("identity") @Expose val identificationData: IdentificationData? = null
) : Serializable
