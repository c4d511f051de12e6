/*
 * One vertical row: an optional title and subtitle plus an optional separator flag, each mapped
 * from its JSON key and null when that key is missing.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class VerticalItemData(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subTitle: TextData? = null,
    @Expose
    @SerializedName("add_separator")
    val addSeparator: Boolean? = null,
) : Serializable
