/*
 * Captures TimerSnippetDataType3 as a Gson Type through a TypeToken subclass.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3

class TimerSnippetType3Token2 : TypeToken<TimerSnippetDataType3>()
