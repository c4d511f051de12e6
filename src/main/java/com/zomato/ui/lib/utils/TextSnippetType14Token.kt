/*
 * Gson type token exposing TextSnippetType14Data as a reflected Type for parsing.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.textsnippet.type14.TextSnippetType14Data

class TextSnippetType14Token : TypeToken<TextSnippetType14Data>()
