/*
 * Holds the left and right PillData of a pill, each read from its own JSON key and null when that
 * key is absent.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PillStateData(

    @SerializedName(value = "left_data")
    @Expose
    val leftData: PillData? = null,

    @SerializedName(value = "right_data")
    @Expose
    val rightData: PillData? = null

): Serializable
