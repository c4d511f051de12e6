/*
 * Holds the Gson-parsed background colour and title for the bottom container of the type 76
 * snippet. Both stay null when their JSON keys are absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type76

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

class V2ImageTextSnippetType76BottomContainer(

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose
    @SerializedName("title")
    val title: TextData? = null

) : Serializable
