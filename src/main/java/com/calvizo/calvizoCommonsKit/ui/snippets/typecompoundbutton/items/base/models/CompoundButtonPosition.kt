/*
 * Lists where the button sits in its row; Gson reads the upper-case names, and each constant also
 * carries a lower-case type string.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class CompoundButtonPosition(val type: String) {

    @SerializedName("TOP_LEFT")
    @Expose
    TOP_LEFT("top_left"),

    @SerializedName("RIGHT")
    @Expose
    RIGHT("right"),

    @SerializedName("LEFT")
    @Expose
    LEFT("left"),
}
