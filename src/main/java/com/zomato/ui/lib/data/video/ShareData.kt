/*
 * Holds share settings read from JSON; private setters leave only this class or reflective parsing
 * such as Gson's to set them.
 */
package com.zomato.ui.lib.data.video

import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ShareData : Serializable {
    @SerializedName("should_show")
    @Expose
    var shouldShow: Int? = null
        private set
    @SerializedName("text")
    @Expose
    var text: String? = null
        private set
    @SerializedName("link")
    @Expose
    var link: String? = null
        private set

    /**
     * Example: text "Watch" and link "L" give "Watch L". A null or empty part gives null.
     */
    fun getSharableText(): String? {
        return if (TextUtils.isEmpty(link) || TextUtils.isEmpty(text)) {
            null
        } else text + " " + link

    }
}
