/*
 * Gson TypeToken that captures MultilineTextSnippetType4Data as a runtime Type for deserializing
 * JSON.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4Data

class MultilineTextSnippetType4DataTypeToken : TypeToken<MultilineTextSnippetType4Data>()
