/*
 * Four optional paddings read from snake_case JSON keys; each one stays null when its key is
 * absent.
 */
package com.zomato.ui.atomiclib.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SnippetPaddingConfigData(
    @Expose
    @SerializedName("top_padding")
    val topPadding: Int? = null,

    @Expose
    @SerializedName("bottom_padding")
    val bottomPadding: Int? = null,

    @Expose
    @SerializedName("left_padding")
    val leftPadding: Int? = null,

    @Expose
    @SerializedName("right_padding")
    val rightPadding: Int? = null
): Serializable
