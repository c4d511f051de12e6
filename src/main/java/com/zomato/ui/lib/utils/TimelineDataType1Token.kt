/*
 * Gson type token exposing TimelineDataType1 as a reflected Type for parsing.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1

class TimelineDataType1Token : TypeToken<TimelineDataType1>()
