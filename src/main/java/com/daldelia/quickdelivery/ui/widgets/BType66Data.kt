/*
 * Carries one nullable title, read from the JSON key "title", on top of the BaseWidgetData widget
 * fields.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BType66Data(
    @SerializedName("title") @Expose
    val title: String?
) : BaseWidgetData(), Serializable
