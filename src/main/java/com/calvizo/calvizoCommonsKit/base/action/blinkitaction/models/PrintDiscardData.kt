/*
 * Pairs a required CartActionType with an optional ActionItemData as ActionData; it carries no
 * Gson annotations.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.utils.enums.CartActionType
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

class PrintDiscardData(val type: CartActionType,val data: ActionItemData? = null): ActionData
