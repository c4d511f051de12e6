/*
 * Gson TypeToken whose captured Type is EmptySnippetType2Data, read from the superclass signature.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.emptySnippet.EmptySnippetType2Data

class EmptySnippetType2DataTypeToken : TypeToken<EmptySnippetType2Data>()
