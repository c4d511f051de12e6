/*
 * Builds a combined saved-cart aero bar model from one AeroBarData whose multiCardAeroBarData list
 * holds the individual cards. getMultiCardDataFromAeroBarData copies state such as expansion,
 * click listener, item sizes and the impression flag. It builds the header texts from string
 * resources and the card count, and asks the two helpers for the right button and its tooltip.
 * Both helpers combine the cards with AND: the button appears only if every card allows it, and
 * the enabled or disabled variant is chosen by whether every card has isMroAerobarEnabled. The
 * tooltip helper then sets the tooltip's center point from the measured button width and the
 * screen width.
 */
package com.zomato.android.zcommons.aerobar

import android.content.res.Resources
import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import java.io.Serializable

data class MultiCardAeroBarData(
        val title: TextData? = null,
        val subtitle: TextData? = null,
        val subtitle2: TextData? = null,
        val items: List<AeroBarData>? = null,
        var isExpanded: Boolean? = false,
        var multiCardAeroBarRemovalInteraction: AeroBarMarker? = null,
        var aeroBarClickListener: AeroBarClickListener2? = null,
        var currentAeroBarItemHeight: Int? = null,
        var currentAeroBarItemWidth: Int? = null,
        var shouldTrackImpression: Boolean? = null,
        var subtitle2Text: TextData? = null,
        var collapsedStateSubtitle2Text: TextData? = null,
        var rightButtonData: ButtonData? = null,
        var rightButtonTooltipData: TooltipSnippetType3Data? = null
) : Serializable {

        /**
         * Reads only its argument and never this instance's fields, so any instance can serve as
         * the receiver.
         */
        fun getMultiCardDataFromAeroBarData(aeroBarData: AeroBarData): MultiCardAeroBarData {
                val title = ResourceUtils.getString(R.string.aerobar_saved_cart_your_carts)
                // Appends the card count in parentheses, so three cards give " (3)"; when the list
                // is missing, no count is added.
                val cardIndex = if (aeroBarData.multiCardAeroBarData?.size != null) " (${aeroBarData.multiCardAeroBarData.size})" else ""
                val subTitle = title + cardIndex
                val subtitle2 = TextData(subTitle)
                val rightText = ResourceUtils.getString(R.string.aerobar_saved_cart_clear_all)
                val rightText2 = TextData(rightText)
                // The view-all label is filled only for two or more cards; one card or a missing
                // list gives empty text.
                val viewAllText = if ((aeroBarData.multiCardAeroBarData?.size ?: 0) > 1) ResourceUtils.getString(R.string.aerobar_button_all_carts) else ""
                val rightButtonDataState = TextData(viewAllText, suffixIcon = IconData("e873", 30, color = ColorData("theme", "500")))
                val items = aeroBarData.multiCardAeroBarData
                val isMultiCardAeroBarExpanded = aeroBarData.multiCardAeroBarExpanded ?: false
                val multiCardAeroBarRemovalInteraction = aeroBarData.multiCardAeroBarInteraction
                val clickListener = aeroBarData.aeroBarClickListener
                val currentAeroBarItemHeight = aeroBarData.currentAeroBarItemHeight
                val currentAeroBarItemWidth = aeroBarData.currentAeroBarItemWidth
                val shouldTrackImpression = aeroBarData.isShouldTrackMultiCartImpression
                val subtitle2Text = aeroBarData.subtitleTextData
                val collapsedStateSubtitle2Text = TextData(ResourceUtils.getString(R.string.aerobar_saved_cart_view_all), suffixIcon = IconData("e873", 30, color = ColorData("theme", "500")))
                val commonRightButtonData = getCommonRightButtonData(aeroBarData)
                val rightButtonTooltipData = getRightButtonTooltipData(aeroBarData)
                // The constructor slots do not match the local names: title receives the count
                // text, subtitle the clear-all text and subtitle2 the view-all text.
                val multiCardAeroBarData = MultiCardAeroBarData(title = subtitle2, subtitle = rightText2, subtitle2 = rightButtonDataState, items = items, isExpanded = isMultiCardAeroBarExpanded, multiCardAeroBarRemovalInteraction = multiCardAeroBarRemovalInteraction, aeroBarClickListener = clickListener, currentAeroBarItemHeight = currentAeroBarItemHeight, currentAeroBarItemWidth = currentAeroBarItemWidth, shouldTrackImpression = shouldTrackImpression, subtitle2Text = subtitle2Text, collapsedStateSubtitle2Text = collapsedStateSubtitle2Text, rightButtonData = commonRightButtonData, rightButtonTooltipData = rightButtonTooltipData)

                return multiCardAeroBarData
        }

        // The right button is shown only when every card allows it
        fun getCommonRightButtonData(aeroBarData: AeroBarData): ButtonData? {
                // Starts true, so an empty list passes the check; getRightButtonDataState then
                // finds no card and returns null.
                var isTrue = true
                aeroBarData.multiCardAeroBarData.forEach {
                        isTrue = isTrue and it.shouldShowRightButton()
                }
                return if (isTrue) getRightButtonDataState(aeroBarData) else null
        }

        /**
         * Picks the enabled variant only when every card has isMroAerobarEnabled, otherwise the
         * disabled one. The variant comes from the first card that defines it; a null argument or
         * an empty list yields null.
         */
        fun getRightButtonDataState(aeroBarData: AeroBarData? = null): ButtonData? {
                var result = true
                aeroBarData?.multiCardAeroBarData?.forEach {
                        result = result and it.isMroAerobarEnabled
                }
                val buttonData = if (result) {
                        aeroBarData?.multiCardAeroBarData?.firstOrNull {
                                it.rightButtonEnabledStateData != null
                        }?.rightButtonEnabledStateData
                } else {
                        aeroBarData?.multiCardAeroBarData?.firstOrNull {
                                it.rightButtonDisabledStateData != null
                        }?.rightButtonDisabledStateData
                }
                return buttonData
        }

        fun getRightButtonTooltipData(aeroBarData: AeroBarData? = null): TooltipSnippetType3Data? {
                var tooltipData: TooltipSnippetType3Data?
                var isTrue = true
                // Repeats the all-cards check of getCommonRightButtonData, so no tooltip is
                // produced for a button that will be hidden.
                aeroBarData?.multiCardAeroBarData?.forEach {
                        isTrue = isTrue and it.shouldShowRightButton()
                }
                if (!isTrue) {
                        return null
                }

                isTrue = true
                aeroBarData?.multiCardAeroBarData?.forEach {
                        isTrue = isTrue and it.isMroAerobarEnabled
                }
                // The tooltip comes from the same card that supplies the button, the first card
                // with the chosen state data, even when that card's tooltip is null.
                tooltipData = if (isTrue) {
                        aeroBarData?.multiCardAeroBarData?.firstOrNull {
                                it.rightButtonEnabledStateData != null
                        }?.rightButtonEnabledToolTip
                } else {
                        aeroBarData?.multiCardAeroBarData?.firstOrNull {
                                it.rightButtonDisabledStateData != null
                        }?.rightButtonDisabledToolTip
                }
                if (aeroBarData != null) {
                        // Indent the tooltip so that it points at the middle of the right button
                        val rightButtonDataState = getCommonRightButtonData(aeroBarData)
                        // Measures the button label using the button's size and type; when there
                        // is no button, empty text is measured.
                        val width = ViewUtils2.measureTextWidth(ResourceUtils.getContext(), ViewUtils2.getButtonSizeValue(rightButtonDataState?.size), ViewUtils2.getButtonTypeValue(rightButtonDataState?.type), rightButtonDataState?.text ?: "").toInt()
                        val buttonWidth = ViewUtils2.dpToPx(12) + width
                        val horizontalPadding = buttonWidth / 2
                        val screenWidth = ViewUtils2.getScreenWidth()
                        val iconPadding = ViewUtils2.dpToPx(24)
                        // Converts the pixel distance to dp. Example at density 2 with a 100px
                        // label on a 1080px screen: buttonWidth is 24+100=124, half of that is 62,
                        // and (1080-48-62)/2 gives 485.0.
                        var indent: Double = ((screenWidth - iconPadding - horizontalPadding) / Resources.getSystem().displayMetrics.density).toDouble()
                        // Checked only after the measuring is done; a missing tooltip still
                        // returns null here.
                        if (tooltipData == null) {
                                return null
                        }
                        val tooltipContainerData = tooltipData?.tooltipContainerData
                        tooltipData = tooltipData?.copy(tooltipContainerData = tooltipContainerData?.copy(centerPoint = indent))
                }
                return tooltipData
        }
}
