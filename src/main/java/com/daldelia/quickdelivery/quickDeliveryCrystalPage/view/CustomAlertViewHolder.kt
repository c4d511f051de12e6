package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import com.daldelia.quickdelivery.databinding.QdProductCardBinding
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.CustomAlertPopupData

/**
 * Holds the binding and an optional listener; alertData stays null until assigned by the caller.
 */
class CustomAlertViewHolder(
    val itemBinding: QdProductCardBinding,
    val listener: CustomAlertListener?
) {
    var alertData: CustomAlertPopupData? = null

    interface CustomAlertListener {
        fun onAction()
    }
}
