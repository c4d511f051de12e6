/*
 * Carries an info text and a list of buttons, read from JSON by Gson, with both fields null by
 * default.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Java serialization of an instance works only if every non-null field value is serializable too.
 */
data class BType271Data(
    @Expose
    @SerializedName("info_text")
    val infoText: TextData? = null,
    @Expose
    @SerializedName("button_data")
    val buttonDataList: List<ButtonData>? = null
) : BaseWidgetData(), Serializable
