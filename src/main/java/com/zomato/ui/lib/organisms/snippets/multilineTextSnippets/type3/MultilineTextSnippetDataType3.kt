/*
 * Holds the content of a type 3 multiline text snippet, read from JSON by Gson through the
 * SerializedName keys id, title, image, button, left_icon, vertical_subtitles and bg_color.
 * MultilineTextSnippetType3 reads these properties when it binds. The implemented interfaces let
 * shared list helpers treat the object as a list item with an id, a right image and a background
 * colour.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Every parameter has a default, so the class can be built with no arguments and any key missing
 * from the JSON stays null. The exception is layoutConfigData, which has no SerializedName or
 * Expose annotation and stays at LayoutConfigData() when Gson filters on Expose. bgColor is a var,
 * so it can change after parsing.
 */
class MultilineTextSnippetDataType3(
    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,

    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData? = null,

    @SerializedName("vertical_subtitles")
    @Expose
    val verticalSubtitles: List<TextData>? = null,

    var layoutConfigData: LayoutConfigData = LayoutConfigData(),

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

) : BaseSnippetData(), UniversalRvData, HasRightImage, HasBgColor, RvItemHelper, BgColorHolder, IdentifiableData
