/*
 * Maps a category widget to exactly one category-card snippet. Missing fields get defaults: no
 * image, not selected, no animation and an empty id. The card's state-list animator is switched
 * off after construction.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.AnimationType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetDataTypeCategoryCard
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType166Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class BType166ZTypeCategoryCardTransformer: WidgetRvMapper<BType166Data> {
    override fun toUniversalRvData(data: WidgetModel<out BType166Data>): List<UniversalRvData> {
        return listOf(
            ImageTextSnippetDataTypeCategoryCard(
                imageData = data.data?.image?.let { ImageData(it) },
                nameData = TextData(text = data.data?.text, textAlignment = "center"),
                isSelected = data.data?.active?:false,
                clickAction = ActionItemData(null, null, Int.MIN_VALUE),
                animationType = data.data?.animation_type?:AnimationType.NONE,
                spanLayoutConfig = null,
                bgColor = null,
                identificationData = IdentificationData(data.data?.id?:"", null)
            ).apply {
                // Set after construction because it is a property of the snippet and not a
                // constructor parameter.
                shouldRemoveStateListAnimator = true
            }
        )
    }
}
