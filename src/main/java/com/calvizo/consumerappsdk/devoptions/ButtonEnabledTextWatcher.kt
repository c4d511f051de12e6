/*
 * Text watcher that enables an alert dialog's positive button only while the watched input is
 * non-empty. Both action values take the same path, so the action value does not change the
 * result.
 */
package com.calvizo.consumerappsdk.devoptions

import android.content.DialogInterface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog

class ButtonEnabledTextWatcher(private val dialog: AlertDialog, private val action: Int) : TextWatcher {
    companion object {
        const val KONG_SERVER = 0
        const val APP_VERSION = 1
    }

    override fun afterTextChanged(s: Editable) {
        when (action) {
            // Callers attach this after show(), because getButton only returns a button once the
            // dialog is shown.
            KONG_SERVER -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = !TextUtils.isEmpty(s)
            else -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = !TextUtils.isEmpty(s)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
}
