/*
 * Gson TypeToken that captures MultilineTextSnippetDataType10 as a runtime Type for deserializing
 * JSON.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultilineTextSnippetDataType10

class MultilineTextSnippetDataType10TypeToken : TypeToken<MultilineTextSnippetDataType10>()
