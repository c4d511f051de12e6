/*
 * Lists the server aero bar types. Each constant pairs its JSON string with whether it can be
 * dismissed and whether it persists, and Gson maps the string through SerializedName.
 */
package com.calvizo.consumerappsdk.ui.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class AeroBarType(val type: String, val dismissable: Boolean, val persistent: Boolean) {

    @SerializedName("non_dismissable")
    @Expose NON_DISMISSABLE("non_dismissable", false, true),

    @SerializedName("dismissable_persistant")
    @Expose DISMISSABLE_PERSISTANT("dismissable_persistant", true, true),

    @SerializedName("dismissable_non_persistant")
    @Expose DISMISSABLE_NON_PERSISTANT("dismissable_non_persistant", true, false)
}
