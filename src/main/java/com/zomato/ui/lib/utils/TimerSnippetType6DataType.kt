/*
 * Gson type token capturing TimerSnippetType6Data through its generic superclass.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.timer.type6.TimerSnippetType6Data

class TimerSnippetType6DataType : TypeToken<TimerSnippetType6Data>()
