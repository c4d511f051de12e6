package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultilineTextSnippetDataType5

/**
 * Gives Gson a reusable Type for MultilineTextSnippetDataType5 through the TypeToken superclass.
 */
class MultilineTextType5TypeToken : TypeToken<MultilineTextSnippetDataType5>()
