/*
 * Adds one optional icon, read from the JSON key icon, to everything TagData already carries.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData

data class IconTagData(
    @Expose @SerializedName("icon") val iconData: IconData? = null
) : TagData()
