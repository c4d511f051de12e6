/*
 * Holds cart item details in memory as ActionData, with no Gson annotations; every field is
 * nullable and cartItem is untyped Any.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.zomato.ui.atomiclib.data.action.ActionData

class PdpCartItemActionData(
    val cartItem: Any? = null,
    val variantId: Int? = null,
    val pdpType: String? = null,
    val milestoneId: String? = null
): ActionData
