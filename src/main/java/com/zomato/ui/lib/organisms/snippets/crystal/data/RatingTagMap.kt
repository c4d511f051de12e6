/*
 * Holds, per JSON key "1" to "5", an optional list of integers that Gson reads into tag1Map to
 * tag5Map.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each list is nullable, so a key absent from the JSON leaves its field null rather than empty.
 */
data class RatingTagMap(
    @SerializedName("1")
    @Expose
    val tag1Map: ArrayList<Int>?,

    @SerializedName("2")
    @Expose
    val tag2Map: ArrayList<Int>?,

    @SerializedName("3")
    @Expose
    val tag3Map: ArrayList<Int>?,

    @SerializedName("4")
    @Expose
    val tag4Map: ArrayList<Int>?,

    @SerializedName("5")
    @Expose
    val tag5Map: ArrayList<Int>?
) : Serializable
