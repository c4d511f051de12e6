/*
 * Holds Gson-mapped snippet data: a title, a subtitle, an icon, a second right button, bottom
 * buttons, a background colour and a left image. Each field is read from the JSON key in its
 * SerializedName. The bottom buttons are reached by position through two accessors rather than by
 * index in callers.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetInteractionListener

/**
 * Every constructor parameter defaults to null, so any JSON key that is absent leaves its field
 * null. Each reader must handle null for every field.
 */
data class TextButtonSnippetDataType4(

    @Expose
    @SerializedName("title")
    override var titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    override var subtitleData: TextData? = null,

    @Expose
    @SerializedName("icon")
    var icon: IconData? = null,

    @Expose
    @SerializedName("right_button_2")
    var rightButton2: ButtonData? = null,

    @Expose
    @SerializedName("bottom_buttons")
    var bottomButtons: List<ButtonData>? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor : ColorData? = null,

    @Expose
    @SerializedName("left_image")
    var leftImage: ImageData? = null

) : BaseSnippetData(),
    UniversalRvData,
    SnippetInteractionListener,
    HasRightImage,
    HasTooltipData, BgColorHolder {
    /**
     * Returns null when bottomButtons is null. Otherwise the result comes from getListItemOrNull
     * at index 0.
     */
    fun getFirstButton() : ButtonData? = bottomButtons?.let {
        getListItemOrNull(0, it)
    }

    /**
     * Same as getFirstButton but reads index 1, the button after the first, with the same null
     * result for a missing list.
     */
    fun getSecondButton() : ButtonData? = bottomButtons?.let {
        getListItemOrNull(1, it)
    }

}
