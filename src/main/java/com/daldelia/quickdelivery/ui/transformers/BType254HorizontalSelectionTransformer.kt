/*
 * Turns each non-null option of a BType254Data into a compound selection button with suffix text,
 * keeping the options' order. Options marked disabled get a grey title. Every button gets the same
 * left spacing and has its state list animator flag set.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.selectionButton.CompoundButtonDataTypeWithSuffixText
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType254Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData

class BType254HorizontalSelectionTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun toUniversalRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
        val universalRvData = mutableListOf<UniversalRvData>()

        // If the data or its options list is null, nothing is added and an empty list comes back.
        // Null entries inside the list are skipped.
        model.getData<BType254Data>()?.options?.filterNotNull()?.forEach {

            val data = CompoundButtonDataTypeWithSuffixText(
                id = it.id,
                buttonType = it.buttonType,
                is_selected = it.is_selected,
                bgColor = it.bgColor,
                clickAction = it.clickAction,
                identificationData = it.identificationData,
                titleData = it.titleData?.apply {
                    // Inside apply, it is still the option. apply changes the option's own
                    // titleData object, so the grey colour also stays on the source model. Only an
                    // explicit false counts as disabled; a null isEnabled leaves the colour
                    // unchanged.
                    if (it.isEnabled == false) {
                        color = ColorData(
                            color = "grey",
                            shade = "500"
                        )
                    }
                },
                suffixData = it.suffixData,
                isEnabled = it.isEnabled,
                image = it.image,
                buttonPosition = it.buttonPosition,
                spacingConfiguration = object : SpacingConfiguration {
                    // Only the left side gets a real dimension, read from dimen_12 as an int. The
                    // other three sides return Int.MIN_VALUE.
                    override fun getLeftSpacing() = ResourceUtils.getDimensionAsInt(R.dimen.dimen_12)
                    override fun getTopSpacing() = Int.MIN_VALUE
                    override fun getRightSpacing() = Int.MIN_VALUE
                    override fun getBottomSpacing() = Int.MIN_VALUE
                }
            )
            // This flag is set after construction, separately for each button, before the button
            // is added to the list.
            data.shouldRemoveStateListAnimator = true
            universalRvData.add(data)
        }
        return universalRvData
    }
}
