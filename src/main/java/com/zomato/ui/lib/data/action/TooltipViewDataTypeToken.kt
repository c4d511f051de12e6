package com.zomato.ui.lib.data.action

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.TooltipViewData

//Adding these dummy classes for conversion of generic types
class TooltipViewDataTypeToken: TypeToken<TooltipViewData>()
