/*
 * Describes one rating tag that a recycler list can show as a UniversalRvData item; id and title
 * come from JSON, and selection and rating are kept in code.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class RatingTagData(
    @Expose @SerializedName("id") val id: Int? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    var isSelected: Boolean? = false,
    var rating: Int? = null
) : UniversalRvData {
    override fun toString(): String {
        return "RatingTagData(id=$id, title=$title, isSelected=$isSelected, rating=$rating)"
    }
}
