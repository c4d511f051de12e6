/*
 * Gson type token capturing TickerSnippetType2Data through its generic superclass.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data

class TickerSnippetType2DataType : TypeToken<TickerSnippetType2Data>()
