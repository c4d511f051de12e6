/*
 * Holds the data for a multi-line text snippet, read by Gson from JSON keys such as title,
 * subtitle, subtitle3, rating_snippet, image, left_image, bottom_button, config and bg_color. Its
 * id, title, subtitle, subtitle2, background color and spacing fields override members of the
 * interfaces it implements, so code written against those interfaces can read them without knowing
 * this class.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.R

data class MultilineTextSnippetDataType1(
    @SerializedName("id")
    @Expose
    override var id: String? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,
    @SerializedName("rating_snippet")
    @Expose
    val ratingSnippet: RatingSnippetItemData? = null,
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData? = null,
    @SerializedName("bottom_button")
    @Expose
    val bottomButtonData: ButtonData? = null,
    @SerializedName("config")
    @Expose
    val snippetConfig: SnippetConfig? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    var separatorConfigData: LayoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_page_side),
    override var spacingConfiguration: SpacingConfiguration? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
) : BaseSnippetData(), UniversalRvData, RvItemHelper, TextDataProvider, SpacingConfigurationHolder,
    IdentifiableData, BgColorHolder
