/*
 * Holds the data for one type 3 image-text snippet as parsed by Gson: each @SerializedName gives
 * the JSON key for its field, for example "subtitle1" for subtitleData and "click_action" for
 * actionitemData. The last three fields carry no JSON annotation. The class implements several
 * list-item and snippet interfaces, and many of its fields override their members, so one object
 * can be passed wherever any of those types is expected.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.ReadOnlySpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.BaseSnippetData2
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDataInterface

/**
 * Every field defaults to null, so an object can be built with any of them left out.
 * spanLayoutConfig and bgColor are var and can be changed after construction, while the other nine
 * fields stay fixed. As a data class, its equals, hashCode and copy cover all eleven fields.
 */
data class V2ImageTextSnippetDataType3(
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose val actionitemData: ActionItemData? = null,
    @SerializedName("right_toggle_button") @Expose override val rightToggleButton: ToggleButtonData? = null,
    @SerializedName("vertical_subtitles") @Expose override val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("rating") @Expose val rating: RatingData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("rating_snippets") @Expose val ratingData: List<RatingSnippetItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData, HasClickAction, HasBgColor, RvItemHelper,
    BgColorHolder, SpanLayoutConfigOwner, BaseSnippetData2, SpacingConfigurationHolder,
    ResCardDataInterface
