/*
 * Parses a yyyy-MM-dd string into epoch milliseconds, local midnight.
 */
package com.zomato.ui.lib.organisms.snippets.calendar.type1

import java.text.SimpleDateFormat
import java.util.Locale

fun String.parseDateToMillis() =
    SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(this)?.time
