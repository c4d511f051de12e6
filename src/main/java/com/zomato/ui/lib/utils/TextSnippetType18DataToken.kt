package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.textsnippet.type18.TextSnippetType18Data

/**
 * Gives Gson a reusable Type for TextSnippetType18Data through the TypeToken superclass.
 */
class TextSnippetType18DataToken : TypeToken<TextSnippetType18Data>()
