/*
 * Holds carousel auto-scroll timings, scroll speed and paging settings, which Gson fills from the
 * snake_case keys named in each @SerializedName.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.PagingConfig
import java.io.Serializable

/**
 * Every property defaults to null, so a key missing from the JSON stays null and each reader must
 * supply its own fallback.
 */
data class CarouselScrollConfig(
    @SerializedName("initial_animated_auto_scroll_time")
    @Expose
    val initialAnimatedAutoScrollTime: Float? = null,
    @SerializedName("initial_auto_scroll_time")
    @Expose
    val initialAutoScrollTime: Float? = null,
    @SerializedName("auto_scroll_time")
    @Expose
    val autoScrollTime: Float? = null,
    @SerializedName("auto_scroll_speed")
    @Expose
    val autoScrollSpeed: Float? = null,
    @SerializedName("paging_config")
    @Expose
    val mediaCarouselPagingConfig: PagingConfig? = null
) : Serializable
