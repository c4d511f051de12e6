/*
 * Subclassing Gson's TypeToken keeps SnippetConfigSeparatorType available as a runtime Type.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType

class SnippetConfigSeparatorTypeToken : TypeToken<SnippetConfigSeparatorType>()
