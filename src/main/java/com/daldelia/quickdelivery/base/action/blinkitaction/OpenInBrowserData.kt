/*
 * Action payload holding only a URL, Gson-mapped from the url key and null when that key is
 * absent.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class OpenInBrowserData(
        @SerializedName("url") @Expose val url: String? = null
): ActionData
