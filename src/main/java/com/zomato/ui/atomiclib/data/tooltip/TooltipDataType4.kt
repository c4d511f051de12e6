/*
 * Models a tooltip tied to a view id that shows a title, a list of radio button items and a bottom
 * button, all parsed by Gson.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TooltipDataType4(

    @Expose
    @SerializedName("view_id")
    val viewId : String? = null,
    @Expose
    @SerializedName("title")
    val title : TextData? = null,
    @Expose
    @SerializedName("radio_button_items")
    val radioButtonItems : List<RadioButtonItems>? = null,
    @Expose
    @SerializedName("button")
    val bottomButton : ButtonData? = null,
    var selectedButtonId : String? = null

) : BaseTooltipData(), Serializable
