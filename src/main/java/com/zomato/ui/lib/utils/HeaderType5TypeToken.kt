/*
 * Captures HeaderSnippetDataType5 as a Gson TypeToken, so it can be read at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5

class HeaderType5TypeToken : TypeToken<HeaderSnippetDataType5>()
