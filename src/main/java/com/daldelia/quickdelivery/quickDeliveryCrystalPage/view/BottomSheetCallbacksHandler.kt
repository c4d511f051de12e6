package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import androidx.fragment.app.FragmentManager
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel.DeliveryInstructionsCallbacks
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * What the crystal page's bottom sheets call back into: the fragment manager they are shown with
 * (read when needed, so it follows the fragment's current one), the handler of their click actions
 * and the delivery instruction callbacks that track them.
 */
class BottomSheetCallbacksHandler(
    val fragmentManager: () -> FragmentManager,
    val action: (ActionItemData?) -> Unit,
    val trackingHandler: DeliveryInstructionsCallbacks?
)
