/*
 * Describes one radio-button list item parsed from JSON by Gson, with each property read from the
 * key named in its SerializedName annotation. Through the interfaces it implements, the same
 * object also serves as a recycler-view item and a tracking record, overriding their id, title,
 * subtitle, image and payload members with the parsed values.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.HasImageData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Every parameter defaults to null, so a JSON key that is missing leaves its field null. The two
 * flags are nullable Booleans and stay null, not false, when absent. Only isDefaultSelected and
 * shouldShowRadioButton are var, so they alone can change after parsing.
 */
data class RadioButtonDataType8(
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3Data: TextData? = null,
    @Expose
    @SerializedName("tag")
    val tagData: TagData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("top_left_image")
    val topLeftImageData: ImageData? = null,
    @Expose
    @SerializedName("default_selected")
    var isDefaultSelected: Boolean? = null,
    @Expose
    @SerializedName("should_show_radio_button")
    var shouldShowRadioButton: Boolean? = null,
    @Expose
    @SerializedName("rating_snippet")
    val ratingData: RatingSnippetItemData? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("payload")
    override val payload: ActionItemData? = null,
) : BaseTrackingData(),
    HasClickAction,
    HasBgColor,
    UniversalRvData,
    IdentifiableData,
    RvItemHelper,
    HasImageData
