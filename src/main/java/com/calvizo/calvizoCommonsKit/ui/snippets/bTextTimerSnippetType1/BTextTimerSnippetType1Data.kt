/*
 * Holds a snippet's title, subtitle and timer settings parsed by Gson, plus a GlobalTimer handle
 * that the view holder creates and reuses across bindings.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bTextTimerSnippetType1

import com.calvizo.calvizoCommonsKit.models.TimerData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.GlobalTimer
import java.io.Serializable
import kotlin.jvm.Transient

/**
 * timerObject has no default, so every construction must pass it; being transient, Gson skips it
 * and Java serialization drops it, leaving it null after a round trip.
 */
data class BTextTimerSnippetType1Data(
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitleData: TextData? = null,

    @Expose
    @SerializedName("timer")
    val timer: TimerData? = null,

    @Transient
    var timerObject: GlobalTimer?
) : BaseSnippetData(), Serializable, UniversalRvData
