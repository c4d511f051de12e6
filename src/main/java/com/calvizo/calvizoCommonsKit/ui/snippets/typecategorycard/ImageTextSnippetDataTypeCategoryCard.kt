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

data class ImageTextSnippetDataTypeCategoryCard(
    @SerializedName("image") @Expose val imageData: ImageData?,
    @SerializedName("name") @Expose val nameData: TextData,
    @SerializedName("is_selected") @Expose private var isSelected: Boolean?,
    @SerializedName("click_action") @Expose private val clickAction: ActionItemData?,
    @SerializedName("secondary_click_actions") @Expose private val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("animation_type") @Expose var animationType: AnimationType? = AnimationType.NONE,
    @SerializedName("count") @Expose var count: Int? = null,
    @SerializedName("unselected_name_data") @Expose val unselectedNameData: TextData? = null,
    var indicatorVisibility: Boolean? = null,
    private var spanLayoutConfig: SpanLayoutConfig?,
    private var bgColor: ColorData?,
    @SerializedName("identification_data") @Expose private var identificationData: IdentificationData? = null,
    @SerializedName("show_indicator") @Expose val showIndicator: Boolean? = null
) : InteractiveBaseSnippetData(),
    SnippetInteractionListener, BgColorHolder,
    SpanLayoutConfigOwner, ITabItemData {
    /**
     * Null means the payload sent no "is_selected" value, which is kept apart from false.
     */
    override fun isSelected(): Boolean? = isSelected

    /**
     * The card is mutable: selection, background, span config and identification data can change
     * after parsing, so copies made with copy() keep whatever the shared nested objects hold.
     */
    override fun setSelected(selected: Boolean?) {
        isSelected = selected
    }

    override fun getBgColor(): ColorData? = bgColor

    override fun setBgColor(bgColor: ColorData?) {
        this.bgColor = bgColor
    }

    override fun getClickAction(): ActionItemData? = clickAction

    override fun getIdentificationData(): IdentificationData? = identificationData

    override fun setIdentificationData(identificationData: IdentificationData?) {
        this.identificationData = identificationData
    }

    /**
     * Null when the payload has no "secondary_click_actions"; callers handle null as well as an
     * empty list.
     */
    override fun getSecondaryClickActions(): List<ActionItemData>? = secondaryClickActions

    override fun getSpanLayoutConfig(): SpanLayoutConfig? = spanLayoutConfig

    override fun setSpanLayoutConfig(spanLayoutConfig: SpanLayoutConfig?) {
        this.spanLayoutConfig = spanLayoutConfig
    }
}
