/*
 * Describes what to share (text, a link, an image given as a URL or as ImageData, a platform and
 * file details) and which actions to run on success or on failure.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * Implementing ActionData lets this model stand where ActionData is expected; every property is
 * nullable and defaults to null.
 */
data class ShareActionData(
    @SerializedName("text") @Expose val text: String? = null,
    @SerializedName(value = "url", alternate = ["link"]) @Expose val link: String? = null,
    @SerializedName("image_url") @Expose val imageUrl: String? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("platform") @Expose val platform: String? = null,
    @SerializedName("file_details") @Expose val fileDetails: FileDetails? = null,
    @SerializedName("success_actions") @Expose val successActions: List<ActionItemData>? = null,
    @SerializedName("failure_actions") @Expose val failureActions: List<ActionItemData>? = null
) : ActionData
