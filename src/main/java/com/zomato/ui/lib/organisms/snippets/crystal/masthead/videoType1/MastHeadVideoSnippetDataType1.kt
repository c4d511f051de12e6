/*
 * Gson-mapped masthead payload that pairs a top-left image, which overrides the base class's
 * topImageData, with optional container video data; both fields stay null when missing from the
 * JSON.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseData
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.ContainerVideoData

data class MastHeadVideoSnippetDataType1(
    @SerializedName("top_left_image") @Expose override val topImageData: ImageData? = null,
    @SerializedName("video_data") @Expose val videoData: ContainerVideoData? = null
) : MastHeadBaseData() {}
