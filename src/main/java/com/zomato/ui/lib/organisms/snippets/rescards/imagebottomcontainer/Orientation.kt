/*
 * Layout direction for the container; Gson maps the JSON strings "horizontal" and "vertical" to
 * these constants through their @SerializedName.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class Orientation(value: String) : Serializable {
    @SerializedName("horizontal") @Expose HORIZONTAL("horizontal"),
    @SerializedName("vertical") @Expose VERTICAL("vertical")
}
