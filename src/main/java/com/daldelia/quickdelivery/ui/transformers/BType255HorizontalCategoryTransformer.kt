/*
 * Maps a BType255 widget model to exactly one category-card snippet for a recycler list. The card
 * carries two labels with the same text, both produced by getTitleWithCount: a bold theme-coloured
 * one for the selected state and a regular grey one for the unselected state. Selection, click
 * action, animation, id and count are copied from the widget data.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.AnimationType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetDataTypeCategoryCard
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType255Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType255HorizontalCategoryTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun toUniversalRvData(data: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {

        val title = getTitleWithCount(data)

        // The data is cast to a nullable BType255Data, so null data yields no image, but non-null
        // data of another type throws. Missing fields fall back as follows: isActive to
        // unselected, animation_type to NONE and id to an empty string.
        val imageTextSnippetDataType1 = ImageTextSnippetDataTypeCategoryCard(
            imageData = (data.data as BType255Data?)?.image?.let {
                ImageData(it)
            },
            nameData = TextData(
                text = title,
                color = ColorData(color = "theme", shade = "500"),
                fontData = TextSizeData("bold", "400"),
                maxLines = 1,
                alignment = "left"
            ).apply {
                // Both labels get the same four dimension values, so the label's layout does not
                // change when the card switches between states.
                layoutConfigData = LayoutConfigData(
                    R.dimen.dimen_12,
                    R.dimen.dimen_12,
                    R.dimen.size_8,
                    R.dimen.size_6,
                )
            },
            isSelected = data.data?.isActive ?: false,
            clickAction = data.data?.clickAction,
            unselectedNameData = TextData(
                text = getTitleWithCount(data),
                color = ColorData(color = "grey", shade = "800"),
                fontData = TextSizeData("regular", "400"),
                maxLines = 1,
            ).apply {
                layoutConfigData = LayoutConfigData(
                    R.dimen.dimen_12,
                    R.dimen.dimen_12,
                    R.dimen.size_8,
                    R.dimen.size_6,
                )
            },
            animationType = data.data?.animation_type ?: AnimationType.NONE,
            identificationData = IdentificationData(data.data?.id.orEmpty(), null),
            count = data.data?.count,
            spanLayoutConfig = null,
            bgColor = null
        ).also { it.shouldRemoveStateListAnimator = true }
        return mutableListOf<UniversalRvData>(
            imageTextSnippetDataType1
        )
    }

    /**
     * Appends the count in parentheses only when it is positive. Text Fruits with count 3 gives
     * Fruits (3), while count 0, a negative count or a null count gives Fruits. A null text with
     * no positive count gives an empty string.
     */
    private fun getTitleWithCount(model: WidgetModel<*>): String {
        // A null count is not in the range, so it takes the plain-text branch.
        return if ((model.data as BType255Data?)?.count in 1..Int.MAX_VALUE){
            "${model.data?.text} (${model.data?.count})"
        }else{
            model.data?.text.orEmpty()
        }
    }
}
