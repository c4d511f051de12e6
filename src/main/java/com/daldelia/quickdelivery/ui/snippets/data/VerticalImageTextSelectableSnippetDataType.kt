/*
 * Holds a selectable vertical image-and-text snippet read from JSON through the Gson keys below,
 * and turns it into an ImageTextSnippetDataTypeCategoryCard for display. transformToCuratedData
 * first writes spacing settings into the title TextData objects, using tighter values when no
 * image URL is present. It then copies the remaining fields into the card. The card's visibleCards
 * comes from the previously curated item passed in, not from this object.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.AnimationType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetDataTypeCategoryCard
import com.calvizo.commonWidgetizedUiKit.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import java.io.Serializable

/**
 * sectionCount defaults to 0, which means no span layout is built. isSelected defaults to false,
 * and animationType defaults to NONE.
 */
data class VerticalImageTextSelectableSnippetDataType(
    @Expose
    @SerializedName("image")
    val imageData: ImageData?,
    @Expose
    @SerializedName("selected_title")
    val selectedTitleData: TextData,
    @Expose
    @SerializedName("unselected_title")
    val unselectedTitleData: TextData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData?,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("animation_type")
    var animationType: AnimationType? = AnimationType.NONE,
    @Expose
    @SerializedName("count")
    var count: Int? = null,
    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData?,
    @Expose
    @SerializedName("is_selected")
    override var isSelected: Boolean? = false,
    @Expose
    @SerializedName("section_count")
    override var sectionCount: Int = 0,
    @Expose
    @SerializedName("layout_type")
    val layoutType: String? = null,
    @Expose
    @SerializedName("visible_cards")
    override var visibleCards: Float? = null
) : InteractiveBaseSnippetData(), UniversalRvData, Serializable, CuratedDataTransformer,
    SelectableData {

    override fun transformToCuratedData(curatedData: UniversalRvData?): UniversalRvData {
        // The safe cast yields null when the previous data is null or of another type, so the
        // card's visibleCards ends up null in that case.
        val oldCuratedData = curatedData as? VerticalImageTextSelectableSnippetDataType
        // This is true when imageData is null or its url is null or empty. For example, a url of
        // "" selects the femto spacing below, while any non-empty url selects micro.
        val imageZData = imageData?.url.isNullOrEmpty()
        // This mutates the TextData owned by this object, so each call overwrites its
        // layoutConfigData. Repeated calls assign the same values.
        selectedTitleData.layoutConfigData = LayoutConfigData(
            if (imageZData) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_micro,
            if (imageZData) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_micro,
            R.dimen.sushi_spacing_mini,
            R.dimen.sushi_spacing_mini
        )
        // The same spacing is applied to the unselected title only when one was provided.
        unselectedTitleData?.layoutConfigData = LayoutConfigData(
            if (imageZData) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_micro,
            if (imageZData) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_micro,
            R.dimen.sushi_spacing_mini,
            R.dimen.sushi_spacing_mini
        )

        return ImageTextSnippetDataTypeCategoryCard(
            imageData = imageData,
            nameData = selectedTitleData,
            isSelected = isSelected,
            clickAction = clickAction,
            secondaryClickActions = secondaryClickActions,
            animationType = animationType,
            count = count,
            unselectedNameData = unselectedTitleData,
            spanLayoutConfig = if (sectionCount != 0) {
                // This is reached only for a non-zero sectionCount. The layoutType string is
                // passed through as is.
                SpanLayoutConfig.create(sectionCount, layoutType)
            } else null,
            bgColor = bgColor,
            identificationData = identificationData
        ).apply {
            // This flag is set on every card produced here.
            this.shouldRemoveStateListAnimator = true
            // The value is taken from the old curated item rather than from this object's own
            // visibleCards.
            this.visibleCards = oldCuratedData?.visibleCards
        }
    }
}
