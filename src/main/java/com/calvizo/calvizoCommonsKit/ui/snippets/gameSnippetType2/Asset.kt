/*
 * Gson model holding three images of one asset, read from the JSON keys initial, intermediate and
 * final.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData

import java.io.Serializable

/**
 * Each image is nullable, so any stage may be absent; the backticks keep the property name final
 * matching its key.
 */
data class Asset(
    @Expose @SerializedName("initial") val initial: ImageData? = null,
    @Expose @SerializedName("intermediate")val intermediate: ImageData? = null,
    @Expose @SerializedName("final") val `final`: ImageData? = null,
) : Serializable
