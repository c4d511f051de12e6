package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data

/**
 * Gives Gson a reusable Type for TabSnippetType6Data through the TypeToken superclass.
 */
class TabType6TypeToken : TypeToken<TabSnippetType6Data>()
