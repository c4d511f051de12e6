/*
 * Bundles an action item, its originating row data and an optional API-call callback into one
 * Serializable holder; each field defaults to null.
 */
package com.daldelia.quickdelivery.ui.screens.trackOrder.models

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

class CrystalActionObject(
    val actionItemData: ActionItemData? = null,
    val originData: UniversalRvData? = null,
    val apiCallActionListener: ApiCallCallback? = null
) : Serializable
