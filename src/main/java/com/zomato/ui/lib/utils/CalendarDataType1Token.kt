/*
 * Gson type token that lets CalendarSnippetDataType1 be parsed from JSON.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.calendar.type1.CalendarSnippetDataType1

class CalendarDataType1Token : TypeToken<CalendarSnippetDataType1>()
