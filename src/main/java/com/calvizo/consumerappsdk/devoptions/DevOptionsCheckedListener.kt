/*
 * Reacts to the developer-options toggles by mode. PREPROD and CANARY write "api_env" and ask the
 * fragment to uncheck the other environments. APP_VERSION and KONG_SERVER open non-cancelable
 * input dialogs, with OK going to DevOptionsDialogListener, Cancel going to
 * DevOptionsCancelListener, and ButtonEnabledTextWatcher allowing OK only for non-empty input; for
 * those two modes, unchecking clears the matching fragment value and hides its section. The mode
 * constants are private, so callers must pass the raw numbers 0 to 3.
 */
package com.calvizo.consumerappsdk.devoptions

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.DeeplinkFragmentBinding
import com.calvizo.preferences.PreferencesManager
import com.zomato.commons.helpers.ResourceUtils

class DevOptionsCheckedListener(private val fragment: DevOptionsFragment, private val mode: Int) : CompoundButton.OnCheckedChangeListener {
    companion object {
        private const val PREPROD = 0
        private const val APP_VERSION = 1
        private const val CANARY = 2
        private const val KONG_SERVER = 3
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (mode) {
            PREPROD -> {
                if (isChecked) {
                    PreferencesManager.putString("api_env", "preprod")
                    fragment.uncheckOtherEnvironments(DevOptionsFragment.Environment.PREPROD)
                } else {
                    // Unchecking this toggle also clears toggleSix; CANARY does the same with
                    // togglePrimary.
                    fragment.binding.toggleSix.isChecked = false
                }
            }
            APP_VERSION -> {
                if (isChecked) {
                    fragment.activity?.let { activity ->
                        val binding = DeeplinkFragmentBinding.inflate(LayoutInflater.from(fragment.requireActivity()))
                        binding.inputField.setInputType(InputType.TYPE_CLASS_NUMBER)
                        val builder = AlertDialog.Builder(activity, R.style.QdAlertDialogTheme)
                        // A stored "dev_app_version" such as "512" becomes 512, and an empty value
                        // falls back to the host's API version code. A stored value that is not a
                        // plain integer makes toInt() throw NumberFormatException.
                        val version: Int = PreferencesManager.getString("dev_app_version", "").let {
                            if (it.isNotEmpty()) it else null
                        }?.toInt() ?: HostAppUtils.getApiVersionCode2()
                        binding.inputField.setText(version.toString())
                        builder.setView(binding.root)
                        // Because the dialog is not cancelable, it closes only through OK, which
                        // records the value, or Cancel, which resets the toggle and the value.
                        builder.setCancelable(false).setPositiveButton(R.string.ok, DevOptionsDialogListener(fragment, binding, DevOptionsDialogListener.APP_VERSION)).setNegativeButton(R.string.cancel, DevOptionsCancelListener(fragment, DevOptionsCancelListener.APP_VERSION))
                        val alert = builder.create()
                        alert.show()
                        // The field is prefilled, so OK starts enabled; the watcher only reacts to
                        // later edits.
                        binding.inputField.editText?.addTextChangedListener(ButtonEnabledTextWatcher(alert, ButtonEnabledTextWatcher.APP_VERSION))
                    }
                } else {
                    fragment.appVersion = null
                    fragment.binding.sectionTwo.visibility = View.GONE
                }
            }
            CANARY -> {
                if (isChecked) {
                    PreferencesManager.putString("api_env", "canary")
                    fragment.uncheckOtherEnvironments(DevOptionsFragment.Environment.CANARY)
                } else {
                    fragment.binding.togglePrimary.isChecked = false
                }
            }
            KONG_SERVER -> {
                if (isChecked) {
                    fragment.activity?.let { activity ->
                        val binding = DeeplinkFragmentBinding.inflate(LayoutInflater.from(fragment.requireActivity()))
                        val builder = AlertDialog.Builder(activity, R.style.QdAlertDialogTheme)
                        // The shared deeplink layout is reused here, with its title shown and its
                        // hint changed to ask for a server name.
                        val kongServerTitle: String = ResourceUtils.getString(R.string.kong_server)
                        binding.titleText.apply {
                            text = kongServerTitle
                            visibility = View.VISIBLE
                        }
                        val kongServerHint: String = ResourceUtils.getString(R.string.hint_server)
                        binding.inputField.setHint(kongServerHint)
                        builder.setView(binding.root)
                        builder.setCancelable(false).setPositiveButton(R.string.ok, DevOptionsDialogListener(fragment, binding, DevOptionsDialogListener.KONG_SERVER)).setNegativeButton(R.string.cancel, DevOptionsCancelListener(fragment, DevOptionsCancelListener.KONG_SERVER))
                        val alert = builder.create()
                        alert.show()
                        // The input starts empty, so OK is disabled right after show() until the
                        // watcher sees text; getButton only returns the button once the dialog is
                        // shown.
                        alert.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = false
                        binding.inputField.editText?.addTextChangedListener(ButtonEnabledTextWatcher(alert, ButtonEnabledTextWatcher.KONG_SERVER))
                    }
                } else {
                    // Unchecking hides the server section and drops the server name, as
                    // DevOptionsCancelListener's KONG_SERVER mode does.
                    fragment.binding.sectionFour.visibility = View.GONE
                    fragment.stagingServerName = null
                }
            }
            else -> {
                if (isChecked) {
                    fragment.showEditHostDialog()
                    fragment.binding.optionsContainer.visibility = View.VISIBLE
                } else {
                    fragment.devApiHost = null
                    fragment.binding.optionsContainer.visibility = View.GONE
                }
                // This is set on every change, checked or not, so tapping the title reopens the
                // host editor through CHANGE_HOST.
                fragment.binding.titleText.setOnClickListener(DevOptionsClickListener(fragment, DevOptionsClickListener.CHANGE_HOST))
            }
        }
    }
}

/**
 * This file-private alias lets the KONG_SERVER branch use BUTTON_POSITIVE without an import.
 */
private typealias DialogInterface = android.content.DialogInterface
