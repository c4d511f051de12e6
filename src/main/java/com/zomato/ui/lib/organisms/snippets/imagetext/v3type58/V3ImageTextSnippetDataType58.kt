/*
 * Holds the server-driven content of one image-text snippet and hands it to
 * ZV3ImageTextSnippetType58.setData for binding. Gson fills it from snake_case JSON keys into
 * nullable fields. Every constructor field except bottomSeparator has a null default, so Kotlin
 * callers must pass bottomSeparator explicitly. maxContainerHeight sits outside the constructor
 * and has no Gson annotations. It starts at Int.MIN_VALUE, which the view treats as unset.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type58

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.io.Serializable

/**
 * Fulfils the title, subtitle, click-action and id members of its interfaces by overriding them
 * with parsed fields. The remaining fields exist only on this class.
 */
data class V3ImageTextSnippetDataType58(
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,

    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,

    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator?,

    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    @SerializedName("gradient")
    @Expose
    val gradient: GradientColorData? = null,

    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
) : InteractiveBaseSnippetData(), RvItemHelper, Serializable, UniversalRvData, HasClickAction, IdentifiableData {

    // Applied as the view's layout height when the data is bound
    var maxContainerHeight: Int = Int.MIN_VALUE
}
