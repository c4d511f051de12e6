/*
 * Serializable wrapper for one optional ExpandableData, read from the expandable_data key and null
 * when absent.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OverlayHighlightData(
    @Expose
    @SerializedName("expandable_data")
    val expandableData: ExpandableData? = null,
) : Serializable
