/*
 * Handles negative buttons and resets. Each mode undoes the fragment state that the matching
 * dialog would have set (section visibility, toggle, stored value), then cancels the dialog and
 * hides the keyboard. These mode numbers match DevOptionsDialogListener's, not
 * DevOptionsCheckedListener's private ones.
 */
package com.calvizo.consumerappsdk.devoptions

import android.content.DialogInterface
import android.view.View
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils

class DevOptionsCancelListener(private val fragment: DevOptionsFragment, private val mode: Int) : DialogInterface.OnClickListener {
    companion object {
        const val KONG_SERVER = 0
        const val APP_VERSION = 1
        const val DISMISS = 2
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            KONG_SERVER -> {
                fragment.binding.sectionFour.visibility = View.GONE
                // Setting isChecked to false fires that toggle's change listener, if it has one,
                // whenever the state actually changes.
                fragment.binding.toggleEight.isChecked = false
                fragment.stagingServerName = null
                dialog?.cancel()
                ChatViewUtils.hideKeyboardInFragment(fragment, fragment.activity)
            }
            APP_VERSION -> {
                fragment.binding.toggleTwo.isChecked = false
                fragment.binding.sectionTwo.visibility = View.GONE
                fragment.appVersion = null
                dialog?.cancel()
                ChatViewUtils.hideKeyboardInFragment(fragment, fragment.activity)
            }
            DISMISS -> {
                dialog?.cancel()
                ChatViewUtils.hideKeyboardInFragment(fragment, fragment.activity)
            }
            else -> {
                fragment.binding.titleText.text = fragment.defaultApiHost
                fragment.devApiHost = fragment.defaultApiHost
                ChatViewUtils.hideKeyboardInFragment(fragment, fragment.activity)
            }
        }
    }
}
