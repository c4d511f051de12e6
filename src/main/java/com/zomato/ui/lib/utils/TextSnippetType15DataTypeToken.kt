/*
 * Subclassing TypeToken records TextSnippetType15Data as a runtime Type that Gson can parse JSON
 * into.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data

class TextSnippetType15DataTypeToken : TypeToken<TextSnippetType15Data>()
