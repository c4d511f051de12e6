package com.zomato.walletkit

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.ToastActionData

/** Gson TypeToken for toast actions. */
class ToastActionTypeToken : TypeToken<ToastActionData>()
