package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType2

/**
 * Gives Gson a reusable Type for TipsSnippetDataType2 through the TypeToken superclass.
 */
class TipsType2TypeToken : TypeToken<TipsSnippetDataType2>()
