/*
 * Holds one header flag; a JSON null yields null, not the false default, so readers must handle
 * both.
 */
package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocationHeaderPillDataConfig(
    @Expose
    @SerializedName("should_hide_chat_icon")
    val shouldHideChatIcon: Boolean? = false
) : Serializable
