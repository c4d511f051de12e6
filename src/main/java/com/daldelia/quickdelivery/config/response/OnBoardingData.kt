/*
 * Holds an image and a cross icon parsed from JSON.
 */
package com.daldelia.quickdelivery.config.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class OnBoardingData(
    @Expose
    @SerializedName("image")
    val image: ImageData? = null,
    @Expose
    @SerializedName("cross_icon")
    val crossIcon: IconData? = null,
) : Serializable {
    /**
     * Declared in the body, so data-class equals, hashCode, copy and toString ignore it.
     */
    var id: String = ""
}
