/*
 * Subclassing TypeToken exposes HeaderSnippetType1Data to Gson as a Type.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data

class HeaderSnippetType1DataType : TypeToken<HeaderSnippetType1Data>()
