/*
 * Routes a compound button's checked-state change to one of many snippet views, chosen by the
 * integer kind fixed at construction. Each instance holds one target and one kind. On every
 * change, the matching branch casts the target to the type that kind expects, usually writes the
 * new state into that view's data model, and notifies the view's interaction callback. Some
 * branches veto, force or ignore the incoming state instead of simply storing it.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bInputImageTextSnippet

import android.widget.CompoundButton
import com.calvizo.calvizoCommonsKit.ui.snippets.bTipSnippet.BTipSnippetView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip.CreditsStripInteraction
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.sushilib.molecules.inputfields.SushiCheckableStrip
import com.zomato.ui.atomiclib.data.radiobutton.type4.ZRadioButtonSnippetType4
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButtonSnippetType6
import com.zomato.ui.atomiclib.snippets.checkbox.ZCheckboxSnippet
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.ZRadioButtonSnippetType3
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.ZRadioButtonSnippetType5
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.checkbox.type8.ZCheckboxSnippetType8
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7.InteractiveSnippetType7View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.ZV2ImageTextSnippetType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ZV3ImageTextSnippetType34
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.ZRadioButtonSnippetType7
import com.zomato.ui.lib.organisms.snippets.radiobutton.type8.RadioButtonSnippetType8
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.ZRadioSnippetType9
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetType1ViewHolder
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetType1View
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import com.zomato.walletkit.wallet.cart.ZWalletCartInputView
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View

/**
 * The target is untyped, so a target whose runtime type does not match its kind throws on the
 * cast. Only kind 2 accepts a null target.
 */
