/*
 * A single View.OnClickListener that picks its behaviour by actionType and handles taps for
 * several unrelated widgets. payload, target and extra are untyped, and each branch casts them to
 * the types it expects, so passing a mismatched object throws ClassCastException at click time.
 * Codes 0 to 5 cover the res card subtitle, the restaurant card bottom button and right block,
 * text box focus, tooltip radio selection and a cart checkbox. Any other code falls through to
 * checking a payment option's input against its regex.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.RadioButtonItems
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.setClickListenerWithData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.CartButtonNetworkData
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.tooltipsnippets.TooltipRadioButtonProvider
import com.zomato.ui.lib.organisms.snippets.tooltipsnippets.TooltipRadioClickListener
import com.zomato.ui.lib.organisms.snippets.tooltipsnippets.TooltipType4Snippet
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOptionViewHolder
import java.util.regex.Pattern

/**
 * What payload, target and extra hold depends on actionType; each branch below states its casts.
 */
class SnippetClickListener(
    val payload: Any?,
    val actionType: Int,
    val target: Any?,
    val extra: Any?,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(actionType) {
            // payload is the subtitle text data, target the card, and extra the tooltip text view,
            // which may be null.
            SECONDARY_SUBTITLE_TEXT_DATA_CLICK_ACTION -> {
                val payload = (payload as SecondarySubtitleContainerTextData)
                val type = target as ZV2ResCardType16
                // A tooltip is shown only for a show_generic_tooltip action whose data is a
                // tooltip container; any other action passes the raw clickAction to the card's
                // interaction.
                if (payload.clickAction?.actionType == ACTION_TYPE_SHOW_GENERIC_TOOLTIP
                    && payload.clickAction?.actionData is ZTooltipDataContainer
                ) {

                    // No tooltip appears if the card's root view is detached or the tooltip text
                    // view is null or not visible; v must be non-null here, or v!! throws.
                    if (type.rootView?.isAttachedToWindow == true) {
                        val tooltipText = extra as StaticTextView?
                        if (tooltipText?.visibility == View.VISIBLE) {
                            type.interaction?.showTooltip(
                                v!!, payload.clickAction?.actionData as ZTooltipDataContainer)
                        }
                    }

                } else {
                    type.interaction?.onZV2ResType16SecondarySubtitleClicked(
                        payload.clickAction)
                }
            }

            // Analytics is tracked only when UiLibBridge has a delegate; the interaction is called
            // either way, with extra as the action.
            BUTTON_DATA_CLICK_ACTION -> {
                if (UiLibBridge.delegate != null) {
                    AnalyticsTrackingProvider().trackClick(payload as ButtonData)
                }
                (target as ZV2RestaurantCardType4).interaction?.onBottomButtonClicked(
                    extra as ActionItemData)
            }

            // This follows the button branch, but it tracks the right block of the card data held
            // in payload.
            IMAGE_DATA_CLICK_ACTION -> {
                if (UiLibBridge.delegate != null) {
                    AnalyticsTrackingProvider().trackClick((payload as V2RestaurantCardDataType4).rightBlock)
                }
                (target as ZV2RestaurantCardType4).interaction?.onRightBlockClicked(
                    extra as ActionItemData)
            }

            // payload is the input field, target its TextFieldData, and extra the owning
            // TextBoxSnippet.
            SNIPPET_TEXT_BOX_DESC_ACTION -> {
                (payload as ZTextInputField).setEditable(true)

                val clickActionData = target as TextFieldData

                (clickActionData.clickActionRequestFocus?.actionData as? RemoveSnippetItemActionData)
                    ?.apply {
                        // This is set before handleClickAction runs below, so the action already
                        // carries the callback when it is handled.
                        afterRemoveCallback = MediaHeaderDataProvider(extra as TextBoxSnippet, 23)
                    }
                // Without a focus action nothing is dispatched, but the field has still been made
                // editable.
                clickActionData.clickActionRequestFocus?.let { (extra as TextBoxSnippet).interaction?.handleClickAction(it) }
            }

            // payload is the tooltip snippet, target the tapped row, and extra that row's items.
            RADIO_BUTTON_CLICK -> {
                val tooltipSnippet: TooltipType4Snippet = payload as TooltipType4Snippet

                // Every row except the tapped one is unchecked; the tapped row's own button is
                // left as it is.
                for (i in 0 until tooltipSnippet.radioContainer.childCount) {
                    val radioView: View = tooltipSnippet.radioContainer.getChildAt(i)
                        ?: throw IndexOutOfBoundsException()
                    //de-select the other radio buttons
                    if (target as LinearLayout != radioView) {
                        val radioButton: RadioButton? =
                            radioView.findViewById(R.id.radio_button)
                        radioButton?.isChecked = false
                    }

                    // This runs inside the loop, so with three rows the bottom button is set three
                    // times with the same data; with zero rows it is never updated.
                    val radioItems = extra as RadioButtonItems
                    // Only an update_action_button action changes the bottom button; if its data
                    // is not ButtonData, null is passed to setButtonData.
                    if (radioItems.clickAction?.actionType == "update_action_button") {
                        tooltipSnippet.bottomButton.setButtonData(radioItems.clickAction?.actionData as? ButtonData)
                        tooltipSnippet.bottomButton.setClickListenerWithData(
                            TooltipRadioButtonProvider(radioItems, 2),
                            TooltipRadioClickListener(radioItems, tooltipSnippet))
                    }
                }

            }


            // payload is the cart button, extra the footer item, and target the checkbox.
            CHECK_BOX_CLICK_ACTION -> {
                val payload = payload as GenericCartButton
                val dataItem = extra as CartButtonNetworkData.StickyFooterDataItem
                // The box toggles only when its data has a click action and is not disabled.
                if (dataItem.checkBoxData?.clickActionData != null
                    && dataItem.checkBoxData?.isDisabled != true){
                    (target as ZCheckBox).toggle()
                }else if(dataItem.checkBoxData?.isDisabled == true && payload.listener != null){
                    dataItem.checkBoxData?.clickActionData
                }
            }

            else -> {
                // Every other actionType lands here: payload is the payment view holder, target
                // the option, and extra an optional action listener.
                val viewHolder: ExpandablePaymentOptionViewHolder =
                    payload as ExpandablePaymentOptionViewHolder
                var editable: Editable? = null
                // Empty input leaves editable null, so the check below fails and the error is
                // shown.
                if (!TextUtils.isEmpty(viewHolder.inputEditText.text)){
                    editable = viewHolder.inputEditText.text
                }
                val option: ExpandablePaymentOption = target as ExpandablePaymentOption

                // Validate the entered text against the option's regex
                if (editable != null && option.regex?.let { Pattern.compile(it) }
                        ?.matcher((editable as CharSequence).toString())?.find() == true) {
                    // find() accepts a match anywhere in the text, so regex \d{3} passes
                    // "abc1234". A null regex fails the check. On a match, the error is cleared
                    // and the listener, if present, gets the option.
                    option.showErrorMessage = false
                    viewHolder.errorContainer.visibility = View.GONE
                    (extra as ExpandablePaymentOptionViewHolder.OptionActionListener?)?.onAction(option)

                } else {
                    // With no input, no regex or no match, the error is shown and the listener is
                    // not called.
                    option.showErrorMessage = true
                    viewHolder.errorContainer.visibility = View.VISIBLE
                }
            }

        }
    }

    /**
     * These are the actionType codes; any value outside 0 to 5 goes to the payment validation
     * branch.
     */
    companion object {
        const val SECONDARY_SUBTITLE_TEXT_DATA_CLICK_ACTION = 0
        const val BUTTON_DATA_CLICK_ACTION = 1
        const val IMAGE_DATA_CLICK_ACTION = 2
        const val SNIPPET_TEXT_BOX_DESC_ACTION = 3
        const val RADIO_BUTTON_CLICK = 4
        const val CHECK_BOX_CLICK_ACTION = 5
        const val ACTION_TYPE_SHOW_GENERIC_TOOLTIP = "show_generic_tooltip"
    }

}
