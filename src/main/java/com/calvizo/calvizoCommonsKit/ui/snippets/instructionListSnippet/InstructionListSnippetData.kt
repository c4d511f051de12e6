/*
 * Holds the JSON payload for an instruction list snippet as Gson-mapped fields: a background
 * colour, a border, a button, an items heading, a heading block and a list of items. Every
 * property defaults to null, so a missing JSON key just leaves that field unset. Being a
 * UniversalRvData lets the renderer in this package bind it as a RecyclerView row.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The JSON "border" key fills snippetBorder. Because every field is nullable, consumers must
 * handle a missing heading, button or items list.
 */
data class InstructionListSnippetData(
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData?=null,
    @SerializedName("border")
    @Expose
    val snippetBorder: Border?=null,
    @Expose
    @SerializedName("button")
    val button: ButtonData?=null,
    @Expose
    @SerializedName("items_heading")
    val itemsHeading: TextData?=null,
    @Expose
    @SerializedName("heading")
    val heading: Heading?=null,
    @Expose
    @SerializedName("items")
    val items: List<Item>?=null
):Serializable, UniversalRvData, BaseSnippetData() {

    /**
     * Holds a left image, a title and two subtitles. marginLeft stays null when "margin_left" is
     * absent.
     */
    data class Heading(
        @SerializedName("left_image")
        @Expose
        val leftImage: ImageData?=null,
        @SerializedName("title")
        @Expose
        val title: TextData?=null,
        @SerializedName("subtitle_1")
        @Expose
        val subtitle1: TextData?=null,
        @SerializedName("subtitle_2")
        @Expose
        val subtitle2: TextData?=null,
        @SerializedName("margin_left")
        @Expose
        val marginLeft:Int?=null

    ) : Serializable

    /**
     * One entry of items. It uses the same left_image, title and margin_left keys as Heading but
     * has no subtitles.
     */
    data class Item(
        @SerializedName("left_image")
        @Expose
        val leftImage: ImageData?=null,
        @SerializedName("title")
        @Expose
        val title: TextData?=null,
        @SerializedName("margin_left")
        @Expose
        val marginLeft:Int?=null
    ) : Serializable
}
