/*
 * Gson TypeToken naming TimelineDataType1 as the target type for parsing.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1

class TimelineType1Token : TypeToken<TimelineDataType1>()
