/*
 * Holds a timeline snippet's data, which Gson fills from JSON: whether it starts expanded, the
 * ordered timeline rows (any of which may be null), and the right-hand icon. Only the annotated
 * fields map to JSON keys, so spacingConfiguration is set in code. isExpanded is mutable and can
 * be toggled in place, unlike the rows and icon.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.Timeline

data class TimelineDataType1(
    @Expose
    @SerializedName("is_expanded")
    var isExpanded: Boolean?=false,
    @SerializedName("timeline")
    @Expose
    val timeline: List<Timeline?>?=null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,
    override var spacingConfiguration: SpacingConfiguration?=null,
) : BaseTrackingData(), SpacingConfigurationHolder, UniversalRvData
