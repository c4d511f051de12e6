/*
 * Captures TabularSnippetDataType2 as a Gson type token for deserializing JSON into it.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetDataType2

class TabularSnippetType2Type : TypeToken<TabularSnippetDataType2?>()
