/*
 * Handles the OK button of the developer-option input dialogs. It copies the entered text into the
 * fragment's label and matching field, shows the related section and hides the keyboard.
 * KONG_SERVER also switches the environment to MFT, and any other mode sets the API host. These
 * mode numbers match DevOptionsCancelListener's, not DevOptionsCheckedListener's private ones.
 */
package com.calvizo.consumerappsdk.devoptions

import android.content.DialogInterface
import android.view.View
import com.calvizo.consumerappsdk.databinding.DeeplinkFragmentBinding
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils

class DevOptionsDialogListener(private val fragment: DevOptionsFragment, private val dialogBinding: DeeplinkFragmentBinding, private val mode: Int) : DialogInterface.OnClickListener {
    companion object {
        const val KONG_SERVER = 0
        const val APP_VERSION = 1
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            KONG_SERVER -> {
                fragment.binding.sectionFour.visibility = View.VISIBLE
                val serverName: String = dialogBinding.inputField.editText?.text.toString()
                fragment.binding.labelSix.text = serverName
                fragment.stagingServerName = dialogBinding.inputField.editText?.text.toString()
                // Choosing a server implies the MFT environment, so the other environment toggles
                // are unchecked after the name is stored.
                fragment.uncheckOtherEnvironments(DevOptionsFragment.Environment.MFT)
                ChatViewUtils.hideKeyboardInFragment(fragment, fragment.activity)
            }
            APP_VERSION -> {
                fragment.binding.sectionTwo.visibility = View.VISIBLE
                fragment.binding.labelOne.text = dialogBinding.inputField.editText?.text.toString()
                // The value is kept as text; the dialog's watcher disables OK for empty input, so
                // after any edit this is non-empty.
                fragment.appVersion = dialogBinding.inputField.editText?.text.toString()
                ChatViewUtils.hideKeyboardInFragment(fragment, fragment.activity)
            }
            else -> {
                val host: String = dialogBinding.inputField.editText?.text.toString()
                fragment.binding.titleText.text = host
                fragment.devApiHost = dialogBinding.inputField.editText?.text.toString()
                ChatViewUtils.hideKeyboardInFragment(fragment, fragment.activity)
            }
        }
    }
}
