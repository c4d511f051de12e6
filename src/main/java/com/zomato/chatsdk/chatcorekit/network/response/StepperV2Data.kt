/*
 * Holds one stepper entry that Gson reads from JSON, taking each property from the key named in
 * its SerializedName annotation. Every property is nullable, so callers must handle missing
 * values.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Labels, action, price, image and tag have no defaults and must be passed when the object is
 * built in Kotlin. The last three properties have defaults, so shouldHideImageBorder is true when
 * a caller leaves it out. Because the class is Serializable, each non-null nested value must also
 * be Serializable when written, or Java serialization throws NotSerializableException.
 */
data class StepperV2Data(
    @Expose
    @SerializedName("labels")
    val labels: List<TextData>?,

    @Expose
    @SerializedName("action")
    val action: ChatBaseAction?,

    @Expose
    @SerializedName("price")
    val price: TextData?,

    @Expose
    @SerializedName("image")
    val image: ImageData?,

    @Expose
    @SerializedName("tag")
    val tag: TagData?,

    @Expose
    @SerializedName("bottom_text")
    val bottomText: TextData? = null,

    @Expose
    @SerializedName("should_hide_image_border")
    val shouldHideImageBorder: Boolean? = true,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null

) : Serializable
