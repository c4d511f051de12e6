/*
 * Gson type token that captures CounterSnippetDataType1 as a runtime Type.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetDataType1

class CounterSnippetType1DataType : TypeToken<CounterSnippetDataType1>()
