/*
 * Describes a section header that Gson builds from JSON: a name, an optional title-prefix icon and
 * an optional prefix image.
 */
package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class SectionHeader(
    @Expose
    @SerializedName("name")
    val headerName: String? = null,
    @Expose
    @SerializedName("title_prefix_icon")
    val titlePrefixIcon: IconData? = null,
    @Expose
    @SerializedName("image")
    val prefixImage: ImageData? = null
) : Serializable
