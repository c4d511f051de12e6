package com.zomato.ui.atomiclib.utils.recycler

import android.view.View
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Click listener of one button of an alert popup: it hands [button] to the popup's
 * communicator as the primary ([index] 0, positive), secondary (1, negative) or tertiary
 * (2, neutral) action of [alertData].
 */
class AlertButtonClickListener(
    private val binder: PopupViewHolder,
    val alertData: AlertData,
    private val button: ButtonData,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> binder.communicator.onPrimaryAction(button)
            1 -> binder.communicator.onSecondaryAction(button)
            else -> binder.communicator.onTertiaryAction(button)
        }
    }
}
