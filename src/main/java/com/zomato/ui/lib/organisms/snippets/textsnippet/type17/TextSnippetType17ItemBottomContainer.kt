/*
 * Content of the strip shown under an item's title: bgColor fills it, falling back to
 * sushi_blue_500 when it resolves to nothing, and titleData is drawn in white.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type17

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TextSnippetType17ItemBottomContainer(
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null
) : Serializable, BgColorHolder, HasRightImage
