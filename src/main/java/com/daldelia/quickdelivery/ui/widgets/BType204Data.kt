/*
 * Widget payload holding only map data, which Gson reads from key map_data and leaves null when
 * absent.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.base.data.MapData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BType204Data(
    @SerializedName("map_data")
    val mapData: MapData?
) : BaseWidgetData(), Serializable
