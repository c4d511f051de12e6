/*
 * Holds the pill shown in the header, mapped by Gson from its JSON keys: a state string,
 * background and separator colours, and left and right PillData.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * pillNewState reads the key state. Every property is mutable and stays null when its key is
 * absent.
 */
data class HeaderPillData(

    @SerializedName("state")
    @Expose
    var pillNewState: String? = null,

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,

    @SerializedName("separator_color")
    @Expose
    var separatorColor: ColorData? = null,

    @SerializedName("left_data")
    @Expose
    var leftData: PillData? = null,

    @SerializedName("right_data")
    @Expose
    var rightData: PillData? = null,

) : BaseTrackingData()
