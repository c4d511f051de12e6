package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data

/**
 * Gives Gson a reusable Type for TabSnippetType5Data through the TypeToken superclass.
 */
class TabType5TypeToken : TypeToken<TabSnippetType5Data>()
