/*
 * Handles the deeplink dialog's buttons. OPEN_DEEPLINK launches the entered text as a URI, saves
 * it through DeeplinkPrefs so the next dialog is prefilled with it, and then hides the keyboard.
 * Any other mode only hides the keyboard.
 */
package com.calvizo.consumerappsdk.devoptions

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.zomato.commons.helpers.KeyboardPaddingHelper

class DevOptionsActionListener(private val fragment: DevOptionsFragment, private val builder: DeeplinkInputHelper, private val mode: Int) : DialogInterface.OnClickListener {
    companion object {
        const val OPEN_DEEPLINK = 0
        const val DISMISS = 1
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            OPEN_DEEPLINK -> {
                fragment.activity?.let {
                    // ACTION_VIEW with NEW_TASK; if no activity can handle the link, the launch
                    // is skipped and the save still runs.
                    try {
                        ContextCompat.startActivity(fragment.requireActivity(), Intent(Intent.ACTION_VIEW).apply {
                            // editText?.text.toString() gives the text "null" when editText is
                            // null, because toString() on a null receiver returns that word.
                            data = Uri.parse(builder.binding.inputField.editText?.text.toString())
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }, null)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
                // The raw field text is stored here, not the parsed Uri, and DeeplinkInputHelper
                // reads it back the next time the dialog opens.
                DeeplinkPrefs.saveDeeplink(builder.binding.inputField.editText?.text.toString())
                fragment.activity?.let {
                    KeyboardPaddingHelper.hideKeyboardForView(it, builder.binding.inputField)
                }
            }
            else -> {
                fragment.activity?.let {
                    KeyboardPaddingHelper.hideKeyboardForView(it, builder.binding.inputField)
                }
            }
        }
    }
}
