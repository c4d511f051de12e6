/*
 * Routes keyboard editor actions for several screens and widgets through one listener. caseIndex
 * picks the branch, and target is cast to the type that branch expects, so a mismatched pair
 * throws ClassCastException. Most branches react only to IME_ACTION_DONE, while the form snippet
 * also reacts to IME_ACTION_NEXT. Returning true marks the action as consumed so the TextView
 * skips its default handling, and returning false lets that default run.
 */
package com.calvizo.consumerappsdk.ui.screens.login.view

import android.text.Selection
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.calvizo.calvizoCommonsKit.utils.extensions.isFragmentAtLeast
import com.google.android.material.textfield.TextInputEditText
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.molecules.ZTipPillView
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.ZV3ImageTextSnippetType43
import com.zomato.walletkit.wallet.cart.ZWalletCartInputView

/**
 * target must match caseIndex: 0 FragmentLogin, 1 FragmentLoginOTP, 2 FragmentLoginV2, 3
 * PhoneLoginBottomSheetFragment, 4 ZTipPillView, 5 ZFormSnippetType1, 6 ZV3ImageTextSnippetType43,
 * 7 TextInputEditText, and any other value ZWalletCartInputView.
 */
class LoginEditorActionHandler(val target: Any, val caseIndex: Int) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (caseIndex) {
            0 -> {

                val login = target as FragmentLogin
                // Outside the resumed state the action is never consumed, whatever its id.
                if (login.isInResumedState()) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        login.binding.overlayContent.inputEdit.clearFocus()
                        login.trackSendOtpTapped()
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
            1 -> {

                val otpFragment = target as FragmentLoginOTP
                // Submits only when the OTP has exactly 4 characters, yet returns true for every
                // action id, so default keyboard handling never runs in this branch.
                if (otpFragment.binding.otpInput.text.toString().length == 4) {
                    otpFragment.onOtpChanged(otpFragment.binding.otpInput.text.toString())
                }
                true
            }
            2 -> {

                val loginV2 = target as FragmentLoginV2
                // Below the CREATED state the condition is false without looking at actionId.
                if ((if (loginV2.isFragmentAtLeast(Lifecycle.State.CREATED)) actionId == EditorInfo.IME_ACTION_DONE else false)) {
                    loginV2.binding.phoneCard.inputPhone.clearFocus()
                    loginV2.showPhoneLoginSheet()
                    true
                } else {
                    false
                }
            }
            3 -> {

                val sheet = target as PhoneLoginBottomSheetFragment
                if (sheet.isInResumedState() && actionId == EditorInfo.IME_ACTION_DONE) {
                    sheet.binding.inputPhone.clearFocus()
                    sheet.sendOtp()
                    true
                } else {
                    false
                }
            }
            4 -> {

                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        val pillView = target as ZTipPillView
                        // The custom amount becomes the trimmed field text, or "" when there is no
                        // edit text. The listener then receives the updated pillData, which may be
                        // null.
                        pillView.pillData?.let {
                            it.customTipAmount = pillView.cardTextInputField.editText?.text?.trim()?.toString() ?: ""
                        }
                        pillView.tipToggleListener?.onTipCleared(pillView.pillData)
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            5 -> {

                val formSnippet = target as ZFormSnippetType1
                // A non-editable form consumes every action and does nothing. An editable form, or
                // a null data value, submits on NEXT or DONE.
                when (formSnippet.data?.editable) {
                    false -> true

                    else -> {
                        when (actionId) {
                            EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE -> {
                                formSnippet.submitInput()
                                true
                            }
                            else -> false
                        }
                    }
                }
            }
            6 -> {

                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {

                        val snippet = target as ZV3ImageTextSnippetType43
                        val inputString = snippet.textInputField.editText?.text?.trim()?.toString() ?: ""
                        // Clears any earlier error before this DONE is validated.
                        snippet.resetErrorState()

                        // A case-sensitive prefix check. When the text lacks prefixText, the field
                        // is reset to the prefix alone with the cursor at its end, but inputString
                        // still holds the old text used below.
                        if (!inputString.startsWith(snippet.prefixText, ignoreCase = false)) {
                            val sushiTextInputField: SushiTextInputField = snippet.textInputField
                            sushiTextInputField.editText?.setText(snippet.prefixText)
                            sushiTextInputField.editText?.let { Selection.setSelection(it.text, it.length()) }
                        }

                        if (inputString.length != 0) {
                            // Example: "12a3.45" splits into ["12a3", "45"], the pre-decimal part
                            // keeps only digits to give "123", and the post-decimal part gives
                            // ".45", so finalText is "123.45". "5." gives "5", because an empty
                            // second part adds nothing.
                            val splitInput = inputString.toString().split('.')
                            val preDecimalValue = getListItemOrNull(0, splitInput) ?: inputString.toString()
                            val preDecimalString = preDecimalValue.replace("[^0-9]".toRegex(), "")

                            val postDecimalString = if ((getListItemOrNull(1, splitInput)?.length ?: 0) > 0) ".${getListItemOrNull(1, splitInput)}" else ""
                            val finalText = preDecimalString + postDecimalString
                            // Empty finalText, for example from "ab", shows the amount error, and
                            // validateAmountInput is still called afterwards.
                            if (finalText == "")
                                snippet.showAmountError(null)

                            snippet.validateAmountInput(finalText, splitInput, inputString.toString(), true)
                        }

                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            7 -> {

                // Clears focus on DONE but always returns false, so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    (target as TextInputEditText).clearFocus()
                }
                false
            }
            else -> {
                // DONE acts like a tap on the cart input's right button.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    (target as ZWalletCartInputView).rightButton.performClick()
                    true
                } else {
                    false
                }
            }
        }
    }
}
