/*
 * Forwards a bottom sheet click to performClickAction on the given callbacks with
 * RVType.CRYSTAL_BOTTOMSHEET_RV; rvData and the API callback are optional and are passed through
 * unchanged.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import com.calvizo.calvizoCommonsKit.utils.helpers.RVType
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

fun handleBottomSheetClickAction(
    callbacks: DeliveryInstructionsCallbacks,
    actionData: ActionItemData,
    rvData: UniversalRvData? = null,
    callback: ApiCallCallback? = null
) {
    callbacks.performClickAction(
        actionData,
        rvData,
        RVType.CRYSTAL_BOTTOMSHEET_RV,
        callback
    )
}
