package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A font-icon button of a header that can show a count badge (e.g. unread items).
 */
open class ZButtonFontWithBadgeCountData : ButtonData() {

    @SerializedName("badge_count")
    @Expose
    var badgeCount: Int? = null
}
