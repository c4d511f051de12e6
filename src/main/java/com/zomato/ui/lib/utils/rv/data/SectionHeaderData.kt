/*
 * Declares a Gson-mapped model for a section header with optional title texts, rating, icon,
 * images, bottom button, tags, pancake data, background and an id. Every property is nullable and
 * defaults to null, so any absent JSON key leaves its field null and each one must be handled as
 * missing.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.pancake.PancakeViewData

import java.io.Serializable

/**
 * Only keys marked with both Expose and SerializedName are bound. subtitle accepts either
 * "subtitle" or "subtitle1", and if both appear Gson keeps whichever it reads last. bgColor is the
 * only var, so it can be reassigned after parsing. Because the data class compares all fifteen
 * constructor properties, reassigning it changes equals and hashCode. alignment stays a raw string
 * with no checking here.
 */
data class SectionHeaderData(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,

        @SerializedName(value = "subtitle", alternate = ["subtitle1"])
        @Expose
        val subtitle: TextData? = null,

        @SerializedName("subtitle2")
        @Expose
        val subtitle2: TextData? = null,

        @SerializedName("subtitle3")
        @Expose
        val subtitle3: TextData? = null,

        @SerializedName("rating_snippet")
        @Expose
        val ratingData: RatingSnippetItemData? = null,


        @SerializedName("icon")
        @Expose
        val icon: IconData? = null,

        @SerializedName("right_image")
        @Expose
        val rightImage: ImageData? = null,

        @SerializedName("bottom_button")
        @Expose
        val bottomButton: ButtonData? = null,

        @SerializedName("alignment")
        @Expose
        val alignment: String? = null,

        @SerializedName("pancake")
        @Expose
        val pancakeViewData: PancakeViewData? = null,

        @SerializedName("tag")
        @Expose
        val tagData: TagData? = null,

        @SerializedName("suffix_tag")
        @Expose
        val suffixTagData: TagData? = null,

        @SerializedName("bg_color")
        @Expose
        override var bgColor: ColorData? = null,

        @SerializedName("bg_image")
        @Expose
        val bgImage: ImageData? = null,

        @SerializedName("id")
        @Expose
        override val id : String? = null

) : BaseTrackingData(), Serializable, BgColorHolder, IdentifiableData
