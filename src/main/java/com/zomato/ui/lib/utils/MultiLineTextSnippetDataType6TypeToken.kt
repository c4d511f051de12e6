/*
 * Gson TypeToken that captures MultiLineTextSnippetDataType6 as a runtime Type for deserializing
 * JSON.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetDataType6

class MultiLineTextSnippetDataType6TypeToken : TypeToken<MultiLineTextSnippetDataType6>()
