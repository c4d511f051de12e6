/*
 * Holds a QdLayoutProUnlockedBinding, an optional listener whose single onAction takes no
 * arguments, and mutable alert popup data.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import com.daldelia.quickdelivery.databinding.QdLayoutProUnlockedBinding
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.CustomAlertPopupData

class CustomAlertViewHolder(
    val itemBinding: QdLayoutProUnlockedBinding,
    val listener: CustomAlertListener?
) {
    var alertData: CustomAlertPopupData? = null

    interface CustomAlertListener {
        fun onAction()
    }
}
