/*
 * Gson type token exposing TimerSnippetDataType2 as a reflected Type for parsing.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2

class TimerSnippetType2Token : TypeToken<TimerSnippetDataType2>()
