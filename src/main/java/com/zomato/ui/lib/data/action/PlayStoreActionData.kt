/*
 * Action payload with a single nullable url, read from the JSON url key.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class PlayStoreActionData(
        @Expose
        @SerializedName("url")
        val url: String?
) : ActionData
