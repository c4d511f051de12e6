/*
 * One TextWatcher serves several input screens, and mode picks both the target's type and which
 * callback reacts. Mode 0 acts in afterTextChanged on the OTP sheet, modes 1 to 3 act in
 * onTextChanged, and any other mode acts in afterTextChanged for a wallet form. Every target is
 * cast without a check, so the target passed in must match its mode's type. No mode does anything
 * in beforeTextChanged.
 */
package com.zomato.android.zcommons.otpBottomSheet

import android.text.Editable
import android.text.TextWatcher
import com.zomato.chatsdk.activities.TextInputBottomSheetChatSDKFragment
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputType3VH
import payments.zomato.paymentkit.databinding.ViewFadeController
import payments.zomato.paymentkit.wallets.CreateWalletFragment

// mode selects which kind of target this watcher serves
class OtpTextWatcher(val target: Any?, val mode: Int) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            // Null text becomes empty here, so the chat submit button ends up disabled.
            1 -> onTextChange(charSequence ?: "", start, before, count)
            2 -> onTextInputAlt(charSequence.toString(), start, before, count)
            3 -> onTextChangeAlt(charSequence ?: "", start, before, count)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            0 -> onEditableChanged(s)
            1, 2, 3 -> {}
            else -> onWalletInputChanged()
        }
    }

    private fun onEditableChanged(s: Editable?) {
        when (mode) {
            0 -> (target as BaseOTPBottomSheet).run {
                // The button is enabled only at the exact length. With numItems 4, four digits
                // enable it, while three digits or null disable it.
                confirmButton.setButtonEnabled(s != null && s.length == otpEditText.numItems)
                // The style is reapplied from the enabled state read back from the button, so the
                // look follows the check above.
                BaseOTPBottomSheet.setupButton(confirmButton, confirmButton.isButtonEnabled() == true, "solid", "large", "Submit")
            }
        }
    }

    private fun onWalletInputChanged() {
        (target as CreateWalletFragment).run {
            // trim { it <= ' ' } drops spaces and control characters, so input of only whitespace
            // keeps proceed disabled.
            if (otpInput.editText!!.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                proceedButton.isClickable = true
                proceedButton.isEnabled = true
            } else {
                proceedButton.isClickable = false
                proceedButton.isEnabled = false
            }
        }
    }

    private fun onTextChange(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        when (mode) {
            1 -> (target as TextInputBottomSheetChatSDKFragment).run {
                // A null submitButton makes this a no-op.
                submitButton?.isEnabled = charSequence.toString().trim { it <= ' ' }.isNotEmpty()
            }
        }
    }

    private fun onTextInputAlt(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        when (mode) {
            2 -> ZInputType3VH.onTextChanged(target as ZInputType3VH, charSequence.toString())
        }
    }

    private fun onTextChangeAlt(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        when (mode) {
            // A null target skips the update, because this cast is the only nullable one.
            3 -> (target as ViewFadeController.InputChangeListener?)?.run {
                binding.viewModel?.run {
                    // The amount comes from the binding's input field, not from charSequence.
                    amount?.value = binding.inputField.editText?.text.toString()
                }
            }
        }
    }

}
