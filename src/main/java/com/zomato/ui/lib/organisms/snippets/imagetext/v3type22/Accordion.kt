/*
 * Gson model for an expandable section. Its JSON title, is_expanded, subtitles_list and
 * suffix_icon keys map onto nullable fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * isExpanded is the only var here, so the expanded state can change after parsing. Every field
 * defaults to null.
 */
data class Accordion(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("is_expanded") var isExpanded: Boolean? = null,
    @Expose @SerializedName("subtitles_list") val subtitlesList: List<SubtitleList>? = null,
    @Expose @SerializedName("suffix_icon") val suffixIcon: IconData? = null
) : BaseTrackingData(), Serializable
