/*
 * Subclassing TypeToken records TextSnippetType16Data as a runtime Type that Gson can parse JSON
 * into.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16Data

class TextSnippetType16DataTypeToken : TypeToken<TextSnippetType16Data>()
