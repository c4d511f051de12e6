/*
 * Shared text watcher for three inputs, with the mode choosing the fragment it casts to: 0 for
 * FragmentLogin's phone field, 1 for FragmentLoginOTP's code field, any other value for
 * PhoneLoginBottomSheetFragment. For the phone fields, onTextChanged sets bold black text once
 * anything is typed and styles the continue button by validity, while afterTextChanged toggles the
 * clear icon and trims input beyond the allowed length. For the OTP field, each change hides the
 * progress bar and submits once the entry reaches the expected digit count. beforeTextChanged does
 * nothing in any mode.
 */
package com.calvizo.consumerappsdk.ui.screens.login.view

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.utils.extensions.isInternationalCountryCode
import com.calvizo.calvizoCommonsKit.utils.extensions.logToAnalytics
import com.calvizo.calvizoCommonsKit.utils.extensions.setVisible
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.FragmentPhoneLoginBottomSheetBinding
import com.calvizo.consumerappsdk.utils.extensions.setRoundedBackground
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils

internal class LoginTextWatcher(private val fragment: Fragment, private val mode: Int) : TextWatcher {
    private fun trackTextInputStart(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    private fun trackTextInputEnd(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (this.mode) {
            0, 1 -> return
            else -> return
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (this.mode) {
            0 -> {
                // The fragment must match the mode or the cast throws; a fragment with no context
                // ends the callback with no change.
                val login = this.fragment as FragmentLogin
                val context = login.context ?: return
                val inputText = login.binding.overlayContent.inputEdit
                val tf: Typeface
                val color: Int
                // Empty or null text uses the medium grey style, and any typed character switches
                // to bold black.
                if (s != null && s.length != 0) {
                    tf = Typeface.create(ThemeUtils.getFontFromAttr(R.attr.fontFamilyBold, context), Typeface.BOLD)
                    color = ResourceUtils.getColor2(R.color.black)
                } else {
                    tf = Typeface.create(ThemeUtils.getFontFromAttr(R.attr.fontFamilyMedium, context), Typeface.NORMAL)
                    color = ResourceUtils.getColor2(R.color.sushi_grey_600)
                }
                inputText.setTypeface(tf)
                inputText.setTextColor(color)
                // The continue button gets its active style only when isValidPhone accepts the
                // text.
                if (s == null || !login.isValidPhone(s)) {
                    login.updateContinueButtonDisabled()
                } else {
                    login.applyContinueButtonStyle(context)
                }
                return
            }
            1 -> {
                val otpFragment = this.fragment as FragmentLoginOTP
                otpFragment.binding.progressBar.setVisibility(View.GONE)
                // Submits only when the length equals otpDigitCount exactly: if that count is 4,
                // the fourth digit calls onOtpChanged, a fifth does not, and deleting back to four
                // calls it again.
                if (s!!.length == otpFragment.otpDigitCount) {
                    otpFragment.onOtpChanged(otpFragment.binding.otpInput.getText().toString())
                }
                return
            }
            else -> {
                val sheet = this.fragment as PhoneLoginBottomSheetFragment
                val context = sheet.context ?: return
                val binding: FragmentPhoneLoginBottomSheetBinding = sheet.binding
                val tf: Typeface
                val color: Int
                if (s != null && s.length != 0) {
                    tf = Typeface.create(ThemeUtils.getFontFromAttr(R.attr.fontFamilyBold, context), Typeface.BOLD)
                    color = ResourceUtils.getColor2(R.color.black)
                } else {
                    tf = Typeface.create(ThemeUtils.getFontFromAttr(R.attr.fontFamilyMedium, context), Typeface.NORMAL)
                    color = ResourceUtils.getColor2(R.color.sushi_grey_600)
                }
                binding.inputPhone.setTypeface(tf)
                binding.inputPhone.setTextColor(color)
                // The sheet treats only exactly 10 characters as valid, so 9 or 11 both keep
                // styleContinueButton's look.
                if (s == null || s.length != 10) {
                    sheet.styleContinueButton()
                } else {
                    sheet.binding.continueButton.setRoundedBackground(
                        ThemeUtils.getColorFromAttr(R.attr.themeColor500, context),
                        ThemeUtils.getColorFromAttr(R.attr.themeColor500, context),
                        ThemeUtils.getColorFromAttr(R.attr.themeColor800, context),
                        ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                    )
                }
                return
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (this.mode) {
            0 -> {
                val login = this.fragment as FragmentLogin
                // Skips the clear-icon and length handling when isInCreatedState returns false.
                if (login.isInCreatedState() == false) {
                    return
                }
                val text = s.toString()
                login.binding.overlayContent.iconText.setVisible(text.length > 0)
                // International numbers may be longer than ten digits
                val maxLength: Int
                val message: String
                // A non-international country code caps input at 10 with the ten-digit message; an
                // international one caps it at 15 with the generic valid-number message.
                if (!login.getCountryCodeDigits().isInternationalCountryCode()) {
                    maxLength = 10
                    message = login.getString(R.string.only_enter_ten_digits)
                } else {
                    message = login.getString(R.string.enter_valid_phone_number)
                    maxLength = 15
                }
                // Only the character at index maxLength is removed, and editing the Editable calls
                // this method again, so pasting 13 digits under a cap of 10 trims one character
                // per call until 10 remain, logging the message each time.
                if (text.length > maxLength) {
                    logToAnalytics(0, message)
                    if (s != null) {
                        s.delete(maxLength, maxLength + 1)
                    }
                }
                return
            }
            // The OTP field needs no handling after a change.
            1 -> return
            else -> {
                val text = s.toString()
                val sheet = this.fragment as PhoneLoginBottomSheetFragment
                sheet.binding.icCross.setVisible(text.length > 0)
                // The sheet always caps at 10 characters, whatever the country code, trimming one
                // character per call as in the login field.
                if (text.length > 10) {
                    val message = sheet.getString(R.string.only_enter_ten_digits)
                    logToAnalytics(0, message)
                    if (s != null) {
                        s.delete(10, 11)
                    }
                }
                return
            }
        }
    }
}
