/*
 * Describes an accordion header: Gson maps each JSON key onto a left image, two text lines, a
 * right icon and a bottom separator.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * The image, title and subtitle are var, so they can be reassigned after parsing. The icon and
 * separator are val and stay fixed once the object is built.
 */
data class Header(
    @SerializedName("left_image") @Expose var leftImage: ImageData? = null,
    @SerializedName("title") @Expose var title: TextData? = null,
    @SerializedName("subtitle1") @Expose var subtitle1: TextData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("bottom_separator") @Expose val bottomSeparator: SnippetConfigSeparator? = null
): Serializable
