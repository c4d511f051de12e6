/*
 * Gson-mapped, serializable group of three optional images for the initial, intermediate and final
 * states of an asset. Each image defaults to null when its key is absent.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.gameSnippetType1

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

@Keep
data class Asset(
    @SerializedName("initial")
    @Expose
    val initial: ImageData? = null,

    @SerializedName("intermediate")
    @Expose
    val intermediate: ImageData? = null,

    @SerializedName("final")
    @Expose
    val `final`: ImageData? = null
): Serializable
