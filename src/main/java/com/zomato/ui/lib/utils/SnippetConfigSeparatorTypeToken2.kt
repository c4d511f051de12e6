/*
 * Gson TypeToken whose captured Type is SnippetConfigSeparator, read from the superclass
 * signature.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

class SnippetConfigSeparatorTypeToken2 : TypeToken<SnippetConfigSeparator>()
