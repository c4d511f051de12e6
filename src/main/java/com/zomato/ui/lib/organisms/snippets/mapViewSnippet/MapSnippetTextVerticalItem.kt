/*
 * Serializable, trackable item holding a title, subtitle, icon and left image read from JSON, plus
 * two replacement strings for the title and subtitle.
 */
package com.zomato.ui.lib.organisms.snippets.mapViewSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Title and subtitle are var, so they can be reassigned after parsing; the replacement strings
 * have no Gson annotations, so no JSON key fills them.
 */
data class MapSnippetTextVerticalItem(
    @SerializedName("title")
    @Expose var title: TextData? = null,
    @SerializedName("subtitle")
    @Expose var subtitle: TextData? = null,
    @SerializedName("icon")
    @Expose val icon: IconData? = null,
    @SerializedName("left_image")
    @Expose val leftImage: ImageData? = null,
    var titleReplacementText:String? = null,
    var subtitleReplacementText:String? = null): Serializable, BaseTrackingData()
