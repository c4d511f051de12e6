/*
 * Routes a check-state change from many kinds of checkbox, radio, switch and pill widgets through
 * one listener class, picking the behaviour by an integer type code. Each instance holds that
 * code, a payload (usually the bound data model) and a target (usually the view or holder).
 * onCheckedChanged casts both to the types that branch expects, writes the new state into the
 * data, then notifies the view's listener or interaction and often records an analytics event.
 * Codes 0, 2 and 10 hand the whole change to static handlers on the owning classes. The casts are
 * unchecked, so a wrong code, payload and target combination throws ClassCastException only when
 * the widget is toggled, and any code outside 0 to 16 lands in the last branch, which expects
 * payment data and a payment options fragment.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions

import android.widget.CompoundButton

import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.subviews.checkboxInstructionPill.CheckboxInstructionPillView
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.location.CartLocationViewHolder
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.ZRadioButtonViewHolder
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.listing.TextTagItemData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxSnippet
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.ZCheckboxType4Snippet
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.ZCheckboxType6Snippet
import com.zomato.ui.lib.organisms.snippets.checkbox.type7.ZCheckboxType7Snippet
import com.zomato.ui.lib.organisms.snippets.checkbox.typedropdown.ZCheckboxSnippet
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterType7VH
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ZV2ImageTextSnippetType15
import com.zomato.ui.lib.organisms.snippets.instructions.v4.V2CheckboxInstructionPillView
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.viewrenderer.TextTagItemViewRenderer

import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.cards.response.cvvscreen.BottomContainer
import payments.zomato.paymentkit.clickActions.ActionHandler2
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment

/**
 * The type code picks the branch, and payload and target must match that branch's casts. Code 2
 * takes the activity as payload and the CheckBoxModel as target, the reverse of most other codes,
 * and code 15 takes a fragment as payload.
 */
class CheckedChangeHandler(val type: Int, val payload: Any?, val target: Any?): CompoundButton.OnCheckedChangeListener {

    /**
     * Fixes the code to 9 for the dropdown checkbox snippet; data may be null, because branch 9
     * checks for null before writing it.
     */
    constructor(snippet: ZCheckboxSnippet, data: CheckBoxData?) : this(9, data, snippet)

