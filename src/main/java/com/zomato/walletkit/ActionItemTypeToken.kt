package com.zomato.walletkit

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Gson TypeToken for action item actions. */
class ActionItemTypeToken : TypeToken<ActionItemData>()
