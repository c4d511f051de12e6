/*
 * Gson TypeToken whose captured Type is NotchSnippetType1Data, read from the superclass signature.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.notchSnippet.NotchSnippetType1Data

class NotchSnippetType1DataTypeToken : TypeToken<NotchSnippetType1Data>()
