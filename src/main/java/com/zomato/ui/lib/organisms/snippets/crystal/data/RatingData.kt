/*
 * Carries a rating value with its type, tag and title lookups and its tag list read by Gson, plus
 * selectedTagIdList, which has no JSON annotations.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RatingData(
    @Expose @SerializedName("value") var value: Int? = null,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("tag_map") val tagMap: RatingTagMap? = null,
    @Expose @SerializedName("tags") val tags: ArrayList<RatingTagData>? = null,
    @Expose @SerializedName("title_map") val titleMap: RatingTitleMap? = null,
    var selectedTagIdList: List<Int>? = null
) : Serializable {
    /**
     * A null property is written as "null", and nested maps and tags print through their own
     * toString.
     */
    override fun toString(): String = buildString {
        append("RatingData(value=")
        append(value)
        append(", type=")
        append(type)
        append(", tagMap=")
        append(tagMap)
        append(", tags=")
        append(tags)
        append(", titleMap=")
        append(titleMap)
        append(", selectedTagIdList=")
        append(selectedTagIdList)
        append(")")
    }
}
