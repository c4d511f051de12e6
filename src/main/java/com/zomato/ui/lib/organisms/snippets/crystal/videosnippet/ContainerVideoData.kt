/*
 * Holds the JSON-mapped content of a video snippet: a media item, title and subtitle text, three
 * icons and a sound flag, each nullable or defaulted.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

data class ContainerVideoData(
    @SerializedName("media") @Expose val media: Media? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("left_icon") @Expose val leftIconData: IconData? = null,
    @SerializedName("right_icon") @Expose val rightIconData: IconData? = null,
    @SerializedName("top_icon") @Expose val topIconData: IconData? = null,
    @SerializedName("is_sound_enabled") @Expose var isSoundEnabled: Boolean = false,
    var shouldPlayWithDelay: Boolean = false
) : Serializable, HasClickAction
