/*
 * Keeps a CartLocationViewHolder's checkbox state in step with its cartLocationData, writing the
 * checked value into the data and then passing that checkbox's clickActionData to owner.listener.
 */
package com.zomato.android.zcommons.location

import android.widget.CompoundButton

// Mode 0 handles the bottom checkbox, any other mode the main checkbox.
class CartCheckChangeListener(
    val owner: CartLocationViewHolder,
    val mode: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when(mode) {
            0 -> {
                val isDisabled = owner.cartLocationData?.bottomCheckboxContainer?.checkBoxData?.isDisabled == true
                val bottomCheckbox = owner.subtitle5Checkbox
                // A disabled bottom checkbox undoes the toggle by setting the view back to the
                // opposite of isChecked, so the state stored below is the reverted one.
                if (isDisabled) {
                    bottomCheckbox.isChecked = !isChecked
                }
                owner.cartLocationData?.bottomCheckboxContainer?.checkBoxData?.isChecked = bottomCheckbox.isChecked
                // The action is sent only when a view and a listener are present, but the stored
                // state is updated either way.
                if (buttonView != null && owner.listener != null) {
                    owner.listener.onItemAction(owner.cartLocationData?.bottomCheckboxContainer?.checkBoxData?.clickActionData)
                }
            }
            else -> {
                owner.cartLocationData?.checkBoxData?.isChecked = isChecked
                if (buttonView != null && owner.listener != null) {
                    owner.listener.onItemAction(owner.cartLocationData?.checkBoxData?.clickActionData)
                }
            }
        }
    }
}
