/*
 * Gson TypeToken naming TimerSnippetDataType2 as the target type for parsing.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2

class TimerType2Token : TypeToken<TimerSnippetDataType2>()