    /**
     * button may be null: codes 1 and 12 then skip their listener callback but still send
     * tracking.
     */
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        val typeVal = type
        val cData = payload
        val view = target
        // Android calls this listener on every real state change, including programmatic
        // setChecked calls while it is attached, so each branch also runs for non-user changes.
        when (typeVal) {
            0 -> {
                val checked = isChecked
                val data = cData as CheckBoxData
                val instructionsView = view as DeliveryInstructionsView
                DeliveryInstructionsView.handleCheckboxCheckedChange(data, instructionsView, button, checked)
            }
            1 -> {
                val checked = isChecked
                val data = cData as CheckBoxData
                val pillView = view as CheckboxInstructionPillView

                // The model gets the new state first; the pill then redraws, and its listener
                // receives pillView.currentData.
                data.isChecked = checked
                pillView.updateBackground()
                if (button != null) {
                    val listener = pillView.listener
                    if (listener != null) {
                        listener.onCheckChanged(pillView.currentData)
                    }
                }
                pillView.trackClickEvent()
            }
            2 -> {
                val checked = isChecked
                val model = view as CheckBoxModel
                val activity = payload as BaseGenericFormActivity
                BaseGenericFormActivity.onCheckBoxChanged(activity, model, button, checked)
            }
            3 -> {
                val checked = isChecked
                val data = cData as CheckBoxData
                data.isChecked = checked
                val clickActionData = data.clickActionData
                // Tracking needs both a click action and a registered UI bridge delegate; the
                // holder listener is still called even when the click action is null.
                if (clickActionData != null && UiLibBridge.getDelegate() != null) {
                    val tracker = AnalyticsTrackingProvider()
                    tracker.trackWithDataProvider(data)
                }
                val holder = view as CartLocationViewHolder
                if (holder.listener != null) {
                    holder.listener.onItemAction(data.clickActionData)
                }
            }
            4 -> {
                val checked = isChecked
                val data = cData as ZRadioButtonData
                data.isSelected = checked
                val holder = view as ZRadioButtonViewHolder
                val interaction = holder.interaction
                interaction.onZRadioButtonChecked(data, holder.adapterPosition)
            }
            5 -> {
                val checked = isChecked
                val model = cData as CheckBoxModel
                model.isChecked = checked
                // userInteracted is set on every toggle, because this listener cannot tell user
                // taps from programmatic changes.
                model.userInteracted = true
                // Chooses the action for the new state, for example checkedClickAction when
                // toggled on. A null action sends the model to handleFormField instead, and
                // nothing is tracked.
                var clickAction = if (checked) model.checkedClickAction else model.uncheckedClickAction
                val snippet = view as CheckboxSnippet
                if (clickAction != null) {
                    var interaction = snippet.formFieldInteraction
                    if (interaction != null) {
                        interaction.handleClickAction(clickAction)
                    }
                    // In this branch tracking depends on AtomicLibInit.host, not on the UI bridge
                    // delegate that codes 3, 8 and 13 check.
                    var host = AtomicLibInit.host
                    if (host != null) {
                        var tracker = AnalyticsTrackingProvider()
                        tracker.trackWithDataProvider(model)
                    }
                } else {
                    var interaction = snippet.formFieldInteraction
                    if (interaction != null) {
                        interaction.handleFormField(model)
                    }
                }
            }
            6 -> {
                val checked = isChecked
                val data = cData as CheckBoxSnippetType4Data
                val checkBoxData = data.checkBoxData
                if (checkBoxData != null) {
                    checkBoxData.isChecked = checked
                }
                // isCheckChanged is set on every toggle and is never reset here; the interaction
                // receives snippet.data, not the payload cast above.
                data.isCheckChanged = true
                val snippet = view as ZCheckboxType4Snippet
                val interaction = snippet.interaction
                interaction?.onZCheckBoxType4Clicked(snippet.data)
            }
            7 -> {
                val checked = isChecked
                // The payload may be null: then neither flag is written, but
                // onZCheckBoxType6Toggled is still called with null.
                val data = cData as CheckBoxSnippetType6Data?
                if (data != null) {
                    val checkBoxData = data.checkBoxData
                    if (checkBoxData != null) {
                        checkBoxData.isChecked = checked
                    }
                }
                if (data != null) {
                    data.isChecked = checked
                }
                val snippet = view as ZCheckboxType6Snippet
                val interaction = snippet.interaction
                interaction?.onZCheckBoxType6Toggled(data)
            }
            8 -> {
                val checked = isChecked
                val data = cData as CheckBoxData
                data.isChecked = checked
                val clickActionData = data.clickActionData
                if (clickActionData != null && UiLibBridge.getDelegate() != null) {
                    val tracker = AnalyticsTrackingProvider()
                    tracker.trackWithDataProvider(data)
                }
                val snippet = view as ZCheckboxType7Snippet
                snippet.interaction?.onZCheckBoxType7CheckboxToggled(data.clickActionData)
            }
            9 -> {
                val checked = isChecked
                val data = cData as CheckBoxData?
                val snippet = view as ZCheckboxSnippet
                // The state is copied onto the snippet's own checkBox; a CompoundButton does not
                // notify again when set to the value it already has.
                val checkBox = snippet.checkBox
                if (checkBox != null) {
                    checkBox.isChecked = checked
                }
                if (data != null) {
                    data.isChecked = checked
                }
                val interaction = snippet.interaction
                if (interaction != null) {
                    // The interaction is told only when snippet.data is non-null, whatever the
                    // payload holds.
                    snippet.data?.let { interaction.onAction(it) }
                }
            }
            10 -> {
                // Argument order is filter data, then view holder, then button and state; all
                // logic lives in the static handler.
                FilterType7VH.onCheckBoxToggled(payload as FilterDataType7, target as FilterType7VH, button, isChecked)
            }
            11 -> {
                val checked = isChecked
                val data = cData as CheckBoxData
                val clickActionData = data.clickActionData
                data.isChecked = checked
                val snippet = view as ZV2ImageTextSnippetType15
                val zCheckBox = snippet.checkbox
                // Reads back the value just stored and copies it onto the snippet's own checkbox
                // before the interaction receives the data and the new state.
                val newChecked = data.isChecked!!
                zCheckBox.isChecked = newChecked
                val interaction = snippet.interaction
                if (interaction != null) {
                    interaction.onCheckboxCheckedChanged(data, checked)
                }
            }
            12 -> {
                val checked = isChecked
                val data = cData as CheckBoxData
                val pillView = view as V2CheckboxInstructionPillView

                data.isChecked = checked
                // As with code 1, the listener hears of the change only when a button was passed;
                // sendTrackingEvent runs either way.
                if (button != null) {
                    val listener = pillView.listener
                    listener?.onCheckboxPillClicked(pillView.currentData)
                }
                pillView.sendTrackingEvent()
            }
            13 -> {
                val checked = isChecked
                val data = cData as CheckBoxData
                data.isChecked = checked
                val clickActionData = data.clickActionData
                // Same tracking gate as codes 3 and 8: a click action plus a registered UI bridge
                // delegate.
                if (clickActionData != null && UiLibBridge.getDelegate() != null) {
                    val tracker = AnalyticsTrackingProvider()
                    tracker.trackWithDataProvider(data)
                }
                val cartButton = view as GenericCartButton
                if (cartButton.listener != null) {
                    data.clickActionData
                }
            }
            14 -> {
                val checked = isChecked
                val itemData = cData as TextTagItemData
                // A missing actionItemData or actionType compares unequal through the nullable
                // String.equals, so that switch is reverted as well.
                val actionItemData = itemData.actionItemData
                // Only the app appearance toggle keeps its new state; any other switch is reverted
                if (!actionItemData?.actionType.equals("toggle_app_appearance", ignoreCase = false)) {
                    val holder = view as TextTagItemViewRenderer.TextTagViewHolder
                    holder.toggleSwitch?.isChecked = !checked
                }
            }
            15 -> {
                val checked = isChecked
                val fragment = cData as CardCVVFragment
                val bottomContainer = view as BottomContainer
                // Only switching on runs the container's click action; switching off does nothing.
                if (checked) {
                    val clickAction = bottomContainer.clickAction
                    // A detached fragment has no context; the non-null context parameter fails
                    // fast then.
                    ActionHandler2.handleActionWithDefaults(fragment.requireContext(), clickAction, null, null)
                }
            }
            16 -> {
                val checked = isChecked
                val data = cData as ImageTextCheckBox3Data
                val checkBoxData = data.checkBoxData
                if (checkBoxData != null) {
                    checkBoxData.isChecked = checked
                }
                val snippetView = view as PaymentSnippetType1View
                val interaction = snippetView.interaction
                // The interaction is notified before tracking. The registered tracking provider
                // must be an AnalyticsTrackingProvider, or the cast throws.
                interaction?.onPaymentSnippetType1CheckBoxClicked(checked, data)
                var trackingProvider = AtomicLibInit.getTrackingProvider()
                if (trackingProvider != null) {
                     (trackingProvider as AnalyticsTrackingProvider).trackWithDataProvider(data)
                }
            }
            else -> {
                val checked = isChecked
                val data = cData as ImageTextCheckBox3Data
                val checkBoxData = data.checkBoxData
                if (checkBoxData != null) {
                    checkBoxData.isChecked = checked
                }
                // Here the target is a fragment. A null viewModel skips the click action, but
                // tracking still runs, and handleClickAction receives the new state along with a
                // possibly null action.
                val viewModel = (view as PaymentOptionsFragment).viewModel
                if (viewModel != null) {
                    var checkBoxData1 = data.checkBoxData
                    val clickActionData = checkBoxData1?.clickActionData
                    viewModel.handleClickAction(clickActionData, checked)
                }

                val trackingProvider = AtomicLibInit.getTrackingProvider()
                if (trackingProvider != null) {
                    (trackingProvider as AnalyticsTrackingProvider).trackWithDataProvider(data)
                }
            }
        }
    }
}
