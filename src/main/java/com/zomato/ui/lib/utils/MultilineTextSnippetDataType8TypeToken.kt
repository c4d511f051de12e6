/*
 * Gson TypeToken that captures MultilineTextSnippetDataType8 as a runtime Type for deserializing
 * JSON.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type8.MultilineTextSnippetDataType8

class MultilineTextSnippetDataType8TypeToken : TypeToken<MultilineTextSnippetDataType8>()
