/*
 * Holds one image-and-text snippet item that Gson builds from JSON, so a list can render it as a
 * card with an image, rating, tags, up to five text lines, separator, button, stepper and click
 * actions. Each property marked with @Expose and @SerializedName is filled from the JSON key named
 * in its annotation, and an absent key leaves the Kotlin default, which is null for those fields.
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor and
 * those defaults apply when Gson creates the object. The implemented interfaces let shared list,
 * text, action and layout code read the overridden fields without knowing this type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type51

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

data class V3ImageTextSnippetDataType51(
    @Expose
    @SerializedName("id")
    override val id: String? = null,

    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,

    @Expose
    @SerializedName("bottom_left_image")
    val bottomLeftImage: ImageData? = null,

    @Expose
    @SerializedName("rating_snippet")
    val ratingData: RatingSnippetItemData? = null,

    @Expose
    @SerializedName("top_right_tag")
    val topRightTag: TagData? = null,

    @Expose
    @SerializedName("bottom_left_tag")
    val bottomLeftTag: TagData? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData? = null,

    @Expose
    @SerializedName("subtitle3")
    val subtitle3Data: TextData? = null,

    @Expose
    @SerializedName("subtitle4")
    val subtitle4Data: TextData? = null,

    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparator: SnippetConfigSeparator? = null,

    @Expose
    @SerializedName("button")
    val bottomButton: ButtonData? = null,

    @Expose
    @SerializedName("stepper")
    val stepper: StepperData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    @Expose
    @SerializedName("corner_radius")
    override var cornerRadius: Int? = null,

    @Expose
    @SerializedName("metadata")
    val metadata: Any? = null,

    override var quantity: Int = 0,
    override var spanLayoutConfig: SpanLayoutConfig? = null,

    val topRightImageData: ImageData? = null

) : InteractiveBaseSnippetData(),
    HasBgColor,
    IdentifiableData,
    RvItemHelper,
    TextDataProvider,
    UniversalRvData,
    ActionDataHolder,
    SpanLayoutConfigOwner,
    ActionDataProvider
