/*
 * Gson-mapped, Serializable pair of optional title and subtitle texts; the snippet data holds a
 * list of these under the vertical_subtitles key.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type42

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class VerticalSubtitles(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData? = null
) : Serializable
