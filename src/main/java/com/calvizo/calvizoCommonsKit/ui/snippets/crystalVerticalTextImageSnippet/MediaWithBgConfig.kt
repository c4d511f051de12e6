/*
 * Serializable Gson model that pairs a media item with its background config. Either field stays
 * null when its "media" or "bg_config" key is absent.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet

import com.calvizo.calvizoCommonsKit.base.data.BgConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

data class MediaWithBgConfig(
    @SerializedName("media")
    @Expose
    val media: Media? = null,
    @SerializedName("bg_config")
    @Expose
    val bgConfig: BgConfig? = null,
): Serializable
