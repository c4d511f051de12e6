/*
 * Describes a type-4 radio button read by Gson from JSON, with each field tied to the snake_case
 * key named in its SerializedName annotation. Expose marks each field for Gson setups that read
 * only exposed fields. Every parameter defaults to null, so a key missing from the JSON leaves its
 * property null. As a data class it gets equals, hashCode, copy and toString over all eleven
 * constructor properties.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder

/**
 * The default selection, border, background color and both radii are var and can be reassigned
 * after parsing. The id, texts, image, click action and separator stay fixed once built.
 */
data class RadioButton4Data(
    @Expose
    @SerializedName("identifier")
    override val id: String? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("left_image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("default_selected")
    var isDefaultSelected: Boolean? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("bottom_separator")
    val separatorData: SnippetConfigSeparatorType? = null,
    @Expose
    @SerializedName("border")
    override var border: Border? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("top_radius")
    override var topRadius: Float? = null,
    @Expose
    @SerializedName("bottom_radius")
    override var bottomRadius: Float? = null
) : BaseTrackingData(), IdentifiableData, HasClickAction, HasBgColor, RvItemHelper, UniversalRvData, BorderHolder, BgColorHolder, CornerRadiusHolder
