/*
 * Gson TypeToken whose captured Type is EmptySnippetData, read from the superclass signature.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData

class EmptySnippetDataTypeToken : TypeToken<EmptySnippetData>()
