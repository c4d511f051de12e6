/*
 * Says whether an item shows a radio button or a checkbox; CompoundButton uses it to pick which
 * widget to reveal.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class CompoundButtonType(val type: String) {

    @SerializedName("RADIO_BUTTON")
    @Expose
    RADIO_BUTTON("radio_button"),

    @SerializedName("CHECK_BOX")
    @Expose
    CHECK_BOX("check_box")
}
