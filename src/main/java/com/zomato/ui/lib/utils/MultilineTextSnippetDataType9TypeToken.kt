/*
 * Gson TypeToken that captures MultilineTextSnippetDataType9 as a runtime Type for deserializing
 * JSON.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9.MultilineTextSnippetDataType9

class MultilineTextSnippetDataType9TypeToken : TypeToken<MultilineTextSnippetDataType9>()
