/*
 * Subclassing TypeToken exposes TimerSnippetDataType5 to Gson as a Type.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.timer.type5.TimerSnippetDataType5

class TimerSnippetType5DataType : TypeToken<TimerSnippetDataType5>()
