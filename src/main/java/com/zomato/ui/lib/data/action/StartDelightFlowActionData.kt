/*
 * Gson model for an action that starts a delight flow, carrying a title, header, button and image;
 * each property defaults to null, so a missing key leaves it null. Because it extends
 * BaseTrackingData, it also carries whatever tracking fields that class holds.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class StartDelightFlowActionData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("header") @Expose val headerData: DelightFlowHeader? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null
) : BaseTrackingData(), ActionData
