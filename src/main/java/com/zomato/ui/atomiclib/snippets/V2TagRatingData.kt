/*
 * Mutable, Gson-filled data for a tag-style rating chip. The title and subtitle fill properties
 * required by HasClickAction, and alongside them sit a right icon, background and border colours,
 * an underline flag and a size.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class V2TagRatingData : HasClickAction, Serializable {

    /**
     * The JSON keys "title" and "subtitle" fill the interface's titleData and subtitleData.
     */
    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null

    @SerializedName("subtitle")
    @Expose
    override var subtitleData: TextData? = null

    @SerializedName("right_icon")
    @Expose
    var iconData: IconData? = null

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null


    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = null


    @SerializedName("show_underline")
    @Expose
    var showUnderline: Boolean? = null

    /**
     * Size stays a raw string from JSON; no allowed values are defined in this class.
     */
    @SerializedName("size")
    @Expose
    var tagSize: String? = null

}
