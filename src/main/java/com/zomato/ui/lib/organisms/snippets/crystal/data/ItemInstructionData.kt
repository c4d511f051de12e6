/*
 * Describes one item instruction entry with ids, title, subtitle, a left image, placeholder text,
 * pill texts and plain tags, all read by Gson from snake_case keys.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Every field defaults to null, so any key missing from the JSON stays null, and pills hold styled
 * texts while tags hold raw strings.
 */
data class ItemInstructionData(
    @SerializedName("item_id")
    @Expose
    val itemId: String? = null,
    @SerializedName("identifier")
    @Expose
    val identifier: String? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData? = null,
    @SerializedName("placeholder")
    @Expose
    val placeholder: TextData? = null,
    @SerializedName("pills")
    @Expose
    val pills: ArrayList<TextData>? = null,
    @SerializedName("tags")
    @Expose
    val tags: ArrayList<String>? = null
) : Serializable
