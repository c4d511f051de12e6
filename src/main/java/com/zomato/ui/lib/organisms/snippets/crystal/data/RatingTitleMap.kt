/*
 * Maps rating keys to optional texts: JSON keys "1" to "5" fill ratingTitle1 to ratingTitle5, and
 * the key "unrated" fills ratingTitle0.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A rating of zero therefore matches the "unrated" entry, and any field whose key is absent stays
 * null.
 */
data class RatingTitleMap(
    @SerializedName("unrated")
    @Expose
    val ratingTitle0: TextData?,

    @SerializedName("1")
    @Expose
    val ratingTitle1: TextData?,

    @SerializedName("2")
    @Expose
    val ratingTitle2: TextData?,

    @SerializedName("3")
    @Expose
    val ratingTitle3: TextData?,

    @SerializedName("4")
    @Expose
    val ratingTitle4: TextData?,

    @SerializedName("5")
    @Expose
    val ratingTitle5: TextData?
) : Serializable
