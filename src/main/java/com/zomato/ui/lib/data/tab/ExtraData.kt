/*
 * Gson-mapped, serializable display settings for a tab: an optional web view URL, title and
 * tracking id, plus a navigation bar type.
 */
package com.zomato.ui.lib.data.tab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExtraData(
    @SerializedName("webview_url") @Expose val webviewUrl: String? = null,
    @SerializedName("navigation_bar_type")
    @Expose val navigationBarType: String? = NAVIGATION_BAR_TYPE_OPAQUE,
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("track_id") @Expose val trackId: String? = null
) : Serializable {
    companion object {
        /**
         * Default for navigationBarType when the constructor argument is left out.
         */
        const val NAVIGATION_BAR_TYPE_OPAQUE = "opaque"
    }
}
