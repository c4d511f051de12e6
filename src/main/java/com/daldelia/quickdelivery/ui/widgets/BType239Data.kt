/*
 * Holds a single nullable timeline payload that Gson fills from the JSON key timeline_data, for
 * one widget type.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.base.data.TimelineDataV2
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BType239Data(@SerializedName("timeline_data") val timelineData: TimelineDataV2?) :
    BaseWidgetData(), Serializable
