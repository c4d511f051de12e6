package com.zomato.walletkit

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.GenericRefreshData

/** Gson TypeToken for generic refresh actions. */
class GenericRefreshAltTypeToken : TypeToken<GenericRefreshData>()
