package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Gson model of one form field, keyed by the JSON names below. Every property but position (0)
 * defaults to null, so any key absent from the payload stays null.
 */
data class FormField(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("type")
    @Expose
    val type: String? = null,

    @SerializedName("textfield")
    @Expose
    val textfield: TextField? = null,

    @SerializedName("textbox")
    @Expose
    val textBox: TextBox? = null,

    @SerializedName("location_tags")
    @Expose
    var locationTag: LocationTag? = null,

    @SerializedName("label")
    @Expose
    var label: TextData? = null,

    @SerializedName("validation_text")
    @Expose
    val validationText: String? = null,

    @SerializedName("position")
    @Expose
    var position: Int = 0,

) : Serializable
