/*
 * Holds a widget's image URL, title and list of detail strings, each read by Gson from its JSON
 * key and each nullable.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BType224Data(
    @SerializedName("img_url")
    @Expose
    val imgUrl: String?,

    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("details")
    @Expose
    val details: List<String>?
) : BaseWidgetData(), Serializable
