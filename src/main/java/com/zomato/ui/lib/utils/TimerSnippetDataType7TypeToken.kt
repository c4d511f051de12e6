/*
 * Extending TypeToken hands Gson the Type of TimerSnippetDataType7 for parsing.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.timer.type7.TimerSnippetDataType7

class TimerSnippetDataType7TypeToken : TypeToken<TimerSnippetDataType7>()
