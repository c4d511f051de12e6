/*
 * An action item that carries API parameters read from the api_params key, so it can be passed
 * wherever an ActionItemData is expected.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class SubmitAlternateAddressActionData(
    @Expose @SerializedName("api_params") val apiParams: ApiParams? = null
) : ActionItemData(), Serializable
