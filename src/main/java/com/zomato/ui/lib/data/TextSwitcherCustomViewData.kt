/*
 * Groups a top container, a bottom container and a border into the data for a text-switcher view,
 * plus two body fields that control the counter.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.Border
import java.io.Serializable

data class TextSwitcherCustomViewData(
    @SerializedName("top_container") @Expose val topContainer: TextSwitcherCustomContainerData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: TextSwitcherCustomContainerData? = null,
    @SerializedName("border") @Expose val border: Border? = null
) : Serializable {
    /**
     * Starts true on each new instance. It sits outside the constructor, so the data class's
     * equals(), hashCode() and copy() ignore it.
     */
    var shouldAnimateCounter = true
    /**
     * Defaults to 1000 and, like shouldAnimateCounter, is left out of equals() and copy().
     */
    var counterChangDelay: Long = 1000
}
