/*
 * Gson type token that lets FilterDataType1 be parsed from JSON.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1

class FilterDataType1Token : TypeToken<FilterDataType1>()
