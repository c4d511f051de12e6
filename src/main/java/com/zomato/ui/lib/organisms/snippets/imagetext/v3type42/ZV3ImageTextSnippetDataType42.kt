/*
 * Holds the deserialised content of one image-text card: several texts, a background image, colour
 * and gradient, a border, a right tag, a bottom strip, a vertical subtitle list and click actions.
 * Every constructor field is nullable or has a default, so any key may be absent. The renderer in
 * this package binds this data to a ZV3ImageTextSnippetType42 view through a DataViewHolder, with
 * clicks going to the listener the renderer holds.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type42

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.io.Serializable

/**
 * The fields marked override implement members of the listed supertypes, so list, click and
 * background code can read them through those interfaces. cornerRadius, bgColor and
 * shouldRemoveStateListAnimator are var and may change after parsing.
 * shouldRemoveStateListAnimator has no JSON key and defaults to true.
 */
data class ZV3ImageTextSnippetDataType42(
    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Int? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData? = null,

    @SerializedName("vertical_subtitles")
    @Expose
    val verticalSubtitle: List<VerticalSubtitles>? = null,

    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainerData? = null,

    @SerializedName("right_tag")
    @Expose
    val rightTag: TagData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    @SerializedName("bg_gradient")
    @Expose
    val bgGradient: GradientColorData? = null,

    @SerializedName("border")
    @Expose
    val borderGradientData: Border? = null,

    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    override var shouldRemoveStateListAnimator: Boolean = true
) : InteractiveBaseSnippetData(), RvItemHelper, Serializable, UniversalRvData, HasClickAction, IdentifiableData, BgColorHolder{
    // Declared in the body rather than the constructor, so it has no JSON key. It takes no part in
    // the generated equals, hashCode, copy or toString, and it starts as null.
    var subtitleHeight: Float? = null
}
