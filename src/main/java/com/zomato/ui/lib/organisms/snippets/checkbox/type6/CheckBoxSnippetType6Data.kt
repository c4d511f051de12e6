/*
 * Holds server-sent data for a type-6 checkbox snippet, which Gson fills from the JSON keys named
 * in @SerializedName. Its interfaces let shared list code treat it like other snippets: it has an
 * id, a parent id, a background colour, a span config, search behaviour and a click action. It can
 * also be passed around through Java serialization.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.SearchItem
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.organisms.snippets.icontext.SocialButtonConfig
import java.io.Serializable

data class CheckBoxSnippetType6Data(
    @Expose
    @SerializedName("id")
    override val id: String? = null,

    @Expose
    @SerializedName("parent_id")
    override var parentId: String? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitleData: TextData? = null,

    @Expose
    @SerializedName("left_image")
    val leftImageData: ImageData? = null,

    @Expose
    @SerializedName("images")
    val images: List<ImageData>? = null,

    @Expose
    @SerializedName("checkbox")
    val checkBoxData: CheckBoxData? = null,

    @Expose
    @SerializedName("gradient")
    val bgGradientColorData: GradientColorData? = null,

    @Expose
    @SerializedName("config")
    val config: SocialButtonConfig? = null,

    @Expose
    @SerializedName("is_checked")
    var isChecked: Boolean? = null,

    @Expose
    @SerializedName("is_saved")
    var isSaved: Boolean? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,

    // no expose associated
    override var bgColor: ColorData? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseSnippetData(),
    Serializable,
    IdentifiableData,
    UniversalRvData,
    RvItemHelper,
    BgColorHolder,
    SpanLayoutConfigOwner,
    SearchItem,
    ClickActionProvider
