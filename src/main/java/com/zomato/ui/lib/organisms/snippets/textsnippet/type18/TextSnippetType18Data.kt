/*
 * Holds the data for the type-18 text snippet as parsed by Gson: a title, a background colour, a
 * background gradient and optional top and bottom separators, each read from the JSON key in its
 * SerializedName. Every field defaults to null, so any key may be missing from the payload. The
 * class is Serializable, and titleData, bgColor and gradientColorData override members of the
 * interfaces it implements.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.SnippetData
import java.io.Serializable

/**
 * bgColor and gradientColorData are var and can be changed after parsing, while the title and
 * separators are val. A null separator makes the view hide that separator.
 */
data class TextSnippetType18Data(@Expose
@SerializedName("title")
override val titleData: TextData? = null,
                                 @Expose
                                 @SerializedName("bg_color")
                                 override var bgColor: ColorData? = null,
                                 @Expose
                                 @SerializedName("bg_gradient")
                                 override var gradientColorData: GradientColorData? = null,
                                 @Expose
                                 @SerializedName("top_separator")
                                 val topSeparator: SnippetConfigSeparator? = null,
                                 @Expose
                                 @SerializedName("bottom_separator")
                                 val bottomSeparator: SnippetConfigSeparator? = null

) : BaseSnippetData(), Serializable, HasRightImage, BgColorHolder, SnippetData, UniversalRvData
