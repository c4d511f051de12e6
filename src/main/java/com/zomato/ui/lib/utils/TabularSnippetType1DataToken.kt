package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.TabularSnippetType1Data

/**
 * Gives Gson a reusable Type for TabularSnippetType1Data through the TypeToken superclass.
 */
class TabularSnippetType1DataToken : TypeToken<TabularSnippetType1Data>()
