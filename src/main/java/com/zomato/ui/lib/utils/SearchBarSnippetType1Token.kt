/*
 * Gson type token exposing SearchBarSnippetDataType1 as a reflected Type for JSON parsing.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.SearchBarSnippet.type1.SearchBarSnippetDataType1

class SearchBarSnippetType1Token : TypeToken<SearchBarSnippetDataType1>()
