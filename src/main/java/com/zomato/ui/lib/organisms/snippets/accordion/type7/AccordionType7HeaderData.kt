/*
 * Holds the header content of a type-7 accordion as a value that Gson fills from JSON. Each
 * property is read from the key named in its SerializedName, and each one is nullable and defaults
 * to null. The hand-written equals and hashCode both use the same six properties, so headers with
 * equal content are equal and also hash alike.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * titleData and subtitleData override members that come in through HasClickAction. subtitleData is
 * a var, so reassigning it changes both equals and hashCode; do not change it while the instance
 * is a key in a hash-based set or map.
 */
data class AccordionType7HeaderData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override var subtitleData: TextData? = null,

    @SerializedName("right_title")
    @Expose
    val rightTitle: TextData? = null,

    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,

    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData? = null,
    @SerializedName("should_toggle_left_image")
    @Expose
    val shouldToggleLeftImage: Boolean? = null
) : HasClickAction, Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccordionType7HeaderData) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (rightTitle != other.rightTitle) return false
        if (rightIcon != other.rightIcon) return false
        if (leftImage != other.leftImage) return false
        if (shouldToggleLeftImage != other.shouldToggleLeftImage) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is seeded with 0, so leading null fields add nothing. With only
        // shouldToggleLeftImage = true, each earlier step gives 31 * 0 + 0, and the last step
        // gives Boolean true's hash, 1231.
        var result = 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (rightTitle?.hashCode() ?: 0)
        result = 31 * result + (rightIcon?.hashCode() ?: 0)
        result = 31 * result + (leftImage?.hashCode() ?: 0)
        result = 31 * result + (shouldToggleLeftImage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AccordionType7HeaderData(titleData=$titleData, " +
                "subtitleData=$subtitleData, " +
                "rightTitle=$rightTitle, " +
                "rightIcon=$rightIcon, " +
                "leftImage=$leftImage, " +
                "shouldToggleLeftImage=$shouldToggleLeftImage)"
    }
}
