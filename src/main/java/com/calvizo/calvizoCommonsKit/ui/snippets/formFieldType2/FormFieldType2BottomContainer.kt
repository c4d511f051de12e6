/*
 * Gson model for the bottom container of a form field type 2 snippet. It maps title, subtitle,
 * background color and stroke color from JSON keys.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The "stroke_color" key fills borderColor. All four properties default to null.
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
    val borderColor: ColorData? = null

): Serializable, HasClickAction
