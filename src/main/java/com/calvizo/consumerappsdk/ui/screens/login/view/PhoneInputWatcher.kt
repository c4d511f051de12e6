/*
 * Watches the login phone field. Each text change passes the current text to the continue button.
 * After each change, while the fragment is at least CREATED, the clear cross is shown only for
 * non-empty text, and input longer than ten characters is cut back with a toast.
 */
package com.calvizo.consumerappsdk.ui.screens.login.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Lifecycle
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.utils.extensions.isFragmentAtLeast
import com.calvizo.consumerappsdk.R

class PhoneInputWatcher(val loginFragment: FragmentLoginV2, view: FragmentLoginV2) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        if (loginFragment.isFragmentAtLeast(Lifecycle.State.CREATED)) {
            val enteredPhone = s.toString()
            val icCross = loginFragment.binding.phoneCard.icCross
            icCross.visibility = if (enteredPhone.length > 0) View.VISIBLE else View.GONE

            if (enteredPhone.length > 10) {
                CalvizoUiHelpers.showToast(R.string.only_enter_ten_digits, 0, "getString(...)")
                // delete(10, 11) removes the character at index 10. Editing the Editable here
                // calls afterTextChanged again, so a pasted 12-digit number loses two characters
                // over two calls, each with a toast, and stops at ten.
                s?.delete(10, 11)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        with(loginFragment) {
            binding.phoneCard.updateContinueButton(s?.toString())
        }
    }
}
