package com.zomato.ui.lib.data.action

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardBlockerDataType1

//Adding these dummy classes for conversion of generic types
class ScratchCardBlockerDataTypeToken: TypeToken<ScratchCardBlockerDataType1>()
