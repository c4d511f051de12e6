package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType1

/**
 * Gives Gson a reusable Type for TipsSnippetDataType1 through the TypeToken superclass.
 */
class TipsType1TypeToken : TypeToken<TipsSnippetDataType1>()
