/*
 * Groups radio button items under one id, read from the JSON keys id and items.
 */
package com.zomato.ui.atomiclib.data.radiobutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData

import java.io.Serializable

/**
 * items is null, not empty, when the key is missing.
 */
data class RadioButtonLayoutData(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("items")
    @Expose
    val items: ArrayList<RadioButtonData>? = null
) : Serializable, IdentifiableData
