package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.crystal.data.GoldSnippetDataType1

/**
 * Gives Gson a reusable Type for GoldSnippetDataType1 through the TypeToken superclass.
 */
class GoldSnippetType1TypeToken : TypeToken<GoldSnippetDataType1>()
