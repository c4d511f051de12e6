/*
 * Holds the title, subtitle, background colour and border colour of a form's bottom container,
 * read from JSON by Gson.
 */
package com.zomato.ui.lib.data.formfieldtype2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The JSON key stroke_color is read into borderColor. titleData and subtitleData are vars
 * overriding HasClickAction members.
 */
data class FormFieldType2BottomContainer(
    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override var subtitleData: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("stroke_color")
    @Expose
    val borderColor: ColorData? = null,
) : Serializable, HasClickAction
