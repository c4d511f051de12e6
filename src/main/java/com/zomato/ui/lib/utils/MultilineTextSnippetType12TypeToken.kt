/*
 * Gson type token naming MultilineTextSnippetDataType12, for parsing JSON into that snippet type.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.MultilineTextSnippetDataType12

class MultilineTextSnippetType12TypeToken : TypeToken<MultilineTextSnippetDataType12>()
