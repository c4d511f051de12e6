/*
 * Extending TypeToken hands Gson the Type of TimerSnippetDataType8 for parsing.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.timer.type8.TimerSnippetDataType8

class TimerSnippetDataType8TypeToken : TypeToken<TimerSnippetDataType8>()
