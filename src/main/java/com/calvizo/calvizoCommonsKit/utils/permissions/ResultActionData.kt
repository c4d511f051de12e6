/*
 * Pairs the action lists for the granted and dismissed outcomes; either may be null.
 */
package com.calvizo.calvizoCommonsKit.utils.permissions

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class ResultActionData(
    val onGrantedActionData: List<ActionItemData>? = null,
    val onDismissedActionData: List<ActionItemData>? = null
) : Serializable
