package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Gson model for the view pager snippet type 1: pages that scroll by themselves every
 * autoScrollDuration milliseconds (4 seconds when not given), under a logo.
 */
data class ViewPagerSnippetType1Data(
    @Expose @SerializedName("items") val items: List<ViewPagerSnippetType1ItemData>? = null,
    @Expose @SerializedName("logo") val logo: ImageData? = null,
    @Expose @SerializedName("auto_scroll_duration") val autoScrollDuration: Long? = null,
) : BaseSnippetData(), UniversalRvData
