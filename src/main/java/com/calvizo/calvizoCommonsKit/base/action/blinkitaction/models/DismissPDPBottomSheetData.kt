/*
 * A marker type with no fields, so only its class carries meaning.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.zomato.ui.atomiclib.data.action.ActionData

class DismissPDPBottomSheetData : ActionData
