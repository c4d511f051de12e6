/*
 * Dispatches clicks on developer-options views by action. The actions restart the app after
 * logout, reset the environment toggles, edit the host, copy the registration id, clear the cart
 * or the stored cart id, and otherwise open the deeplink dialog wired to DeeplinkInputHelper and
 * DevOptionsActionListener. Only CHANGE_HOST is public, so other callers pass raw numbers, and any
 * unknown number falls into the deeplink branch.
 */
package com.calvizo.consumerappsdk.devoptions

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.databinding.DeeplinkFragmentBinding
import com.calvizo.preferences.PreferencesManager
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DevOptionsClickListener(val fragment: DevOptionsFragment, val action: Int) : View.OnClickListener {
    companion object {
        private const val SUBMIT = 0
        private const val RESET_ENVIRONMENT = 1
        const val CHANGE_HOST = 2
        private const val COPY_REGISTRATION_ID = 3
        private const val CLEAR_CART = 4
        private const val CLEAR_CART_ID = 5
    }

    override fun onClick(v: View?) {
        when (action) {
            SUBMIT -> {
                fragment.activity?.let { activity ->
                    fragment.lifecycleScope.launch(Dispatchers.IO + CommonUtils.exceptionHandler) {
                        fragment.logoutAndRestart(activity)
                    }
                }
            }
            RESET_ENVIRONMENT -> {
                fragment.uncheckOtherEnvironments(DevOptionsFragment.Environment.DEFAULT)
                // Setting these to false triggers their change listeners whenever the state
                // actually changes.
                fragment.binding.apply {
                    toggleTwo.isChecked = false
                    toggleSeven.isChecked = false
                    switchCompat.isChecked = false
                }
            }
            CHANGE_HOST -> {
                fragment.showEditHostDialog()
            }
            COPY_REGISTRATION_ID -> {
                val activity = fragment.activity
                // Copies "-NA-" when no registration id has ever been stored.
                val associatedRegId = PreferencesManager.getString("registration_id", "-NA-")
                CommonUtils.copyToClipboard(activity, associatedRegId, fragment.getString(R.string.qd_copied_to_clipboard))
            }
            CLEAR_CART -> {
                CartDataProvider.clearCart()
                ChatViewUtils.showToastInFragment(fragment, "Cart has been cleared")
            }
            CLEAR_CART_ID -> {
                val cartId = PreferencesManager.getString("cart_id", "")
                // An empty id counts as absent, and clearing writes the empty string back rather
                // than removing the key.
                if (cartId.isNotEmpty()) {
                    PreferencesManager.setString("cart_id", "")
                    ChatViewUtils.showToastInFragment(fragment, "CartId(#$cartId) has been removed")
                } else {
                    ChatViewUtils.showToastInFragment(fragment, "No CartId present")
                }
            }
            else -> {
                // Each click builds a fresh dialog. Unlike the toggle dialogs it is cancelable, so
                // back or an outside touch closes it without either button listener running.
                val binding = DeeplinkFragmentBinding.inflate(LayoutInflater.from(fragment.requireActivity()))
                val builder = DeeplinkInputHelper(binding)
                val alertBuilder = AlertDialog.Builder(fragment.requireActivity(), R.style.QdAlertDialogTheme)
                        .setCancelable(true)
                        .setView(binding.root)
                        .setPositiveButton(R.string.alert_ok,
                                DevOptionsActionListener(fragment, builder, DevOptionsActionListener.OPEN_DEEPLINK))
                        .setNegativeButton(R.string.cancel,
                                DevOptionsActionListener(fragment, builder, DevOptionsActionListener.DISMISS))
                val alert = alertBuilder.create()
                alert.show()
            }
        }
    }
}
