/*
 * Holds a key, value and config id, each read by Gson from its snake-case JSON key and left null
 * when that key is absent.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DisplaySubtitleInfoData(
        @Expose
        @SerializedName("key") val key: String? = null,
        @Expose
        @SerializedName("value") val value: String? = null,
        @Expose
        @SerializedName("config_id") val configId: String? = null,
) : Serializable
