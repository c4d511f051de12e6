/*
 * Gson type token that lets TextSnippetType19Data be parsed from JSON.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.textsnippet.type19.TextSnippetType19Data

class TextDataType19Token : TypeToken<TextSnippetType19Data>()
