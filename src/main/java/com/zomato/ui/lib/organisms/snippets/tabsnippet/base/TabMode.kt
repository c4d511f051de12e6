/*
 * Gson maps the JSON strings "scrollable" and "fixed" onto these two tab modes through
 * SerializedName.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class TabMode(label: String) {
    @SerializedName("scrollable")
    @Expose
    SCROLLABLE("scrollable"),

    @SerializedName("fixed")
    @Expose
    FIXED("fixed")
}
