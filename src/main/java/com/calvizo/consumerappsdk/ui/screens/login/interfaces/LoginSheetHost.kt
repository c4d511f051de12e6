/*
 * Contract for a host that shows the phone login bottom sheet, tracks whether the sheet is
 * visible, validates and stores a phone number and exposes a Fragment. The default show method
 * marks the sheet visible first. It then creates a new PhoneLoginBottomSheetFragment and shows it
 * under a fixed tag.
 */
package com.calvizo.consumerappsdk.ui.screens.login.interfaces

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calvizo.calvizoCommonsKit.utils.extensions.showDialogSafely
import com.calvizo.consumerappsdk.ui.screens.login.view.PhoneLoginBottomSheetFragment

interface LoginSheetHost {
    fun setLoginSheetVisible(visible: Boolean)
    fun validatePhone(phoneNumber: String?): Boolean
    fun get(): Fragment
    fun setPhoneNumber(phoneNumber: String?)

    fun show(fragmentManager: FragmentManager, args: Bundle?) {
        setLoginSheetVisible(true)
        val fragmentSheet = PhoneLoginBottomSheetFragment()
        // A null args still gives the sheet an empty Bundle, so its arguments are never null.
        fragmentSheet.arguments = args ?: Bundle()
        fragmentSheet.showDialogSafely(fragmentManager, "phone_login_bottom_sheet")
    }
}
