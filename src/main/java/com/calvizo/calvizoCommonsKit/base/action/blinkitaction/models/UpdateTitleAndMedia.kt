/*
 * Holds a Gson-parsed payload with a new title and top image for the element named by its
 * identity.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Each field defaults to null, so JSON that omits a key leaves that part unset.
 */
data class UpdateTitleAndMedia(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("top_image")
    @Expose
    val topImage: ImageData? = null,

    @SerializedName("identity")
    @Expose
    val identificationData: IdentificationData? = null
) : Serializable
