/*
 * Holds a media showcase, read by Gson from snake_case keys: an image, title and subtitle, a
 * bottom separator, media with audio, pause and download icons, and a bottom title and subtitle.
 */
package com.zomato.walletkit.celebrationsFlow

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

data class MediaShowcaseView(
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("bottom_separator") @Expose val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("media") @Expose val media: Media? = null,
    @SerializedName("audio_icon") @Expose val audioIconData: IconData? = null,
    @SerializedName("pause_icon") @Expose val pauseIconData: IconData? = null,
    @SerializedName("download_icon") @Expose val downloadIconData: IconData? = null,
    @SerializedName("bottom_title") @Expose val bottomTitle: TextData? = null,
    @SerializedName("bottom_subtitle") @Expose val bottomSubtitle: TextData? = null,
) : Serializable
