/*
 * Holds scratch card blocker data for tracking through BaseTrackingData. It joins three
 * Gson-mapped JSON fields with three properties that carry no Gson annotations.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

data class ScratchCardBlockerDataType1(
    @SerializedName("snippet_id")
    @Expose
    val snippetId: String? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("bg_animation")
    @Expose
    val bgAnimationData: AnimationData? = null,
    var snippetData: UniversalRvData? = null,
    var snippetResponseData: SnippetResponseData? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : BaseTrackingData()
