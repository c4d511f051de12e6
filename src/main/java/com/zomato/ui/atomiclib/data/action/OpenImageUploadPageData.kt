/*
 * Action payload with one nullable flag from "preview_mode"; null means the key was absent.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OpenImageUploadPageData(
    @SerializedName("preview_mode")
    @Expose
    val isPreviewMode: Boolean? = null
) : ActionData
