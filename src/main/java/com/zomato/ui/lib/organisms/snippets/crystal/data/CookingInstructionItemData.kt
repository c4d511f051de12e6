/*
 * Gson model for one item's cooking instruction, holding an id and a postback string alongside an
 * image, a title, a subtitle and a text field.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.textfield.TextFieldData

/**
 * Every property is private, so code outside this class can't read them by name, while Gson sets
 * and reads them through reflection.
 */
data class CookingInstructionItemData(
    @SerializedName("item_id")
    @Expose
    private val itemId: String? = null,

    @SerializedName("postback_params")
    @Expose
    private val postbackParams: String? = null,

    @SerializedName("left_image")
    @Expose
    private val leftImage: ImageData? = null,

    @SerializedName("title")
    @Expose
    private val title: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    private val subtitle1: TextData? = null,

    @SerializedName("textfield")
    @Expose
    private val textFieldData: TextFieldData? = null
)
