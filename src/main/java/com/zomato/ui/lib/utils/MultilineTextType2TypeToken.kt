package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2

/**
 * Gives Gson a reusable Type for MultilineTextSnippetDataType2 through the TypeToken superclass.
 */
class MultilineTextType2TypeToken : TypeToken<MultilineTextSnippetDataType2>()
