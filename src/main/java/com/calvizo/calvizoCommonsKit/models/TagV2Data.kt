package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.TagData

/**
 * A tag with its own corner shape and a visibility the screen can switch at run time (the
 * promise-time subtitle tag, for example, is shown and hidden as the promise updates).
 */
class TagV2Data(
    @SerializedName("corner_radius_data") @Expose
    val cornerRadiusData: CornerRadiusData? = null,
    @SerializedName("is_visible") @Expose
    var isVisible: Boolean? = null,
) : TagData()
