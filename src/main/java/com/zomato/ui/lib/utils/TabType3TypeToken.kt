/*
 * Captures TabSnippetType3Data as a Gson TypeToken, so it can be read at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data

class TabType3TypeToken : TypeToken<TabSnippetType3Data>()
