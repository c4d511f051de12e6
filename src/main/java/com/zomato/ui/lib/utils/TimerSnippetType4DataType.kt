/*
 * Gson type token that captures TimerSnippetDataType4 as a runtime Type.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.timer.type4.TimerSnippetDataType4

class TimerSnippetType4DataType : TypeToken<TimerSnippetDataType4>()
