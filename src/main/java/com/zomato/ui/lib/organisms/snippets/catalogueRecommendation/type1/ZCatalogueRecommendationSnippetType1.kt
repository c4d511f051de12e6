/*
 * Carries the content of one catalogue recommendation card as a single data object with no
 * behaviour of its own: image, tags, rating, title, up to five subtitles, separator, button,
 * stepper and click actions. It overrides id, clickAction, secondaryClickActions, spanLayoutConfig
 * and quantity from its supertypes. Apart from cornerRadius, spanLayoutConfig and quantity, every
 * property is a val fixed at construction.
 */
package com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.organisms.snippets.cart.InterstitialItemConfig

/**
 * Every parameter defaults to null, or to 0 for quantity, so any subset of fields can be supplied.
 * As a data class, its equals, hashCode and copy include the mutable cornerRadius,
 * spanLayoutConfig and quantity, so changing one of them after construction also changes equality
 * and hash. subtitle4Data is typed TextData, unlike the other subtitles, which are ZTextData.
 */
data class ZCatalogueRecommendationSnippetType1(
    override val id: String? = null,
    val imageData: ImageData? = null,
    val bottomLeftImage: ImageData? = null,
    val ratingData: RatingSnippetItemData? = null,
    val topRightTag: TagData? = null,
    val topLeftTag: TagData? = null,
    val bottomLeftTag: TagData? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val subtitleImageData: ZImageData? = null,
    val subtitle2Data: ZTextData? = null,
    val subtitle2ImageData: ZImageData? = null,
    val subtitle3Data: ZTextData? = null,
    val subtitle4Data: TextData? = null,
    val subtitle5Data: ZTextData? = null,
    val bottomSeparator: SnippetConfigSeparator? = null,
    val bottomButton: ButtonData? = null,
    val stepper: StepperData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    var cornerRadius: Int? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val metadata: Any? = null,
    override var quantity: Int = 0,
    val topRightImageData: ZImageData? = null,
    val stepperTextData: ZTextData? = null,
    val bgColor: ColorData? = null,
    val itemConfig: InterstitialItemConfig? = null
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    ActionDataProvider,
    RvItemHelper,
    SpanLayoutConfigOwner,
    IdentifiableData {

    /**
     * Declared with no members, but it still gives a target for extension functions and properties
     * on the class's Companion.
     */
    companion object
}
