/*
 * Header band for a type-3 plan snippet, holding an optional title and a background colour parsed
 * from "title" and "bg_color". Being Serializable keeps the enclosing snippet data serializable.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class PlanSnippetDataType3HeaderData(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
) : BgColorHolder, Serializable
