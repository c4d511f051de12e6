/*
 * Turns a click into one of several actions on a CompoundButtonTypeImageText, chosen by the mode
 * fixed at construction, so one class can listen on the snippet's different child views. Depending
 * on the mode, it forwards currentData to the view's interactionProvider, toggles or reports a
 * disabled click on the view, or chooses between these from the bound data, which is read at click
 * time.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext

import android.view.View
import android.widget.RadioButton
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.TooltipV2ActionData
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.TooltipPopup
import com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.ofseTooltip.OffsetTooltipView

class CompoundButtonClickListener(
    private val view: CompoundButtonTypeImageText,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(it: View) {
        when (mode) {
            0 -> view.interactionProvider?.handleSubtitle1ClickAction(view.currentData)
            1 -> view.interactionProvider?.onTypeCompoundButtonRightButtonClicked(view.currentData)
            2 -> view.interactionProvider?.handleSubtitle1ClickAction(view.currentData)
            3 -> {
                val clickData = view.currentData
                // A null currentData counts as false here, so the button toggles; only an explicit
                // true replaces the toggle with press feedback and a plain click callback.
                if (clickData?.disableToggleOnSnippetClick == true) {
                    ViewStyleUtils.applyFeedback(view)
                    view.interactionProvider?.onTypeCompoundButtonClicked(view.currentData)
                } else {
                    view.onToggleClick()
                }
            }

            4 -> {
                val rightImageClickAction = view.currentData?.rightIcon?.clickAction?.actionData
                val isTooltipAction = rightImageClickAction is TooltipV2ActionData
                val interactionProvider = view.interactionProvider
                // A tooltip action is handled here: the popup opens only when the interaction
                // provider is non-null and at least one non-null item remains, anchored to
                // iconText and placed below when no position is given; otherwise the click does
                // nothing.
                if (isTooltipAction) {
                    interactionProvider?.let { it ->
                        val tooltipActionData = rightImageClickAction as TooltipV2ActionData?
                        val tooltipItems = tooltipActionData?.items?.filterNotNull()
                        if (!tooltipItems.isNullOrEmpty()) {
                            TooltipPopup.showTooltipAt(
                                popupWindow = TooltipPopup(
                                    popupView = OffsetTooltipView(view.context, tooltipItems),
                                    anchorView = view.binding.iconText,
                                    ctx = view.context,
                                    interactionProvider = it,
                                ),
                                position = tooltipActionData?.tooltipPosition ?: "below",
                            )
                        }
                    }
                } else {
                    view.interactionProvider?.onTypeCompoundButtonIconClicked(view.currentData)
                }
            }

            5 -> view.onToggleClick()
            6 -> view.onDisabledClick()
            7 -> {
                // A checked radio button ignores the click, so it cannot be unchecked this way;
                // any other checked button still toggles.
                if (!(view.compoundButton is RadioButton && view.checked)) {
                    view.onToggleClick()
                }
            }

            8 -> view.onToggleClick()
            9 -> view.onDisabledClick()
            10 -> view.onDisabledClick()
            else -> {
                val imageData = view.currentData?.imageData
                // Modes outside 0 to 10 land here: an image with a click action reports an image
                // click, and anything else, including missing imageData, toggles.
                val isImageViewClickHandled = imageData != null && imageData.clickAction != null
                if (isImageViewClickHandled) {
                    view.interactionProvider?.onTypeCompoundButtonImageClicked(view.currentData)
                } else {
                    view.onToggleClick()
                }
            }
        }
    }
}
