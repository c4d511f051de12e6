/*
 * Holds the data for an image-and-text snippet, parsed by Gson from JSON keys such as "image",
 * "title", "subtitle1", "tag", "gradient" and "is_selected". The same object also carries
 * list-layout state that the JSON does not supply: span layout config, background colour, extra
 * feature data, item height and items per screen. These fields have no @Expose, so a Gson built
 * with excludeFieldsWithoutExposeAnnotation skips them and they keep their defaults until code
 * sets them. Selection and checkable state are mutable, so one instance can be parsed once and
 * then toggled in place.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.ItemHeightProvider
import com.zomato.ui.atomiclib.data.interfaces.SnippetContentData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.interfaces.FeatureMarker
import com.zomato.ui.lib.data.textfield.CheckableFormFieldData

/**
 * Every constructor field, mutable ones included, takes part in the generated equals, hashCode and
 * copy. Changing isSelected or height on an instance therefore changes its equality with an
 * earlier copy. The height default of Int.MIN_VALUE is distinct from any real height, 0 included.
 */
data class ImageTextSnippetDataType5(

    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("tag")
    @Expose
    open val tagData: TagData? = null,

    @SerializedName ("top_right_icon")
    @Expose
    val topRightIcon: IconData? = null,

    @SerializedName("should_remove_top_gradient")
    @Expose
    val shouldRemoveTopGradient : Boolean? = null,

    @SerializedName("gradient")
    @Expose
    val gradient: GradientColorData? = null,

    @Expose
    @SerializedName("is_selected")
    override var isSelected: Boolean = false,

    @SerializedName("is_checkable")
    @Expose
    override var checkable: Boolean = false,

    @SerializedName("value")
    @Expose
    val value: String? = null,

    @SerializedName("corner_radius")
    @Expose
    var cornerRadius: Float? = null,

    @SerializedName("should_show_separator")
    @Expose
    var shouldShowSeparator: Boolean? = null,

    @SerializedName("should_remove_bottom_spacing")
    @Expose
    var shouldRemoveBottomSpacing: Boolean? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    override var bgColor: ColorData? = null,

    var extraData: FeatureMarker? = null,

    @SerializedName("id")
    @Expose
    override var id: String? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    override var height: Int = Int.MIN_VALUE,

    open var noOfItemsPerScreen : Float? = null

) : InteractiveBaseSnippetData(), CheckableFormFieldData, SnippetContentData, RvItemHelper, BgColorHolder, SpanLayoutConfigOwner, ItemHeightProvider, HasBgColor
