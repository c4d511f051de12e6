package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * model class representing data for an icon with text component.
 * @param title represents the text data for the title.
 * @param iconData represents the icon data.
 * @param identifier represents the identifier for this data.
 */

data class ZIconWithTextData (

    @SerializedName("title")
    @Expose
    var title : TextData? = null,

    @SerializedName("icon")
    @Expose
    var iconData : IconData? = null,

    @SerializedName("identifier")
    @Expose
    val identifier : String? = null

) : Serializable
