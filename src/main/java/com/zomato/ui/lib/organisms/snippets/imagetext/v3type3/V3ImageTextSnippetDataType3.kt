/*
 * Holds the content of one image-and-text list row: titles, a left image, an icon, a background
 * colour and two right-side buttons, each filled by Gson from the snake_case key beside it. The
 * class serves as a RecyclerView item through UniversalRvData and RvItemHelper. Its hand-written
 * equals, hashCode and toString cover only the nine constructor properties, so state inherited
 * from BaseSnippetData plays no part in them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Every property is nullable with a null default, so a missing JSON key leaves that slot null;
 * subtitle also accepts the key subtitle1.
 */
data class V3ImageTextSnippetDataType3(
    @Expose
    @SerializedName("title")
    var title: TextData? = null,
    @Expose
    @SerializedName("subtitle", alternate = ["subtitle1"])
    var subtitle: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    var subtitle2: TextData? = null,
    @Expose
    @SerializedName("right_title")
    var rightTitle: TextData? = null,
    @Expose
    @SerializedName("left_image")
    var leftImage: ImageData? = null,
    @Expose
    @SerializedName("icon")
    var icon: IconData? = null,
    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null,
    @Expose
    @SerializedName("right_button")
    var rightButton: ButtonData? = null,
    @Expose
    @SerializedName("right_button_2")
    var rightButton2: ButtonData? = null
) : BaseSnippetData(), UniversalRvData, RvItemHelper {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Data classes are final, so only this exact class passes the check.
        if (other !is V3ImageTextSnippetDataType3) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (subtitle2 != other.subtitle2) return false
        if (rightTitle != other.rightTitle) return false
        if (leftImage != other.leftImage) return false
        if (icon != other.icon) return false
        if (bgColor != other.bgColor) return false
        if (rightButton != other.rightButton) return false
        return rightButton2 == other.rightButton2
    }

    override fun hashCode(): Int {
        // A null property adds 0 and each step multiplies by 31. With only rightButton set, to an
        // object hashing to 2, the result is 2 * 31 = 62; with all nine null it is 0.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (subtitle2?.hashCode() ?: 0)
        result = 31 * result + (rightTitle?.hashCode() ?: 0)
        result = 31 * result + (leftImage?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (rightButton2?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "V3ImageTextSnippetDataType3(title=$title, subtitle=$subtitle, subtitle2=$subtitle2, rightTitle=$rightTitle, leftImage=$leftImage, icon=$icon, bgColor=$bgColor, rightButton=$rightButton, rightButton2=$rightButton2)"
    }
}
