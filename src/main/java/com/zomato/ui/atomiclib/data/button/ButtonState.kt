/*
 * Pairs a button state type with the ButtonData for that state. Gson hands its parsing to
 * ButtonStateDeserializer instead of using reflection.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.ButtonStateDeserializer

import java.io.Serializable

@JsonAdapter(ButtonStateDeserializer::class)
data class ButtonState(
    @Expose
    @SerializedName("type")
    val type: String?,
    val data: ButtonData?
) : Serializable
