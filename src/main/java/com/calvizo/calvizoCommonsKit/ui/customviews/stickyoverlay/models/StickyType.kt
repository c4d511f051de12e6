/*
 * Lists the header and footer sticky kinds, each with a lowercase value; Gson maps the uppercase
 * names HEADER and FOOTER to them.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class StickyType(val value: String) {
    @SerializedName("HEADER") @Expose HEADER("header"),
    @SerializedName("FOOTER") @Expose FOOTER("footer")
}
