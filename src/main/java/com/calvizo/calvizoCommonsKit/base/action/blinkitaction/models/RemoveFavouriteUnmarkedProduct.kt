/*
 * Action data holding a single product id, read from the JSON key "id" into productId. It is
 * ActionData and Serializable, so it can be passed as an action's payload.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

data class RemoveFavouriteUnmarkedProduct(
    @SerializedName("id") @Expose val productId: String? = null
) : ActionData, Serializable
