/*
 * Holds one category card's data as read from JSON: its image, name, selection flag, click
 * actions, animation, count and indicator flags. Each annotated property maps to a snake_case key.
 * indicatorVisibility, spanLayoutConfig and bgColor have no @SerializedName or @Expose, so a Gson
 * set to read only exposed fields leaves them to be set in code.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard

import com.calvizo.calvizoCommonsKit.base.ITabItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetInteractionListener
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * As a data class, equals and hashCode cover every constructor property, so changing the vars
 * isSelected, animationType or count changes equality. No constructor takes zero arguments, so
 * unless an instance creator is registered, Gson allocates instances without running the
 * constructor. The defaults, such as animationType NONE, then apply only when the card is built in
 * Kotlin.
 */
data class ImageTextSnippetDataTypeCategoryCard(
    @SerializedName("image") @Expose val imageData: ImageData?,
    @SerializedName("name") @Expose val nameData: TextData,
    @SerializedName("is_selected") @Expose override var isSelected: Boolean?,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("animation_type") @Expose var animationType: AnimationType? = AnimationType.NONE,
    @SerializedName("count") @Expose var count: Int? = null,
    @SerializedName("unselected_name_data") @Expose val unselectedNameData: TextData? = null,
    var indicatorVisibility: Boolean? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    @SerializedName("identification_data") @Expose override var identificationData: IdentificationData? = null,
    @SerializedName("show_indicator") @Expose val showIndicator: Boolean? = null
) : InteractiveBaseSnippetData(),
    SnippetInteractionListener, BgColorHolder,
    SpanLayoutConfigOwner, ITabItemData {
}
