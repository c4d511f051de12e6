/*
 * Describes one snippet's server payload. Gson fills the right-side title, right-side image and
 * background color from the "right_title", "right_image" and "bg_color" keys, and the object then
 * serves as a list item that the type-36 renderer turns into a view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type36

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Every field defaults to null, so a payload that is missing any of these keys still parses. The
 * three properties override members of the implemented interfaces.
 */
class V3ImageTextSnippetDataType36(
    @SerializedName("right_title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("right_image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
) : BaseSnippetData(), RvItemHelper, BgColorHolder, HasBgColor, HasRightImage, UniversalRvData
