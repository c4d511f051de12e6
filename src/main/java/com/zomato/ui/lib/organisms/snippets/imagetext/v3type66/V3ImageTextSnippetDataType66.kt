/*
 * Holds the Gson-mapped data for a type-66 image-text snippet: an image, a left image, a title, a
 * button, a right icon, border and corner styling, background colours and gradient, and a click
 * action. Every property defaults to null, so a JSON key that is missing leaves its property null.
 * The properties marked override fill the contracts of the base class and interfaces listed on the
 * class. Being a data class, it bases equals, hashCode and copy on all constructor properties,
 * including the ones that can be changed later.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type66

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

data class V3ImageTextSnippetDataType66(
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("border_width")
    @Expose
    val borderWidth: Float? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("gradient")
    @Expose
    val gradient: GradientColorData? = null,
    @SerializedName("snippet_bg_color")
    @Expose
    val snippetBgColor: ColorData? = null,
    @SerializedName("id")
    @Expose
    override var id: String? = null,
    @SerializedName("should_remove_snippet_background")
    @Expose
    val shouldRemoveSnippetBackground: Boolean? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var layoutConfigData: LayoutConfigData? = null,
    var buttonGoneMarginStart: Int? = null
) : InteractiveBaseSnippetData(), HasRightImage, UniversalRvData, RvItemHelper, BgColorHolder, SpanLayoutConfigOwner, IdentifiableData
