/*
 * Gson-mapped, Serializable entry for one date slot, holding its title text, its date button and
 * an id; every field is optional and stays null when absent from the JSON.
 */
package com.zomato.ui.lib.data.dates

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class DateInfoData(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("date_button")
    @Expose
    val dateButton: ButtonData? = null,
    @SerializedName("id")
    @Expose
    val id: String? = null
) : Serializable
