/*
 * Holds a header snippet's title, background color, right-side animation and layout settings, read
 * by Gson from JSON and typed as UniversalRvData so it can sit among other such list items.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Only the first three fields carry Gson names and Expose marks. The last two are var and can
 * change after construction, yet as data class properties they still count in equals and hashCode.
 */
data class SnippetHeaderType5DataV2(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColorData: ColorData? = null,
    @SerializedName("right_animation") @Expose val rightAnimationData: AnimationData? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var shouldOverlapLottie: Boolean = false,
    var rootContainerColorData: ColorData? = null
) : BaseSnippetData(), UniversalRvData
