/*
 * Handles keyboard action keys for one code field: Next moves focus to the field after fieldIndex
 * with the cursor at its end, and Done clicks the fragment's redeem button.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.getListItemOrNull

class FieldEditorActionListener(val fragment: GiftCardClaimFragment, val fields: ArrayList<ZTextInputField>) : TextView.OnEditorActionListener {
    var fieldIndex: Int = 0

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_NEXT -> {
                // On the last field the index runs past the list, giving null, so nothing happens.
                getListItemOrNull(fieldIndex + 1, fields)?.let {
                    it.requestFocus()
                    it.editText?.setSelection(it.getInputText().length)
                }
            }
            EditorInfo.IME_ACTION_DONE -> {
                fragment.redeemButton?.performClick()
            }
        }
        // Every action id is reported as handled, so the IME's default behaviour is skipped even
        // for unhandled actions.
        return true
    }
}
