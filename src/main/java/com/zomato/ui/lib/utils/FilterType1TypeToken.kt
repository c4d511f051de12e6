/*
 * Captures FilterDataType1 as a Gson TypeToken, so it can be read at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1

class FilterType1TypeToken : TypeToken<FilterDataType1>()
