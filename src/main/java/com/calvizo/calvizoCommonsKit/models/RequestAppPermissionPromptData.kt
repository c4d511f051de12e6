/*
 * Holds the server-sent content of a permission prompt, namely texts, an image, two buttons and a
 * prompt type, each of which is null when its JSON key is missing.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data
class RequestAppPermissionPromptData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("positive_button") @Expose val positiveButton: ButtonData? = null,
    @SerializedName("negative_button") @Expose val negativeButton: ButtonData? = null,
    @SerializedName("type") @Expose val promptType: PromptType? = null
) : Serializable {

    /**
     * Declared in the body, so it stays out of equals, hashCode, copy and toString, and it has no
     * JSON mapping.
     */
    var permissionDrawableRes: Int? = null
}
