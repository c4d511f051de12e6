/*
 * Holds the header container of a rating item as a model that Gson parses. It carries a title, a
 * background color, a border and an id, and each one is optional with a null default.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import java.io.Serializable

/**
 * This is Serializable so that it can travel inside a RatingItemData. bgColor and border are var,
 * so they can be reassigned after parsing.
 */
data class ContainerData(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("border_data") override var border: Border? = null,
    @Expose @SerializedName("id") override val id: String? = null
) : Serializable,
    HasRightImage,
    BgColorHolder,
    BorderHolder,
    IdentifiableData
