/*
 * Title and subtitle text with a showOnTap flag. The flag defaults to false but is nullable, so
 * JSON can still set it to null and readers must handle that.
 */
package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class GuidedTourData(

        @SerializedName("title")
        @Expose
        val title: TextData? = null,

        @SerializedName("subtitle")
        @Expose
        val subTitle: TextData? = null,

        @SerializedName("show_on_tap")
        @Expose
        val showOnTap: Boolean? = false
) : Serializable
