/*
 * Widget payload whose single field, header data, Gson fills from the header_data key of the
 * widget's JSON object.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.base.data.HeaderData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BType205Data(
    @SerializedName("header_data")
    val headerData: HeaderData
) : BaseWidgetData(), Serializable
