/*
 * Holds server-sent settings for an expandable section of a restaurant card, with each field
 * parsed by Gson under the key in its @SerializedName.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import java.io.Serializable

/**
 * isExpanded is mutable, so the open state can be changed after parsing; it starts as false unless
 * a value is given.
 */
data class ExpandableContainerData(

    @SerializedName("is_expanded")
    @Expose
    var isExpanded: Boolean? = false,

    @SerializedName("right_title")
    @Expose
    val rightTitle: TextData? = null,

    @SerializedName("expandable_subtitles")
    @Expose
    val expandableSubtitles: List<TitleRvData>? = null,

    @SerializedName("bg_gradient")
    @Expose
    val bgGradient: GradientColorData? = null

) : BaseTrackingData(), Serializable {
    
}