class CheckedChangeDispatcher(val target: Any?, val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    /**
     * Only kind 20 reads buttonView. Every other branch works from the target and isChecked alone.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            // The tip checkbox state is stored before the callback runs, so the callback receives
            // data that already holds the new value.
            0 -> { val vh = target as BInputImageTextSnippetVH; vh.snippetData?.tipCheckBoxData?.isChecked = isChecked
                vh.interaction?.onPreferenceCheckBoxClick(vh.snippetData) }
            1 -> { val v = target as BTipSnippetView
                v.currentData?.isSaveTipCheckboxSelected = isChecked
                v.interaction?.onBTipSnippetCheckBoxClicked(v.currentData,isChecked) }
            // Here the target is the credits strip interaction itself
            2 -> { (target as CreditsStripInteraction?)?.onCreditsCheckboxClicked(isChecked) }
            4 -> { val strip = target as SushiCheckableStrip
                // The strip's own listener is called with the strip as its source, not the button
                // that fired.
                strip.checkedChangeListener?.onCheckedChanged(strip, isChecked) }
            5 -> { val v = target as ZRadioButtonSnippetType4
                // The interaction can veto the change. When it returns false or is null, the
                // button is reset to the stored selection. For example, if the stored value is
                // false and the user checks the button, a veto sets it back to unchecked.
                if (v.interaction?.isRadioButtonSnippet4NewSelectedValueAllowed(isChecked) == true) {
                    v.radioData?.isSelected = isChecked
                    v.radioData?.let { v.interaction?.onRadioButtonSnippet4SelectedChanged(it) }
                } else v.radioButton.isChecked = v.radioData?.isSelected == true }
            6 -> { val v = target as ZRadioButtonSnippetType6
                // This branch ignores isChecked and acts only when the item is not already
                // selected, treating null as not selected. It always forces the button on, so
                // unchecking never deselects the item.
                if (v.currentData?.isSelected != true) {
                    v.radioButton.isChecked = true
                    v.currentData?.isSelected = true
                    v.currentData?.let { v.interaction?.onRadioButtonSnippet6SelectedChanged(it) }
                    v.updateStyle() } }
            7 -> { (target as ZCheckboxSnippet).snippetData?.checkBoxData?.isChecked = isChecked }
            8 -> { val v = target as ZRadioButtonSnippetType3
                // This uses the same veto pattern as kind 5, but the callback may receive null
                // radio data.
                if (v.interaction?.isRadioButtonSnippet3NewSelectedValueAllowed(isChecked) == true) {
                    v.radioData?.isSelected = isChecked
                    v.interaction?.onRadioButtonSnippet3SelectedChanged(v.radioData)
                } else v.radioButton.isChecked = v.radioData?.isSelected == true }
            9 -> { val v = target as ZRadioButtonSnippetType5
                // The button is re-synced from the stored value, so a null data object leaves it
                // unchecked. The callback fires only on selection, never on deselection.
                v.data?.isSelected = isChecked
                v.radioButton.isChecked = v.data?.isSelected == true
                v.data?.takeIf { it.isSelected == true }?.let { v.interaction?.onRadioButtonSnippet5SelectedChanged(it) } }
            10 -> { val v = target as ZCheckboxSnippetType8
                // The callback runs before the state is written, so snippetData still holds the
                // previous checkbox values when it is called.
                v.interaction?.onZCheckBoxType8CheckboxToggled(isChecked, v.snippetData)
                v.snippetData?.checkbox?.isChecked = isChecked
                v.snippetData?.isSelected = isChecked }
            11 -> { val v = target as InteractiveSnippetType7View
                v.data?.checkBoxData?.isChecked = isChecked
                v.data?.checkBoxData?.isInteractedWithCheckbox = isChecked
                // Checking rewinds the Lottie animation to progress 0 and cancels any running
                // animation before playing, so it restarts from the beginning. The interaction is
                // notified after the animation has started.
                if (isChecked) {
                    v.checkBoxLottie.apply { lottieAnimationView.progress = 0f; visibility = android.view.View.VISIBLE; lottieAnimationView.cancelAnimation(); lottieAnimationView.playAnimation() }
                } else v.stopCheckBoxAnimation()
                v.interaction?.onInteractiveType7PreferenceCheckBoxClicked(isChecked, v.data?.checkBoxData?.clickActionData, v.data)
            }
            12 -> { val w = target as ZV2ImageTextSnippetType9
                // Nothing happens unless showLoader is explicitly false. A null snippetData or a
                // null showLoader skips the update. The action button's enabled state mirrors the
                // checkbox.
                if (w.snippetData?.showLoader == false) {
                    w.snippetData?.checkBoxData?.isChecked = isChecked
                    w.actionButton?.isEnabled = isChecked
                } }
            13 -> { val z = target as ZV3ImageTextSnippetType34
                z.currentData?.checkBoxData?.isChecked = isChecked
                // A null interaction resolves to true here, so the animation plays only when an
                // interaction exists and reports that it has not been shown yet.
                if (isChecked && !(z.interaction?.haveShownPureVegFleetCheckboxAnimation() ?: true))
                    z.playCheckBoxAnimation()
                z.interaction?.onV3ImageTextSnippetType34CheckboxChecked(isChecked, z.currentData) }
            14 -> { val v = target as ZRadioButtonSnippetType7
                // Only checking an item that is not inactive notifies the interaction. Unchecking
                // never does.
                if (v.data?.isInactive != true && isChecked) v.data?.let { v.interaction?.onRadioButtonSnippet7SelectedChanged(it) } }
            // This branch ignores isChecked and forwards itemData unchanged.
            15 -> { val v = target as RadioButtonSnippetType8; v.itemData?.let { v.listener?.onDataChanged(it) } }
            16 -> { (target as ZRadioSnippetType9).handleClick() }
            17 -> { val v = target as TipsSnippetType1ViewHolder
                v.data?.tipCheckBoxData?.isChecked = isChecked
                v.interaction?.onTipsSnippetType1CheckBoxClick(isChecked, v.data?.tipCheckBoxData?.clickAction) }
            18 -> { val v = target as TipsSnippetType3
                v.snippetData?.tipCheckBoxData?.isChecked = isChecked
                v.interaction?.onTipsSnippetType3CheckBoxClick(isChecked, v.snippetData?.tipCheckBoxData?.clickAction, v.snippetData) }
            19 -> { (target as ToggleSnippetType1View).snippetData?.toggleButtonData?.isSelected = isChecked }
            20 -> { val v = target as ZCheckBoxType3Snippet
                v.currentData?.checkBoxData?.isChecked = isChecked
                // The callback receives the checkbox's live isChecked value, not the parameter.
                // setData then rebinds the view from the updated data, and tracking runs only when
                // UiLibBridge has a delegate.
                if (buttonView != null) v.interaction?.onCheckBox3Tapped(v.checkBox.isChecked, v.currentData)
                v.setData(v.currentData)
                if (UiLibBridge.delegate != null) AnalyticsTrackingProvider().trackWithDataProvider(v.currentData?.checkBoxData)
            }
            21 -> { val u = target as ZWalletCartInputView
                // This branch ignores isChecked, writes no state, and only passes the nested click
                // action data.
                u.interaction?.onCheckboxClicked(u.data?.checkboxContainerData?.checkboxData?.clickActionData) }
            else -> { val v = target as PaymentSnippetType1View
                // This fallback handles every kind not matched above, including negative values,
                // by casting the target to PaymentSnippetType1View.
                v.data?.radioButtonData?.isSelected = isChecked
                v.interaction?.onPaymentSnippetType1RadioButtonClicked(v.data) }
        }
    }
}
