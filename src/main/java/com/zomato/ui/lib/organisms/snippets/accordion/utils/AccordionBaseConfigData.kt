package com.zomato.ui.lib.organisms.snippets.accordion.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/**
 * Settings every accordion config shares: the icon that toggles it and whether it is expanded.
 * [isExpanded] is a var because the snippet flips it on each tap, so the state lives in the data.
 */
open class AccordionBaseConfigData(
    @SerializedName("accordion_icon")
    @Expose
    val accordionIcon: IconData? = null,
    @SerializedName("is_expanded")
    @Expose
    var isExpanded: Boolean? = null,
) : Serializable
