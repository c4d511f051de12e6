/*
 * Holds the display data for one recommendation card, which Gson reads from JSON using the key
 * given in each @SerializedName. Every JSON-backed property is nullable and defaults to null, so a
 * missing key just leaves that slot empty. The card carries images, tags, a rating, up to five
 * subtitle lines, a separator, a button, a stepper, actions and a background colour. Several
 * properties override members of the implemented interfaces, so shared list and click handling can
 * read them through those interfaces. A few properties are var and can change after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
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
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetInteractionListener
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

data class CatalogueRecommendationSnippetType1(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("bottom_left_image")
    @Expose
    val bottomLeftImage: ImageData? = null,
    @SerializedName("rating_snippet")
    @Expose
    val ratingData: RatingSnippetItemData? = null,
    @SerializedName("top_right_tag")
    @Expose
    val topRightTag: TagData? = null,
    @SerializedName("top_left_tag")
    @Expose
    val topLeftTag: TagData? = null,
    @SerializedName("bottom_left_tag")
    @Expose
    val bottomLeftTag: TagData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4")
    @Expose
    val subtitle4Data: TextData? = null,
    @SerializedName("subtitle5")
    @Expose
    val subtitle5Data: TextData? = null,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("button")
    @Expose
    val bottomButton: ButtonData? = null,
    @SerializedName("stepper")
    @Expose
    val stepper: StepperData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData?>? = null,
    @SerializedName("corner_radius")
    @Expose
    override var cornerRadius: Int? = null,
    @SerializedName("metadata")
    @Expose
    val metadata: Any? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    override var quantity: Int = 0,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val topRightImageData: ImageData? = null
) : InteractiveBaseSnippetData(), HasBgColor, IdentifiableData, SnippetInteractionListener, TextDataProvider, UniversalRvData, ActionDataHolder, SpanLayoutConfigOwner, ActionDataProvider
