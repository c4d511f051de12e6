/*
 * Handles the text sheet's dismiss clicks: mode 0 returns the fragment data with the trimmed text,
 * other modes return null.
 */
package com.zomato.chatsdk.activities

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zomato.chatsdk.chatuikit.helpers.ChatViewUtils

class TextInputDismissListener(
    private val fragment: TextInputBottomSheetChatSDKFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // apply writes the text into the fragment's data before passing it; null data
                // passes null.
                fragment.listener?.onDismissTextInputBottomSheetFragment(fragment.fragmentData?.apply {
                    editableText = fragment.editText?.text?.toString()?.trim()
                })
                // The keyboard stays up if the activity is ending, but the sheet is always
                // dismissed after the listener is told.
                fragment.activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
                    ChatViewUtils.hideKeyboard(it, fragment.requireView())
                }
                fragment.dismiss()
            }
            else -> {
                fragment.listener?.onDismissTextInputBottomSheetFragment(null)
                fragment.activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
                    ChatViewUtils.hideKeyboard(it, fragment.requireView())
                }
                fragment.dismiss()
            }
        }
    }

}
