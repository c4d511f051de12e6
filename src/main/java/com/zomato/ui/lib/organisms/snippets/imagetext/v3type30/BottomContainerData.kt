/*
 * Carries the background colour and title text for the strip at the bottom of a left container,
 * read by Gson from bg_color and title; titleData fulfils the HasRightImage contract.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BottomContainerData(
    @Expose
    @SerializedName("bg_color")
    val bgColorData: ColorData? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null
) : Serializable,
    HasRightImage {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomContainerData) return false

        if (bgColorData != other.bgColorData) return false
        if (titleData != other.titleData) return false

        return true
    }

    override fun hashCode(): Int {
        // Equality and hash use both fields and a null adds 0, so two empty instances are equal
        // and hash to 0.
        var result = bgColorData?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BottomContainerData(bgColorData=$bgColorData, titleData=$titleData)"
    }
}
