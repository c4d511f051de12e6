/*
 * Gson type token exposing TimerSnippetDataType3 as a reflected Type for parsing.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3

class TimerSnippetType3Token : TypeToken<TimerSnippetDataType3>()
