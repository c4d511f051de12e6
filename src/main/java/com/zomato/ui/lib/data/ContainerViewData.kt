package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * The look of a container drawn behind a snippet or part of one: its fill colour, border colour
 * and border width. The corner radius (in dp) is read through [cornerRadius]; this base gives
 * none, and a container that parses one overrides it with its own field, so the parent and child
 * never hold two fields under the same JSON name.
 */
open class ContainerViewData(
    @SerializedName("bg_color")
    @Expose
    open val bgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    open val borderColor: ColorData? = null,

    @SerializedName("border_width")
    @Expose
    open val borderWidth: Int? = null
) : Serializable {

    open val cornerRadius: Int?
        get() = null
}
