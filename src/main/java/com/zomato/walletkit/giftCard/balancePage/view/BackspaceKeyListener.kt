/*
 * Handles the delete key for one field in a row of single-character code inputs. On key down it
 * empties this field, then moves focus to the field before it with the cursor at the end. The
 * owner sets fieldIndex for each field. Raising the fragment's ignoreTextChanges flag around the
 * clearing keeps the text watcher on the same field from acting on that change.
 */
package com.zomato.walletkit.giftCard.balancePage.view

import android.view.KeyEvent
import android.view.View
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.getListItemOrNull

class BackspaceKeyListener(private val fragment: GiftCardClaimFragment, private val fields: ArrayList<ZTextInputField>) : View.OnKeyListener {
    /**
     * Defaults to 0, which targets the first field and never steps back.
     */
    var fieldIndex: Int = 0

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // Clear the text in the current field if it is not blank
            if (event?.action == KeyEvent.ACTION_DOWN) {
                getListItemOrNull(fieldIndex, fields)?.let {
                    // A field that is already blank is left alone, so a delete there only moves
                    // focus back.
                    if (it.getInputText().isNotBlank()) {
                        fragment.ignoreTextChanges = true
                        it.editText?.setText("")
                        fragment.ignoreTextChanges = false
                    }
                }

                // Move focus to the previous field with the cursor at its end
                if (fieldIndex != 0) {
                    getListItemOrNull(fieldIndex - 1, fields)?.let {
                        it.requestFocus()
                        it.editText?.setSelection(it.getInputText().length)
                    }
                }
                // Only the key-down event is consumed; the matching key-up returns false.
                return true
            }
        }
        return false
    }
}
