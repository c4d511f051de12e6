/*
 * Lists the top and bottom positions, each with a lowercase value; Gson maps the uppercase JSON
 * names to them.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class StickyPosition(val value: String) {
    @SerializedName("TOP") @Expose TOP("top"),
    @SerializedName("BOTTOM") @Expose BOTTOM("bottom")
}
