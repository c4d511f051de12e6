/*
 * Gives the selection modes for a compound-button group; Gson matches the uppercase JSON names set
 * by @SerializedName, while the lowercase type string is a separate value.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

enum class CompoundButtonSelectionType(val type: String) : Serializable {
    @SerializedName("SINGLE_SELECT")
    @Expose
    SINGLE_SELECT("single_select"),
    @SerializedName("MULTI_SELECT")
    @Expose
    MULTI_SELECT("multi_select")
}
