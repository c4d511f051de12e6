/*
 * Holds the server-sent content of a cart header: title, subtitle, image, right icon, background
 * color and right button, each read from the JSON key named in its annotation.
 */
package com.zomato.ui.lib.organisms.snippets.cart.cartheader

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

public data class CartHeaderData(
    @Expose
    @SerializedName(
    "title",
    )
    val titleData: TextData? = null,
    @Expose
    @SerializedName(
    "subtitle",
    )
    val subtitleData: TextData? = null,
    @Expose
    @SerializedName(
    "image",
    )
    val imageData: ImageData? = null,
    @Expose
    @SerializedName(
    "right_icon",
    )
    val iconData: IconData? = null,
    @Expose
    @SerializedName(
    "bg_color",
    )
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName(
    "right_button",
    )
    val rightButtonData: ButtonData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), UniversalRvData
