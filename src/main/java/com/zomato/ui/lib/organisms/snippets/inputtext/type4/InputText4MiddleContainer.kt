package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.textfield.FormFieldData
import java.io.Serializable

/**
 * The middle of the card: the amount field, the pill above it, the header that sticks while
 * the amount animates in, and the confetti played over the card.
 */
data class InputText4MiddleContainer(
    @Expose @SerializedName("input_data") val inputData: InputText4FieldData? = null,
    @Expose @SerializedName("pill1") val pill1: InputText4PillContainer? = null,
    @Expose @SerializedName("sticky_container") val stickyContainer: InputText4StickyContainer? = null,
    @Expose @SerializedName("container_animation") val containerAnimation: ImageData? = null,
    @Expose @SerializedName("id") override var id: String? = null,
) : FormFieldData, Serializable
