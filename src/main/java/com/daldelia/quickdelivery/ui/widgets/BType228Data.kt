/*
 * Widget payload that Gson fills from JSON, holding one optional button read from key button_data
 * and left null when absent.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class BType228Data(
    @SerializedName("button_data")
    @Expose
    var buttonData: ButtonData? = null
) : BaseWidgetData(), Serializable
